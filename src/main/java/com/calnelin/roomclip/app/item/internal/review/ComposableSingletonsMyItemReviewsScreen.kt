/*
 * Provides the reviews screen's fixed composable lambdas: a styled top bar title, two empty-state
 * rows, a sub-header for the not-reviewed section and a 96dp bottom spacer. Every lambda except
 * the title takes a LazyItemScope receiver, so each serves as the content of one lazy list item.
 */
package com.calnelin.roomclip.app.item.internal.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcTypography

/**
 * Unlike the form and history titles, this title sets the title typography and primary black text
 * colour explicitly.
 */
@Suppress("TopLevelPropertyNaming")
internal val reviewsTopBarTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.ITEM_REVIEW_TOP_BAR_TITLE),
        style = RcTypography.title,
        color = RcColor.textBlackPrimary,
    )
}

@Suppress("TopLevelPropertyNaming")
internal val noReviewedItem: @Composable LazyItemScope.() -> Unit = {
    NoReviewItem(stringResource(R.string.ITEM_REVIEW_NO_REVIEW_ITEM))
}

@Suppress("TopLevelPropertyNaming")
internal val reviewsBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(96.dp))
}

@Suppress("TopLevelPropertyNaming")
internal val notReviewedItemsSubHeader: @Composable LazyItemScope.() -> Unit = {
    Column (
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This matches the divider in the reviewed sub-header but uses a 25dp top gap instead of
        // 24dp. The padding still comes before height and background, so only the 1dp line is
        // coloured.
        Spacer(modifier = Modifier
            .padding(top = 25.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(color = RcColor.base02)
        )
        RcSubHeader(stringResource(R.string.ITEM_REVIEW_SUB_NOTREVIEWS_ITEMS))
    }
}

/**
 * This shares NoReviewItem with noReviewedItem; only the message resource differs.
 */
@Suppress("TopLevelPropertyNaming")
internal val noEligibleItem: @Composable LazyItemScope.() -> Unit = {
    NoReviewItem(stringResource(R.string.ITEM_REVIEW_NO_ELIGIBLE_ITEM))
}
