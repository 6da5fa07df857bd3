/*
 * Draws a bitmap clipped to a shape built by a callback. All geometry is kept in bitmap
 * coordinates. On each bounds change, SizeFitting fills bitmapToCanvas, its inverse maps the
 * bounds into bitmap space, and the callback rebuilds bitmapPath there. draw applies
 * bitmapToCanvas and fills that path with a clamped BitmapShader, so the bitmap shows through the
 * shape. The oval and roundedCorners factories supply ready-made callbacks.
 */
package com.calnelin.roomclip.common.design.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class ShapeDrawable(
    bitmap: Bitmap,
    private val sizeFitting: SizeFitting,
    private val updateShapePath: (Path, ConversionInfo) -> Unit
) : Drawable() {

    /**
     * Gives shape callbacks the drawable area in bitmap space and a way to convert canvas-sized
     * lengths into bitmap units.
     */
    class ConversionInfo(private val canvasToBitmap: Matrix, val bitmapBounds: RectF) {
        /**
         * Maps a size×size square through canvasToBitmap and returns its width and height
         * separately. For example, with a scale of 0.5, size 10 becomes (5, 5).
         */
        fun toBitmapSize(size: Float): Pair<Float, Float> {
            val rect = RectF(0f, 0f, size, size)
            canvasToBitmap.mapRect(rect)
            return Pair(rect.width(), rect.height())
        }
    }

    private val paint: Paint =
            Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
                isAntiAlias = true
                shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }
    private val bitmapRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
    private val bitmapPath: Path = Path()
    /**
     * Stays the identity until the first onBoundsChange. The path is empty until then, so nothing
     * is drawn.
     */
    private val bitmapToCanvas = Matrix()

    override fun draw(canvas: Canvas) {
        // Save and restore keep the bitmap-to-canvas transform from leaking into later drawing on
        // the same canvas.
        canvas.save()
        canvas.concat(bitmapToCanvas)
        canvas.drawPath(bitmapPath, paint)
        canvas.restore()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        sizeFitting.fit(bitmapToCanvas, bitmapRect, bounds)
        val canvasToBitmap = Matrix()
        bitmapToCanvas.invert(canvasToBitmap)
        // The bounds in bitmap space may extend past the bitmap. CLAMP tiling then repeats the
        // edge pixels there.
        val area = RectF(bounds)
        canvasToBitmap.mapRect(area)
        // Reset so the callback starts from an empty path rather than adding to the previous
        // shape.
        bitmapPath.reset()
        updateShapePath.invoke(bitmapPath, ConversionInfo(canvasToBitmap, area))
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    companion object {
        /**
         * The ellipse fills the whole fitted area in bitmap coordinates.
         */
        fun oval(bitmap: Bitmap, sizeFitting: SizeFitting = SizeFitting.FitXY): ShapeDrawable =
                ShapeDrawable(bitmap, sizeFitting) { outBitmapPath, conversionInfo ->
                    outBitmapPath.addOval(conversionInfo.bitmapBounds, Path.Direction.CW)
                }

        fun roundedCorners(
            bitmap: Bitmap,
            radius: Float,
            direction: CornerDirection = CornerDirection.ALL,
            sizeFitting: SizeFitting = SizeFitting.FitXY
        ): ShapeDrawable =
                ShapeDrawable(bitmap, sizeFitting) { outBitmapPath, conversionInfo ->
                    val roundRadius = CornerDirection.Element.entries.flatMap {
                        // Each corner element yields an (x, y) radius pair, with 0 for corners not
                        // in direction. This gives two floats per Element entry, in declaration
                        // order, which addRoundRect reads as consecutive corner pairs.
                        conversionInfo.toBitmapSize(if (direction.contains(it)) radius else 0f).toList()
                    }.toFloatArray()

                    outBitmapPath.addRoundRect(conversionInfo.bitmapBounds, roundRadius, Path.Direction.CW)
                }
    }
}
