/*
 * Shows the size variants of the item held by the activity-owned ItemDetailViewModel as a
 * checkable list. Tapping a row goes through the generated page tracker, selects that size on the
 * shared selected-item state and dismisses the sheet. open passes an empty argument Bundle, so
 * everything listed is read from the view model when the view is created.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.tracking.firebase.DialogOpenAction
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.databinding.ItemDetailBottomSheetBinding
import com.calnelin.roomclip.databinding.ItemDetailVariantsListItemBinding
import com.calnelin.roomclip.generated.tracking.ItemDetailSizeVariantsBottomSheetPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder

/**
 * Bottom sheet listing the size variants of the item shown; picking one switches the item detail
 * screen to that size and closes the sheet.
 */
internal class SizeVariantBottomSheetDialogFragment :
    ItemDetailBottomSheetDialogFragment(R.layout.item_detail_bottom_sheet) {

    companion object {
        fun open(): DialogOpenAction =
            DialogOpenAction(SizeVariantBottomSheetDialogFragment::class.java, Bundle())
    }

    /**
     * Owned by the activity rather than the fragment, so the state read here outlives the sheet
     * and is shared with other users of that owner.
     */
    private val vm: ItemDetailViewModel by rcViewModels(ownerProducer = { requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no loaded state the list gets no adapter and the sheet shows no rows.
        val state = vm.currentState ?: return
        // A null variant list becomes empty, giving zero rows.
        val variants = state.response.variants.sizeVariants.orEmpty()
        // Read once when the view is created, so the checkmarks reflect the selection at open
        // time.
        val selected = state.selectedItemState.data.state.sizeVariantItemId
        val tracker = ItemDetailSizeVariantsBottomSheetPageTracker(state.response.itemId, mainPage)
        val recyclerView = ItemDetailBottomSheetBinding.bind(view).recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Pads the list for the safe drawing insets on every side except the top.
        recyclerView.safeDrawingViewPadding(top = false)
        recyclerView.adapter = object : RecyclerView.Adapter<BindingViewHolder<ItemDetailVariantsListItemBinding>>() {
            override fun getItemCount() = variants.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder.of(
                ItemDetailVariantsListItemBinding.inflate(layoutInflater, parent, false)
            )

            override fun onBindViewHolder(holder: BindingViewHolder<ItemDetailVariantsListItemBinding>, position: Int) {
                val variant = variants[position]
                holder.binding.setText(variant.text)
                // A row is checked when its itemId equals the selection captured above; with no
                // match, no row is checked.
                holder.binding.setChecked(variant.itemId == selected)
                holder.binding.setOutOfStock(variant.isOutOfStock)
                // The click goes through the tracker entry for this position and variant id. Its
                // block selects the size on the shared state and then closes the sheet.
                holder.binding.setOnClick(tracker.sizeVariants.at(position, variant.itemId).sectionItem.onClick {
                    state.selectedItemState.selectSize(variant.itemId)
                    dismiss()
                })
            }
        }
    }
}
