/*
 * Renders a rounded, single-colour text box whose content is fully controlled by the caller: it
 * displays `value` and reports edits through `onValueChange`, which must feed the new value back.
 * A preview key handler runs before the inner `BasicTextField`, so the caller's `onDelete` can
 * take over Backspace or Delete; returning true consumes the key and no edit happens. All minimum
 * sizes come from the text style's font size converted to dp. The same interaction source goes to
 * both the field and the Material3 decoration, so focus changes restyle the decoration.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * `onDelete` receives the selection start as the caret offset and decides whether the key is
 * consumed; the default `{ false }` leaves every deletion to the text field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = RcTypography.medium.copy(color = RcColor.textBlackPrimary),
    focusRequester: FocusRequester? = null,
    value: TextFieldValue,
    placeholder: String = "",
    singleLine: Boolean = true,
    scale: Float = 1f,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (TextFieldValue) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onDelete: (Int) -> Boolean = { false },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val density = LocalDensity.current
    // The font size is converted through the current density, so a 14sp style at font scale 1
    // gives 14dp.
    val fontSizeDp = with(density) { textStyle.fontSize.toDp() }
    // Outer minimum height is font size plus 16dp, so a 14dp font gives a box at least 30dp tall.
    val minHeightDp = 16.dp + fontSizeDp
    // With 14dp font and scale 1.5, the inner content box is at least 21dp tall.
    val innerMinHeightDp = fontSizeDp * scale
    // Focus modifiers are added only when a requester is supplied; clip, background, minimum
    // height and the key handler apply in both branches.
    val finalModifier = (if (focusRequester != null) {
        modifier
            .focusable()
            .focusRequester(focusRequester)
    } else {
        modifier
    })
        .clip(RoundedCornerShape(10.dp))
        .background(RcColor.base01)
        .defaultMinSize(minHeight = minHeightDp)
        .onPreviewKeyEvent { keyEvent ->
            val cursorPos = value.selection.start
            // Only key-down events are reported to onDelete; backspace needs text before the cursor, delete needs text after it
            if (keyEvent.type != KeyEventType.KeyDown) {
                false
            } else if (keyEvent.key == Key.Backspace) {
                if (cursorPos > 0) {
                    // Returning `onDelete`'s result makes it decide consumption; for text "ab"
                    // with the caret at 2, Backspace calls `onDelete(2)`.
                    onDelete(cursorPos)
                } else {
                    false
                }
            } else if (keyEvent.key == Key.Delete && cursorPos < value.text.length) {
                // Delete at the end of the text, such as offset 2 in "ab", skips the callback and
                // returns false.
                onDelete(cursorPos)
            } else {
                false
            }
        }
    // The transformation is applied here on the field itself.
    BasicTextField(
        modifier = finalModifier,
        value = value,
        onValueChange = onValueChange,
        enabled = true,
        textStyle = textStyle,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        cursorBrush = SolidColor(RcColor.mainA),
        decorationBox = { content ->
            TextFieldDefaults.DecorationBox(
                value = value.text,
                innerTextField = {
                    Box(
                        modifier = Modifier.defaultMinSize(
                            minWidth = fontSizeDp + 16.dp,
                            minHeight = innerMinHeightDp
                        ),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        content()
                    }
                },
                enabled = true,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(
                    start = 8.dp,
                    top = 8.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent
                ),
                placeholder = {
                    Box(
                        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The placeholder uses a fixed style and colour, so it does not follow a
                        // custom `textStyle`.
                        Text(
                            text = placeholder,
                            color = RcColor.textBlackSecondary,
                            style = RcTypography.medium
                        )
                    }
                }
            )
        }
    )
}
