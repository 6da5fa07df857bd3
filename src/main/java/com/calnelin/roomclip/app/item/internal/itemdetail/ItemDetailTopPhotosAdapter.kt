/*
 * Shows the item's top photo pager as a single RecyclerView row, with the item id, an optional
 * link URL and the announcement bar. The activity builds Data from the screen response plus the
 * selected photo index, then calls setData. setData submits one Entry, or an empty list for null.
 * Binding is handed to TopPhotosViewHolder, which receives the activity, the pagerPhotos tracker
 * and the onSelectPhoto callback.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.view.View
import android.view.ViewGroup
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

class ItemDetailTopPhotosAdapter(
    private val activity: ItemDetailActivity,
    private val onSelectPhoto: (View) -> Unit
): ItemDetailConcatAdapter.SubAdapter<ItemDetailTopPhotosAdapter.Entry, TopPhotosViewHolder>() {
    /**
     * Carries everything the photo row needs. selectedIndex comes from the caller, not from the
     * response.
     */
    data class Data(
        val itemId: ItemId,
        val url: String?,
        val photos: GetItemDetailScreen.TopPhotoList,
        val selectedIndex: Int,
        val announcementBar: GetItemDetailScreen.AnnouncementBar?
    ) {
        constructor(response: GetItemDetailScreen.Response, selectedIndex: Int): this(
            itemId = response.itemId,
            url = urlOf(response),
            photos = response.topPhotos,
            selectedIndex = selectedIndex,
            announcementBar = response.announcementBar
        )

        companion object {
            // Returns the detail URL only when at least one shop list is present and no rcsShops
            // entry has this item id. Example: rcsShops null and otherShops present gives
            // detail.url. A matching rcsShops entry gives null. Both lists null gives null.
            private fun urlOf(response: GetItemDetailScreen.Response): String? {
                if (response.shops.rcsShops != null || response.shops.otherShops != null) {
                    val shop = response.shops.rcsShops?.firstOrNull { it.itemId == response.itemId }
                    if (shop != null) return null
                    return response.detail.url
                }
                return null
            }
        }
    }

    data class Entry(val data: Data) : RecyclerViewItem {
        override fun getItemIdentifier() = Unit
        override fun getItemState() = this
    }

    private var data: Data? = null

    fun setData(data: Data?) {
        // Equal data skips resubmission, so rebinding only happens when some field changes.
        if (this.data == data) return
        this.data = data
        submitList(data?.let { listOf(Entry(it)) } ?: emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopPhotosViewHolder =
        TopPhotosViewHolder(parent, activity, activity.pageActionTracker.pagerPhotos, onSelectPhoto)

    override fun onBindViewHolder(holder: TopPhotosViewHolder, position: Int) {
        val entry = getItem(position)
        holder.bind(entry.data)
    }
}
