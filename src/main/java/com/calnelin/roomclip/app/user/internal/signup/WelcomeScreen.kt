/*
 * Renders the signup entry screen: a cropped photo with a centred logo and message fills whatever
 * height the buttons leave, followed by a sign-up button, a login button and a consent line with
 * two inline links. Every action is passed in as a callback, so the screen holds no state and only
 * reports clicks. The two link tags are written in buildAnnotatedText and matched by string in the
 * onLinkClick handler, so both places must stay in step.
 */
package com.calnelin.roomclip.app.user.internal.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcClickableText
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcContainedButton
import com.calnelin.roomclip.common.ui.RcOutlinedButton
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTypography

@Composable
fun WelcomeScreen(
    onClickSignUp: () -> Unit,
    onClickLogin: () -> Unit,
    onClickTermsOfUse: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
) {
    // The scaffold's padding is both consumed as window insets and applied as padding, so nested
    // content that pads for insets does not add the same bars again.
    RcScaffold(modifier = Modifier.fillMaxSize()) { paddingValues ->
        val verticalPadding = 16.dp
        val horizontalPadding = 24.dp

        Column(
            modifier = Modifier
                .consumeWindowInsets(paddingValues)
                .padding(paddingValues)
        ) {
            // weight(1f) gives this box all the height left after the three rows below it are
            // measured. On short screens the photo area shrinks rather than pushing the buttons
            // off.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Drawn first, so the logo and message column stacks on top of it. Crop fills the
                // width and clips any overflow instead of leaving empty bands.
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(id = R.drawable.top_photo),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painter = painterResource(id = R.drawable.rc_top_logo), contentDescription = null)
                    // The black shadow with a 15px blur sets the white text apart from the photo
                    // behind it.
                    Text(
                        stringResource(id = R.string.APP_TOP_MESSAGE),
                        modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
                        color = RcColor.textWhitePrimary,
                        style = RcTypography.medium.copy(
                            shadow = Shadow(color = colorResource(id = R.color.pure_black), blurRadius = 15f)
                        ),
                    )
                }
            }
            // The top gap here uses the 24dp horizontal value, while the login and link rows use
            // the 16dp vertical value.
            RcContainedButton(
                onClick = onClickSignUp,
                text = stringResource(id = R.string.BUTTON_TEXT_SIGN_UP),
                modifier = Modifier
                    .padding(start = horizontalPadding, top = horizontalPadding, end = horizontalPadding)
                    .fillMaxWidth(),
            )
            RcOutlinedButton(
                onClick = onClickLogin,
                text = stringResource(id = R.string.BUTTON_TEXT_LOGIN),
                modifier = Modifier
                    .padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding)
                    .fillMaxWidth(),
            )
            // Only the exact tags "Terms of Use" and "Privacy Policy" trigger a callback. Any
            // other tag matches no branch of the when and does nothing.
            RcClickableText(
                modifier = Modifier
                    .padding(
                        start = horizontalPadding,
                        top = verticalPadding,
                        end = horizontalPadding,
                        bottom = verticalPadding,
                    )
                    .fillMaxWidth(),
                text = buildAnnotatedText(),
                style = RcTypography.small.copy(
                    color = RcColor.textBlackSecondary,
                    textAlign = TextAlign.Center,
                    lineBreak = LineBreak.Heading,
                ),
                onLinkClick = { tag ->
                    when (tag) {
                        "Terms of Use" -> onClickTermsOfUse()
                        "Privacy Policy" -> onClickPrivacyPolicy()
                    }
                },
            )
        }
    }
}

/**
 * Joins three message parts and two link texts in order: message 1, terms link, message 2, privacy
 * link, message 3. Each link span is opened with pushLink and closed with pop right after its
 * text; without the pop, every later append would also fall inside that link. Both links get a
 * null listener here, and their tags are what the screen's onLinkClick compares. It is composable
 * so it can read string resources.
 */
@Composable
private fun buildAnnotatedText(): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(id = R.string.TERMS_OF_SERVICE_MESSAGE_1))
        // Both links share the same normal and pressed styles
        val linkStyles = TextLinkStyles(
            style = SpanStyle(
                color = RcColor.textBlackSecondary,
                fontSize = RcTypography.small.fontSize,
                fontWeight = FontWeight.Bold,
            ),
            pressedStyle = SpanStyle(
                color = RcColor.textBlackTertiary,
                fontSize = RcTypography.small.fontSize,
                fontWeight = FontWeight.Bold,
            ),
        )
        pushLink(
            LinkAnnotation.Clickable(
                tag = "Terms of Use",
                styles = linkStyles,
                linkInteractionListener = null,
            )
        )
        append(stringResource(id = R.string.LINK_TEXT_USER_POLICY))
        pop()
        append(stringResource(id = R.string.TERMS_OF_SERVICE_MESSAGE_2))
        pushLink(
            LinkAnnotation.Clickable(
                tag = "Privacy Policy",
                styles = linkStyles,
                linkInteractionListener = null,
            )
        )
        append(stringResource(id = R.string.LINK_TEXT_PRIVACY_POLICY))
        pop()
        append(stringResource(id = R.string.TERMS_OF_SERVICE_MESSAGE_3))
    }
}
