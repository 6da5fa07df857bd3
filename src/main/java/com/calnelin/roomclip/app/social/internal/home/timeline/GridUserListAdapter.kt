/*
 * Shows a list of users as a two-column grid of cards, with an optional full-width paging row at
 * the end. The adapter's only state is userList and hasNext. The items property rebuilds the
 * displayed list from them on every read, and the adapter callbacks, the span lookup and the item
 * decoration all index into that list by position. Each mutating method reads items before
 * changing state, then passes the old and new lists to RecyclerViewItem.doUpdate.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker.Section
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.UnitUtils

/**
 * Recyclerview adapter for displaying grid card views of a user list.
 */
internal class GridUserListAdapter(

    private val activity: RcActivity,

    private val section: Section

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Grid card views horizontal margin in pixel. */
    private val horizontalMarginPx: Int =
        UnitUtils.convertDpToPx(16f, activity).toInt()

    /** Grid card views vertical margin in pixel. */
    private val verticalMarginPx: Int =
        UnitUtils.convertDpToPx(16f, activity).toInt()

    /**
     * The order of this list sets the adapter positions of the cards, and the paging row always
     * comes after all of them.
     */
    private val userList = mutableListOf<GridUserListData.User>()

    /** Whether there is a next page or not. */
    private var hasNext = false

    /**
     * A fresh list is built on each read, so a snapshot taken before a change keeps the old
     * contents. For example, 3 users with hasNext true give 4 items, with NextPage at position 3.
     */
    private val items : List<ViewItem>
        get() {
            val items = mutableListOf<ViewItem>()
            items.addAll(userList.map { ViewItem.User(it) })
            if (hasNext) {
                items.add(ViewItem.NextPage)
            }
            return items
        }

    /** ViewItem's item type. */
    override fun getItemViewType(position: Int): Int {
        // These type ids must match the branches in onCreateViewHolder.
        val type: Int = when (items[position]) {
            is ViewItem.User -> 0
            is ViewItem.NextPage -> 1
        }
        return type
    }

    /**
     * Create viewholder for each item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 or 1 throws here.
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            0 -> {
                UserCardViewHolder.create(activity, parent)
            }
            1 -> {
                PagingViewHolder.create(activity)
            }
            else -> throw UnsupportedOperationException()
        }
        return viewHolder
    }

    /** Bind viewholder. */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val data = items[position]

        // The paging holder is not bound. Each user card gets a new tracker built from its current
        // adapter position.
        if (holder is UserCardViewHolder && data is ViewItem.User) {
            val tracker = ActionTracker(section, position, data.data.userId)
            holder.bind(data.data, tracker)
        }
    }

    /**
     * SpanSizeLookup callback.
     *
     * SpanSize of the full screen width for NextPage view.
     */
    fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val data = items[position]
                // The paging row takes 2 spans, which is the full width when the grid has two
                // columns. Each user card takes 1 span.
                return if (data is ViewItem.NextPage) 2 else 1
            }
        }
    }

    /**
     * ItemDecoration object.
     */
    fun getItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // getChildAdapterPosition can return NO_POSITION (-1) for a view being removed,
                // and such a view gets no offsets.
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                val data = items[position]
                if (data is ViewItem.NextPage) {
                    return
                }

                // Even positions get the full margin on the left and half on the right, and odd
                // positions get the reverse. The two halves between neighbours add up to one full
                // margin. For example, a 32px margin gives 32/16 and 16/32. Integer division drops
                // a pixel when the margin is odd.
                if (position % 2 == 0) {
                    outRect.left = horizontalMarginPx
                    outRect.right = horizontalMarginPx / 2
                } else {
                    outRect.left = horizontalMarginPx / 2
                    outRect.right = horizontalMarginPx
                }

                // Only the first row gets a top margin. Every card gets a bottom margin, so rows
                // end up spaced by one vertical margin.
                if (position == 0 || position == 1) {
                    outRect.top = verticalMarginPx
                } else {
                    outRect.top = 0
                }
                outRect.bottom = verticalMarginPx
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Add item data and update recyclerview.
     */
    fun addAll(userListData: GridUserListData) {
        // The snapshot must be taken before userList and hasNext change, or the old and new lists
        // passed to doUpdate would be the same.
        val oldItems = items
        this.userList.addAll(userListData.userList)
        // A null next key removes the paging row. A non-null key adds it or keeps it. Incoming
        // users are appended without removing duplicates.
        this.hasNext = userListData.next != null
        RecyclerViewItem.doUpdate(this, oldItems, items)
    }

    /**
     * Update RecyclerView only if blocked by target user.
     */
    fun removeBlockUser(targetUserId: UserId, blocked: Boolean) {
        // When blocked is false, nothing changes and no update is sent.
        if (! blocked) {
            return
        }
        // Every entry with the target user id is removed, not just the first.
        val newUserList = userList.filter { user ->
            user.userId != targetUserId
        }
        val oldItems = items
        this.userList.clear()
        this.userList.addAll(newUserList)
        RecyclerViewItem.doUpdate(this, oldItems, items)
    }

    /**
     * Update follow button for a specified user.
     */
    fun updateFollowButton(userId: UserId, hasFollowed: Boolean) {
        val oldItems = items
        // Every entry with a matching user id is replaced with a copy. This changes its itemState
        // while its photo-based itemIdentifier stays the same.
        userList.forEachIndexed { index, user ->
            if (user.userId == userId) {
                userList[index] = user.copy(
                    hasFollowed = hasFollowed
                )
            }
        }
        RecyclerViewItem.doUpdate(this, oldItems, items)
    }

    /**
     * Update like button for a specified photo.
     */
    fun updateLikeButton(photoId: PhotoId, hasLiked: Boolean) {
        val oldItems = items
        // Entries are matched by photo id, and only the nested photo's hasLiked value changes.
        userList.forEachIndexed { index, user ->
            if (user.photo.photoId == photoId) {
                userList[index] = user.copy(
                    photo = user.photo.copy(hasLiked = hasLiked)
                )
            }
        }
        RecyclerViewItem.doUpdate(this, oldItems, items)
    }

    private sealed class ViewItem : RecyclerViewItem {
        data class User(val data: GridUserListData.User) : ViewItem() {
            /**
             * Item identity comes from the photo id, not the user id. The state is the whole user
             * record, so follow and like changes count as state changes of the same item.
             */
            override val itemIdentifier: PhotoId get() = data.photo.photoId
            override val itemState: GridUserListData.User get() = data
        }
        object NextPage : ViewItem(), RecyclerViewItem.Unique
    }

    /**
     * Action tracker for a user card.
     */
    internal class ActionTracker(
        section: Section,
        position: Int,
        userId: UserId
    ) : AbstractActionTracker(section, position, userId) {
        /** User image. */
        val userImage = view("user_image")
        /** User name. */
        val userName = view("user_name")
        /** User's main photo. */
        val mainPhoto = view("main_photo")
        /** User's main photo like button. */
        val likeButton = view("like_button")
        /** User's follow button. */
        val followButton = view("follow_button")
    }
}
