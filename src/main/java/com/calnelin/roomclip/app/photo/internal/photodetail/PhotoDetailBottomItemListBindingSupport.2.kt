package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.databinding.PhotoDetailBottomItemListBinding
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.utils.EventUtils

/**
 * Shows the bottom item list for one photo; tapping an item opens its detail page with a referer
 * matching the list's type.
 */
@Composable
fun PhotoDetailBottomItemsSection(
    bottomItemsData: PhotoDetailBottomItemsData,
    photoId: PhotoId,
    activity: FragmentActivity
) {
    DataBindingView(
        inflate = PhotoDetailBottomItemListBinding::inflate,
        update = { binding ->
            loadItems(
                binding = binding,
                activity = activity,
                data = bottomItemsData,
                id = photoId
            )
        }
    )
}

private fun loadItems(
    binding: PhotoDetailBottomItemListBinding,
    activity: Activity,
    data: PhotoDetailBottomItemsData,
    id: PhotoId
) {
    val bindingSupport = PhotoDetailBottomItemListBindingSupport(
        activity = activity,
        dataBinding = binding,
        itemsType = data.itemsType
    )

    // The callback runs on each item tap; it gets the tapped item's id.
    bindingSupport.loadDataTagList(
        items = data.items
    ) { itemId: ItemId ->

        if (EventUtils.showLoginRequestDialog(activity)) {
            return@loadDataTagList
        }

        // Any type other than SIMILAR_ROOM_ITEMS is reported as related items.
        val itemReferer = when (data.itemsType) {

            PhotoDetailBottomItemsType.SIMILAR_ROOM_ITEMS -> {
                ItemReferer.similarRoomItemsInPhotoDetailView(id)
            }

            else -> {
                ItemReferer.relatedItemsInPhotoDetailView(id)
            }

        }
        ItemOpenActions.openItemDetail(itemId).execute(activity = activity, itemReferer = itemReferer)
    }
}
