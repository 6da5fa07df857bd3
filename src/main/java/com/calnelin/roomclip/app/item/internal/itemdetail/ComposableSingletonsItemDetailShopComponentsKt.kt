/*
 * Supplies fixed composable lambdas for the item detail shop section: a 16 dp spacer item, a row
 * label for an unselected shipping cost, and a help icon for point back. It also holds sample
 * renderings of the shipping cost, point back and coupon components, filled with hard-coded data
 * and no-op click handlers. These samples call composables declared elsewhere in this package with
 * named arguments, so any rename or signature change to those composables or to the
 * GetItemDetailScreen types must be mirrored here.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.SystemIcons
import com.calnelin.roomclip.generated.api.GetItemDetailScreen

internal object `ComposableSingletons$ItemDetailShopComponentsKt` {
    /**
     * Lazy-list item that only takes up 16 dp of vertical space and draws nothing visible.
     */
    internal val `lambda$584108071`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Content for a RowScope slot that shows the string resource used when no shipping cost has
     * been selected.
     */
    internal val `lambda$1228054464`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.ITEM_DETAIL_SHIPPING_COST_UNSELECTED)
        )
    }

    /**
     * Renders ItemDetailShippingCost from a fixed ShippingCost with costIncurred set to true, and
     * an empty onClick so that tapping it does nothing.
     */
    @Suppress("unused")
    internal val `lambda$-372991151`: @Composable () -> Unit = {
        ItemDetailShippingCost(
            GetItemDetailScreen.ShippingCost(
                shippingAreaName = "岡山県",
                shippingCostText = "送料無料",
                costIncurred = true,
                description = "その他の県では送料がかかる場合があります"
            ),
            onClick = {}
        )
    }

    /**
     * Help icon tinted with RcColor.mainA, with a content description taken from a string resource
     * so accessibility services have a label to read.
     */
    @Suppress("unused")
    internal val `lambda$-1372760210`: @Composable () -> Unit = {
        Icon(
            SystemIcons.helpFilled,
            contentDescription = stringResource(R.string.CD_ITEM_DETAIL_ABOUT_POINT_BACK),
            tint = RcColor.mainA
        )
    }

    /**
     * Like the shipping cost sample, this passes fixed text fields, 16 dp of padding and an empty
     * onClick, here to ItemDetailPointBack.
     */
    @Suppress("unused")
    internal val `lambda$-810043137`: @Composable () -> Unit = {
        ItemDetailPointBack(
            GetItemDetailScreen.PointBack(
                title = "10%ポイントバック対象商品",
                pointAmount = "146",
                pointsBackStatus = "未使用",
                deadline = "期限：2023年1月15日 23:50 まで"
            ),
            modifier = Modifier.padding(16.dp),
            onClick = {}
        )
    }

    /**
     * Coupon sample built the same way: six fixed text fields, 16 dp of padding and a click
     * handler that does nothing.
     */
    @Suppress("unused")
    internal val `lambda$887845414`: @Composable () -> Unit = {
        ItemDetailCoupon(
            GetItemDetailScreen.Coupon(
                title = "¥1,000 OFF",
                subTitle = "¥3,855",
                code = "123456678",
                deadline = "2023年1月15日 23:50 まで",
                tax = "(税込)",
                notes = "¥3,000 (税込) 以上お買い上げ"
            ),
            modifier = Modifier.padding(16.dp),
            onClick = {}
        )
    }
}
