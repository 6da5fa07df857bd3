/*
 * Builds the shop section of the item detail grid as a series of full-width grid items: a shipping
 * cost selector, the buy button, an optional coupon, point-back block and shipping text, a card
 * for the selected shop, a shop-change button and a trailing spacer. The selected shop is found by
 * matching the variant selection's shopItemId against the response's rcsShops, and the shipping
 * cost row and shop card appear only when that match exists. The click handlers defined here first
 * send a log through the activity's pageActionTracker. Those that need a signed-in user go on only
 * when EventUtils.showLoginRequestDialog returns false.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.MessageConfig
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.browser.ChromeCustomTabs
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.lifecycle.ActionValue
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.common.ui.RcButtonSize
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcOutlinedButton
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.databinding.ItemDetailCurrentShopBinding
import com.calnelin.roomclip.databinding.ItemDetailShopsButtonBinding
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.utils.EventUtils

/**
 * Items are added in the order they appear on screen, so moving a block here moves it in the grid.
 * Each item spans maxLineSpan, so it fills the whole row whatever the grid's column count.
 */
internal fun LazyGridScope.itemDetailShopComponents(
    response: GetItemDetailScreen.Response,
    selectionState: ActionValue<ItemDetailVariantSelectionState.Data>,
    want: ActionValue<ItemDetailState.WantInfo>,
    onUpdateWant: (Boolean) -> Unit,
    activity: ItemDetailActivity,
) {
    val detail = response.detail
    // The selection data is read once per call, and every item below captures this snapshot.
    val data = selectionState.state
    val shops = response.shops

    // A null rcsShops or no matching itemId gives null, and with duplicate ids the first match
    // wins. For example, with shops of itemId 10 and 12 and a shopItemId of 12, the second shop is
    // chosen.
    val currentRcsShop = shops.rcsShops?.firstOrNull { it.itemId == data.shopItemId }
    // The shipping row depends on a matched shop, while ItemDetailShippingCost separately handles
    // a null shippingCost.
    if (currentRcsShop != null) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            ItemDetailShippingCost(
                detail.shippingCost,
                onClick = {
                    activity.pageActionTracker.changeSizeVariantButton.sendLog(null)
                    if (!EventUtils.showLoginRequestDialog(activity)) {
                        // The prefecture sheet opens only when showLoginRequestDialog returns
                        // false. When it returns true, this handler does nothing further.
                        PrefectureBottomSheetDialogFragment.open()
                            .execute(activity)
                    }
                },
            )
        }
    }

    // The buy button is added unconditionally, even when no shop matches the current selection.
    item(span = { GridItemSpan(maxLineSpan) }) {
        ItemDetailBuyButton(
            response,
            data,
            want,
            activity,
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            onUpdateWant,
        )
    }

    // No grid item is emitted at all when the response has no coupon, so no empty bordered box
    // appears.
    detail.coupon?.let { coupon ->
        item(span = { GridItemSpan(maxLineSpan) }) {
            ItemDetailCoupon(
                coupon = coupon,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                onClickCopy = {
                    activity.pageActionTracker.couponCodeCopyButton.sendLog(null)
                    val clipboard =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("couponCode", coupon.couponCode)
                    clipboard.setPrimaryClip(clip)
                    SingleOptionAlertDialog.show(
                        activity,
                        activity.getString(R.string.ITEM_DETAIL_COUPON_COPIED_DIALOG_TITLE),
                        activity.getString(R.string.ITEM_DETAIL_COUPON_COPIED_DIALOG_MESSAGE),
                    )
                },
            )
        }
    }

    // The info button routes pointBack.url through URIHandler, which picks the open action for
    // that URL before running it on the activity.
    detail.pointBack?.let { pointBack ->
        item(span = { GridItemSpan(maxLineSpan) }) {
            ItemDetailPointBack(
                pointBackInfo = pointBack,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                onClickAboutPointButton = {
                    activity.pageActionTracker.pointBackButton.sendLog(null)
                    URIHandler
                        .handle(pointBack.url)
                        .openAction()
                        .execute(activity)
                },
            )
        }
    }

    // The shipping information text is shown as received, with no formatting, and only when the
    // field is non-null.
    detail.shippingInfomationText?.let { text ->
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text(
                text = text,
                style = RcTypography.medium,
                color = RcColor.textBlackPrimary,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
            )
        }
    }

    // The shop card reuses the same matched shop as the shipping row. Its message action opens by
    // itemId and its user action opens by userId.
    if (currentRcsShop != null) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            ItemDetailCurrentShop(
                shop = currentRcsShop,
                activity = activity,
                onClickStartMessage = {
                    activity.pageActionTracker.messageButton.sendLog(null)
                    if (!EventUtils.showLoginRequestDialog(activity)) {
                        MessageConfig.open(currentRcsShop.itemId)
                            .execute(activity)
                    }
                },
                onClickUser = {
                    activity.pageActionTracker.showroomButton.sendLog(null)
                    if (!EventUtils.showLoginRequestDialog(activity)) {
                        MyPageActivity.open(currentRcsShop.userId)
                            .execute(activity)
                    }
                },
            )
        }
    }

    // The button appears when either list is non-null, even if that list is empty. Without braces,
    // this condition guards only the single item call below it. The whole shops object goes to the
    // sheet, not just the selected shop.
    if (shops.rcsShops != null || shops.otherShops != null)
        item(span = { GridItemSpan(maxLineSpan) }) {
            ItemDetailShopsButton(
                selectionState,
                onClick = {
                    activity.pageActionTracker.changeShopButton.sendLog(null)
                    if (!EventUtils.showLoginRequestDialog(activity)) {
                        ShopBottomSheetDialogFragment.open(shops)
                            .execute(activity)
                    }
                },
            )
        }

    // The trailing spacer puts 16dp between this section and whatever the grid shows next.
    item(span = { GridItemSpan(maxLineSpan) }) {
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Draws a bordered card in two parts. The top row holds the discount type, the discounted price
 * with an optional supplementary note and a suffix, and a copy button. Below a divider sit the
 * coupon code, an optional usage condition and the expiry.
 */
@Composable
private fun ItemDetailCoupon(
    coupon: GetItemDetailScreen.Coupon,
    modifier: Modifier = Modifier,
    onClickCopy: () -> Unit,
) {
    Column(
        modifier = modifier
            .border(1.dp, RcColor.base03, shape = RoundedCornerShape(8.dp)),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = 6.dp),
        ) {
            // With weight(1f), the text column takes the width the button leaves, so the copy
            // button stays at its natural size on the right.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
            ) {
                Text(
                    text = stringResource(
                        id = R.string.ITEM_DETAIL_COUPON_DISCOUNT_TYPE_TEXT,
                        coupon.discountTypeText,
                    ),
                    style = RcTypography.small,
                    modifier = Modifier.padding(top = 10.dp),
                )
                // The price texts use different styles, and alignByBaseline lines them up on their
                // text baseline instead of their tops.
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                ) {
                    Text(
                        text = coupon.discountedPrice,
                        style = RcTypography.oldLarge,
                        color = RcColor.textRedPrimary,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.alignByBaseline(),
                    )
                    coupon.discountedPriceSupplementaryText?.let {
                        Text(
                            text = it,
                            style = RcTypography.small,
                            color = RcColor.textRedPrimary,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .alignByBaseline(),
                        )
                    }
                    Text(
                        text = stringResource(id = R.string.ITEM_DETAIL_COUPON_DISCOUNT_TEXT),
                        style = RcTypography.small,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .alignByBaseline(),
                    )
                }
            }
            // The copy button only forwards to onClickCopy; the clipboard work and logging live in
            // the caller.
            RcOutlinedButton(
                text = stringResource(id = R.string.ITEM_DETAIL_COUPON_CD_COPY),
                onClick = onClickCopy,
                modifier = Modifier.padding(horizontal = 16.dp),
                size = RcButtonSize.Small,
            )
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            Text(
                text = stringResource(
                    R.string.ITEM_DETAIL_COUPON_CODE,
                    coupon.couponCode,
                ),
                style = RcTypography.small,
                color = RcColor.textBlackSecondary,
            )
            // The condition line is omitted entirely when usageCondition is null, and the 6dp
            // spacing then applies only between the remaining lines.
            coupon.usageCondition?.let {
                Text(
                    text = stringResource(
                        R.string.ITEM_DETAIL_COUPON_CONDITION,
                        it,
                    ),
                    style = RcTypography.small,
                    color = RcColor.textBlackSecondary,
                )
            }
            // The bottom padding here closes the card, because the enclosing column adds none.
            Text(
                text = stringResource(
                    R.string.ITEM_DETAIL_COUPON_EXPIRE_DATE,
                    coupon.expirationDate,
                ),
                style = RcTypography.small,
                color = RcColor.textBlackSecondary,
                modifier = Modifier.padding(bottom = 16.dp),
            )
        }
    }
}

