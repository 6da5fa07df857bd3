package com.calnelin.roomclip.app.user.internal.signup

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcTypography

/**
 * Composable lambdas kept as single instances so callers reuse the same objects across
 * recompositions. The preview passes null positionally as the third argument and a no-op Done action.
 */
internal object ComposableSingletonsPasswordTextFieldKt {
  // Preview content: the password field filled with sample input
  val passwordTextFieldPreview: @Composable () -> Unit = {
    PasswordTextField(
      value = "password",
      onValueChange = { _ -> },
      null,
      onClickDoneOnKeyboard = { },
      modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
    )
  }

  // Label of the password field
  val passwordLabel: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.PASSWORD), style = RcTypography.medium)
  }
}
