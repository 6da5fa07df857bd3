/*
 * Feeds a list of items into a RecyclerView of ItemTagViewHolder cells, giving each bound cell its
 * image, attachment state, a tracker from getTracker and two click callbacks. The list and the
 * open/toggle handlers can be set in any order, because the bind lambdas read the handler fields
 * only when a click happens.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.generated.api.AspItemId
import com.calnelin.roomclip.generated.tracking.ItemTaggingTopPageTracker

internal class ItemListAdapter(
    private val shadowAttachedItem: Boolean,
    private val getTracker: (Int, AspItemId) -> ItemTaggingTopPageTracker.ItemsSectionTracker,
) : RecyclerView.Adapter<ItemTagViewHolder>() {

    private var itemList: List<Item> = emptyList()

    class Item(val aspItemId: AspItemId, val image640: String?, isAttached: Boolean) {

        var isAttached = isAttached
            private set
    }

    private var onOpenItem: ((Int, Boolean) -> Unit)? = null
    private var onToggleItemState: ((Int, Boolean) -> Unit)? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Replaces the whole list and rebinds every row, with no diffing.
     */
    fun setItemList(value: List<Item>) {
        itemList = value
        notifyDataSetChanged()
    }

    fun setOnOpenItem(onOpenItem: ((Int, Boolean) -> Unit)?) {
        this.onOpenItem = onOpenItem
    }

    fun setOnToggleItemState(onToggleItemState: ((Int, Boolean) -> Unit)?) {
        this.onToggleItemState = onToggleItemState
    }

    override fun onBindViewHolder(holder: ItemTagViewHolder, position: Int) {
        val item = itemList[position]
        val tracker = getTracker(position, item.aspItemId)
        // The back layer shows only when the adapter was built with shadowAttachedItem and the
        // item is attached. The toggle callback gets the button state that the holder reports.
        holder.bind(item.image640,
                shadowAttachedItem && item.isAttached,
                item.isAttached,
                tracker,
                { onOpenItem?.invoke(position, item.isAttached) },
                { onToggleItemState?.invoke(position, it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ItemTagViewHolder {
        return ItemTagViewHolder(parent)
    }
}
