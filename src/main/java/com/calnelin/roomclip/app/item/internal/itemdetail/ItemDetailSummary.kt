/*
 * Renders the top summary block of an item detail screen: name, maker, price with store text, an
 * optional struck-through earlier price, an optional coupon badge, a share button and a star
 * rating row. The public composable turns a GetItemDetailScreen.Detail and the hosting activity
 * into plain strings and callbacks. The internal overload only lays those values out, so it can be
 * driven without an activity. ReviewInfo draws five StarIcon slots, each choosing empty, half or
 * full from fixed thresholds, and toPriceText styles a leading yen sign apart from the digits.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.Share
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTextButton
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.common.ui.SystemIcons
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.utils.EventUtils

@Composable
fun ItemDetailSummary(itemId: ItemId, detail: GetItemDetailScreen.Detail, activity: ItemDetailActivity) {
    // A price of exactly "-" becomes null, so the layout shows its own "-" placeholder and hides
    // the store text.
    ItemDetailSummary(
        name = detail.name,
        maker = detail.maker,
        price = detail.price.takeIf { it != "-" },
        storeName = detail.priceSupplementaryText,
        onShareClick = {
            activity.pageActionTracker.shareButton.sendLog(null)
            val chooserUri = RcURI.itemDetail(itemId)
            Share.openChooser("", chooserUri).execute(activity)
        },
        priceBeforeDiscount = detail.priceBeforeDiscount,
        couponBadge = detail.couponBadge,
        reviewInfo = {
            detail.itemReviewSummary?.let { summary ->
                ReviewInfo(
                    rate = summary.averageRating,
                    title = stringResource(R.string.ITEM_RETAIL_REVIEW_TITILE, summary.totalCount),
                    onAction = {
                        if (!EventUtils.showLoginRequestDialog(activity)) {
                            // The reviews screen opens only when showLoginRequestDialog returns
                            // false; when it returns true, the click does nothing more.
                            ItemReviewsActivity.open(itemId).execute(activity)
                        }
                    }
                )
            }
        }
    )
}

@Composable
internal fun ItemDetailSummary(
    name: String,
    maker: String?,
    price: String?,
    storeName: String,
    onShareClick: () -> Unit,
    priceBeforeDiscount: String?,
    couponBadge: String?,
    reviewInfo: (@Composable () -> Unit)?
) {
    // Children stack in this order: name, maker/price row with share button, earlier price, coupon
    // badge, then the review slot or a spacer.
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = name,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = RcTypography.oldLarge
        )
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp)
                .fillMaxWidth()
        ) {
            // The weight lets this column take all width left over after the share button, so long
            // maker or price text never pushes the button off screen.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = maker ?: "-",
                    modifier = Modifier.fillMaxWidth(),
                    color = RcColor.textBlackSecondary
                )
                Row(
                    modifier = Modifier.padding(top = 14.dp)
                ) {
                    // A non-null priceBeforeDiscount switches the price to the main_a colour
                    // instead of base_06_black, marking it as discounted.
                    Text(
                        text = price.toPriceText(),
                        modifier = Modifier.alignByBaseline(),
                        color = if (priceBeforeDiscount != null) {
                            colorResource(R.color.main_a)
                        } else {
                            colorResource(R.color.base_06_black)
                        },
                        fontWeight = FontWeight.SemiBold,
                        style = RcTypography.oldLarge
                    )
                    // The store text follows the price on the same baseline and appears only when
                    // a real price exists.
                    if (price != null) {
                        Text(
                            text = storeName,
                            modifier = Modifier.alignByBaseline(),
                            color = RcColor.textBlackSecondary,
                            style = RcTypography.small,
                        )
                    }
                }
            }
            IconButton(
                onClick = onShareClick,
                modifier = Modifier.padding(start = 8.dp, end = 4.dp)
            ) {
                Icon(painter = SystemIcons.share, contentDescription = null)
            }
        }
        priceBeforeDiscount?.let {
            Text(
                text = priceBeforeDiscount,
                modifier = Modifier
                    .padding(start = 16.dp, top = 6.dp),
                color = RcColor.textBlackSecondary,
                style = RcTypography.medium.copy(textDecoration = TextDecoration.LineThrough)
            )
        }
        // Padding before the background leaves a 14dp outer gap, and padding after it adds 4dp of
        // coloured inset around the badge text.
        couponBadge?.let {
            Text(
                text = couponBadge,
                modifier = Modifier
                    .padding(start = 16.dp, top = 14.dp)
                    .background(color = RcColor.mainA)
                    .padding(4.dp),
                color = RcColor.textWhitePrimary,
                fontWeight = FontWeight.SemiBold,
                style = RcTypography.small
            )
        }
        // With no review slot, a 16dp spacer keeps the bottom margin the rating row would
        // otherwise give.
        if (reviewInfo != null) {
            reviewInfo()
        } else {
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
internal fun ReviewInfo(rate: Double, title: String, onAction: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Star i (counting from 0) turns half at i + 0.25 and full at i + 0.75; for rating 3.4
            // the first three are full, the fourth is half (3.25 ≤ 3.4 < 3.75) and the fifth is
            // empty.
            StarIcon(rate, 0.25, 0.75)
            StarIcon(rate, 1.25, 1.75)
            StarIcon(rate, 2.25, 2.75)
            StarIcon(rate, 3.25, 3.75)
            StarIcon(rate, 4.25, 4.75)
        }
        RcTextButton(
            title,
            onAction,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

// Below `half` the star is empty, from `full` on it is filled, in between the half star is drawn over an empty one.
@Composable
private fun StarIcon(rating: Double, half: Double, full: Double) {
    val fill = SystemIcons.starFilled
    val halfFill = painterResource(R.drawable.item_detail_star_half_vector)
    val baseColor = ColorFilter.tint(colorResource(R.color.base_02))
    val yellowColor = ColorFilter.tint(colorResource(R.color.accent_yellow))
    Box(
        modifier = Modifier
            .size(16.dp)
            .drawBehind {
                // Branches are tested in order, so a rating below half always draws an empty star
                // even if full were set lower than half.
                when {
                    rating < half -> with(fill) { draw(size, colorFilter = baseColor) }
                    rating >= full -> with(fill) { draw(size, colorFilter = yellowColor) }
                    else -> {
                        // The half state draws the grey full star first, then the yellow half
                        // vector on top, so the unfilled side stays grey.
                        with(fill) { draw(size, colorFilter = baseColor) }
                        with(halfFill) { draw(size.copy(width = size.width), colorFilter = yellowColor) }
                    }
                }
            }
    )
}

/**
 * The symbol uses the medium typography's font size, not the size of the surrounding price style,
 * so it sizes independently of the digits.
 */
private val priceSymbolStyle = SpanStyle(
    fontSize = RcTypography.medium.fontSize,
    fontWeight = FontWeight.Medium
)

// Shows a leading yen sign in its own style, followed by the rest of the price.
@Composable
private fun String?.toPriceText(): AnnotatedString {
    if (this == null) {
        return AnnotatedString("-")
    }
    // For "¥1,200" the groups are "¥" and "1,200", and only "¥" gets priceSymbolStyle. Without the
    // sign the first group is empty and the whole text is appended unstyled. Because "." stops at
    // line breaks, multi-line input fails matchEntire and falls back to plain text.
    return Regex("^(¥)?(.*)").matchEntire(this)?.let { 
        buildAnnotatedString {
            val symbol = it.groupValues[1]
            val value = it.groupValues[2]
            withStyle(priceSymbolStyle) {
                append(symbol)
            }
            append(value)
        }
    } ?: AnnotatedString(this)
}
