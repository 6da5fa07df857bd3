/*
 * Gives RecyclerView items a shared identity and content contract that DiffUtil uses to work out
 * the smallest set of updates. Two items are the same item when their type and identifier match,
 * and have the same contents when their type and state match; if both are the same object, the
 * check passes at once. itemCallback gives this rule to list adapters, while doUpdate diffs two
 * whole lists and sends the changes to an adapter. Unique items use themselves as identifier and
 * state, so they rely on their own equals.
 */
package com.calnelin.roomclip.infrastructure.android

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewItem {
    companion object {
        fun <T : RecyclerViewItem> itemCallback(): DiffUtil.ItemCallback<T> {
            return object : DiffUtil.ItemCallback<T>() {

                /**
                 * The comparison relies on each itemState's own equals implementation.
                 */
                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(o: T, n: T): Boolean {
                    return o === n || (o.itemType == n.itemType && o.itemState == n.itemState)
                }

                override fun areItemsTheSame(o: T, n: T): Boolean {
                    return o === n || (o.itemType == n.itemType && o.itemIdentifier == n.itemIdentifier)
                }
            }
        }

        fun doUpdate(adapter: RecyclerView.Adapter<*>, old: List<RecyclerViewItem>, new: List<RecyclerViewItem>) {
            val diffResult = DiffUtil.calculateDiff(DiffCallback(old, new))
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    val itemIdentifier: Any
    val itemState: Any
    /**
     * Defaults to the runtime class, so items of different classes never match, even when their
     * identifiers are equal.
     */
    val itemType: Any
        get() = javaClass

    interface Unique : RecyclerViewItem {
        override val itemIdentifier: Any
            get() = this

        override val itemState: Any
            get() = this
    }


    private class DiffCallback(private val old: List<RecyclerViewItem>, private val new: List<RecyclerViewItem>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = old.size

        override fun getNewListSize(): Int = new.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = old[oldItemPosition]
            val newItem = new[newItemPosition]
            return oldItem === newItem || (oldItem.itemType == newItem.itemType && oldItem.itemState == newItem.itemState)
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = old[oldItemPosition]
            val newItem = new[newItemPosition]
            return oldItem === newItem || (oldItem.itemType == newItem.itemType && oldItem.itemIdentifier == newItem.itemIdentifier)
        }
    }
}
