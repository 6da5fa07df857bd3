/*
 * Glide bitmap transformation that draws the loaded image through ShapeDrawable.roundedCorners at
 * the full requested size. The radius, corner direction and size fitting are fixed for each
 * instance.
 */
package com.calnelin.roomclip.common.design.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class RoundedCornersBitmapTransformation(
        bitmapPool: BitmapPool,
        private val cornerRadius: Float,
        private val direction: CornerDirection,
        private val sizeFitting: SizeFitting
) : BitmapTransformation(bitmapPool) {

    constructor(
            context: Context,
            cornerRadius: Float,
            direction: CornerDirection,
            sizeFitting: SizeFitting
    ) : this(
            Glide.get(context).bitmapPool,
            cornerRadius,
            direction,
            sizeFitting
    )

    /**
     * All three settings go into the id, so instances with different settings produce different
     * ids.
     */
    override fun getId() = "${javaClass.simpleName}:$cornerRadius:$direction:$sizeFitting"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val f = Bitmap.Config.ARGB_8888

        // Unlike the circle crop, the output keeps the requested width and height. A pooled bitmap
        // is reused when the pool returns one; otherwise a new one is allocated.
        val bitmap = pool[outWidth, outHeight, f] ?: Bitmap.createBitmap(outWidth, outHeight, f)

        val drawable = ShapeDrawable.roundedCorners(
                toTransform,
                cornerRadius,
                direction,
                sizeFitting
        )
        drawable.setBounds(0, 0, outWidth, outHeight)
        drawable.draw(Canvas(bitmap))

        return bitmap
    }
}
