/*
 * Shows the sign-up completion screen: a title, a subtext picked by isFirstTime and an
 * illustration in a scrollable, centered area, with a full-width OK button below it. The screen
 * holds no state beyond its scroll position, and what OK does is left entirely to the caller
 * through onClickOk.
 */
package com.calnelin.roomclip.app.user.internal.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcContainedButton
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTypography

@Composable
internal fun SignUpCompleteMessageScreen(
    isFirstTime: Boolean,
    onClickOk: () -> Unit
) {
    // The scaffold's insets are consumed before being applied as padding, so inset-aware children
    // inside do not add them a second time; the fixed 24dp/40dp padding then sits inside that.
    RcScaffold { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .consumeWindowInsets(paddingValues)
                .padding(paddingValues)
                .padding(horizontal = 24.dp, vertical = 40.dp)
        ) {
            // Scrollable message area takes the remaining height above the button
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.SIGN_UP_COMPLETE_TITLE),
                    modifier = Modifier
                        .padding(bottom = 24.dp),
                    fontWeight = FontWeight.Bold,
                    style = RcTypography.large
                )
                // When isFirstTime is true the welcome variant of the subtext is shown; otherwise
                // the generic completion subtext is used.
                Text(
                    text = stringResource(
                        if (isFirstTime) {
                            R.string.SIGN_UP_COMPLETE_SUBTEXT_WELCOME
                        } else {
                            R.string.SIGN_UP_COMPLETE_SUBTEXT
                        }
                    ),
                    modifier = Modifier
                        .padding(bottom = 24.dp),
                    style = RcTypography.medium
                )
                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.signup_guidance_end),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                )
            }
            // The button sits outside the scrolling column, so it stays visible however long the
            // text gets; the weighted column above only gets the height left after the button is
            // measured.
            RcContainedButton(
                text = stringResource(R.string.OK),
                onClick = onClickOk,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
