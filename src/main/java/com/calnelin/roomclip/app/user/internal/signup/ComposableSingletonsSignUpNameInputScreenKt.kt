package com.calnelin.roomclip.app.user.internal.signup

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcTypography

/**
 * Composable lambdas kept as single instances so callers reuse the same objects. The preview
 * supplies empty callbacks, so submitting or navigating back does nothing.
 */
internal object ComposableSingletonsSignUpNameInputScreenKt {
  // Preview content: the user name input screen with no-op callbacks
  val signUpNameInputScreenPreview: @Composable () -> Unit = {
    SignUpNameInputScreen(
      onClickDone = { },
      onClose = { }
    )
  }

  // Label of the user name field
  val userNameLabel: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.USERNAME), style = RcTypography.medium)
  }
}
