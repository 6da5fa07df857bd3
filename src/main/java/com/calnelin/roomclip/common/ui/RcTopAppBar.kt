package com.calnelin.roomclip.common.ui

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R

/**
 * Namespaces top-bar controls so calls read as RcTopAppBar.CloseButton and similar.
 */
object RcTopAppBar {
    @Composable
    fun IconButton(
        painter: Painter,
        contentDescription: String?,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Qualified by package because this object's own IconButton would otherwise shadow the
        // Material 3 composable and call itself.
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
     * The close, back and menu buttons each fix a localized content description and a system icon,
     * so screen readers always announce them; only click and modifier vary.
     */
    @Composable
    fun CloseButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) = IconButton(
        contentDescription = stringResource(R.string.CD_CLOSE_BUTTON),
        painter = SystemIcons.Close,
        onClick = onClick,
        modifier = modifier,
    )

    @Composable
    fun GoBackButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) = IconButton(
        contentDescription = stringResource(R.string.CD_BACK_BUTTON),
        painter = SystemIcons.ArrowBack,
        onClick = onClick,
        modifier = modifier,
    )

    @Composable
    fun MenuButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) = IconButton(
        contentDescription = stringResource(R.string.CD_OTHER_OPTIONS_BUTTON),
        painter = SystemIcons.MoreVert,
        onClick = onClick,
        modifier = modifier,
    )

    /**
     * The colors default is computed from color, so passing only color restyles the button;
     * passing colors overrides it, and color is still forwarded to RcTextButton.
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
            Text(
                text = text,
                style = RcTypography.title,
            )
        }
    }
}
