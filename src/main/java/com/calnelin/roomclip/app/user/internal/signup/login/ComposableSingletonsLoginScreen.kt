package com.calnelin.roomclip.app.user.internal.signup.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R

/** Title shown in the login screen's top bar. */
internal val loginTitle: @Composable () -> Unit = {
	Text(stringResource(R.string.LOGIN_TITLE))
}

/** Login screen with no-op callbacks, for previewing. */
internal val loginScreenPreview: @Composable () -> Unit = {
	LoginScreen(
		{ _, _ -> },
		{},
		{},
		{},
	)
}
