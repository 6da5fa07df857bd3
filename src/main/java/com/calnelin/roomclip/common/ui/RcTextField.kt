/*
 * Two rounded text fields built on BasicTextField, each using a Material3 DecorationBox for the
 * placeholder, padding and transparent indicator lines. RcOutlinedTextField takes a plain String
 * and keeps its own TextFieldValue, so the cursor and selection live inside the composable and the
 * caller only ever receives text. RcTextField is fully controlled: the caller owns the
 * TextFieldValue and must pass each update back in. RcTextField also sizes itself from the font
 * size and lets the caller intercept Backspace and Delete key-downs at the cursor.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Bordered field driven by a String; maxLines defaults to minLines, so a field given only minLines
 * = 3 is fixed at three lines.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RcOutlinedTextField(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = RcTypography.medium.copy(color = RcColor.textBlackPrimary),
    value: String,
    placeholder: String = "",
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = minLines,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // remember has no key, so the TextFieldValue is seeded from value on the first composition
    // only; a later value from the caller does not replace the text shown here.
    var textFieldValue by remember {
        mutableStateOf(TextFieldValue(value))
    }
    // Puts the cursor at the end of the initial text
    LaunchedEffect(Unit) {
        // Runs once, because the key is Unit. It collapses the selection after the last character,
        // so an initial "abc" gets TextRange(3).
        textFieldValue = textFieldValue.copy(
            text = value,
            selection = TextRange(value.length),
        )
    }

    // The callback reports only the text to the caller, then the local state stores the full
    // value, including the selection and composition the caller never sees.
    BasicTextField(
        value = textFieldValue,
        onValueChange = {
            onValueChange(it.text)
            textFieldValue = it
        },
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(RcColor.base00)
            .border(2.dp, RcColor.mainA, RoundedCornerShape(10.dp)),
        enabled = true,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(RcColor.mainA),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = textFieldValue.text,
                innerTextField = {
                    Box(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)) {
                        // The 8dp vertical padding matches the placeholder's padding, so typed
                        // text and the placeholder start on the same baseline.
                        innerTextField()
                    }
                },
                enabled = true,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                placeholder = {
                    Box(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)) {
                        // The placeholder always uses RcTypography.medium and the secondary color,
                        // so a custom textStyle does not change how the placeholder looks.
                        Text(
                            text = placeholder,
                            color = RcColor.textBlackSecondary,
                            style = RcTypography.medium,
                        )
                    }
                },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                ),
                contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(
                    start = 12.dp,
                    top = 4.dp,
                    end = 4.dp,
                    bottom = 8.dp,
                ),
            )
        },
    )
}

/**
 * Controlled field with a filled background. heightScale widens the allowed height, and onDelete
 * returns true to consume a Backspace or Delete key press.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RcTextField(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = RcTypography.medium.copy(color = RcColor.textBlackPrimary),
    value: TextFieldValue,
    placeholder: String = "",
    singleLine: Boolean = true,
    heightScale: Float = 1f,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (TextFieldValue) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onDelete: (pos: Int) -> Boolean = { false },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Converts the font size to dp at the current density; for example, 14sp at a font scale of 1
    // becomes 14dp.
    val fontSizeDp = with(LocalDensity.current) { textStyle.fontSize.toDp() }
    // With a 14sp font this gives 30dp, and with heightScale = 2 the maximum becomes 16 + 28 =
    // 44dp.
    val minHeight = 16.dp + fontSizeDp
    // The upper bound scales the font size and adds the same 16dp as the minimum.
    val maxHeight = 16.dp + fontSizeDp * heightScale

    // value and onValueChange are passed straight through, so the text only changes if the caller
    // writes the new TextFieldValue back into value.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(RcColor.base01)
            .defaultMinSize(minHeight = minHeight)
            // Lets the caller handle Backspace/Delete at the cursor position
            .onPreviewKeyEvent { keyEvent ->
                val pos = value.selection.start
                // Returning false lets the event continue to BasicTextField's normal editing, and
                // returning true swallows it.
                when {
                    // Only key-down events are handled, so a key-up or a repeat of another type
                    // never reaches onDelete.
                    keyEvent.type != KeyEventType.KeyDown -> false
                    // pos is selection.start, so with a range selected Backspace reports the start
                    // of the range, not the cursor end.
                    keyEvent.key == Key.Backspace -> {
                        // At position 0 there is nothing before the cursor, so onDelete is skipped
                        // and default handling runs.
                        if (pos <= 0) {
                            false
                        } else {
                            // The default onDelete returns false, which keeps the normal deletion;
                            // a caller that handles the deletion itself must return true to avoid
                            // deleting twice.
                            onDelete(pos)
                        }
                    }
                    // Delete reports the same pos as Backspace, so onDelete cannot tell the two
                    // keys apart.
                    keyEvent.key == Key.Delete -> {
                        // At the end of the text there is nothing after the cursor; for "abc", pos
                        // 3 falls through to default handling.
                        if (pos >= value.text.length) {
                            false
                        } else {
                            // Called only when a character follows the cursor, for example pos 1
                            // in "abc".
                            onDelete(pos)
                        }
                    }
                    else -> false
                }
            },
        enabled = true,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(RcColor.mainA),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value.text,
                innerTextField = {
                    Box(modifier = Modifier.heightIn(min = fontSizeDp + 16.dp, max = maxHeight)) {
                        // The minimum here equals minHeight, and the maximum is maxHeight, so
                        // multi-line text grows only up to the scaled font height plus 16dp.
                        innerTextField()
                    }
                },
                enabled = true,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                placeholder = {
                    Box(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)) {
                        // Same fixed placeholder style as the outlined field. The colors override
                        // only the indicator lines, so the container colors stay at the
                        // TextFieldDefaults values.
                        Text(
                            text = placeholder,
                            color = RcColor.textBlackSecondary,
                            style = RcTypography.medium,
                        )
                    }
                },
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                ),
                contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(
                    start = 8.dp,
                    top = 8.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                ),
            )
        },
    )
}
