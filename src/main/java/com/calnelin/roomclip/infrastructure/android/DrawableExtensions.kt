/*
 * Tints a drawable with a color looked up from a resource id; callers must use the returned
 * wrapper, which carries the tint.
 */
package com.calnelin.roomclip.infrastructure.android

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.convert(context: Context, colorRes: Int): Drawable {
    val result = DrawableCompat.wrap(this)
    DrawableCompat.setTint(result, ContextCompat.getColor(context, colorRes))
    return result
}
