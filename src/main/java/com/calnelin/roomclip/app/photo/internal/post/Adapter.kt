/*
 * Backs a photo picker grid in a RecyclerView, where the first cell is a camera button and each
 * following cell shows one image. refreshImages stores the new image list and rebuilds the entry
 * list from it. The rebuilt list is handed to RecyclerViewItem.doUpdate together with the previous
 * list. View types 0 and 1 tie each entry kind to its holder. Binding wires the camera cell to
 * open CameraActivity and each photo cell to open PhotoTrimmingActivity with that image's content
 * URI.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.design.image.PhotoGridViewHolder
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.PhotoPickerCameraBinding
import com.calnelin.roomclip.generated.tracking.PhotoPickerPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

internal class Adapter(
    val activity: RcActivity,
    private val tracker: PhotoPickerPageTracker,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var images: List<PhotoPickerViewModel.Image> = emptyList()
    /**
     * Always starts with Camera, followed by one Photo per image in the order of images; only
     * updateEntries rebuilds it.
     */
    private var entries: List<Entry> = emptyList()

    private fun setEntries(entries: List<Entry>) {
        // The previous list is kept so doUpdate receives both the old and the new items.
        val oldEntries = this.entries
        this.entries = entries
        RecyclerViewItem.doUpdate(this, oldEntries, entries)
    }

    private fun updateEntries() {
        // Camera is fixed at index 0, so two images give three entries and photos sit at positions
        // 1 and 2.
        setEntries(mutableListOf<Entry>(Entry.Camera).apply {
            if (images.isNotEmpty()) addAll(images.map { Entry.Photo(it) })
        })
    }

    sealed class Entry : RecyclerViewItem {
        object Camera : Entry(), RecyclerViewItem.Unique

        // 単一画像
        data class Photo(val image: PhotoPickerViewModel.Image) : Entry() {
            override val itemIdentifier = image.id

            override val itemState = image
        }
    }

    override fun getItemCount(): Int = entries.size

    /**
     * These numbers must match the cases in onCreateViewHolder, which throws on any other value.
     */
    override fun getItemViewType(position: Int): Int = when (entries[position]) {
        is Entry.Camera -> 0

        is Entry.Photo -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        val binding = BindingViewHolder.binding(holder)

        // Both the entry kind and the holder or binding type must match, otherwise the cell is
        // left unbound.
        when {
            entry is Entry.Camera && binding is PhotoPickerCameraBinding -> {
                binding.onClickCamera =
                    tracker.openCameraButton.onClick {
                        CameraActivity.openForProfile(65500)
                            .execute(activity)
                    }
            }

            entry is Entry.Photo && holder is PhotoGridViewHolder -> {
                // The position counts the camera cell, so the first photo is tracked at index 1,
                // not 0.
                val photoTracker = tracker.photos.at(position)
                holder.bind(
                    activity.imageLoader
                        .fromUrl(entry.image.contentUri.toString()),
                    photoTracker.sectionItem.onClick {
                        PhotoTrimmingActivity.openForProfile(entry.image.contentUri, 65500)
                            .execute(activity)
                    },
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> BindingViewHolder.of(PhotoPickerCameraBinding.inflate(activity.layoutInflater, parent, false))

            1 -> PhotoGridViewHolder(activity, parent)

            else -> error("不明なviewTypeです: $viewType")
        }

    /**
     * 表示用画像リストを更新する
     */
    fun refreshImages(newImages: List<PhotoPickerViewModel.Image>) {
        // Replaces the list entirely, and an empty list leaves only the camera cell.
        this.images = newImages
        updateEntries()
    }
}
