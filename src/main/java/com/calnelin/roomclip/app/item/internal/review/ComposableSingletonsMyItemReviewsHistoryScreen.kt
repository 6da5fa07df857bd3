/*
 * Holds the history screen's fixed composable pieces: a top bar title read from string resources,
 * and a 96dp spacer. The spacer takes a LazyItemScope receiver, so it is added as a lazy list
 * item.
 */
package com.calnelin.roomclip.app.item.internal.review

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R

@Suppress("TopLevelPropertyNaming")
internal val historyTopBarTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.ITEM_REVIEW_MY_HISTORY_TOP_BAR_TITLE))
}

@Suppress("TopLevelPropertyNaming")
internal val historyBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(96.dp))
}
