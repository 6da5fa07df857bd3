/*
 * Renders a titled horizontal row of medium product cards and opens the detail screen of a tapped
 * item. The first overload turns API item summaries into card infos numbered by list index. It
 * also builds a click handler that logs through the tracker for that position and item, then
 * delegates to the second overload. The second overload lays out the sub header, with an optional
 * right button, and the cards, and reports each tap back as a position and item id.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.app.item.external.HorizontalProductCard
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.app.item.external.toItemIdOrOldProductId
import com.calnelin.roomclip.common.ui.HorizontalItemSize
import com.calnelin.roomclip.common.ui.HorizontalList
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.SubHeaderRightButton
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker
import com.calnelin.roomclip.utils.EventUtils

@Composable
internal fun ItemDetailHorizontalItemList(
    title: String,
    data: List<GetItemDetailScreen.ItemSummary>,
    activity: Activity,
    sectionTracker: (position: Int, itemId: ItemId) -> SimpleSectionTracker,
    rightButtonText: String? = null,
    onRightButtonClick: () -> Unit = {},
) {
    // Position is the index in data, so the first summary gets 0; this same index later reaches
    // sectionTracker on click. A missing shippingCost gives no highlight and null text.
    val items = data.mapIndexed { i, item ->
        HorizontalProductCard.MediumCardInfo(
            position = i,
            itemId = item.itemId,
            image = item.image,
            itemName = item.name,
            price = item.price,
            point = item.pointBack,
            isShippingCostHighlights = item.shippingCost?.highlightPrice ?: false,
            shippingCost = item.shippingCost?.text,
            couponText = item.coupon,
            photoCount = item.photosCount,
        )
    }
    // Keyed on activity and sectionTracker, so a caller passing a new tracker lambda on each
    // recomposition also gets a new handler.
    val onClick: (page: Int, itemId: ItemId) -> Unit = remember(activity, sectionTracker) {
        { position, itemId ->
            sectionTracker(position, itemId).sectionItem.sendLog(null)
            // The detail screen opens only when showLoginRequestDialog returns false.
            if (!EventUtils.showLoginRequestDialog(activity)) {
                ItemOpenActions.openItemDetail(
                    itemId.toItemIdOrOldProductId(), itemId, null
                )
                    .execute(activity, ItemReferer.itemHomeViewCategoryPhotos())
            }
        }
    }
    // Resolves to the overload taking card infos, by the list's element type.
    ItemDetailHorizontalItemList(title, items, onClick, rightButtonText, onRightButtonClick)
}

@Composable
internal fun ItemDetailHorizontalItemList(
    title: String,
    data: List<HorizontalProductCard.MediumCardInfo>,
    onClickItem: (page: Int, itemId: ItemId) -> Unit,
    rightButtonText: String? = null,
    onRightButtonClick: () -> Unit = {},
) {
    Column(modifier = Modifier.padding(bottom = 24.dp)) {
        RcSubHeader(
            title = title,
            button = rightButtonText?.let {
                SubHeaderRightButton(it, onRightButtonClick)
            }
        )
        HorizontalList(
            itemSize = HorizontalItemSize.ItemMedium,
            spacing = 16.dp,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        ) { itemWidth: Dp ->
            data.forEach { productInfo ->
                val mod = Modifier.width(itemWidth)
                // The lambda reads position and itemId from the card info it receives rather than
                // capturing productInfo.
                val onClick = remember(onClickItem) {
                    { info: HorizontalProductCard.MediumCardInfo
                        ->
                        onClickItem(info.position, info.itemId)
                    }
                }
                HorizontalProductCard.MediumCard(mod, itemInfo = productInfo, onClick = onClick)
            }
        }
    }
}
