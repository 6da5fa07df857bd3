/*
 * Tracks color, size and shop selections for one item detail, each starting at the given item id
 * in Compose state wrapped in ActionValue. Each select method launches a coroutine in the given
 * scope that passes its new id and a refresh call to executeAndUpdate on its own state. The data
 * getter merges all three into one snapshot.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.calnelin.roomclip.common.lifecycle.ActionValue
import com.calnelin.roomclip.common.lifecycle.executeAndUpdate
import com.calnelin.roomclip.generated.api.ItemId

/**
 * Holds the selected color, size and shop variant item ids.
 */
class ItemDetailVariantSelectionState(
    itemId: ItemId,
    private val scope: CoroutineScope,
    private val refresh: suspend (ItemId) -> Unit,
) {

  /**
   * All three states start with the constructor's id, so Data first reports that same id three
   * times.
   */
  private val colorVariantItemId: MutableState<ActionValue<ItemId>> =
      mutableStateOf(ActionValue(itemId))

  private val sizeVariantItemId: MutableState<ActionValue<ItemId>> =
      mutableStateOf(ActionValue(itemId))

  private val shopItemId: MutableState<ActionValue<ItemId>> =
      mutableStateOf(ActionValue(itemId))

  /**
   * Returns the launched Job, and each selection gets its own coroutine.
   */
  fun selectColor(itemId: ItemId) = scope.launch {
    colorVariantItemId.executeAndUpdate(itemId) { refresh(itemId) }
  }

  fun selectSize(itemId: ItemId) = scope.launch {
    sizeVariantItemId.executeAndUpdate(itemId) { refresh(itemId) }
  }

  fun selectShop(itemId: ItemId) = scope.launch {
    shopItemId.executeAndUpdate(itemId) { refresh(itemId) }
  }

  val data: ActionValue<ItemDetailVariantSelectionState.Data>
    get() {
      val colorVariantItemIdValue = colorVariantItemId.value
      val sizeVariantItemIdValue = sizeVariantItemId.value
      val shopItemIdValue = shopItemId.value
      // The result is in progress if any one selection is, for example true while only a size
      // change runs.
      return ActionValue(
          Data(
              colorVariantItemId = colorVariantItemIdValue.state,
              sizeVariantItemId = sizeVariantItemIdValue.state,
              shopItemId = shopItemIdValue.state,
          ),
          colorVariantItemIdValue.inProgress || sizeVariantItemIdValue.inProgress || shopItemIdValue.inProgress,
      )
    }

  class Data(
      val colorVariantItemId: ItemId,
      val sizeVariantItemId: ItemId,
      val shopItemId: ItemId,
  )
}
