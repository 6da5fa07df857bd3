/*
 * Sets a tab's custom TextView to bold when selected and normal otherwise; tabs without a custom
 * view are left unchanged.
 */
package com.calnelin.roomclip.common.design

import android.graphics.Typeface
import com.google.android.material.tabs.TabLayout
import android.widget.TextView

internal fun TabLayout.Tab.setTabSelected(selected: Boolean) {
    val textView = customView as TextView?
    if (textView != null) {
        val style = if (selected) Typeface.BOLD else Typeface.NORMAL
        textView.setTypeface(null, style)
    }
}