/**
 * Shows a bordered point-back block: a headline, the point amount with a suffix in red, an info
 * button that calls onClickAboutPointButton, and an expiry line. The padding and full width are
 * applied after the border, so the border wraps the padded content.
 */
@Composable
fun ItemDetailPointBack(
    pointBackInfo: GetItemDetailScreen.PointBack,
    modifier: Modifier = Modifier,
    onClickAboutPointButton: () -> Unit,
) {
    Column(
        modifier = modifier
            .border(1.dp, RcColor.base03, shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    ) {
        Text(
            text = pointBackInfo.headlineText,
            style = RcTypography.small,
            modifier = Modifier.padding(top = 12.dp),
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
        ) {
            // The inner Row keeps the point amount and its suffix on one baseline, while the outer
            // Row centres the info icon against them vertically.
            Row {
                Text(
                    text = pointBackInfo.point,
                    style = RcTypography.oldLarge,
                    color = RcColor.textRedPrimary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.alignByBaseline(),
                )
                Text(
                    text = stringResource(id = R.string.ITEM_DETAIL_POINT_BACK_TEXT),
                    style = RcTypography.medium,
                    color = RcColor.textRedPrimary,
                    modifier = Modifier.alignByBaseline(),
                )
            }
            // The fixed 24×27dp size keeps the icon button small beside the point text.
            IconButton(
                onClick = onClickAboutPointButton,
                modifier = Modifier
                    .padding(start = 10.dp, top = 0.dp)
                    .size(width = 24.dp, height = 27.dp)
                    .align(Alignment.CenterVertically),
            ) {
                Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
            }
        }
        Text(
            text = pointBackInfo.expirationDate,
            style = RcTypography.small,
            color = RcColor.textBlackSecondary,
            modifier = Modifier.padding(top = 6.dp, bottom = 14.dp),
        )
    }
}

/**
 * When cost is present, shows a drop-down row with the prefecture title and the price, plus a
 * caption underneath. When cost is null, it still shows an empty drop-down with the same padding
 * and click handler, so the prefecture can still be chosen.
 */
@Composable
private fun ItemDetailShippingCost(
    cost: GetItemDetailScreen.ShippingCost?,
    onClick: () -> Unit,
) {
    if (cost != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        ) {
            ItemDetailDropDownMenu(
                onClick = onClick,
            ) {
                Text(
                    text = stringResource(
                        id = R.string.ITEM_DETAIL_SHIPPING_COST_TITLE,
                        cost.prefecture,
                    ),
                )
                // highlightPrice switches the price from plain black to bold red. The title text
                // is the same in both cases.
                if (!cost.highlightPrice) {
                    Text(text = cost.price, color = RcColor.textBlackPrimary)
                } else {
                    Text(
                        text = cost.price,
                        fontWeight = FontWeight.Bold,
                        color = RcColor.textRedPrimary,
                    )
                }
            }
            Text(
                text = cost.caption,
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = RcTypography.small,
                color = RcColor.textBlackSecondary,
            )
        }
    } else {
        // The null branch passes padding through the drop-down's own modifier instead of a
        // wrapping Column, and its content lambda is empty.
        ItemDetailDropDownMenu(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            onClick,
        ) {
        }
    }
}

