/*
 * Builds the app's Material 3 theme by filling a dark colour scheme with the app's palette,
 * replacing selected typography slots with RcTypography styles, and wrapping content in
 * MaterialTheme. The RcTheme object beside the composable holds shared shapes, reached as
 * RcTheme.shapes.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/**
 * アプリ内で統一されたテーマ用レイアウト
 *
 * 使い方の例
 * ```
 * @Composable
 * fun SampleScreen() {
 *     RcTheme {
 *         // あとはここにコンテンツを
 *     }
 * }
 * ```
 *
 * @param content テーマを適応する対象のComposable
 */
@Composable
fun RcTheme(
    content: @Composable () -> Unit
) {
    // darkColorScheme starts from Material's dark defaults, so any role not set here, such as
    // secondary or tertiary, keeps that default rather than an app colour. error reuses mainA.
    val colorScheme = darkColorScheme( // darkColorSchemeを直接使用
        primary = RcColor.mainA,
        background = RcColor.base00,
        surface = RcColor.base00,
        error = RcColor.mainA,
        onPrimary = RcColor.base00,
        onBackground = RcColor.base06,
        onSurface = RcColor.base06,
        onSurfaceVariant = RcColor.base03,
        surfaceVariant = RcColor.base01,
        surfaceContainerHighest = RcColor.base01,
        onError = RcColor.base00,
        outline = RcColor.base03,
        outlineVariant = RcColor.base02,
    )

    // 既存のタイポグラフィを元に一部のスタイルだけ差し替える
    val typographyObj = MaterialTheme.typography.copy(
        headlineSmall = RcTypography.large,
        titleLarge = RcTypography.large,
        labelLarge = RcTypography.medium,
        bodyLarge = RcTypography.medium,
        bodyMedium = RcTypography.medium,
        labelSmall = RcTypography.small,
    )

    // Components inside content read these values through MaterialTheme, including RcScaffold's
    // default containerColor. Typography slots not replaced above keep whatever the enclosing
    // theme supplied.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = typographyObj,
        content = content
    )
}

/** Shapes shared by the Rc components; full rounds the ends into a pill. */
object RcTheme {
    /**
     * One Shapes instance is created with the object, so every caller shares the same shape
     * values.
     */
    val shapes = Shapes()

    class Shapes {
        // Setting each corner to 50 percent gives a radius of half the shorter side, for example a
        // 20dp radius on a 40dp-high button, which fully rounds the ends.
        val full = RoundedCornerShape(percent = 50)
    }
}
