/*
 * White outlined button with a Google icon and the caller's text centred beside it. Its sizes and
 * padding come from the RcButtonSize.Medium preset.
 */
package com.calnelin.roomclip.app.user.internal.signup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcButtonSize
import com.calnelin.roomclip.common.ui.RcColor

@Composable
internal fun GoogleButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val size = RcButtonSize.Medium
    // The caller's modifier comes first, so its constraints apply on the outside. defaultMinSize
    // keeps at least the preset's with-icon minimum width and height. IntrinsicSize.Max sizes the
    // button to its content's widest natural width, so it does not grow to fill the parent.
    val finalModifier =
        modifier
            .defaultMinSize(minWidth = size.minWidthWithIcon, minHeight = size.minHeight)
            .width(IntrinsicSize.Max)
    // contentPadding uses the with-icon padding to match minWidthWithIcon.
    OutlinedButton(
        onClick = onClick,
        modifier = finalModifier,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.White,
            contentColor = RcColor.textBlackPrimary,
        ),
        border = BorderStroke(1.dp, color = RcColor.base03),
        contentPadding = size.paddingValuesWithIcon,
    ) {
        // contentDescription is null because the text next to it names the action. The icon is
        // fixed at 24dp, with iconPadding before the text.
        Image(
            painter = painterResource(R.drawable.rc_google_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = size.iconPadding)
                .size(24.dp),
        )
        // weight(1f) gives the text the width left after the icon. TextAlign.Center centres the
        // text within that space, not across the whole button.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
        )
    }
}
