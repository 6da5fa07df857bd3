/*
 * Holds fixed composable lambdas for the item detail summary: a share icon, a ReviewInfo sample,
 * and two ItemDetailSummary samples. The two summary samples share every argument except
 * reviewComposable, which one fills with the ReviewInfo lambda from this object and the other sets
 * to null.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor

internal object `ComposableSingletons$ItemDetailSummaryKt` {
    /**
     * Share icon drawn from a drawable resource, tinted with RcColor.mainA, with a content
     * description taken from a string resource.
     */
    @Suppress("unused")
    internal val `lambda$-692278170`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.google_ic_share_white_24dp),
            contentDescription = stringResource(R.string.CD_SHARE),
            tint = RcColor.mainA
        )
    }

    /**
     * ReviewInfo sample with an average of 2.5 and a count label passed as already formatted text
     * rather than as a number.
     */
    @Suppress("unused")
    internal val `lambda$-1385883797`: @Composable () -> Unit = {
        ReviewInfo(
            reviewAverage = 2.5,
            reviewCount = "レビュー(32)",
            onClick = {}
        )
    }

    /**
     * Passes the ReviewInfo lambda above as reviewComposable; all price and name values are
     * preformatted strings.
     */
    @Suppress("unused")
    internal val `lambda$1220848411`: @Composable () -> Unit = {
        ItemDetailSummary(
            productName = "無垢材センターテーブル（ナチュラル）",
            shopName = "サンプルストア",
            listPriceText = "¥19,900",
            priceSuffixText = "（税込）",
            onClickFreeShipping = {},
            salePrice = "¥24,900",
            discountName = "送料無料クーポン",
            reviewComposable = `lambda$-1385883797`
        )
    }

    /**
     * Same inputs as the previous sample, but reviewComposable is null, which exercises the
     * nullable case of that parameter.
     */
    @Suppress("unused")
    internal val `lambda$539885932`: @Composable () -> Unit = {
        ItemDetailSummary(
            productName = "無垢材センターテーブル（ナチュラル）",
            shopName = "サンプルストア",
            listPriceText = "¥19,900",
            priceSuffixText = "（税込）",
            onClickFreeShipping = {},
            salePrice = "¥24,900",
            discountName = "送料無料クーポン",
            reviewComposable = null
        )
    }
}
