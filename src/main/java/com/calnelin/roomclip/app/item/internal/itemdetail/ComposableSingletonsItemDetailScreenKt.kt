/*
 * Keeps ready-made composable lambdas for the item detail screen. One shows the detail title text
 * from a string resource, and four draw a horizontal divider as a lazy-list item. Each is a val on
 * an object, so it is created once and the same instance is returned on every reference.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R

internal object `ComposableSingletons$ItemDetailScreenKt` {
    @Suppress("unused")
    internal val `lambda$-1252682496`: @Composable () -> Unit = {
        Text(stringResource(R.string.ITEM_DETAIL_TITLE_TEXT))
    }

    /**
     * The four divider lambdas have identical bodies, so using one in place of another changes
     * nothing on screen.
     */
    internal val `lambda$1896582507`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }

    internal val `lambda$1773062676`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }

    internal val `lambda$-1339671885`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }

    internal val `lambda$213150232`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }
}
