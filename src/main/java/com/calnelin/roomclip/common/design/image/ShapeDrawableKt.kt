/*
 * Rounds an ImageView's corners by rebuilding its current bitmap as a rounded-corner drawable.
 */
package com.calnelin.roomclip.common.design.image

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

/**
 * The view must already hold a BitmapDrawable, or the cast fails.
 */
fun ImageView.roundCorners(radius: Float, direction: CornerDirection) =
    setImageDrawable(ShapeDrawable.roundedCorners((drawable as BitmapDrawable).bitmap, radius, direction))
