/*
 * Draws one product card as a clickable column: a square image under a faint dark overlay, then
 * optional lines for rank, maker, name, price, point-back, shipping cost, a coupon badge and a
 * photo count. Each optional line appears only when its field in MediumCardInfo is non-null, so
 * callers shape the card just by which fields they fill. The card keeps no state of its own and
 * hands the same MediumCardInfo back through onClick. Fields it never draws (position, itemId,
 * sectionName, url) reach the click handler that way.
 */
package com.calnelin.roomclip.app.item.external

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.common.ui.SystemIcons
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.SectionName

/**
 * Being abstract with only companion members, the class groups the card composable and its data
 * type under one name, so callers write HorizontalProductCard.MediumCard and
 * HorizontalProductCard.MediumCardInfo.
 */
abstract class HorizontalProductCard {
    companion object {
        /**
         * The caller's modifier goes only on the outer column, so the card's width comes from the
         * caller; the image then fills that width.
         */
        @Composable
        fun MediumCard(
            modifier: Modifier = Modifier,
            itemInfo: MediumCardInfo,
            onClick: (MediumCardInfo) -> Unit,
        ) {
            // Because clickable sits on the whole column, a tap on the image or on any text line
            // calls onClick with the full itemInfo.
            Column(
                modifier = modifier
                    .clickable { onClick(itemInfo) },
            ) {
                // Both children use aspectRatio(1f) inside a full-width Box and stack at the same
                // origin, so the overlay covers the image exactly. For example, a 120dp-wide card
                // gives a 120x120dp image and overlay.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // itemName doubles as the image's content description, so an item without a
                    // name gets a null description.
                    RcAsyncImage(
                        itemInfo.image,
                        itemInfo.itemName,
                        modifier = Modifier
                            .aspectRatio(1f),
                    )
                    // Light overlay on top of the square image
                    Box(
                        modifier = Modifier
                            .aspectRatio(1f)
                            .background(Color(red = 0.0f, green = 0.0f, blue = 0.0f, alpha = 0.03f)),
                    )
                }
                // Only null hides the rank; any integer, including 0, is printed before the rank
                // suffix string.
                itemInfo.rank?.let {
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // Bottom alignment lines up the bottom edges of the large number and the
                        // small suffix. The suffix's 4dp bottom padding then lifts it slightly off
                        // that edge.
                        Text(
                            it.toString(),
                            color = RcColor.textRedPrimary,
                            fontWeight = FontWeight.Bold,
                            style = RcTypography.large,
                        )
                        Text(
                            text = stringResource(R.string.SHOPPING_HOME_RANK),
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = RcColor.textRedPrimary,
                            fontWeight = FontWeight.Bold,
                            style = RcTypography.small,
                        )
                    }
                }
                // The maker name is cut to one line with an ellipsis, so long names never push the
                // layout down.
                itemInfo.makerName?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 4.dp),
                        color = RcColor.textBlackSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = RcTypography.small,
                    )
                }
                // The item name may wrap to a second line before it is ellipsized.
                itemInfo.itemName?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 4.dp),
                        color = RcColor.textBlackPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = RcTypography.medium,
                    )
                }
                // The price string is shown exactly as passed, so any currency formatting must
                // happen before it reaches the card.
                itemInfo.price?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 8.dp),
                        color = RcColor.textBlackPrimary,
                        fontWeight = FontWeight.Bold,
                        style = RcTypography.medium,
                    )
                }
                // The point line is built from three Texts in a row: a prefix resource, the bold
                // value and a suffix resource that is not bold.
                itemInfo.point?.let {
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.ITEM_GRID_POINT_BACK_PREFIX),
                            color = RcColor.textRedPrimary,
                            fontWeight = FontWeight.Bold,
                            style = RcTypography.small,
                        )
                        Text(
                            text = it,
                            color = RcColor.textRedPrimary,
                            fontWeight = FontWeight.Bold,
                            style = RcTypography.small,
                        )
                        Text(
                            text = stringResource(R.string.ITEM_GRID_POINT_BACK_SUFFIX),
                            color = RcColor.textRedPrimary,
                            style = RcTypography.small,
                        )
                    }
                }
                // isShippingCostHighlights only picks red or grey text. When shippingCost is null
                // the line is skipped and the flag has no effect.
                itemInfo.shippingCost?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 4.dp),
                        color = if (itemInfo.isShippingCostHighlights) {
                            RcColor.textRedPrimary
                        } else {
                            RcColor.textBlackSecondary
                        },
                        style = RcTypography.small,
                    )
                }
                // couponText's contents are not displayed; only its presence decides whether the
                // badge shows. The badge text comes from the string resource.
                itemInfo.couponText?.let {
                    // The padding before background leaves a 4dp gap above the badge. The padding
                    // after it makes a 4dp inner margin inside the coloured box.
                    Text(
                        text = stringResource(R.string.SHOPPING_HOME_COUPON_TEXT),
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .background(RcColor.mainA)
                            .padding(4.dp),
                        color = RcColor.textWhitePrimary,
                        fontWeight = FontWeight.Bold,
                        style = RcTypography.small,
                    )
                }
                // The photo line needs a count above zero, so both null and 0 hide it.
                itemInfo.photoCount?.let { count ->
                    if (count > 0) {
                        Row(
                            modifier = Modifier.padding(top = 8.dp),
                        ) {
                            // The camera icon has a null content description, while the number and
                            // the label beside it carry the meaning. Each of the three parts is
                            // centred vertically on its own.
                            Icon(
                                painter = SystemIcons.cameraFilled,
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .size(16.dp),
                                tint = colorResource(id = R.color.base_03),
                            )
                            Text(
                                text = count.toString(),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(start = 4.dp),
                                color = RcColor.textBlackSecondary,
                                style = RcTypography.small,
                            )
                            Text(
                                text = stringResource(R.string.ITEM_GRID_NUMBER_OF_PHOTOS),
                                modifier = Modifier.align(Alignment.CenterVertically),
                                color = RcColor.textBlackSecondary,
                                style = RcTypography.small,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Every field besides position, itemId and image has a default, so callers fill only the lines
     * they want shown. position, itemId, sectionName and url are never drawn; they reach the
     * onClick handler through the returned instance.
     */
    data class MediumCardInfo(
        val position: Int,
        val itemId: ItemId,
        val image: ImageLoadInfo,
        val rank: Int? = null,
        val makerName: String? = null,
        val itemName: String? = null,
        val price: String? = null,
        val point: String? = null,
        val isShippingCostHighlights: Boolean = false,
        val shippingCost: String? = null,
        val couponText: String? = null,
        val photoCount: Int? = null,
        val sectionName: SectionName? = null,
        val url: String? = null,
    )
}
