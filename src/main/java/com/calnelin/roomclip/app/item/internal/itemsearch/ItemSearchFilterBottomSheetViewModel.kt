/*
 * Holds the item-search filter bottom sheet's state in a LiveData. The state is the current filter
 * parameters plus an optional prefecture. The free-shipping flag is edited by copying that state.
 */
package com.calnelin.roomclip.app.item.internal.itemsearch

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.calnelin.roomclip.app.item.external.PrefectureSelectionActivity
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.generated.api.GetItemSearchResultScreen

internal class ItemSearchFilterBottomSheetViewModel(app: Application) : RcViewModel(app) {
    val uiState = MutableLiveData<UiState>()

    var onUpdatePrefectureSelection: (PrefectureSelectionActivity.Result?) -> Unit = {}

    fun updateFreeShippingTemporary(freeShipping: Boolean) {
        // Throws IllegalArgumentException if uiState has no value yet, so uiState must be seeded
        // before this is called.
        val currentUiState = requireNotNull(uiState.value)
        uiState.value = currentUiState.copy(
            filter = currentUiState.filter.copy(isFreeShipping = freeShipping),
        )
    }

    data class UiState(
        val filter: SearchParams.Item.Filter,
        val prefecture: GetItemSearchResultScreen.Prefecture?,
    )
}
