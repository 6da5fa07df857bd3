/*
 * Provides the app's top app bar and the pieces that go in it: a title, icon buttons with
 * localized screen-reader descriptions, and a styled text button. The RcTopAppBar function wraps
 * the Material 2 TopAppBar. It wraps each slot the caller passes in, setting the Material 3
 * content color (and, for the title, a text style) so the icons and text inside take the app's
 * colors without setting them one by one.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.TopAppBar
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Groups the building blocks meant for RcTopAppBar's title, navigationIcon and actions slots.
 */
object RcTopAppBar {
    /** The title text; RcTopAppBar's title slot gives it the title style and color. */
    @Composable
    fun Title(text: String) {
        Text(text = text)
    }

    /**
     * The Icon gets no tint, so it takes LocalContentColor, which RcTopAppBar sets to mainA in the
     * navigation and action slots; a null contentDescription marks the icon as decorative.
     */
    @Composable
    fun IconButton(
        painter: Painter,
        contentDescription: String?,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Qualified so the call reaches the Material 3 button and not this object's own
        // IconButton.
        androidx.compose.material3.IconButton(
            onClick = onClick,
            modifier = modifier,
        ) {
            Icon(
                painter = painter,
                contentDescription = contentDescription,
            )
        }
    }

    /**
     * CloseButton, GoBackButton and MenuButton each pair one SystemIcons painter with a localized
     * description from string resources.
     */
    @Composable
    fun CloseButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) = IconButton(
        contentDescription = stringResource(R.string.CD_CLOSE_BUTTON),
        painter = SystemIcons.close,
        onClick = onClick,
        modifier = modifier,
    )

    @Composable
    fun GoBackButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) = IconButton(
        contentDescription = stringResource(R.string.CD_BACK_BUTTON),
        painter = SystemIcons.arrowBack,
        onClick = onClick,
        modifier = modifier,
    )

    @Composable
    fun MenuButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) = IconButton(
        contentDescription = stringResource(R.string.CD_OTHER_OPTIONS_BUTTON),
        painter = SystemIcons.moreVert,
        onClick = onClick,
        modifier = modifier,
    )

    /**
     * colors defaults to the palette from color, so a caller can pick a preset color or pass full
     * ButtonColors to override it.
     */
    @Composable
    fun TextButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        color: RcButtonColor = RcButtonColor.Red,
        colors: ButtonColors = color.textButtonColors(),
    ) {
        RcTextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            color = color,
            colors = colors,
        ) {
            // The style is set here because only the title slot provides a text style, not the
            // actions slot.
            Text(
                text = text,
                style = RcTypography.title,
            )
        }
    }
}

/**
 * Each slot is wrapped in a CompositionLocalProvider, so the caller's content reads the colors set
 * here.
 */
@OptIn(ExperimentalMaterial3Api::class)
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
    // contentColor sets the Material 2 content color, while the slots set the Material 3
    // LocalContentColor that this file's Text and Icon read.
    TopAppBar(
        title = {
            ProvideTextStyle(
                RcTypography.title
            ) {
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
