/*
 * Binds up to five item thumbnails under a photo and opens the tapped item's detail page. The
 * Compose section wraps the data-binding layout and calls loadItems on each update. loadItems
 * builds a fresh binding support, whose init resets all five slots, then fills the slots and
 * routes clicks through a login check and a referer chosen by the list type.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.content.Context
import android.view.View
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.design.SubHeaderView
import com.calnelin.roomclip.databinding.PhotoDetailBottomItemListBinding
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.views.ItemTagImageLoadingView
import kotlin.math.min
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.utils.EventUtils

class PhotoDetailBottomItemListBindingSupport(
    private val context: Context,
    private val binding: PhotoDetailBottomItemListBinding,
    private val itemsType: PhotoDetailBottomItemsType,
) {
    /**
     * There are exactly five fixed slots; item i of the input list is shown in slot i.
     */
    private val list = listOf(
        binding.photoDetailItemTag1,
        binding.photoDetailItemTag2,
        binding.photoDetailItemTag3,
        binding.photoDetailItemTag4,
        binding.photoDetailItemTag5,
    )

    /**
     * Clearing the id tag on every slot lets loadDataTagList tell filled slots apart from
     * leftovers of an earlier bind.
     */
    init {
        list.forEach { itemTagImageLoadingView ->
            itemTagImageLoadingView.setTag(R.string.VIEW_TAG_PHOTO_ID, null)
            itemTagImageLoadingView.clearImage()
            itemTagImageLoadingView.visibility = View.INVISIBLE
            itemTagImageLoadingView.setOnClickListener(null)
        }
        binding.setVisible(true)
    }

    fun loadDataTagList(
        images: List<PhotoDetailBottomItem>,
        onClick: (itemId: ItemId) -> Unit,
    ) {
        // An empty list hides the whole section, and the slots stay invisible from init.
        if (images.isEmpty()) {
            binding.setVisible(false)
            return
        }

        // Only the first five items get a slot, but the count and title use the full size: with 8
        // items, five thumbnails show and the title is formatted with 8.
        val max = min(5, images.size)
        for (index in 0 until max) {
            val bottomItem = images[index]
            list[index].setOnClickListener {
                onClick(bottomItem.itemId)
            }
            list[index].setTag(R.string.VIEW_TAG_PHOTO_ID, bottomItem.itemId.convertToIntegerValue())
            // Blank URLs, including whitespace-only ones, show a no-image placeholder instead of
            // loading.
            if (bottomItem.imageUrl.isBlank()) {
                list[index].setNoImage()
            } else {
                list[index].setImageUrl(bottomItem.imageUrl)
            }
        }
        // Visibility follows the id tag set above, so slots beyond the list size stay invisible.
        for (index in 0 until 5) {
            if (list[index].getTag(R.string.VIEW_TAG_PHOTO_ID) as Int? == null) {
                list[index].visibility = View.INVISIBLE
            } else {
                list[index].visibility = View.VISIBLE
            }
        }
        binding.setCount(images.size)
        binding.subHeader.title =
            String.format(
                context.getString(itemsType.titleRes, images.size),
            )
    }
}

@Composable
fun PhotoDetailBottomItemsSection(
    bottomItemsData: PhotoDetailBottomItemsData,
    photoId: PhotoId,
    activity: FragmentActivity
) {
    DataBindingView(
        inflate = PhotoDetailBottomItemListBinding::inflate,
        update = {
            loadItems(
                binding = this,
                activity = activity,
                data = bottomItemsData,
                id = photoId
            )
        }
    )
}

internal fun loadItems(
    binding: PhotoDetailBottomItemListBinding,
    activity: Activity,
    data: PhotoDetailBottomItemsData,
    id: PhotoId
) {
    val bindingSupport = PhotoDetailBottomItemListBindingSupport(
        context = activity,
        binding = binding,
        itemsType = data.itemsType
    )

    bindingSupport.loadDataTagList(
        images = data.items
    ) { itemId: ItemId ->

        if (EventUtils.showLoginRequestDialog(activity)) {
            // If a login dialog is shown, the item is not opened.
            return@loadDataTagList
        }

        // Similar-room lists get their own referer; every other list type is reported as related
        // items.
        val itemReferer = when (data.itemsType) {

            PhotoDetailBottomItemsType.SIMILAR_ROOM_ITEMS -> {
                ItemReferer.similarRoomItemsInPhotoDetailView(id)
            }

            else -> {
                ItemReferer.relatedItemsInPhotoDetailView(id)
            }

        }
        ItemOpenActions.openItemDetail(itemId).execute(activity = activity, referer = itemReferer)
    }
}