/**
 * Hosts the shop-change button layout through view binding. The selection value is used only to
 * block clicks while a selection is in progress.
 */
@Composable
private fun ItemDetailShopsButton(
    value: ActionValue<ItemDetailVariantSelectionState.Data>,
    onClick: () -> Unit,
) {
    // This is a view-binding layout hosted in Compose. The click listener is set once at
    // inflation, so it reads the value and onClick of the latest composition through
    // currentValue and currentOnClick.
    val currentValue = rememberUpdatedState(value)
    val currentOnClick = rememberUpdatedState(onClick)
    DataBindingView(
        inflate = { inflater, parent, attachToParent ->
            ItemDetailShopsButtonBinding
                .inflate(inflater, parent, attachToParent)
                .also { binding ->
                    binding.setOnClick {
                        // While the selection reports inProgress, taps are ignored, so the shop
                        // sheet cannot open during a pending variant change.
                        if (!currentValue.value.inProgress) {
                            currentOnClick.value()
                        }
                    }
                }
        },
    )
}

/**
 * Fills the view-binding shop card with the shop's name, image, a return policy link and two click
 * handlers supplied by the caller.
 */
@Composable
private fun ItemDetailCurrentShop(
    shop: GetItemDetailScreen.RcsShop,
    activity: ItemDetailActivity,
    onClickStartMessage: () -> Unit,
    onClickUser: () -> Unit,
) {
    DataBindingView(
        inflate = ItemDetailCurrentShopBinding::inflate,
    ) { val binding = this
        binding.setName(shop.name)
        // The image goes through the activity's imageLoader, built from shop.image and the given
        // number.
        binding.userImage.setImage(
            activity.imageLoader.from(shop.image, 80),
        )
        // The return policy link is always made visible, whatever the shop.
        binding.setShouldShowReturnPolicyLink(true)
        // The tracker's returnPolicyButton.onClick wraps the action that opens the return policy
        // page in Chrome Custom Tabs.
        binding.setOnClickReturnPolicyButton(
            activity.pageActionTracker.returnPolicyButton.onClick {
                ChromeCustomTabs.open(RcURI.returnPolicy()).execute(activity)
            },
        )
        // The message and user taps only forward to the caller's lambdas, which do the logging and
        // the login check.
        binding.setOnClickStartMessage {
            onClickStartMessage()
        }
        binding.setOnClickUser {
            onClickUser()
        }
    }
}
