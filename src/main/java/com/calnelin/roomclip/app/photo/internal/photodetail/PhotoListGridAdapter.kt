/*
 * Feeds a RecyclerView grid of photo thumbnails that can end in a paging footer cell. Callers pass
 * photos through setItemList, which replaces them, or addItemList, which appends them. Both
 * rebuild the entries as one Photo entry per photo plus a NextPage entry when hasNext is true.
 * They then hand the old and new lists to RecyclerViewItem.doUpdate to update the view. Tapping a
 * thumbnail reports its id together with the ids of all loaded photos, in order.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.image.PhotoGridViewHolder
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

internal class PhotoListGridAdapter(
    private val activity: Activity,
    private val pageActionTracker: PageActionTracker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Photo entries use the photo id as their identity and the whole info as their state; NextPage
     * is a single object marked Unique.
     */
    private sealed class Entry: RecyclerViewItem {
        data class Photo(val info: PhotoInfo): Entry() {
            override val itemIdentifier: Any get() = info.photoId
            override val itemState: Any get() = info
        }

        object NextPage : Entry(), RecyclerViewItem.Unique
    }

    data class PhotoInfo(val photoId: PhotoId, val image: ImageLoadInfo)

    var onClickPhoto: ((PhotoId, List<PhotoId>) -> Unit)? = null

    /**
     * photos keeps the plain list so addItemList can append to it and clicks can report every id.
     */
    private var photos: List<PhotoInfo> = emptyList()
    private var hasNext = false
    private var entries: List<Entry> = emptyList()
    private fun setEntries(entries: List<Entry>) {
        val oldEntries = this.entries
        this.entries = entries
        RecyclerViewItem.doUpdate(this, oldEntries, entries)
    }

    private fun updateEntries(photos: List<PhotoInfo>, hasNext: Boolean) {
        this.photos = photos
        this.hasNext = hasNext
        // For example, 3 photos with hasNext true give 4 entries, with the footer at position 3.
        val nextPaging = if (hasNext) listOf(Entry.NextPage) else emptyList<Entry.NextPage>()
        val ary = photos.map { Entry.Photo(it) }
        setEntries(ary + nextPaging)
    }

    override fun getItemCount(): Int = entries.size

    /**
     * True only for the trailing NextPage entry; position must lie within 0 until itemCount.
     */
    fun isFooter(position: Int): Boolean {
        return entries[position] == Entry.NextPage
    }

    /**
     * Type numbers match getItemViewType: 0 is a thumbnail, 1 is the paging footer, and any other
     * value throws.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val holder = when (type) {
            0 -> {
                PhotoGridViewHolder(activity, viewGroup)
            }
            1 -> {
                PagingViewHolder.create(activity)
            }
            else -> throw IllegalStateException()
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return when (entries[position]) {
            is Entry.Photo -> 0
            is Entry.NextPage -> 1
        }
    }

    override fun onBindViewHolder(photoListImageViewHolder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        when (entry) {
            is Entry.Photo -> {
                val holder = photoListImageViewHolder as? PhotoGridViewHolder ?: return
                // The tracker receives the adapter position and photo id again on every bind.
                val actionTracker = PhotosActionTracker(pageActionTracker.photos, position, entry.info.photoId)

                holder.bind(activity, entry.info.image, actionTracker.photo.onClick {
                    // The photos list is read at click time, so photos appended after this bind
                    // are included.
                    onClickPhoto?.invoke(entry.info.photoId, photos.map { it.photoId })
                })
            }

            // The footer cell needs no binding.
            Entry.NextPage -> {
            }
        }
    }

    fun setItemList(itemList: List<PhotoInfo>, hasNext: Boolean) {
        updateEntries(itemList, hasNext)
    }

    /**
     * hasNext replaces the old flag, so passing false drops the footer even though earlier photos
     * stay.
     */
    fun addItemList(itemList: List<PhotoInfo>, hasNext: Boolean) {
        updateEntries(photos + itemList, hasNext)
    }
}
