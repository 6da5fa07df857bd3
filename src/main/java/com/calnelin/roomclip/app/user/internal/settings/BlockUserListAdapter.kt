/*
 * Backs the blocked-user list with a flat list of users plus an optional trailing loading row.
 * Each change takes a snapshot of the derived items, mutates the user list or the last-page flag,
 * derives the items again and hands both lists to RecyclerViewItem.doUpdate. Rows are identified
 * by user id and their state is the block flag.
 */
package com.calnelin.roomclip.app.user.internal.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.databinding.BlockUserListItemBinding
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.BlockUserListPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

internal class BlockUserListAdapter(private val activity: RcActivity, private val pageTracker: BlockUserListPageTracker) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val userList = mutableListOf<BlockUserListData.User>()
    /**
     * Starts true so no loading row appears before the first page is added.
     */
    private var isLast = true

    private sealed class ViewItem : RecyclerViewItem {
        data class User(private val item: com.calnelin.roomclip.app.user.internal.settings.BlockUserListData.User) : ViewItem() {
            override val itemIdentifier: UserId get() = item.userId
            override val itemState: Boolean get() = item.isBlocked
        }
        object NextPage : ViewItem(), RecyclerViewItem.Unique
    }

    /**
     * Rebuilt from userList and isLast on every read, so each snapshot is a separate list.
     */
    private val items: List<ViewItem> get() = mutableListOf<ViewItem>().apply {
        addAll(userList.map { ViewItem.User(it) })
        if (!isLast) {
            add(ViewItem.NextPage)
        }
    }

    fun updateBlockStatus(targetUserId: UserId, isBlocked: Boolean) {
        val oldItems = items
        userList.forEachIndexed { index, user ->
            if (user.userId == targetUserId) {
                // Replaces the entry with a copy instead of editing it, so the wrapper in oldItems
                // keeps the previous state to compare against.
                userList[index] = user.changeBlockStatus(isBlocked)
            }
        }
        RecyclerViewItem.doUpdate(this, oldItems, items)
    }

    fun addAll(result: BlockUserListData) {
        val oldItems = items
        // A null cursor marks the last page. For example, a page with nextCursorMark 40 keeps the
        // loading row, and a later page with null removes it.
        isLast = result.nextCursorMark == null
        userList.addAll(result.userList)
        RecyclerViewItem.doUpdate(this, oldItems, items)
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ViewItem.User -> 0
            is ViewItem.NextPage -> 1
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> BlockUserListItemBinding.inflate(LayoutInflater.from(activity), parent, false)
                    .let { BindingViewHolder.of(it) }
            1 -> PagingViewHolder.create(activity)
            else -> throw UnsupportedOperationException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val binding = BindingViewHolder.binding(holder)) {
            is BlockUserListItemBinding -> {
                // Only user rows reach this branch, and they come before the loading row, so
                // position indexes userList directly.
                val user = userList[position]
                binding.bind(activity, user, pageTracker, position)
            }
        }
    }
}
