/*
 * Builds the collapsible specs section of an item detail grid. A full-width header row is always
 * added. When isExpanded is true, the section also adds a category row, one row per spec entry and
 * a bottom spacer. Every row shares a two-column layout: a fixed-width shaded label cell and a
 * value cell that fills the rest. Tapping a category logs a tracking event and then opens an item
 * search for it, unless a login request dialog is shown. The section does not store the expansion
 * state; it reads isExpanded and sends header taps to onClickHeader.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.SearchOpenAction
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.utils.EventUtils

fun LazyGridScope.itemDetailSpec(
    specs: List<GetItemDetailScreen.SpecItem>,
    category: List<String>?,
    activity: ItemDetailActivity,
    isExpanded: Boolean,
    onClickHeader: (Boolean) -> Unit
) {
    // maxLineSpan makes the header fill a whole grid row, whatever the number of columns.
    item(
        span = { GridItemSpan(this.maxLineSpan) }
    ) {
        ItemDetailExpandableHeader(
            stringResource(R.string.ITEM_DETAIL_SPECS_HEADER),
            isExpanded,
            onClickHeader
        )
    }

    if (isExpanded) {
        item(
            span = { GridItemSpan(this.maxLineSpan) }
        ) {
            ItemDetailExpandedRow(
                title = stringResource(R.string.ITEM_DETAIL_SPECS_KEY_CATEGORY),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
            ) {
                ItemDetailCategoryText(category, activity)
            }
        }

        // Spec rows use the same null content type, so the grid treats them all as one kind.
        items(
            count = specs.size,
            span = { GridItemSpan(this.maxLineSpan) },
            contentType = { null }
        ) { index ->
            val spec = specs[index]
            // Only the keys "Detail", "Color" and "Size" get localized labels; any other key is
            // shown as it is, so "Material" is shown as "Material".
            val title = when (spec.key) {
                "Detail" -> stringResource(R.string.ITEM_DETAIL_SPECS_KEY_DETAIL)
                "Color" -> stringResource(R.string.ITEM_DETAIL_SPECS_KEY_COLOR)
                "Size" -> stringResource(R.string.ITEM_DETAIL_SPECS_KEY_SIZE)
                else -> spec.key
            }
            ItemDetailExpandedRow(
                title = title,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .fillMaxWidth()
            ) {
                Text(text = spec.value)
            }
        }

        item(
            span = { GridItemSpan(this.maxLineSpan) }
        ) {
            // Adds a gap below the last spec row; it only exists while the section is expanded.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

@Composable
fun ItemDetailExpandedRow(
    title: String,
    modifier: Modifier = Modifier,
    valueContent: @Composable () -> Unit
) {
    // The title and anything drawn in valueContent inherit this small, primary-black style unless
    // they set their own; category names override the color.
    ProvideTextStyle(RcTypography.small.copy(color = RcColor.textBlackPrimary)) {
        // IntrinsicSize.Min lets the label cell's fillMaxHeight match the taller of the two cells,
        // so the shaded label background stretches when a value wraps to several lines.
        Row(
            modifier = modifier
                .padding(start = 16.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .width(88.dp)
                    .background(RcColor.base01)
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp, vertical = 16.dp)
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp)
            ) {
                valueContent()
            }
        }
    }
}

@Composable
private fun ItemDetailCategoryText(
    categories: List<String>?,
    activity: ItemDetailActivity
) {
    val onClickCategory = { index: Int, categoryName: String ->
        activity.pageActionTracker.categories
            .at(index, categoryName)
            .sectionItem
            .sendLog(null)
        val showLoginDialog = EventUtils.showLoginRequestDialog(activity)
        if (!showLoginDialog) {
            SearchOpenAction.openWithoutLocation(
                SearchParams.Item(
                    categoryName,
                    null
                )
            ).execute(activity)
        }
    }
    // Hands the layout a plain lambda, so the layout overload does not depend on the activity.
    ItemDetailCategoryText(categories, onClickCategory)
}

@Composable
private fun ItemDetailCategoryText(
    categories: List<String>?,
    onClickCategory: (Int, String) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null list shows "-", while an empty list leaves the row blank.
        if (categories == null) {
            Text("-")
        } else {
            categories.forEachIndexed { index, category ->
                if (index > 0) Text(" | ")
                Text(
                    text = category,
                    modifier = Modifier.clickable {
                        onClickCategory(index, category)
                    },
                    color = RcColor.textBlackSecondary
                )
            }
        }
    }
}
