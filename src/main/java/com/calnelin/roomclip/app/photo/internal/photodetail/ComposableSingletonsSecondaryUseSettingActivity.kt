/*
 * Holds two fixed composable lambdas for a secondary-use setting screen. The first is an app bar
 * title in title typography and the primary black text color. The second is a sample
 * SecondaryUseSettingLayout built from fixed inputs.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.LinkedText

object `ComposableSingletons$SecondaryUseSettingActivityKt` {
    internal val `lambda$_1044061870`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.SECONDARY_USE_SETTING_APP_BAR_TITLE),
            color = RcColor.textBlackPrimary,
            style = RcTypography.title
        )
    }

    private val `lambda$_206962949`: @Composable () -> Unit = {
        val text = LinkedText(
            "許可すると、Interior Journalの記事への掲載や、モニター企業のHP、販促物に使用される可能性があります。<a href='google.com'>詳しくはこちら</a>"
        )
        SecondaryUseSettingLayout(
            true,
            true,
            text,
            remember { { _: Boolean -> } },
            remember { { _: String -> } }
        )
    }
}
