/*
 * Supplies the item-detail concat adapter with a section of two rows when a list of item summaries
 * is given: a border, then one horizontal list. It shows no rows when the list is null. setData
 * rebuilds the entries through submitList, which only replaces the stored list, so the concat
 * adapter must then run update or fullUpdate. The local view types 1 and 2 decide between an
 * inflated static border holder and a horizontal-list holder. The list holder is bound with a
 * localized title and a callback that reports the index and id to the activity's page action
 * tracker.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.StaticViewHolder

class ItemDetailCheckTogetherItemsAdapter(private val activity: ItemDetailActivity) : ItemDetailConcatAdapter.SubAdapter<ItemDetailCheckTogetherItemsAdapter.Entry, RecyclerView.ViewHolder>() {
    data class Data(val items: List<GetItemDetailScreen.ItemSummary>)

    sealed class Entry : RecyclerViewItem {
        object Border : Entry(), RecyclerViewItem.Unique

        data class CheckTogetherItems(val data: List<GetItemDetailScreen.ItemSummary>) : Entry() {
            /**
             * The list itself is the identifier, so a new row holding an equal list (equal by
             * content) counts as the same item.
             */
            override val itemIdentifier: Any
                get() = data

            override val itemState: Any
                get() = this
        }
    }

    private fun updateEntries(items: List<GetItemDetailScreen.ItemSummary>?) {
        val entries = mutableListOf<Entry>()
        // Null removes the whole section, border included. An empty but non-null list still yields
        // the border and an empty list row.
        if (items != null) {
            entries.add(Entry.Border)
            entries.add(Entry.CheckTogetherItems(items))
        }
        submitList(entries)
    }

    /**
     * These are local types. The concat adapter scales them by its sub-adapter count before
     * RecyclerView sees them.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Entry.Border -> 1
            is Entry.CheckTogetherItems -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            // The border row matches no branch and is left unbound, since its view is static.
            item is Entry.CheckTogetherItems && holder is ItemDetailHorizontalItemList.ViewHolder -> {
                val title = activity.getString(R.string.ITEM_DETAIL_CHECK_TOGETHER_ITEMS)
                holder.bind(
                    activity,
                    item.data,
                    title
                ) { i, id ->
                    activity.pageActionTracker.checkedTogetherItems.at(i, id)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = activity.layoutInflater
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(
                    R.layout.rc_border,
                    parent,
                    false
                )
                StaticViewHolder(
                    view
                )
            }
            2 -> {
                val compose = ItemDetailHorizontalItemList.Compose(activity)
                ItemDetailHorizontalItemList.ViewHolder(compose)
            }
            else -> error("想定外の type: $viewType")
        }
    }

    fun setData(items: List<GetItemDetailScreen.ItemSummary>?) {
        updateEntries(items)
    }
}
