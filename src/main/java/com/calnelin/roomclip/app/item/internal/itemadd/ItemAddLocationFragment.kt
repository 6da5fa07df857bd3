/*
 * Shows the item-location screen as Compose content inside a fragment and takes its state from
 * ItemAddLocationViewModel. The companion open packs the photo images, items and a tracking value
 * into the arguments bundle. When the screen completes, the photo images go to the host activity
 * through ParentActivity, and then the back stack is popped.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.tracking.firebase.FragmentOpenAction
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.PhotoId

class ItemAddLocationFragment : RcFragment() {
    private val vm: ItemAddLocationViewModel by rcViewModels()

    /**
     * The host activity must implement ParentActivity, or this cast throws ClassCastException when
     * the screen completes.
     */
    private val parentActivity: ParentActivity
        get() = activity as ParentActivity

    private fun close() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vm.createPageTracker(this)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it does not
            // follow window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RcTheme {
                    // onCompleted hands the images to the activity before the back stack is
                    // popped.
                    ItemAddLocationScreen(
                        state = vm.state,
                        onClose = { close() },
                        onCompleted = { photoImages ->
                            parentActivity.onSubmitLocations(photoImages)
                            close()
                        }
                    )
                }
            }
        }
    }

    interface ParentActivity {
        fun onSubmitLocations(images: List<ItemAddLocation.PhotoImage>)
    }

    companion object {
        fun open(
            photoImages: List<ItemAddLocation.PhotoImage>,
            items: List<ItemAddLocation.ItemInfo>,
            trackingValue: PhotoId
        ): FragmentOpenAction = FragmentOpenAction(
            ItemAddLocationFragment::class.java,
            null,
            Bundle().apply {
                // Lists are stored as arrays, which are Serializable, because PhotoImage and
                // ItemInfo implement Serializable.
                putSerializable("images", photoImages.toTypedArray())
                putSerializable("items", items.toTypedArray())
                putSerializable("tracking_value", trackingValue)
            }
        )
    }
}
