/*
 * Shows a bottom sheet that lists prefectures loaded by its own view model. Picking a row passes
 * the prefecture id to the item detail view model shared with the activity, then closes the sheet.
 * In onViewCreated the tracker is set up first, then the list observer, then the loading layout,
 * and all of them are bound to the view's lifecycle.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.PrefectureSelectionListAdapter
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.tracking.firebase.DialogOpenAction
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.databinding.ItemDetailPrefecturesBottomSheetBinding
import com.calnelin.roomclip.generated.tracking.ItemDetailPrefecturesBottomSheetPageTracker
import com.calnelin.roomclip.views.loading.LoadingLayout
import com.calnelin.roomclip.views.loading.bind

internal class PrefectureBottomSheetDialogFragment :
    ItemDetailBottomSheetDialogFragment(R.layout.item_detail_prefectures_bottom_sheet) {

    private val vm: PrefectureBottomSheetViewModel by viewModels()
    lateinit var tracker: ItemDetailPrefecturesBottomSheetPageTracker
    private lateinit var loadingLayout: LoadingLayout

    companion object {

        fun open(): DialogOpenAction {
            // The sheet takes no arguments, so an empty Bundle is enough to open it.
            return DialogOpenAction(PrefectureBottomSheetDialogFragment::class.java, Bundle())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = ItemDetailPrefecturesBottomSheetBinding.bind(view)
        // This has to be assigned before the observer below runs, because each adapter takes a
        // bound reference to tracker.prefectures when it is built.
        tracker = ItemDetailPrefecturesBottomSheetPageTracker(mainPage)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Safe-drawing padding is applied to every edge except the top.
        binding.recyclerView.safeDrawingViewPadding(top = false)

        // Each emission builds a new adapter with the latest prefectures and swaps it into the
        // list.
        vm.prefectures.observe(viewLifecycleOwner) { res ->
            val adapter = PrefectureSelectionListAdapter(
                true,
                tracker.prefectures::at,
                { id ->
                    // The item detail view model is shared with the hosting activity
                    val vmParent: ItemDetailViewModel by rcViewModels({ requireActivity() })
                    // The id goes to the activity-scoped view model, so the choice outlives this
                    // sheet once it is dismissed.
                    vmParent.updatePrefecture(id)
                    dismiss()
                }
            )
            adapter.prefectures = res.prefectures
            binding.recyclerView.adapter = adapter
        }

        loadingLayout = binding.loadingLayout
        // The loading layout follows the same prefectures source that fills the list.
        loadingLayout.bind(vm.prefectures, viewLifecycleOwner)
    }
}
