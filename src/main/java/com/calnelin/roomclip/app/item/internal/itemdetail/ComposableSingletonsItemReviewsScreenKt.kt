/*
 * Keeps one fixed composable lambda for the item reviews screen: the reviews heading, read from a
 * string resource and drawn with the title typography in the primary black text colour. As an
 * object val, it is created once and reused on every reference.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTypography

internal object `ComposableSingletons$ItemReviewsScreenKt` {
    @Suppress("unused")
    internal val `lambda$-2056936414`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.REVIEWS),
            color = RcColor.textBlackPrimary,
            style = RcTypography.title
        )
    }
}
