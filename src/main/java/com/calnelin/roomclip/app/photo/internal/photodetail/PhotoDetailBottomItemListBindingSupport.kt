package com.calnelin.roomclip.app.photo.internal.photodetail

import android.content.Context
import android.view.View
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.design.SubHeaderView
import com.calnelin.roomclip.databinding.PhotoDetailBottomItemListBinding
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.views.ItemTagImageLoadingView
import kotlin.math.min

class PhotoDetailBottomItemListBindingSupport(
    private val context: Context,
    private val binding: PhotoDetailBottomItemListBinding,
    private val itemsType: PhotoDetailBottomItemsType,
) {
    private val list = listOf(
        binding.photoDetailItemTag1,
        binding.photoDetailItemTag2,
        binding.photoDetailItemTag3,
        binding.photoDetailItemTag4,
        binding.photoDetailItemTag5,
    )

    /**
     * Resets all five slots, since the binding may still hold tags, images and listeners from an
     * earlier use.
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
        if (images.isEmpty()) {
            binding.setVisible(false)
            return
        }

        // Only five slots exist; extra items are not shown, though the count and title use the
        // full size.
        val max = min(5, images.size)
        for (index in 0 until max) {
            val bottomItem = images[index]
            list[index].setOnClickListener {
                onClick(bottomItem.itemId)
            }
            // The tag marks a slot as filled, and the visibility loop below reads it.
            list[index].setTag(R.string.VIEW_TAG_PHOTO_ID, bottomItem.itemId.convertToIntegerValue())
            if (bottomItem.imageUrl.isBlank()) {
                list[index].setNoImage()
            } else {
                list[index].setImageUrl(bottomItem.imageUrl)
            }
        }
        // Filled slots become visible and empty ones stay invisible, keeping their space so the
        // row layout holds.
        for (index in 0 until 5) {
            if (list[index].getTag(R.string.VIEW_TAG_PHOTO_ID) as Int? == null) {
                list[index].visibility = View.INVISIBLE
            } else {
                list[index].visibility = View.VISIBLE
            }
        }
        binding.setCount(images.size)
        binding.subHeader.setTitle(
            String.format(
                context.getString(itemsType.titleRes, images.size),
            ),
        )
    }
}
