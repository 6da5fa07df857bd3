/*
 * Fills a fixed grid of nine image cells with photos, wiring each cell's click through a per-cell
 * tracker to the caller's callback. The constructor resets every cell to an empty, hidden state.
 * loadDataPhotoList then fills the first cells and shows exactly those that received an id tag. A
 * null tag is the marker for an empty cell. The header title and the more-button listener are set
 * separately through the binding.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.view.View

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.design.image.ImageLoadingView
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.databinding.ItemDetailImageListBinding
import com.calnelin.roomclip.generated.PhotoId

import rx.functions.Action1

class ImageListBindingSupport(
        private val bind: ItemDetailImageListBinding,
        private val trackingSection: AbstractActionTracker.Section
) {
    /**
     * Matches the nine cells in list, and bounds every index loop below.
     */
    private val CHILD_PHOTO_COUNT = 9
    private val list: List<ImageLoadingView> = listOf(
            bind.itemDetailImage1, bind.itemDetailImage2, bind.itemDetailImage3,
            bind.itemDetailImage4, bind.itemDetailImage5, bind.itemDetailImage6,
            bind.itemDetailImage7, bind.itemDetailImage8, bind.itemDetailImage9)

    init {
        list.forEach {
            // Clearing the tag matters because the visibility pass later treats any non-null tag
            // as a filled cell.
            it.setTag(R.id.image_info, null)
            it.clearImage()
            it.visibility = View.INVISIBLE
            it.setOnClickListener(null)
        }
        bind.setVisible(true)
    }

    fun loadDataPhotoList(
            images: List<ItemDetailImageInfo>,
            photoCount: Int,
            onClick: Action1<Int>
    ) {
        if (photoCount == 0) {
            bind.setVisible(false)
        } else {
            // For example, photoCount 12 shows 9 cells and turns on show-more, while photoCount 4
            // shows 4.
            val showPhotoCount = if (photoCount > CHILD_PHOTO_COUNT) CHILD_PHOTO_COUNT else photoCount

            for (i in 0 until showPhotoCount) {
                // images must hold at least showPhotoCount entries, since photoCount is not
                // checked against images.size.
                val info = images[i]
                // The cell index i and the photo id identify this cell to the tracker.
                val tracker = PhotoActionTracker(trackingSection, i, PhotoId(info.id))

                // The tracker's onClick wraps the callback, so each tap is tracked and then passes
                // the photo id on.
                list[i].setOnClickListener(tracker.photo.onClick {
                    onClick.call(info.id)
                })
                list[i].setTag(R.id.image_info, info.id)
                list[i].setImageUrl(info.url)
                list[i].setBackgroundColor(list[i].resources.getColor(R.color.color_primary_gray))
            }

            // Only cells that received an image id are shown
            for (i in 0 until CHILD_PHOTO_COUNT) {
                if (list[i].getTag(R.id.image_info) == null) {
                    list[i].visibility = View.INVISIBLE
                } else {
                    list[i].visibility = View.VISIBLE

                }
            }

            // Show-more appears only when the reported total exceeds the number of cells shown.
            bind.setShowMore(photoCount > showPhotoCount)
            bind.setCount(showPhotoCount)
        }
    }

    fun setTitle(titlePrefix: String, count: Int) {
        bind.subHeader.title = String.format(titlePrefix, count)
    }

    fun setOnClickMore(listener: View.OnClickListener?) {
        bind.setOnClickMore(listener)
    }
}
