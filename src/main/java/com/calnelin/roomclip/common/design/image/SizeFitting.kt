/*
 * The single mode sets the matrix so that the whole bitmap rectangle is stretched onto the bounds.
 */
package com.calnelin.roomclip.common.design.image

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

/** How ShapeDrawable maps its bitmap onto its bounds. */
enum class SizeFitting {
    /** Stretches the bitmap to fill the bounds on both axes. */
    FitXY;

    /** Sets out to the bitmap-to-canvas matrix that maps bitmapRect onto bounds. */
    fun fit(out: Matrix, bitmapRect: RectF, bounds: Rect) {
        // FILL scales each axis separately, so a 100×50 bitmap in 200×200 bounds is scaled by 2
        // across and 4 down.
        out.setRectToRect(bitmapRect, RectF(bounds), Matrix.ScaleToFit.FILL)
    }
}
