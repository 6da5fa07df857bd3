package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.TopAppBar
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Wraps a Material TopAppBar so the title always uses RcTypography.title in base06, while the
 * navigation icon and actions are tinted mainA; other content falls back to textBlackPrimary.
 */
@Composable
fun RcTopAppBar(
    modifier: Modifier = Modifier,
    title: @Composable (() -> Unit) = {},
    navigationIcon: @Composable (() -> Unit) = {},
    containerColor: Color = RcColor.base00,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    actions: @Composable (RowScope.() -> Unit) = {}
)
{
    TopAppBar(
        title = {
            ProvideTextStyle(
                RcTypography.title
            ) {
                // The title gets its own content color so it differs from the bar's default
                // textBlackPrimary.
                val colors = LocalContentColor provides RcColor.base06

                CompositionLocalProvider(
                    value = colors,
                    content = title
                )
            }
        },
        navigationIcon = {
            val colors = LocalContentColor provides RcColor.mainA

            CompositionLocalProvider(
                value = colors,
            ) {
                // Icons read LocalContentColor, so they pick up mainA without each caller setting
                // a tint.
                navigationIcon()
            }
        },
        actions = {
            val colors = LocalContentColor provides RcColor.mainA

            CompositionLocalProvider(
                value = colors,
            ) {
                actions()
            }
        },
        backgroundColor = containerColor,
        contentColor = RcColor.textBlackPrimary,
        modifier = modifier,
        windowInsets = windowInsets
    )
}
