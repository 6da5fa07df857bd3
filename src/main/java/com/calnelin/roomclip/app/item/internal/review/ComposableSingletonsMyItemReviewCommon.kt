/*
 * Supplies reusable composable lambdas for the review bottom sheet lists and menus. The
 * sub-headers, empty-state rows and spacer take a LazyItemScope receiver, so they are meant to be
 * passed as item content of a lazy list. The delete menu label and the sample lambdas take no
 * receiver. The not-reviewed and reviewed empty rows both render NoReviewItem with the same
 * message resource and differ only in the section that uses them. All text is resolved from string
 * resources each time a lambda composes, so it follows the current locale.
 */
package com.calnelin.roomclip.app.item.internal.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcTypography

@Suppress("TopLevelPropertyNaming")
internal val notReviewedSubHeader: @Composable LazyItemScope.() -> Unit = {
    RcSubHeader(stringResource(R.string.ITEM_REVIEW_BOTTOMSHEET_SUBTITLE_NOTREVIEWED))
}

@Suppress("TopLevelPropertyNaming")
internal val notReviewedEmptyItem: @Composable LazyItemScope.() -> Unit = {
    NoReviewItem(stringResource(R.string.ITEM_REVIEW_BOTTOMSHEET_NOITEM))
}

/**
 * Unlike notReviewedSubHeader, this header begins with a 1dp divider line that sets the reviewed
 * section apart from the rows above it.
 */
@Suppress("TopLevelPropertyNaming")
internal val reviewedSubHeader: @Composable LazyItemScope.() -> Unit = {
    Column (
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding comes before height and background, so the 24dp top gap stays transparent
        // and only the 1dp strip below it is painted base02, giving a total height of 25dp.
        Spacer(modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(color = RcColor.base02)
        )
        RcSubHeader(stringResource(R.string.ITEM_REVIEW_BOTTOMSHEET_SUBTITLE_REVIEWED))
    }
}

@Suppress("TopLevelPropertyNaming")
internal val reviewedEmptyItem: @Composable LazyItemScope.() -> Unit = {
    NoReviewItem(stringResource(R.string.ITEM_REVIEW_BOTTOMSHEET_NOITEM))
}

/**
 * This is a fixed 24dp full-width gap used as its own lazy list item, with no content.
 */
@Suppress("TopLevelPropertyNaming")
internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(24.dp).fillMaxWidth())
}

/**
 * fillMaxSize together with TextAlign.Center centres the label across whatever space the menu item
 * gives it; the 0dp padding adds no inset.
 */
@Suppress("TopLevelPropertyNaming")
internal val deleteMenuText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.ITEM_REVIEW_ITEMSHEET_MENU_DELETE),
        textAlign = TextAlign.Center,
        style = RcTypography.medium,
        modifier = Modifier.fillMaxSize().padding(0.dp),
        color = RcColor.textBlackPrimary,
    )
}

@Suppress("TopLevelPropertyNaming")
internal val reviewItemSheetSample: @Composable () -> Unit = {
    Row {
        // The Row only wraps the sample. The image URL is null and every other value is a
        // constant, so the sheet always renders the same content.
        ReviewItemSheet(
            imageUrl = null,
            rating = 3,
            contents = "ごみ袋が見えないところがオシャレ",
            reviewOriginUrl = "おしゃれなゴミ箱といえばこの商品一択だと思います。ゴミ袋が見えてしまうと生活感がどうしても隠せられないですが、この商品はゴミ袋をかけても、見えないように工夫されています。カラバリも豊富で買ってよかったです。",
            buyDate = 10,
            onTappedCloseButton = {},
            onTappedSheet = {}
        )
    }
}

@Suppress("TopLevelPropertyNaming")
internal val ratingBarSample: @Composable () -> Unit = {
    Column (
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // repeat(6) yields indexes 0 to 5, so each rating from 0 through 5 is drawn once beside
        // its number; for example, the fourth row shows the label 3 next to a bar with rating 3.
        repeat(6) { index ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both children centre themselves vertically, overriding the row's Top alignment,
                // so each number lines up with its bar.
                Text(text = index.toString(), modifier = Modifier.align(Alignment.CenterVertically))
                RatingBar(rating = index, modifier = Modifier.align(Alignment.CenterVertically))
            }
        }
    }
}

/**
 * The click handler does nothing, so this only shows how the button looks.
 */
@Suppress("TopLevelPropertyNaming")
internal val postReviewButtonSample: @Composable () -> Unit = {
    PostReviewButton(onClickButton = {})
}
