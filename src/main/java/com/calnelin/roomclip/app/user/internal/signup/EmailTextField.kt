/*
 * Single-line outlined email field whose text the caller controls through value and onValueChange.
 * A non-null errorMessage is shown below the field and switches it to the error style. A null
 * errorMessage shows neither. The keyboard uses the email layout and offers a Next action.
 */
package com.calnelin.roomclip.app.user.internal.signup

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.calnelin.roomclip.common.ui.RcTypography

@Composable
internal fun EmailTextField(
    value: String,
    onValueChange: (String) -> Unit,
    errorMessage: String?,
    modifier: Modifier = Modifier
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = RcTypography.medium,
        label = { Text(text = "Email") },
        supportingText = {
            if (errorMessage != null) {
                Text(text = errorMessage)
            }
        },
        isError = errorMessage != null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
        ),
        singleLine = true,
    )
}
