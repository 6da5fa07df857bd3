/*
 * Holds two composable lambdas for the email text field as single instances. One is a preview that
 * renders the field with sample input, a no-op change handler and null passed positionally as the
 * third argument. The other is the field's label, read from a string resource in medium
 * typography.
 */
package com.calnelin.roomclip.app.user.internal.signup

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcTypography

internal object ComposableSingletonsEmailTextFieldKt {
  // Preview content: the email field filled with sample input
  val emailTextFieldPreview: @Composable () -> Unit = {
    EmailTextField(
      value = "sample@mail.example",
      onValueChange = { _ -> },
      null,
      modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
    )
  }

  // Label of the email field
  val emailLabel: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.EMAIL), style = RcTypography.medium)
  }
}
