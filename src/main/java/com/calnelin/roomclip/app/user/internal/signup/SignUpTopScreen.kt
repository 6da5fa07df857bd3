/*
 * Builds the sign-up screen: email and password fields, an email sign-up button, a Google button,
 * and then either a skip button or a login link. The typed email and password live in local
 * Compose state, while `SignUpTopState` supplies the validation result and the flag that turns on
 * live validation. A `Failure` result is split into per-field messages. `isNewUser` switches the
 * title, the navigation icon and the bottom control together. Every user action clears focus,
 * which dismisses the keyboard, before calling its callback with the current field values.
 */
package com.calnelin.roomclip.app.user.internal.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcButtonColor
import com.calnelin.roomclip.common.ui.RcClickableText
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcContainedButton
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTextButton
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.common.ui.SystemIcons

@Composable
internal fun SignUpTopScreen(
    state: SignUpTopState,
    isNewUser: Boolean,
    validateLocally: (email: String, password: String) -> Unit,
    onClickEmail: (email: String, password: String) -> Unit,
    onClickGoogle: () -> Unit,
    onClickSkipSignUp: () -> Unit,
    onClickLogin: () -> Unit,
    onClose: () -> Unit,
) {
    // Captured once so each click handler and the keyboard Done action can clear focus before
    // handing control to the caller.
    val focusManager = LocalFocusManager.current
    RcScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            RcTopAppBar(
                title = {
                    Text(stringResource(if (isNewUser) R.string.SIGN_UP_TITLE_WELCOME else R.string.SIGN_UP_TITLE))
                },
                navigationIcon = {
                    NavigationIcon(
                        isNewUser = isNewUser,
                        onClick = {
                            focusManager.clearFocus()
                            onClose()
                        }
                    )
                }
            )
        }
    ) { innerPadding ->
        var email by remember { mutableStateOf("") }
        // Held with `remember` inside the scaffold content, so the values survive recomposition
        // but are not saved across configuration changes; callers only see them through the
        // callbacks.
        var password by remember { mutableStateOf("") }
        // Safe cast: only a `Failure` carries messages, so any other result or a null result
        // leaves both fields without a message.
        val validationResult = (state.result as? EmailSignupValidationResult.Failure)
        Column(
            modifier = Modifier
                .consumeWindowInsets(innerPadding)
                .padding(paddingValues = innerPadding)
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            EmailTextField(
                value = email,
                onValueChange = {
                    email = it
                    if (state.isStartedRealTimeValidation) {
                        // Runs with the email just typed and the current password, and only after
                        // the state has set `isStartedRealTimeValidation`; before that, typing
                        // triggers no validation.
                        validateLocally(email, password)
                    }
                },
                errorMessage = validationResult?.emailMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp
                    )
            )
            // The password failure message is passed as this field's `label`, and pressing Done on
            // the keyboard submits through the same `onClickEmail` path as the mail button.
            PasswordTextField(
                value = password,
                onValueChange = {
                    password = it
                    if (state.isStartedRealTimeValidation) {
                        validateLocally(email, password)
                    }
                },
                label = validationResult?.passwordMessage,
                onClickDoneOnKeyboard = {
                    focusManager.clearFocus()
                    onClickEmail(email, password)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 24.dp,
                        top = 4.dp,
                        end = 24.dp
                    )
            )
            // Submits whatever is currently in both fields; nothing here blocks an empty email or
            // password, so any checking is left to `onClickEmail`.
            RcContainedButton(
                text = stringResource(R.string.SIGN_UP_WITH_MAIL),
                onClick = {
                    focusManager.clearFocus()
                    onClickEmail(email, password)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 24.dp,
                        top = 12.dp,
                        end = 24.dp
                    ),
                icon = SystemIcons.mailFilled,
            )
            Divider(
                modifier = Modifier.padding(top = 24.dp)
            )
            GoogleButton(
                text = stringResource(R.string.SIGN_UP_WITH_GOOGLE),
                onClick = {
                    focusManager.clearFocus()
                    onClickGoogle()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp
                    )
            )
            // New users get a way to skip sign-up; everyone else gets a link to log in instead.
            if (isNewUser) {
                SkipSignUpButton(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                    onClick = {
                        focusManager.clearFocus()
                        onClickSkipSignUp()
                    }
                )
            } else {
                LoginTextLink(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                    onClick = {
                        focusManager.clearFocus()
                        onClickLogin()
                    }
                )
            }
        }
    }
}

@Composable
private fun NavigationIcon(isNewUser: Boolean, onClick: () -> Unit) {
    // Both icons share the same handler, so only the look differs: a back arrow for new users, a
    // close button otherwise.
    if (isNewUser) {
        RcTopAppBar.GoBackButton(onClick = onClick)
    } else {
        RcTopAppBar.CloseButton(onClick = onClick)
    }
}

@Composable
private fun SkipSignUpButton(modifier: Modifier, onClick: () -> Unit) {
    RcTextButton(
        text = stringResource(R.string.SKIP_SIGN_UP),
        onClick = onClick,
        modifier = modifier,
        color = RcButtonColor.Black
    )
}

@Composable
private fun LoginTextLink(modifier: Modifier, onClick: () -> Unit) {
    // Rebuilt on every recomposition, because the strings come from `stringResource` inside a
    // composable.
    val text = buildLoginAnnotatedText()
    val textStyle = RcTypography.oldLarge.copy(color = RcColor.textBlackPrimary)
    RcClickableText(
        modifier = modifier,
        text = text,
        style = textStyle
    ) { annotation ->
        if (annotation == "Login") {
            onClick()
        }
    }
}

@Composable
private fun buildLoginAnnotatedText(): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(R.string.ALREADY_HAVE_ACCOUNT_TAP_TO_LOGIN))

        // The size matches `RcTypography.oldLarge` used for the rest of the text, so the link
        // differs only in colour, and the tertiary colour shows while it is pressed.
        val linkStyle = TextLinkStyles(
            style = SpanStyle(
                color = RcColor.textBlackPrimary,
                fontSize = RcTypography.oldLarge.fontSize,
                fontWeight = FontWeight.Normal
            ),
            pressedStyle = SpanStyle(
                color = RcColor.textBlackTertiary,
                fontSize = RcTypography.oldLarge.fontSize,
                fontWeight = FontWeight.Normal
            )
        )
        // No listener is attached here, so the only handling of a tap in this file is the tag
        // check in `LoginTextLink`.
        val link = LinkAnnotation.Clickable(
            tag = "Login",
            styles = linkStyle,
            linkInteractionListener = null
        )
        // Only the text appended between `pushLink` and `pop` is covered by the link. For example,
        // if the prompt has 20 characters and the link text has 5, characters 20 to 24 are
        // clickable and the prompt is not.
        pushLink(link)
        append(text = stringResource(R.string.LINK_TEXT_LOGIN))
        pop()
    }
}
