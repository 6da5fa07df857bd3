/*
 * Draws the item detail screen's bottom action row: a purchase button whose style and click
 * behaviour depend on which BuyButton variant the response carries, beside a want toggle that
 * shows the want count. The public composable builds the click handlers from the response, the
 * activity and the selected variant, wraps them in the page action tracker, and hands them to the
 * private composable, which only draws. Each handler except the UnAvailable one first calls
 * EventUtils.showLoginRequestDialog and goes on only when it returns false. The want toggle is
 * disabled while the ActionValue reports an update in progress.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemConversionEventLogger
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ShopifyManager
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.lifecycle.ActionValue
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcContainedButton
import com.calnelin.roomclip.common.ui.RcOutlinedButton
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.utils.EventUtils
import kotlinx.coroutines.launch

@Suppress("FunctionNaming")
@Composable
fun ItemDetailBuyButton(
    response: GetItemDetailScreen.Response,
    variantSelectionState: ItemDetailVariantSelectionState.Data,
    want: ActionValue<ItemDetailState.WantInfo>,
    activity: ItemDetailActivity,
    modifier: Modifier,
    onUpdateWant: (Boolean) -> Unit,
) {
    // The tracker is read once and shared by the buy-button handlers and the want handler below.
    val pageActionTracker = activity.pageActionTracker
    ItemDetailBuyButton(
        button = response.buyButton,
        value = want,
        modifier = modifier,
        onClick = when (val button = response.buyButton) {
            is GetItemDetailScreen.BuyButton.OutOfStock -> {
                // Out of stock does not add anything to the cart; it opens a bottom sheet listing
                // the shops from the response.
                pageActionTracker.buyButton.click {
                    val activity = activity
                    // A true return stops the action here, so nothing below runs.
                    if (!EventUtils.showLoginRequestDialog(activity)) {
                        ShopBottomSheetDialogFragment.open(response.shops).execute(activity)
                    }
                }
            }
            is GetItemDetailScreen.BuyButton.AddToCart -> {
                pageActionTracker.buyButton.click {
                    val activity = activity
                    if (!EventUtils.showLoginRequestDialog(activity)) {
                        // The conversion is logged before the cart call starts, so it is recorded
                        // even if adding to the cart later fails.
                        ItemConversionEventLogger.addToCart(activity, response.gaParams)
                        // The work runs in the view model's scope because addCartItem is a suspend
                        // call; openCart runs only after it returns, and is skipped if it throws.
                        activity.vm.scope.launch {
                            // The variant id comes from the response's button, not from
                            // variantSelectionState.
                            ShopifyManager.addCartItem(button.value.shopifyProductVariantId)
                            ItemOpenActions.openCart().execute(activity)
                        }
                    }
                }
            }
            is GetItemDetailScreen.BuyButton.AffiliateLink -> {
                pageActionTracker.buyButton.click {
                    val activity = activity
                    if (!EventUtils.showLoginRequestDialog(activity)) {
                        // The currently selected colour variant's item id is passed along with the
                        // affiliate URL.
                        openShopSite(activity, variantSelectionState.colorVariantItemId, button.value.url)
                    }
                }
            }
            else -> {
                // UnAvailable, the remaining case: its button is disabled, so a click reaching
                // here is unexpected
                {
                    // The exception is recorded rather than thrown, so a stray click is reported
                    // without crashing the screen.
                    ErrorReport.recordException(
                        IllegalStateException("取り扱いなしのボタンのクリックがハンドリングされました。")
                    )
                }
            }
        },
        onUpdateWant = { wanted ->
            pageActionTracker.wantButton.sendLog(!wanted)
            if (!EventUtils.showLoginRequestDialog(activity)) {
                // wanted is the toggle's new checked state. The tracker above is sent its negation
                // before the login check, so the log is sent even when the login check blocks the
                // update.
                onUpdateWant(wanted)
            }
        }
    )
}

@Composable
private fun ItemDetailBuyButton(
    button: GetItemDetailScreen.BuyButton,
    value: ActionValue<ItemDetailState.WantInfo>,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    onUpdateWant: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) lets the buy button take all width left over after the fixed 56dp want
        // toggle, with a 16dp gap on its start side.
        val modifierOnlyWidthFromRoom = Modifier
            .padding(start = 16.dp)
            .weight(1F)
        when (button) {
            is GetItemDetailScreen.BuyButton.OutOfStock -> {
                // Out of stock uses the outlined style to set it apart from the contained buttons
                // of the purchasable cases.
                RcOutlinedButton(
                    text = button.value,
                    modifier = modifierOnlyWidthFromRoom,
                    icon = painterResource(id = R.drawable.item_detail_buy_button_out_of_stock_vector),
                    onClick = onClick ?: {},
                )
            }
            is GetItemDetailScreen.BuyButton.AddToCart ->
                RcContainedButton(
                    text = button.value.buttonText,
                    modifier = modifierOnlyWidthFromRoom,
                    icon = painterResource(id = R.drawable.item_detail_buy_button_cart),
                    onClick = onClick ?: {},
                )
            is GetItemDetailScreen.BuyButton.AffiliateLink ->
                RcContainedButton(
                    text = button.value.buttonText,
                    modifier = modifierOnlyWidthFromRoom,
                    icon = painterResource(id = R.drawable.item_detail_buy_button_external_site_vector),
                    onClick = onClick ?: {},
                )
            is GetItemDetailScreen.BuyButton.UnAvailable -> {
                // With enabled set to false this button cannot be tapped, so the error-reporting
                // handler passed in should not run.
                RcContainedButton(
                    text = button.value,
                    modifier = modifierOnlyWidthFromRoom,
                    enabled = false,
                    onClick = onClick ?: {},
                )
            }
        }

        val isWanted = value.state.isWanted
        val wantCountText = value.state.count.toString()
        // Disabling the toggle while a previous want update is in progress stops repeated taps
        // from sending overlapping requests.
        val enabled = !value.inProgress
        // The toggle passes the opposite of isWanted to onUpdateWant, e.g. tapping an unwanted
        // item sends true.
        IconToggleButton(
            checked = isWanted,
            onCheckedChange = onUpdateWant,
            modifier = Modifier
                .size(56.dp),
            enabled = enabled,
            colors = IconButtonDefaults.iconToggleButtonColors(
                contentColor = RcColor.base06,
                checkedContentColor = RcColor.accentYellow,
            )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon and its colour both follow isWanted: yellow "on" drawable when wanted,
                // base06 "off" drawable otherwise.
                val painter = when (isWanted) {
                    true -> painterResource(id = R.drawable.item_detail_want_button_on_vector)
                    false -> painterResource(id = R.drawable.item_detail_want_button_off)
                }
                // The description names what a tap does: the wanted state removes the item from the
                // want list and the unwanted state adds it.
                val description = when (isWanted) {
                    true -> stringResource(R.string.CD_ITEM_DETAIL_REMOVE_FROM_WANT_LIST)
                    false -> stringResource(R.string.CD_ITEM_DETAIL_ADD_TO_WANT_LIST)
                }
                Icon(
                    painter = painter,
                    contentDescription = description,
                )
                // The count is shown as its plain integer string, e.g. 12 becomes "12", with no
                // abbreviation for large values.
                Text(text = wantCountText, color = RcColor.textBlackPrimary, style = RcTypography.small)
            }
        }
    }
}
