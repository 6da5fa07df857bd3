/*
 * Empty-state rows for lazy lists, each a full-width, centered, secondary-colored message with
 * 24dp padding above and below. One row is for when there are no photo items and the other for
 * when there are no review items.
 */
package com.calnelin.roomclip.app.item.external

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTypography

/**
 * As a LazyItemScope extension, it can be passed directly as the content of an item block.
 */
internal val noPhotoItemMessage: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 24.dp)
    ) {
        // Both the Box and the Text fill the full width, so TextAlign.Center centers across the
        // whole row.
        Text(
            text = stringResource(R.string.POINT_ACQUIRE_BOTTOM_SHEET_NO_PHOTO_ITEM),
            modifier = Modifier.fillMaxWidth(),
            color = RcColor.textBlackSecondary,
            textAlign = TextAlign.Center,
            style = RcTypography.small,
        )
    }
}

/**
 * Same layout as noPhotoItemMessage, and only the string differs, so any style change must be made
 * in both.
 */
internal val noReviewItemMessage: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 24.dp)
    ) {
        Text(
            text = stringResource(R.string.POINT_ACQUIRE_BOTTOM_SHEET_NO_REVIEW_ITEM),
            modifier = Modifier.fillMaxWidth(),
            color = RcColor.textBlackSecondary,
            textAlign = TextAlign.Center,
            style = RcTypography.small,
        )
    }
}
