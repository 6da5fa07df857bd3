/*
 * Holds one composable lazy-list item that draws a horizontal divider; as a val on an object, the
 * same lambda instance is reused wherever it is referenced.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ItemDetailPostsKt` {
    internal val `lambda$-1061030739`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }
}
