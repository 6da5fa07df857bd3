/*
 * Provides three theme-styled Compose buttons: contained, outlined and text. Each one's colors
 * come from the matching function on its RcButtonColor unless an explicit ButtonColors is passed.
 * The contained and outlined buttons take their minimum size and padding from an RcButtonSize, and
 * switch to the icon-specific width and padding whenever a painter is supplied. The text-only
 * RcTextButton wraps its label in a Text and passes it to the slot overload, which sets the shape,
 * padding and height floor.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun RcContainedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: RcButtonColor = RcButtonColor.Red,
    colors: ButtonColors = color.containedButtonColors(),
    size: RcButtonSize = RcButtonSize.Medium,
    fontWeight: FontWeight? = null,
    icon: Painter? = null,
) {
    // defaultMinSize only sets floors, and IntrinsicSize.Max sizes the button to its content's
    // maximum intrinsic width, so a short label still reaches minWidth while a long one grows past
    // it.
    Button(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(
                minWidth = icon?.let { size.minWidthWithIcon } ?: size.minWidth,
                minHeight = size.minHeight,
            )
            .width(IntrinsicSize.Max),
        enabled = enabled,
        shape = RcTheme.shapes.full,
        colors = colors,
        contentPadding = icon?.let {
            size.paddingValuesWithIcon
        } ?: size.paddingValues,
    ) {
        // The icon has no content description, so accessibility services read only the label. It
        // is drawn at a fixed 24dp, with the gap to the text set by size.iconPadding.
        icon?.let {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = size.iconPadding)
                    .size(24.dp),
            )
        }
        // The button content is a row, and weight(1f) gives the label the space left after the
        // icon. Centering therefore applies within that remainder, not across the whole button.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun RcOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: RcButtonColor = RcButtonColor.Red,
    colors: ButtonColors = color.outlinedButtonColors(),
    size: RcButtonSize = RcButtonSize.Medium,
    fontWeight: FontWeight? = null,
    icon: Painter? = null,
) {
    // Sizing and padding match RcContainedButton. The border color is read from color, not colors,
    // so custom colors leave the border tied to the RcButtonColor.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(
                minWidth = icon?.let { size.minWidthWithIcon } ?: size.minWidth,
                minHeight = size.minHeight,
            )
            .width(IntrinsicSize.Max),
        enabled = enabled,
        shape = RcTheme.shapes.full,
        colors = colors,
        // The border follows the enabled state of the button
        border = BorderStroke(
            width = 1.dp,
            color = if (enabled) color.color else color.disabledColor,
        ),
        contentPadding = icon?.let {
            size.paddingValuesWithIcon
        } ?: size.paddingValues,
    ) {
        icon?.let {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = size.iconPadding)
                    .size(24.dp),
            )
        }
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun RcTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: RcButtonColor = RcButtonColor.Red,
    colors: ButtonColors = color.textButtonColors(),
    fontWeight: FontWeight = FontWeight.Medium,
) {
    // This overload has no size or icon options and defaults fontWeight to Medium, where the other
    // buttons default to null.
    RcTextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        color = color,
        colors = colors,
    ) {
        Text(
            text = text,
            fontWeight = fontWeight,
        )
    }
}

@Composable
fun RcTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: RcButtonColor = RcButtonColor.Red,
    colors: ButtonColors = color.textButtonColors(),
    content: @Composable () -> Unit,
) {
    // Only a 32dp minimum height is set here, with 8dp padding on every side, so short labels stay
    // compact.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(
                minHeight = 32.dp,
            ),
        enabled = enabled,
        shape = RcTheme.shapes.full,
        colors = colors,
        contentPadding = PaddingValues(all = 8.dp),
    ) {
        // content is typed without a RowScope receiver, so callers cannot use row-only modifiers
        // such as weight on its children.
        content()
    }
}
