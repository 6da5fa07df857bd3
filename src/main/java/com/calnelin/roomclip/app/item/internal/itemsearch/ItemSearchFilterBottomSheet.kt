/*
 * Bottom sheet that edits the item search filter (stock, free shipping, shipping prefecture, price
 * range) held by the parent fragment's ItemSearchResultsViewModel. The parent's uiState is copied
 * into this sheet's own view model, whose uiState drives the bindings. Each click builds a copied
 * filter and sends it back through updateFilter, so the change returns through both observers.
 * Prefecture picking uses one activity-result launcher; the callback to run is stored on the
 * sheet's view model before each launch. Free shipping needs a prefecture: without one, a
 * temporary flag is set and a dialog leads to prefecture selection.
 */
package com.calnelin.roomclip.app.item.internal.itemsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemSearchResultsViewModel
import com.calnelin.roomclip.app.item.external.PrefectureSelectionActivity
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.tracking.firebase.DialogOpenAction
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.databinding.ItemSearchFilterBottomSheetBinding
import com.calnelin.roomclip.generated.api.GetItemSearchResultScreen
import com.calnelin.roomclip.generated.tracking.ItemSearchFilterPageTracker

internal class ItemSearchFilterBottomSheet : BottomSheetDialogFragment() {
    private val vm: ItemSearchFilterBottomSheetViewModel by rcViewModels()
    /**
     * Scoped to the parent fragment so filter edits reach its search; the sheet must be shown as a
     * child fragment, or requireParentFragment throws.
     */
    private val searchResultVm by rcViewModels<ItemSearchResultsViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Registered as a field initializer so registration happens before the fragment starts; the
     * result is handled by whichever callback launchPrefectureSelection stored last.
     */
    private val prefectureSelection = registerForActivityResult(PrefectureSelectionActivity.Contract) {
        vm.onUpdatePrefectureSelection(it)
        // callback destroyするために初期化
        vm.onUpdatePrefectureSelection = {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.item_search_filter_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ItemSearchFilterBottomSheetBinding.bind(view)
        val tracker = ItemSearchFilterPageTracker(mainPage)
        // Mirrors every parent emission into the local state, overwriting any temporary
        // free-shipping value set by updateFreeShippingTemporary.
        searchResultVm.uiState.observe(viewLifecycleOwner) { uiState ->
            vm.uiState.value = ItemSearchFilterBottomSheetViewModel.UiState(uiState.params.filter, uiState.prefecture)
        }
        // Last price range written to the text fields; it lives outside the observer so it
        // persists across emissions for this view.
        var priceRange: PriceRange? = null
        // Click handlers are rebuilt on each emission so they capture the current filter and
        // prefecture.
        vm.uiState.observe(viewLifecycleOwner) { (filter, prefecture) ->
            binding.isInStock = filter.isInStock
            binding.onClickIsInStock = tracker.isInStockButton.onClick {
                updateFilter(filter.copy(isInStock = !filter.isInStock))
            }
            binding.freeShipping = filter.isFreeShipping
            binding.shippingPlace = prefecture?.name
            binding.onClickShippingPlace = tracker.prefectureButton.onClick {
                tryUpdatePrefectureSetting(filter)
            }
            binding.onClickFreeShipping = tracker.isFreeShippingButton.onClick {
                tryUpdateFreeShipping(prefecture, filter)
            }
            val filterPriceRange = PriceRange(filter.priceGe, filter.priceLe)
            // True on the first emission and whenever the bounds change. For example, (1000, 5000)
            // first gives true; toggling stock keeps (1000, 5000) and gives false, so the typed
            // fields are not rewritten.
            val isUpdatePrice = filterPriceRange != priceRange
            if (isUpdatePrice) {
                priceRange = filterPriceRange
            }
            updatePriceRange(filter, binding, isUpdatePrice)
        }
        binding.scrollView.safeDrawingViewPadding(top = false)
    }

    private fun launchPrefectureSelection(callback: (PrefectureSelectionActivity.Result?) -> Unit) {
        // Must be set before launch, because the launcher's result callback calls whatever is
        // stored here.
        vm.onUpdatePrefectureSelection = callback
        prefectureSelection.launch(Unit)
    }

    private fun tryUpdateFreeShipping(prefecture: GetItemSearchResultScreen.Prefecture?, filter: SearchParams.Item.Filter) {
        // Only turning free shipping on without a prefecture needs the dialog; turning it off, or
        // turning it on with a prefecture set, toggles directly.
        if (prefecture?.prefectureId == null && !filter.isFreeShipping) {
            //都道府県が選択されていないため、無料配送フラグをtrueにはできない。
            //無料配送は都道府県を選択しないと設定できない旨をアラートで表示して、都道府県選択画面に遷移させる。
            vm.updateFreeShippingTemporary(true)
            ConfirmationDialog.create(
                "",
                getString(R.string.ITEM_SEARCH_FILTER_SHIPPING_ALERT_MESSAGE),
                getString(R.string.ITEM_SEARCH_FILTER_SHIPPING_ALERT_BUTTON)
            )
                .setOnPositiveClickListener {
                    launchPrefectureSelection { result ->
                        //アラートでは「配送先を選ぶ」から都道府県選択画面が描画されるので、ここではpositiveがどうかは判断せずに、都道府県が選択されていれば無料配送もtrueに変更し、選択されていなければ仮変更を取り消す。
                        if (result?.prefectureId != null) {
                            // Copies the filter captured at click time.
                            updateFilter(filter.copy(isFreeShipping = true))
                        } else {
                            vm.updateFreeShippingTemporary(false)
                        }
                    }
                }
                .setOnCancelListener {
                    //無料配送フラグの仮変更を取り消す
                    vm.updateFreeShippingTemporary(false)
                }
                .show(requireActivity())
        } else {
            //無料配送フラグを変更する
            updateFilter(filter.copy(isFreeShipping = !filter.isFreeShipping))
        }
    }

    private fun tryUpdatePrefectureSetting(filter: SearchParams.Item.Filter) {
        // A null result leaves the filter untouched. Choosing no prefecture clears free shipping.
        // Choosing a prefecture re-sends the filter unchanged.
        launchPrefectureSelection { result ->
            if (result != null) {
                updateFilter(
                    if (result.prefectureId == null) {
                        //都道府県を未選択にした場合、無料配送フラグをfalseにする。
                        filter.copy(isFreeShipping = false)
                    } else {
                        filter
                    }
                )
            }
        }
    }

    private fun updateFilter(filter: SearchParams.Item.Filter) {
        searchResultVm.updateFilter(filter)
        // Drops focus from the focused view in the dialog, such as a price field, after each
        // applied change.
        dialog?.currentFocus?.clearFocus()
    }

    private fun updatePriceRange(
        filter: SearchParams.Item.Filter,
        binding: ItemSearchFilterBottomSheetBinding,
        isUpdatePrice: Boolean
    ) {
        // The lambda maps an edited range onto priceGe and priceLe of a copied filter and applies
        // it.
        initPriceRange(
            PriceRange(filter.priceGe, filter.priceLe),
            binding.minPriceText,
            binding.maxPriceText,
            activity = requireActivity(),
            setInitialValue = isUpdatePrice
        ) { updatedRange ->
            updateFilter(
                filter.copy(
                    priceGe = updatedRange.min,
                    priceLe = updatedRange.max
                )
            )
        }
    }

    companion object {
        /**
         * The Bundle is empty because the sheet reads all its state from the parent's view model.
         */
        fun open() = DialogOpenAction(ItemSearchFilterBottomSheet::class.java, Bundle())
    }
}
