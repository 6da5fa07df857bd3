/*
 * Adds the item-detail variant rows to a lazy grid: a full-width horizontal color strip and a
 * full-width size drop-down, each only when the response carries that variant list. Both read the
 * current selection from the ActionValue. Taps do nothing while a selection is in progress, or
 * when EventUtils.showLoginRequestDialog returns true. A color tap passes its item id to
 * onSwitchItem, and the size row opens a bottom sheet.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.lifecycle.ActionValue
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.databinding.ItemDetailVariantsColorBinding
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.utils.EventUtils

fun LazyGridScope.itemDetailVariantsSelect(
  response: GetItemDetailScreen.Response,
  selectionState: ActionValue<ItemDetailVariantSelectionState.Data>,
  onSwitchItem: (ItemId) -> Unit,
  activity: ItemDetailActivity
) {
  val state = selectionState.state

  val colorVariants = response.variants.colorVariants
  if (colorVariants != null) {
    // A variant is marked selected when its itemId equals state.colorVariantItemId. So for ids 10
    // and 11 with selection 11, only the second is marked.
    val variants = colorVariants.map { variant ->
      ColorVariant(
        variant.itemId,
        variant.image,
        variant.itemId == state.colorVariantItemId
      )
    }

    item(
      span = { GridItemSpan(maxLineSpan) },
      content = {
        ItemDetailVariantsColor(activity, variants, selectionState) { itemId ->
          if (EventUtils.showLoginRequestDialog(activity)) return@ItemDetailVariantsColor
          onSwitchItem(itemId)
        }
      }
    )
  }

  val sizeVariants = response.variants.sizeVariants
  if (sizeVariants != null) {
    // The size row is left out entirely when no size variant matches state.sizeVariantItemId, even
    // if the list is not empty.
    val selected = sizeVariants.firstOrNull { it.itemId == state.sizeVariantItemId }
    if (selected != null) {
      item(
        span = { GridItemSpan(maxLineSpan) },
        content = {
          ItemDetailDropDownMenu(
            Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            {
              if (selectionState.inProgress) return@ItemDetailDropDownMenu
              // The log is sent before the login check, so it is recorded even when the dialog
              // then stops the tap.
              activity.pageActionTracker.changeSizeVariantButton.sendLog(null)
              if (EventUtils.showLoginRequestDialog(activity)) return@ItemDetailDropDownMenu
              SizeVariantBottomSheetDialogFragment.open().execute(activity)
            }
          ) { Text(selected.text) }
        }
      )
    }
  }
}

@Composable
private fun ItemDetailVariantsColor(
  activity: ItemDetailActivity,
  list: List<ColorVariant>,
  value: ActionValue<ItemDetailVariantSelectionState.Data>,
  onSwitchItem: (ItemId) -> Unit
) {
  // The click lambda is built once in inflate. Reading through these holders gives it the latest
  // value and callback after recomposition instead of the first ones.
  val currentValue = rememberUpdatedState(value)
  val currentOnSwitchItem = rememberUpdatedState(onSwitchItem)
  DataBindingView<ItemDetailVariantsColorBinding>(
    inflate = { layoutInflater, rootView, b ->
      ItemDetailVariantsColorBinding.inflate(layoutInflater, rootView, b).apply {
        recyclerView.layoutManager =
          LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        // The update block casts the adapter back to this type and resubmits the current list on
        // each update.
        recyclerView.adapter = ColorVariant.Adapter(
          activity.imageLoader,
          activity.pageActionTracker.colorVariants
        ) { id -> if (!currentValue.value.inProgress) currentOnSwitchItem.value(id) }
      }
    },
    update = {
      val adapter = recyclerView.adapter as ColorVariant.Adapter
      adapter.submitList(list)
    }
  )
}
