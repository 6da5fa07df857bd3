/*
 * Collects fixed composable lambdas used around item reviews: two styled text labels from string
 * resources, a ReviewItemComponent sample built from hard-coded review data, and a column of
 * RatingBar rows. The ReviewItemComponent sample passes its arguments by position, so they must
 * follow that function's parameter order exactly. Reordering or adding parameters there without
 * updating this call could bind a value to the wrong parameter, or fail to compile.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.generated.api.PhotoId

internal object `ComposableSingletons$ItemReviewsCommonKt` {
    /**
     * Small, normal-weight text in the secondary black colour, showing the label for cancelling a
     * helpful mark.
     */
    @Suppress("unused")
    internal val `lambda$-116304087`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.ITEM_DETAIL_REVIEW_BUTTON_CANCEL_HELPFUL),
            color = RcColor.textBlackSecondary,
            style = RcTypography.small,
            fontWeight = FontWeight.Normal
        )
    }

    /**
     * Menu entry text that fills the available width and is centre-aligned, so it sits in the
     * middle of the row that holds it.
     */
    @Suppress("unused")
    internal val `lambda$1671844945`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.ITEM_DETAIL_REVIEW_MENU_ITEM_REPORT),
            modifier = Modifier.fillMaxWidth(),
            color = RcColor.textBlackPrimary,
            textAlign = TextAlign.Center,
            style = RcTypography.medium
        )
    }

    /**
     * Arguments in order: a bare Modifier, the review id, a null value, the integers 3 and 31, a
     * title, a body, three PhotoInfo entries with photo ids 0, 1 and 2, two boolean flags, and
     * four empty callbacks.
     */
    @Suppress("unused")
    internal val `lambda$1376806029`: @Composable () -> Unit = {
        ReviewItemComponent(
            Modifier,
            ItemReviewId("123"),
            null,
            3,
            31,
            "ごみ袋が見えないところがオシャレ",
            "おしゃれなゴミ箱といえばこの商品一択だと思います。ゴミ袋が見えてしまうと生活感がどうしても隠せられないですが、この商品はゴミ袋をかけても、見えないように工夫されています。カラバリも豊富で買ってよかったです。",
            listOf(PhotoInfo(reviewPhotoId = PhotoId(0), image = Image(
                listOf(Image.Location(""))
            )), PhotoInfo(reviewPhotoId = PhotoId(1), image = Image(
                listOf(Image.Location(""))
            )), PhotoInfo(reviewPhotoId = PhotoId(2), image = Image(
                listOf(Image.Location(""))
            ))),
            false,
            true,
            {},
            {},
            {},
            {}
        )
    }

    @Suppress("unused")
    internal val `lambda$1787525231`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // repeat(6) passes the indices 0 through 5, so six rows are drawn, each pairing the
            // number with a RatingBar for that same value.
            repeat(6) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each child sets its own vertical centring, which overrides the row's Top
                    // alignment for that child.
                    Text("${it}", Modifier.align(Alignment.CenterVertically))
                    RatingBar(it, Modifier.align(Alignment.CenterVertically))
                }
            }
        }
    }
}
