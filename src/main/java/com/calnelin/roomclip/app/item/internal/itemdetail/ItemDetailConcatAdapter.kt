/*
 * Joins the row lists of several sub-adapters into one RecyclerView adapter. Each SubAdapter keeps
 * its own list, set by submitList. update or fullUpdate flattens these lists in adapter order into
 * ConcatEntry records that remember the owning sub-adapter and the row's local position. View
 * types pack both the sub-adapter index and its local type, so creating and binding a row route
 * back to the sub-adapter that owns it. fullUpdate redraws everything, while update passes the old
 * and new entries to RecyclerViewItem.doUpdate.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

@Suppress("UNCHECKED_CAST")
abstract class ItemDetailConcatAdapter(
    private val adapters: List<SubAdapter<*, *>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Delegates RecyclerViewItem to the wrapped entry, so identity and state comparisons use the
     * sub-adapter's own item.
     */
    private class ConcatEntry(
        val adapterPosition: Int,
        val localPosition: Int,
        val entry: RecyclerViewItem
    ) : RecyclerViewItem by entry

    abstract class SubAdapter<E : RecyclerViewItem, VH : RecyclerView.ViewHolder> {
        /**
         * Changes here stay invisible to RecyclerView until the owning concat adapter runs update
         * or fullUpdate.
         */
        var currentList: List<E> = emptyList()
            private set

        fun getItem(position: Int): E {
            return currentList[position]
        }

        fun submitList(list: List<E>) {
            this.currentList = list
        }

        open fun getItemViewType(position: Int): Int {
            // Sub-adapters with a single row kind can keep 0. The packed type then equals the
            // adapter index.
            return 0
        }

        abstract fun onBindViewHolder(holder: VH, position: Int)

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
    }

    private var entries: List<ConcatEntry> = emptyList()

    fun fullUpdate() {
        val entries = mutableListOf<ConcatEntry>()
        for ((adapterPosition, adapter) in adapters.withIndex()) {
            entries.addAll(adapter.currentList.mapIndexed { localPosition, entry ->
                ConcatEntry(adapterPosition, localPosition, entry)
            })
        }
        this.entries = entries
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any {
        return entries[position].entry
    }

    override fun getItemCount(): Int {
        return entries.size
    }

    // The sub-adapter index is packed into the view type so onCreateViewHolder can route it back.
    override fun getItemViewType(position: Int): Int {
        val entry = entries[position]
        val adapter = adapters[entry.adapterPosition]
        // With 3 sub-adapters, local type 2 from adapter 1 gives 3*2+1 = 7.
        return adapters.size * adapter.getItemViewType(entry.localPosition) + entry.adapterPosition
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        // The unchecked cast holds because the holder was created by this same sub-adapter,
        // through the routed view type.
        val adapter = adapters[entry.adapterPosition] as SubAdapter<*, RecyclerView.ViewHolder>
        adapter.onBindViewHolder(holder, entry.localPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unpacks the type from getItemViewType: 7 with 3 adapters gives adapter 7%3 = 1 and local
        // type 7/3 = 2.
        val adapterType = viewType % adapters.size
        val localType = viewType / adapters.size
        val adapter = adapters[adapterType]
        return adapter.onCreateViewHolder(parent, localType)
    }

    fun update() {
        // The previous list is kept so it can be compared against the rebuilt one.
        val oldEntries = entries
        val newEntries = mutableListOf<ConcatEntry>()
        for ((adapterPosition, adapter) in adapters.withIndex()) {
            newEntries.addAll(adapter.currentList.mapIndexed { localPosition, entry ->
                ConcatEntry(adapterPosition, localPosition, entry)
            })
        }
        entries = newEntries
        RecyclerViewItem.doUpdate(this, oldEntries, newEntries)
    }
}
