/*
 * Builds each app text style once from the body1 style of the default Material Typography, so all
 * the styles share its other attributes and differ only in size.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Kotlin form of the decompiled RcTypography.java and RcTypographyKt.java (which stay out of the
 * build). Every style is Material body1 with only the font size replaced and a line height of 1.4
 * times that size.
 */
object RcTypography {
    /** Sizes in sp: large 19, medium 14, small 12, and oldLarge and appBarTitle both 16. */
    object Size {
        val large = 19.sp
        val medium = 14.sp
        val small = 12.sp
        val oldLarge = 16.sp
        val appBarTitle = 16.sp
    }

    /**
     * A default Material Typography, read only for its body1 style.
     */
    private val base = Typography()
    /**
     * The line heights come out as 26.6sp for large, 19.6sp for medium and 16.8sp for small.
     */
    val oldLarge = rcTextStyleOf(base.body1, Size.oldLarge)
    val large = rcTextStyleOf(base.body1, Size.large)
    val medium = rcTextStyleOf(base.body1, Size.medium)
    val small = rcTextStyleOf(base.body1, Size.small)
    /**
     * title and oldLarge are the same style in effect: 16sp with a 22.4sp line height.
     */
    val title = rcTextStyleOf(base.body1, Size.appBarTitle)
}

private fun rcTextStyleOf(base: TextStyle, fontSize: TextUnit): TextStyle =
    // Keeps base's line-height alignment (or the default); trim is None, so no space is trimmed
    // from the first or last line.
    base.copy(
        fontSize = fontSize,
        lineHeight = fontSize * 1.4f,
        lineHeightStyle = LineHeightStyle(
            (base.lineHeightStyle ?: LineHeightStyle.Default).alignment,
            LineHeightStyle.Trim.None,
        ),
    )
