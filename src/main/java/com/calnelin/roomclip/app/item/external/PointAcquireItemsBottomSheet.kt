/*
 * Shows a bottom sheet of items the user can post photos or reviews for to earn points, drawn with
 * Compose inside an inflated XML layout. onCreateView builds the page tracker from the hosting
 * activity's page types and inflates the layout. onViewCreated gets the view model and puts the
 * Compose screen into the binding's bottomSheet view. The screen maps the loaded state and this
 * fragment's click handlers onto PointAcquireItemsBottomSheetCompose. Each handler sends a
 * tracking log and then opens another screen from the hosting activity, so the tracker must be set
 * up before any click.
 */
package com.calnelin.roomclip.app.item.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.tracking.firebase.DialogOpenAction
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.databinding.PointAcquireItemsBottomSheetBinding
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.tracking.PointAcquireItemsPageTracker

class PointAcquireItemsBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Returns the action that opens this sheet; the Bundle is empty, so the sheet takes no
         * arguments.
         */
        fun open(): DialogOpenAction {
            return DialogOpenAction(PointAcquireItemsBottomSheet::class.java, Bundle().apply {})
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var actionTracker: PointAcquireItemsPageTracker

    /**
     * The log goes out before navigating, with the item's position in the review list and its id.
     */
    private fun onReviewItemClick(index: Int, itemId: ItemId) {
        actionTracker.reviewTargetItems.at(index, itemId).sectionItem.sendLog(null)
        ItemReviewRootActivity.openItemReviewForm(itemId).execute(requireActivity())
    }

    private fun onPhotoItemClick(index: Int, itemId: ItemId) {
        actionTracker.postTargetItems.at(index, itemId).sectionItem.sendLog(null)
        PhotoPickerOpenAction.open(itemId = itemId).execute(requireActivity())
    }

    private fun onSearchClick() {
        actionTracker.searchItemButton.sendLog(null)
        ProductCategoriesActivity.open().execute(requireActivity())
    }

    /**
     * Null when the dialog has not been created yet or is not a BottomSheetDialog; in those cases
     * setSheetDraggable does nothing.
     */
    private val bottomSheetDialogBehavior: BottomSheetBehavior<FrameLayout>?
        get() = (dialog as? BottomSheetDialog)?.behavior

    /**
     * Passed down to the Compose content, which decides when dragging the sheet should be turned
     * on or off.
     */
    private fun setSheetDraggable(draggable: Boolean) {
        bottomSheetDialogBehavior?.isDraggable = draggable
    }

    @Composable
    private fun PointAcquireItemsBottomSheetScreen(
        vm: PointAcquireItemsBottomSheetViewModel
    ) {
        RcTheme {
            PointAcquireItemsBottomSheetBody(vm)
        }
    }

    @Composable
    private fun PointAcquireItemsBottomSheetBody(
        vm: PointAcquireItemsBottomSheetViewModel
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                stringResource(R.string.POINT_ACQUIRE_BOTTOM_SHEET_TITLE),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp + 16.dp, bottom = 16.dp),
                color = RcColor.textBlackPrimary,
                textAlign = TextAlign.Center,
                style = RcTypography.title,
            )
            val initialLoad = vm.initialLoad
            // The lambda receives the state and passes its fields by position. The four text
            // fields all have the same type, String?, so swapping two of them would still compile
            // but show the wrong text.
            LoadingBox(initialLoad, modifier = Modifier.fillMaxSize()) { state ->
                PointAcquireItemsBottomSheetCompose(
                    state.photoTitle,
                    state.photoSupplementaryText,
                    state.reviewTitle,
                    state.reviewSupplementaryText,
                    state.reviewItems,
                    state.photoItems,
                    { index, itemId -> onReviewItemClick(index, itemId) },
                    { index, itemId -> onPhotoItemClick(index, itemId) },
                    { onSearchClick() },
                    { setSheetDraggable(it) }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws ClassCastException if this sheet is shown from an activity that is not
        // an RcActivity.
        val activity = requireActivity() as RcActivity
        actionTracker = PointAcquireItemsPageTracker(
            activity.pageTypes.subPage(),
        )
        return inflater.inflate(R.layout.point_acquire_items_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegate resolves the view model on first access, which happens inside setContent.
        val vm by rcViewModels<PointAcquireItemsBottomSheetViewModel>()
        PointAcquireItemsBottomSheetBinding.bind(view).bottomSheet.setContent {
            PointAcquireItemsBottomSheetScreen(vm)
        }
    }
}
