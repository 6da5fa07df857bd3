/*
 * Maps each button color to the Material 3 ButtonColors of the text, contained and outlined button
 * styles, so every style reads the same enabled and disabled pair. toggleButtonColor picks the
 * color from a checked state.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Kotlin form of the decompiled RcButtonColor.java (which stays out of the build). Each color
 * pairs the enabled text color with its disabled one (the tertiary variant of the same color).
 */
enum class RcButtonColor(val color: Color, val disabledColor: Color) {
    /**
     * Red disables to mainA at 35% alpha, and Black disables to base06 at 35% alpha.
     */
    Red(RcColor.textRedPrimary, RcColor.textRedTertiary),
    Black(RcColor.textBlackPrimary, RcColor.textBlackTertiary);

    /**
     * The text style leaves the container at its default and sets only the text colors.
     */
    @Composable
    fun textButtonColors(): ButtonColors =
        ButtonDefaults.textButtonColors(contentColor = color, disabledContentColor = disabledColor)

    // This fills the button with this color, and the text is always white, including when disabled.
    @Composable
    fun containedButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = color,
        contentColor = RcColor.textWhitePrimary,
        disabledContainerColor = disabledColor,
        disabledContentColor = RcColor.textWhitePrimary,
    )

    // Only the container and content colors are set; the disabled ones keep their defaults.
    @Composable
    fun outlinedButtonColors(): ButtonColors =
        ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = color)

    companion object {
        /** A toggle shows Red while off (e.g. "follow") and Black while on (e.g. "unfollow"). */
        fun toggleButtonColor(checked: Boolean): RcButtonColor = if (checked) Black else Red
    }
}
