/*
 * Renders a single-line password field whose masking the user toggles with the trailing icon,
 * while the caller owns the text, the error message and the keyboard done action. The show/hide
 * choice is held in state remembered inside this composable, and every change to it swaps both the
 * visual transformation and the icon drawable on the next recomposition.
 */
package com.calnelin.roomclip.app.user.internal.signup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcTypography

@Composable
internal fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String?,
    onClickDoneOnKeyboard: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts hidden; remember keeps the choice across recompositions only, so it returns to hidden
    // after a configuration change or if the field leaves composition.
    val passwordVisibility = remember { mutableStateOf(PasswordVisibility.Hide) }
    TextField(
        value = value,
        onValueChange = onValueChange,
        label = {
            Text(text = stringResource(R.string.password))
        },
        // The given text is shown below the field as an error message
        supportingText = {
            label?.let {
                Text(text = it)
            }
        },
        isError = label != null,
        textStyle = RcTypography.medium,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onClickDoneOnKeyboard() }),
        visualTransformation = passwordVisibility.value.visualTransformation,
        singleLine = true,
        trailingIcon = {
            Icon(
                painter = painterResource(passwordVisibility.value.drawableId),
                contentDescription = null,
                modifier = Modifier.clickable {
                    // Flips between the two states on each tap.
                    passwordVisibility.value = when (passwordVisibility.value) {
                        PasswordVisibility.Show -> PasswordVisibility.Hide
                        PasswordVisibility.Hide -> PasswordVisibility.Show
                    }
                }
            )
        },
        modifier = modifier
    )
}
