/*
 * Shows a list of photo thumbnails in which each row is marked selected when its image matches the
 * chosen one. `setImages` rebuilds the rows, and tapping a row calls `selectImage`. Both replace
 * `items` as a whole and hand the old and new lists to `RecyclerViewItem.doUpdate`. A tap first
 * moves the selection and then calls `onClick`, so `getSelectedImage` already returns the tapped
 * photo inside that callback.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.question

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker.Section
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.databinding.QuestionSendImageThumbnailBinding
import com.calnelin.roomclip.generated.api.GetQuestionAskingScreen.PhotoImage
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import kotlin.math.roundToInt

internal class ImageThumbnailsAdapter(
    private val activity: RcActivity,
    private val section: Section,
    private val onClick: (PhotoImage) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Computed once at construction from 82dp and rounded to whole pixels. It is the load size
     * requested for every thumbnail.
     */
    private val thumbnailSize: Int = UnitUtils.convertDpToPx(82f, activity).roundToInt()

    private var items: List<Image> = emptyList()

    /**
     * Selection compares the `image` field, not the whole `PhotoImage`. If no element has
     * `selectedImage`'s image, no row is flagged and `getSelectedImage` will throw.
     */
    fun setImages(photoImages: List<PhotoImage>, selectedImage: PhotoImage) {
        // The old list is captured before `items` is replaced so that `doUpdate` can compare the
        // old and new lists.
        val prevImages = items
        val images = photoImages.map { photoImage ->
            Image(photoImage, photoImage.image == selectedImage.image)
        }
        items = images
        RecyclerViewItem.doUpdate(this, prevImages, images)
    }

    fun getSelectedImage(): PhotoImage {
        // If several rows share the selected image, the first one wins. If none is flagged,
        // `error` throws `IllegalStateException`.
        return items.firstOrNull { it.isSelected }?.data ?: error("写真が選択されていません。")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<QuestionSendImageThumbnailBinding> {
        val binding = QuestionSendImageThumbnailBinding.inflate(
            activity.layoutInflater,
            parent,
            false,
        )
        return BindingViewHolder.of(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders come only from `onCreateViewHolder`, so the cast is expected to hold. A holder
        // of any other binding makes `error` throw.
        val binding = BindingViewHolder.binding(holder) as? QuestionSendImageThumbnailBinding
            ?: error("想定外の ViewHolder です。")
        val item = items[position]
        // The tracker is rebuilt on every bind from the row position and the photo's `ordinal`.
        val sectionTracker = SimpleSectionTracker(section, position, Value.of(item.data.ordinal))
        binding.thumbnail.setImage(activity.imageLoader.from(item.data.image, thumbnailSize))
        binding.setIsSelected(item.isSelected)
        // `selectImage` runs before `onClick` so that the callback observes the new selection.
        binding.setOnClick(sectionTracker.sectionItem.onClick {
            // `item` is the copy captured at bind time. That still works because `selectImage`
            // matches rows by image rather than by instance.
            selectImage(item)
            onClick(item.data)
        })
        binding.setShowEndMargin(position == items.size - 1)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun selectImage(item: Image) {
        val prevImages = items
        val newImages = items.map {
            it.copy(isSelected = it.data.image == item.data.image)
        }
        items = newImages
        RecyclerViewItem.doUpdate(this, prevImages, newImages)
    }

    /**
     * `itemIdentifier` keys a row by its image. `itemState` is the whole data class, so a change
     * to `isSelected` alone makes the row differ between the old and new lists.
     */
    private data class Image(
        val data: PhotoImage,
        val isSelected: Boolean,
    ) : RecyclerViewItem {
        override val itemIdentifier: Any
            get() = data.image
        override val itemState: Any
            get() = this
    }
}
