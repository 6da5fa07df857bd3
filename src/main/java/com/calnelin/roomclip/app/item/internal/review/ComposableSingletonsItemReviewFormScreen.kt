/*
 * Holds fixed composable lambdas for the review form screen: a top bar title read from string
 * resources, and three samples that render ItemInfoSheet, FormOutlinedTextField and RatingField
 * with constant arguments and no-op callbacks. Each lambda is a top-level val, so it is built once
 * and can be passed wherever a composable slot is expected.
 */
package com.calnelin.roomclip.app.item.internal.review

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R

@Suppress("TopLevelPropertyNaming")
internal val itemReviewFormTopBarTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.ITEM_REVIEW_REVIEW_FORM_TOP_BAR_TITLE))
}

@Suppress("TopLevelPropertyNaming")
internal val itemInfoSheetSample: @Composable () -> Unit = {
    ItemInfoSheet(
        image = null,
        itemName = "YAMAZEN キッチンワゴンキャスター LBT-368",
        brandName = "山善",
        buyDate = "2022年1月23日に注文しました。"
    )
}

@Suppress("TopLevelPropertyNaming")
internal val formOutlinedTextFieldSample: @Composable () -> Unit = {
    FormOutlinedTextField(
        value = "OutLineTextField Test Text",
        maxLines = 1,
        minHeight = 30,
        onValueChange = {}
    )
}

/**
 * Because onRatingChange does nothing and rating is the constant 3, tapping the field cannot
 * change the value shown.
 */
@Suppress("TopLevelPropertyNaming")
internal val ratingFieldSample: @Composable () -> Unit = {
    RatingField(
        rating = 3,
        onRatingChange = {}
    )
}
