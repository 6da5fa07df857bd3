package com.calnelin.roomclip.common.design

import android.graphics.Typeface
import android.support.design.widget.o
import android.widget.TextView

/**
 * Does nothing when the tab has no TextView; the null family keeps whatever typeface family the
 * view already had.
 */
internal fun o.e.setTabSelected(selected: Boolean) {
    val textView = a() as TextView?
    if (textView != null) {
        val style = if (selected) Typeface.BOLD else Typeface.NORMAL
        textView.setTypeface(null, style)
    }
}
