/*
 * Glide bitmap transformation that draws the loaded image through ShapeDrawable.oval into a square
 * output bitmap, reusing pooled memory where it can.
 */
package com.calnelin.roomclip.common.design.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class CircleCropBitmapTransformation(
        bitmapPool: BitmapPool
) : BitmapTransformation(bitmapPool) {

    constructor(
            context: Context
    ) : this(
            Glide.get(context).bitmapPool
    )

    /**
     * The id is only the class name, since this transformation takes no settings that change its
     * output.
     */
    override fun getId() = javaClass.simpleName

    override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
    ): Bitmap {
        val f = Bitmap.Config.ARGB_8888

        // The output is square on the shorter side, so a 200 by 120 request gives a 120 by 120
        // bitmap.
        val size = Math.min(outWidth, outHeight)
        val bitmap = pool[size, size, f] ?: Bitmap.createBitmap(size, size, f)

        val drawable = ShapeDrawable.oval(toTransform)
        drawable.setBounds(0, 0, size, size)
        drawable.draw(Canvas(bitmap))

        return bitmap
    }
}
