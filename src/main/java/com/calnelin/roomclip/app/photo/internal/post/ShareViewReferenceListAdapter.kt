/*
 * Shows the chosen reference photos followed by one placeholder that opens the photo picker for
 * the next slot. The placeholder uses the tooltip layout at first and again whenever deletion
 * empties the list. The photos list and the placeholder are the source state. updateEntries
 * rebuilds entries from them, and only entries drives item count, view types and binding. Each
 * entry carries a process-wide numeric id, which links a placeholder to the photo that takes its
 * place.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.app.Activity
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calnelin.roomclip.app.photo.external.PhotoInfo
import com.calnelin.roomclip.common.image.ImageLoader
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.databinding.ShareviewReferencePhotoAdditemBinding
import com.calnelin.roomclip.databinding.ShareviewReferencePhotoItemBinding
import com.calnelin.roomclip.databinding.ShareviewReferencePhotoTooltipBinding
import com.calnelin.roomclip.generated.PhotoId
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.UnitUtils

class ShareViewReferenceListAdapter(
        private val activity: Activity,
        private val newReferenceButtonTracker: AbstractActionTracker.ViewTracker,
        private val section: AbstractActionTracker.Section
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater = LayoutInflater.from(activity)

    /**
     * Starts with its own tooltip placeholder whose id differs from addItemEntry's, and ids take
     * part in data-class equality, so the first updateEntries call always sees a change.
     */
    private var entries: List<Entry> = listOf(Entry.PlaceHolder(true))
    private var photos: List<Entry.Photo> = emptyList()
    private var addItemEntry = Entry.PlaceHolder(true)

    // The old entries are passed first, then the new list is stored and passed as the target.
    private fun updateEntries() {
        val next = photos + addItemEntry
        if (next != entries) {
            RecyclerViewItem.doUpdate(this, entries, next.apply { entries = this })
        }
    }

    /**
     * Looks up a photo's current position by id when called; since photos precede the placeholder,
     * the index is also valid for photos, which setPhoto indexes.
     */
    private fun entryIndexOf(id: PhotoId) = entries.indexOfFirst { (it as Entry.Photo).photo.photoId == id }

    /**
     * A slot i below photos.size is replaced when info is non-null and deleted when it is null; i
     * at or past the end appends a non-null info and ignores null. A photo already in the list is
     * ignored.
     */
    fun setPhoto(i: Int, info: PhotoInfo?) {
        if (photos.any { it.photo.photoId == info?.photoId }) return
        val newPhotos = photos.toMutableList().apply {
            when {
                // copy keeps the entry's id, so the slot stays the same item with new content.
                i < photos.size && info != null -> this[i] = this[i].copy(photo = info)
                i < photos.size && info == null -> {
                    this.removeAt(i)
                    // The placeholder keeps its id and regains the tooltip only when the last
                    // photo goes, e.g. one photo, setPhoto(0, null) leaves photos empty and
                    // hasTooltip true.
                    addItemEntry = addItemEntry.copy(hasTooltip = this.isEmpty())
                }
                info != null -> {
                    // The new photo inherits the placeholder's id, and a fresh tooltip-less
                    // placeholder with a new id follows it.
                    this.add(addItemEntry.toPhoto(info))
                    addItemEntry = Entry.PlaceHolder(false)
                }
            }
        }
        photos = newPhotos
        updateEntries()
    }

    /**
     * Every photo gets a new id; the placeholder and its tooltip flag are left as they were.
     */
    fun setAllPhotos(photos: List<PhotoInfo>) {
        this.photos = photos.map { Entry.Photo(it) }
        updateEntries()
    }

    fun getPhotoIds() = photos.map { it.photo.photoId }

    override fun getItemCount() = entries.size

    /**
     * 0 is a photo, 1 the plain add button, 2 the add button with tooltip; onCreateViewHolder must
     * use the same numbers.
     */
    override fun getItemViewType(position: Int) = when (entries[position]) {
        is Entry.Photo -> 0
        is Entry.PlaceHolder -> if (!(entries[position] as Entry.PlaceHolder).hasTooltip) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> BindingViewHolder.of(ShareviewReferencePhotoItemBinding.inflate(layoutInflater, parent, false))
        1 -> BindingViewHolder.of(ShareviewReferencePhotoAdditemBinding.inflate(layoutInflater, parent, false))
        2 -> BindingViewHolder.of(ShareviewReferencePhotoTooltipBinding.inflate(layoutInflater, parent, false))
        else -> error("bad viewType: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        val binding = BindingViewHolder.binding(holder)
        when {
            entry is Entry.Photo && binding is ShareviewReferencePhotoItemBinding -> {
                val photoId = entry.photo.photoId
                val tracker = ReferencesActionTracker(section, position, photoId)
                // The index is looked up at click time rather than taken from the bind-time
                // position, since deletions shift later photos.
                binding.image.setOnClickListener(tracker.image.onClick(View.OnClickListener { openAddPhotoPage(entryIndexOf(photoId)) }))
                binding.image.setImage(ImageLoader.request(entry.photo.image, 320, activity))
                binding.deleteButton.visibility = View.VISIBLE
                binding.deleteButton.setOnClickListener(tracker.deleteButton.onClick(View.OnClickListener { setPhoto(entryIndexOf(photoId), null) }))
            }
            entry is Entry.PlaceHolder && binding is ShareviewReferencePhotoAdditemBinding -> {
                // photos.size is the next free slot, which setPhoto treats as an append.
                binding.image.setOnClickListener(newReferenceButtonTracker.onClick(View.OnClickListener { openAddPhotoPage(photos.size) }))
            }
            entry is Entry.PlaceHolder && binding is ShareviewReferencePhotoTooltipBinding -> {
                binding.placeholder.image.setOnClickListener(newReferenceButtonTracker.onClick(View.OnClickListener { openAddPhotoPage(photos.size) }))
            }
        }
    }

    private fun openAddPhotoPage(i: Int) {
        DeviceUtils.clearFocus(activity)
        PhotoReferenceSelectionActivity.openForPost(i).execute(activity)
    }

    object ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // During removal the adapter position can be NO_POSITION, so the layout position is
            // used instead.
            val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: parent.getChildLayoutPosition(view)
            val margin = UnitUtils.convertDpToPx(16f, view.context).toInt()
            // Every item gets 16dp on its right and only the first also on its left, giving 16dp
            // at both ends and between neighbours.
            outRect.left += if (position == 0) margin else 0
            outRect.right += margin
        }
    }

    private sealed class Entry : RecyclerViewItem {

        companion object {
            /**
             * One counter shared by all entries; ids start at 1 and only grow, so each new entry
             * gets an unused id.
             */
            var current: Long = 0

            fun generateId(): Long {
                current += 1L
                return current
            }
        }

        override val itemState: Any get() = this

        data class Photo(val photo: PhotoInfo, private val id: Long = generateId()) : Entry() {
            override val itemIdentifier: Long get() = id
        }

        data class PlaceHolder(val hasTooltip: Boolean, private val id: Long = generateId()) : Entry() {
            override val itemIdentifier: Long get() = id

            // The new photo keeps the placeholder's id.
            fun toPhoto(photo: PhotoInfo) = Photo(photo, id)
        }
    }

    private class ReferencesActionTracker(section: AbstractActionTracker.Section, position: Int, photoId: PhotoId)
        : AbstractActionTracker(section, position, photoId) {
        val image = view("image")
        val deleteButton = view("delete_button")
    }
}
