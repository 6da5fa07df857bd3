/*
 * Fills a fixed grid of eight item cells from ItemDetailImageInfo entries, sending each cell's
 * clicks through a per-cell tracker to the caller's callback. The constructor clears every cell
 * and hides it. loadDataTagList fills the leading cells and shows only those carrying an id tag. A
 * cell with a missing or blank url shows a no-image placeholder instead of loading.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.view.View

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.databinding.ItemDetailItemTagListBinding
import com.calnelin.roomclip.generated.ItemId
import com.calnelin.roomclip.views.ItemTagImageLoadingView

import rx.functions.Action1

class ItemTagListBindingSupport(
        private val bind: ItemDetailItemTagListBinding,
        private val trackingSection: AbstractActionTracker.Section
) {
    private val CHILD_ITEM_COUNT = 8
    private val list: List<ItemTagImageLoadingView> = listOf(
            bind.itemDetailItemTag1, bind.itemDetailItemTag2, bind.itemDetailItemTag3,
            bind.itemDetailItemTag4, bind.itemDetailItemTag5, bind.itemDetailItemTag6,
            bind.itemDetailItemTag7, bind.itemDetailItemTag8)

    init {
        list.forEach {
            // A null tag marks a cell as empty for the visibility pass in loadDataTagList.
            it.setTag(R.id.image_info, null)
            it.clearImage()
            it.visibility = View.INVISIBLE
            it.setOnClickListener(null)
        }
        bind.setVisible(true)
    }

    fun loadDataTagList(
            images: List<ItemDetailImageInfo>,
            imageCount: Int,
            onClick: Action1<Int>
    ) {
        // An empty images list also hides the whole block, even when imageCount is positive.
        if (imageCount == 0 || images.isEmpty()) {
            bind.setVisible(false)
        } else {
            // The cap uses images.size, not imageCount. For example, 5 images show 5 cells, and 11
            // images show 8.
            val showImageCount = if (CHILD_ITEM_COUNT > images.size) images.size else CHILD_ITEM_COUNT

            for (i in 0 until showImageCount) {
                val info = images[i]
                val tracker = ItemTagActionTracker(trackingSection, i, ItemId(info.id))
                list[i].setOnClickListener(tracker.itemTag.onClick {
                    onClick.call(info.id)
                })
                list[i].setTag(R.id.image_info, info.id)
                // A null or blank url shows the placeholder instead of loading an image.
                if (info.url == null || info.url.isBlank()) {
                    list[i].setNoImage()
                } else {
                    list[i].setImageUrl(info.url)
                }
            }

            // Only cells that received an image id are shown
            for (i in 0 until CHILD_ITEM_COUNT) {
                if (list[i].getTag(R.id.image_info) == null) {
                    list[i].visibility = View.INVISIBLE
                } else {
                    list[i].visibility = View.VISIBLE

                }
            }

            // Show-more compares the reported imageCount with cells shown. For example, imageCount
            // 20 with 8 shown turns it on.
            bind.setShowMore(imageCount > showImageCount)
            bind.setCount(showImageCount)
        }
    }

    fun setTitle(titlePrefix: String, count: Int) {
        // titlePrefix is used as a format string, with count filling its placeholder.
        bind.subHeader.title = String.format(titlePrefix, count)
    }

    fun setOnClickMore(listener: View.OnClickListener?) {
        bind.setOnClickMore(listener)
    }
}
