/*
 * Builds the login screen as a scaffold with a back button that calls onClose, over a scrollable
 * column holding an email and password form, a forgot-password text button and a Google login
 * button. The typed email and password live as remembered state inside the form and leave it only
 * through onClickEmailLogin. That callback runs from both the keyboard's done action and the mail
 * button. Before either login callback runs, focus is cleared through the shared focus manager.
 * The screen starts no login itself, and the caller decides what every callback does.
 */
package com.calnelin.roomclip.app.user.internal.signup.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.internal.signup.EmailTextField
import com.calnelin.roomclip.app.user.internal.signup.GoogleButton
import com.calnelin.roomclip.app.user.internal.signup.PasswordTextField
import com.calnelin.roomclip.common.ui.RcButtonColor
import com.calnelin.roomclip.common.ui.RcContainedButton
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTextButton
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.SystemIcons

@Composable
internal fun LoginScreen(
    onClickEmailLogin: (email: String, password: String) -> Unit,
    onClickForgotPassword: () -> Unit,
    onClickGoogleLogin: () -> Unit,
    onClose: () -> Unit,
) {
    // Read once here and handed to the form, so the Google button and the form's two email actions
    // all clear focus through the same manager.
    val focusManager = LocalFocusManager.current

    // The scaffold's padding values are consumed as window insets and applied as padding to the
    // column, so descendants do not pad again for the same insets; verticalScroll lets the form
    // scroll when it is taller than the screen.
    RcScaffold(
        topBar = {
            RcTopAppBar(
                title = {},
                navigationIcon = { RcTopAppBar.GoBackButton(onClose) },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .consumeWindowInsets(paddingValues)
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The form owns its own email and password state, so this screen never holds the typed
            // values.
            EmailLoginForm(focusManager, onClickEmailLogin)

            RcTextButton(
                text = stringResource(R.string.PASSWORD_FORGOT_TAP_TO_HERE),
                onClick = onClickForgotPassword,
                modifier = Modifier.padding(24.dp),
                color = RcButtonColor.Black,
            )

            HorizontalDivider()

            // Focus is cleared before onClickGoogleLogin is called, the same order the email
            // actions use.
            GoogleButton(
                text = stringResource(R.string.LOGIN_WITH_GOOGLE),
                onClick = {
                    focusManager.clearFocus()
                    onClickGoogleLogin()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
            )
        }
    }
}

@Composable
private fun EmailLoginForm(
    focusManager: FocusManager,
    onClickEmailLogin: (email: String, password: String) -> Unit,
) {
    // Held with remember, so the text survives recomposition and starts empty; an untouched field
    // reaches onClickEmailLogin as an empty string.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    EmailTextField(
        value = email,
        onValueChange = { email = it },
        null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 0.dp),
    )

    // The done action on the keyboard repeats the mail button's handler, so either path sends the
    // email and password current at that moment.
    PasswordTextField(
        value = password,
        onValueChange = { password = it },
        null,
        onClickDoneOnKeyboard = {
            focusManager.clearFocus()
            onClickEmailLogin(email, password)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 0.dp),
    )

    // The lambda reads email and password from state when it is clicked, not when it is composed,
    // so the latest input is sent.
    RcContainedButton(
        text = stringResource(R.string.LOGIN_WITH_MAIL),
        onClick = {
            focusManager.clearFocus()
            onClickEmailLogin(email, password)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 0.dp),
        icon = SystemIcons.mailFilled,
    )
}
