/*
 * Draws a rounded text input with a 2dp border and a placeholder, built on BasicTextField with
 * Material's outlined decoration box. The decoration's own container and border colors are all
 * transparent, so only the modifier's background and border show. The caller passes a String and
 * gets Strings back, while the full TextFieldValue, including the selection, stays in local state.
 * Because that state is remembered without a key, a later value from the caller does not replace
 * the shown text.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle

/**
 * maxLines defaults to minLines, so passing singleLine = false with only minLines = 3 gives a
 * field fixed at three lines.
 */
@Composable
fun CustomOutlinedTextField(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = RcTypography.medium.copy(color = RcColor.textBlackPrimary),
    focusRequester: FocusRequester? = null,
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
    // Text and selection are held locally; only the text is reported through onValueChange
    var textFieldValue by remember { mutableStateOf(TextFieldValue(value)) }

    // On first composition, put the cursor at the end of the text
    LaunchedEffect(Unit) {
        // TextFieldValue(value) starts with the selection at zero, so for "abc" this moves the
        // cursor from 0 to TextRange(3).
        textFieldValue = textFieldValue.copy(text = value, selection = TextRange(value.length))
    }

    // When a requester is given, the caller's modifier comes first and the focus modifiers are
    // added after it; otherwise the modifier is used unchanged.
    val focusModifier = if (focusRequester != null) {
        modifier
            .focusable()
            .focusRequester(focusRequester)
    } else {
        modifier
    }

    // Clip and border share this shape, so the background and the outline follow the same 10dp
    // corners.
    val roundShape = RoundedCornerShape(10.dp)
    // Clip comes before background so the fill is cut to the rounded corners.
    val mainModifier = focusModifier
        .clip(roundShape)
        .background(RcColor.base00)
        .border(2.dp, RcColor.mainA, roundShape)

    // The cursor uses the same color as the border.
    val color = RcColor.mainA
    // The callback reports the new text to the caller first, then stores the whole value, so the
    // edit and its selection show on the next composition even if the caller's state is not
    // updated.
    BasicTextField(
        value = textFieldValue,
        onValueChange = {
            onValueChange(it.text)
            textFieldValue = it
        },
        modifier = mainModifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(color),
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = textFieldValue.text,
                innerTextField =
                {
                    Box(
                        modifier = Modifier
                            .padding(vertical = 8.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The inner field gets 8dp of vertical padding and is centered vertically
                        // at the start, matching the placeholder's box.
                        innerTextField()
                    }
                },
                enabled = true,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                placeholder = {
                    Box(
                        modifier = Modifier
                            .padding(vertical = 8.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The decoration box shows this only while textFieldValue.text is empty,
                        // and it always uses the medium typography and secondary color, not the
                        // textStyle parameter.
                        Text(
                            text = placeholder,
                            color = RcColor.textBlackSecondary,
                            style = RcTypography.medium,
                        )
                    }
                },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                    disabledBorderColor = Color.Transparent,
                    errorBorderColor = Color.Transparent,
                ),
                contentPadding = PaddingValues(start = 12.dp, top = 4.dp, end = 4.dp, bottom = 8.dp)
            )
        },
    )
}
