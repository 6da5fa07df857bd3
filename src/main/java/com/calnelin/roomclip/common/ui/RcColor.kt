/*
 * Holds the app's fixed palette. Base colors come from RGB values, and text colors reuse them,
 * with the lighter shades being the same color at lower alpha. Java callers reach the annotated
 * colors through the getters that JvmName names; the others keep the names Kotlin gives them.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.ui.graphics.Color

/**
 * Kotlin form of the decompiled RcColor.java (which stays out of the build): Kotlin callers read
 * these as Compose Colors, Java callers through the getters named as in RcColor.java.
 */
object RcColor {
    @get:JvmName("getMainA_0d7_KjU") val mainA = Color(220, 60, 54)
    val mainB = Color(255, 166, 166)
    val mainC = Color(255, 235, 235)
    @get:JvmName("getBase00_0d7_KjU") val base00 = Color(255, 255, 255)
    @get:JvmName("getBase01_0d7_KjU") val base01 = Color(244, 244, 244)
    @get:JvmName("getBase02_0d7_KjU") val base02 = Color(226, 226, 226)
    @get:JvmName("getBase03_0d7_KjU") val base03 = Color(197, 197, 197)
    @get:JvmName("getBase04_0d7_KjU") val base04 = Color(159, 159, 159)
    val base05 = Color(118, 118, 118)
    @get:JvmName("getBase06_0d7_KjU") val base06 = Color(34, 34, 34)
    @get:JvmName("getAccentYellow_0d7_KjU") val accentYellow = Color(255, 170, 10)
    /**
     * Derived colors read the ones declared above them while the object initializes, so each must
     * stay below its source.
     */
    @get:JvmName("getTextBlackPrimary_0d7_KjU") val textBlackPrimary = base06
    /**
     * Secondary and tertiary keep the RGB of base06 and use alpha 0.6 and 0.35.
     */
    @get:JvmName("getTextBlackSecondary_0d7_KjU") val textBlackSecondary = textBlackPrimary.copy(alpha = 0.6f)
    @get:JvmName("getTextBlackTertiary_0d7_KjU") val textBlackTertiary = textBlackPrimary.copy(alpha = 0.35f)
    @get:JvmName("getTextWhitePrimary_0d7_KjU") val textWhitePrimary = base00
    /**
     * White text fades less than black at each step: 0.7 and 0.4 against 0.6 and 0.35.
     */
    val textWhiteSecondary = textWhitePrimary.copy(alpha = 0.7f)
    val textWhiteTertiary = textWhitePrimary.copy(alpha = 0.4f)
    @get:JvmName("getTextRedPrimary_0d7_KjU") val textRedPrimary = mainA
    val textRedSecondary = textRedPrimary.copy(alpha = 0.65f)
    @get:JvmName("getTextRedTertiary_0d7_KjU") val textRedTertiary = textRedPrimary.copy(alpha = 0.35f)
    @get:JvmName("getBlackSurfaceColor_0d7_KjU") val blackSurfaceColor = Color(32, 33, 36)
    // Black at half alpha, used to darken what lies beneath.
    @get:JvmName("getDim_0d7_KjU") val dim = Color.Black.copy(alpha = 0.5f)
    @get:JvmName("getImageBackground_0d7_KjU") val imageBackground = Color(242, 242, 242)
    @get:JvmName("getMyCommentBackground_0d7_KjU") val myCommentBackground = Color(255, 210, 210)
    /**
     * The fourth argument is alpha on a 0–255 scale, and 85 is one third opacity.
     */
    @get:JvmName("getCommentLinkBackground_0d7_KjU") val commentLinkBackground = Color(217, 102, 94, 85)
}
