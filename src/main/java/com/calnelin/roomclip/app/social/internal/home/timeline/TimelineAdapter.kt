/*
 * Shows a timeline feed in a RecyclerView as photos and two kinds of user-list rows, with an
 * optional follow-user header at the top and a paging footer at the bottom. Every public mutator
 * changes the private dataList, takes a snapshot of the row list before and after the change, and
 * passes both to RecyclerViewItem.doUpdate. Photo rows are found by PhotoId inside dataList, so
 * their indices leave out the header. An inner ItemDecoration adds margins, and user-list rows get
 * different spacing from the other rows.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.pager.PagerState
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoComponent.TagChip
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.infrastructure.android.widget.AnimatedActionStateButton
import com.calnelin.roomclip.views.modeules.comment.CommentEntry

/**
 * The header flag is fixed for the adapter's whole life, while the footer flag changes with each
 * page load. The nullable handler is passed unchanged to every photo row, and section labels the
 * trackers of the user-list rows.
 */
internal class TimelineAdapter(
    private val activity: FragmentActivity,
    private val handler: TimelineEventHandler?,
    private val showFollowUserHeader: Boolean,
    private val progressMonitor: ProgressMonitor,
    private val section: AbstractActionTracker.Section
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    /**
     * Holds only feed content and never the header or footer. Indices into this list therefore
     * trail adapter positions by one whenever the header is shown.
     */
    private val dataList = mutableListOf<Entry>()
    private var showProgressFooter = false

    // Adapter rows: optional header, the data entries, then the optional paging footer
    private val entries: List<Entry>
        get() = buildList {
            // Builds a new list on every read, so getItemCount, getItemViewType and
            // onBindViewHolder each cost a pass over the data.
            if (showFollowUserHeader) {
                add(Entry.Header)
            }
            addAll(dataList)
            if (showProgressFooter) {
                add(Entry.Footer)
            }
        }

    fun addItems(newItems: List<TimelineItemInfo>, isLastPage: Boolean) {
        // The snapshot has to be taken before dataList changes, or doUpdate would receive the same
        // contents twice.
        val originalList = entries
        // Inserting at the current size appends the new page after all existing content.
        val startPosition = dataList.size
        val list = newItems.map(Entry.Companion::feedContent)
        dataList.addAll(startPosition, list)
        // The footer stays visible until a page arrives marked as the last page.
        showProgressFooter = !isLastPage
        RecyclerViewItem.doUpdate(this@TimelineAdapter, originalList, entries)
    }

    fun exists(photoId: PhotoId): Boolean {
        return findPhoto(photoId) != null
    }

    fun getPhotoPositionsInRange(startPosition: Int, endPosition: Int): Set<Int> {
        val list = entries
        // Counts the photo rows before each adapter position, which turns the half-open adapter
        // range into indices counted among photos only. For rows [Header, Photo, NewUsers, Photo,
        // Photo] with start 1 and end 4, this gives counts 0 and 2, so the result is {0, 1}. The
        // positions must satisfy 0 ≤ start ≤ end ≤ row count, or subList throws.
        val startPhotoPosition = list.subList(0, startPosition).count { it is Entry.Photo }
        val endPhotoPosition = list.subList(0, endPosition).count { it is Entry.Photo }
        return (startPhotoPosition until endPhotoPosition).toSet()
    }

    /**
     * The 16, 24 and 32 dp values become the horizontal margin, the normal vertical margin and the
     * user-list vertical margin, in that order.
     */
    fun itemDecoration(activity: Activity): RecyclerView.ItemDecoration {
        return TimelineItemDecoration(
            UnitUtils.convertDpToPx(16f, activity),
            UnitUtils.convertDpToPx(24f, activity),
            UnitUtils.convertDpToPx(32f, activity)
        )
    }

    override fun getItemCount() = entries.size

    /**
     * The enum ordinal serves as the view type, and onCreateViewHolder turns it back into the enum
     * with values().
     */
    override fun getItemViewType(position: Int) = itemViewType(position).ordinal

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = entries[position]
        val type = itemViewType(position)
        // Each branch checks both the row type and the holder class. A mismatch binds nothing and
        // does not throw.
        if (type == EntryType.HEADER && viewHolder is FollowUserHeaderViewHolder) {
            viewHolder.bind(activity)
        } else if (type == EntryType.FOOTER && viewHolder is PagingViewHolder) {
            // The footer's loading state is read from progressMonitor only when it is bound.
            viewHolder.setOnLoad(progressMonitor.isInProgress)
        } else if (type == EntryType.PHOTO && viewHolder is PhotoViewHolder && item is Entry.Photo) {
            // The position passed here is the adapter position, so it includes the header when one
            // is shown.
            viewHolder.bind(position, item.item, item.pagerState, handler, activity)
        } else if (viewHolder is TimelineUserListViewHolder) {
            if (type == EntryType.NEWUSERS && item is Entry.NewUsers) {
                // Both user-list kinds share one holder class, and the label string is what tells
                // their tracking apart.
                val tracker = TimelineUserListViewHolder.ActionTracker(section, position, "new_users")
                viewHolder.bind(item.data, tracker)
            } else if (type == EntryType.RETURNING_PHOTO_TAKERS && item is Entry.ReturningPhotoTakers) {
                val tracker = TimelineUserListViewHolder.ActionTracker(section, position, "returning_photo_takers")
                viewHolder.bind(item.data, tracker)
            }
        }
    }

    private fun itemViewType(position: Int): EntryType {
        return when (entries[position]) {
            is Entry.Header -> EntryType.HEADER
            is Entry.Footer -> EntryType.FOOTER
            is Entry.Photo -> EntryType.PHOTO
            is Entry.NewUsers -> EntryType.NEWUSERS
            is Entry.ReturningPhotoTakers -> EntryType.RETURNING_PHOTO_TAKERS
        }
    }

    /**
     * Only ordinals produced by getItemViewType reach this method. Any other value would make the
     * array index throw.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (EntryType.values()[viewType]) {
        EntryType.HEADER -> FollowUserHeaderViewHolder.create(viewGroup, inflater)
        EntryType.FOOTER -> PagingViewHolder.create(activity)
        EntryType.PHOTO -> PhotoViewHolder.create(viewGroup, inflater)
        EntryType.NEWUSERS,
        EntryType.RETURNING_PHOTO_TAKERS -> TimelineUserListViewHolder(viewGroup, inflater, activity)
    }

    fun removeByPhotoId(photoId: PhotoId) {
        // Does nothing when the photo is absent. The returned index is a dataList index, which is
        // the correct index for removeAt.
        val (position, _) = findPhoto(photoId) ?: return
        val originalList = entries
        dataList.removeAt(position)
        RecyclerViewItem.doUpdate(this@TimelineAdapter, originalList, entries)
    }

    fun removeByUserId(userId: UserId) {
        // Drops every photo taken by that user and keeps all non-photo rows.
        val newList = dataList.filterNot { it is Entry.Photo && it.item.taker.userId == userId }
        val originalList = entries
        dataList.clear()
        dataList.addAll(newList)
        RecyclerViewItem.doUpdate(this@TimelineAdapter, originalList, entries)
    }

    /**
     * A null list empties the feed, but the footer flag and the update still run.
     */
    fun replaceItems(list: List<TimelineItemInfo>?, isLastPage: Boolean) {
        val originalList = entries
        dataList.clear()
        if (list != null) {
            val newList = list.map(Entry.Companion::feedContent)
            dataList.addAll(newList)
        }
        showProgressFooter = !isLastPage
        RecyclerViewItem.doUpdate(this@TimelineAdapter, originalList, entries)
    }

    fun setClipState(photoId: PhotoId, clipped: Boolean, folderId: FolderId) {
        // The setters below share one pattern: find the first matching photo or return quietly,
        // then swap in a copy with new info. copy keeps the existing pagerState object.
        val (position, item) = findPhoto(photoId) ?: return
        val originalList = entries
        dataList[position] = item.copy(item = item.item.withFolders(folderId, clipped))
        RecyclerViewItem.doUpdate(this@TimelineAdapter, originalList, entries)
    }

    fun setComments(photoId: PhotoId, commentList: List<CommentEntry>) {
        val (position, item) = findPhoto(photoId) ?: return
        val originalList = entries
        dataList[position] = item.copy(item = item.item.withComments(commentList))
        RecyclerViewItem.doUpdate(this@TimelineAdapter, originalList, entries)
    }

    fun setItemState(photoId: PhotoId, itemList: List<ItemIconInfo>) {
        val (position, item) = findPhoto(photoId) ?: return
        val originalList = entries
        dataList[position] = item.copy(item = item.item.withItems(itemList))
        RecyclerViewItem.doUpdate(this@TimelineAdapter, originalList, entries)
    }

    fun setLiked(photoId: PhotoId, liked: Boolean) {
        val (position, item) = findPhoto(photoId) ?: return
        val originalList = entries
        dataList[position] = item.copy(item = item.item.withLike(liked))
        RecyclerViewItem.doUpdate(this@TimelineAdapter, originalList, entries)
    }

    fun setTagList(photoId: PhotoId, tagList: List<TagChip>) {
        val (position, item) = findPhoto(photoId) ?: return
        val originalList = entries
        dataList[position] = item.copy(item = item.item.withTags(tagList))
        RecyclerViewItem.doUpdate(this@TimelineAdapter, originalList, entries)
    }

    fun untagItemsFromUserPhotos(itemId: ItemId, userId: UserId) {
        val originalList = entries
        // Rewrites only the photos taken by the given user and passes all other entries through
        // unchanged.
        val list = dataList.map {
            if (it is Entry.Photo && it.item.taker.userId == userId) {
                it.copy(item = it.item.excludingItem(itemId))
            } else it
        }
        dataList.clear()
        dataList.addAll(list)
        RecyclerViewItem.doUpdate(this@TimelineAdapter, originalList, entries)
    }

    /**
     * Scans the whole list and collects every match, then keeps the first, so the earliest entry
     * wins when a PhotoId appears twice.
     */
    private fun findPhoto(photoId: PhotoId): Pair<Int, Entry.Photo>? {
        return dataList.mapIndexedNotNull { index, entry ->
            if (entry is Entry.Photo && entry.item.photoId == photoId) {
                index to entry
            } else null
        }.firstOrNull()
    }

    /**
     * The order of these constants sets the ordinal values used as view types.
     */
    private enum class EntryType {
        HEADER,
        FOOTER,
        PHOTO,
        NEWUSERS,
        RETURNING_PHOTO_TAKERS
    }

    /**
     * Header and Footer are singletons marked Unique, while the data rows supply an identifier and
     * a state.
     */
    private sealed class Entry : RecyclerViewItem {
        object Header : Entry(), RecyclerViewItem.Unique
        object Footer : Entry(), RecyclerViewItem.Unique
        /**
         * Equality of this data class also compares pagerState, not only item.
         */
        data class Photo(val item: TimelineItemInfo.Photo, val pagerState: PagerState) : Entry() {

            // Pager page count follows the photo's image count
            constructor(item: TimelineItemInfo.Photo) : this(item, object : PagerState() {
                override val pageCount: Int
                    get() = item.images.size
            })

            /**
             * A photo row is identified by its PhotoId, and its state is the photo info, which the
             * with* copies replace.
             */
            override fun getItemIdentifier(): PhotoId {
                return item.photoId
            }

            override fun getItemState(): TimelineItemInfo.Photo {
                return item
            }
        }

        data class NewUsers(val data: TimelineUserListViewState) : Entry() {
            /**
             * Every NewUsers entry reports the same identifier, the class object, and returns
             * itself as its state.
             */
            override fun getItemIdentifier(): Class<NewUsers> {
                return NewUsers::class.java
            }

            override fun getItemState(): NewUsers {
                return this
            }
        }

        data class ReturningPhotoTakers(val data: TimelineUserListViewState) : Entry() {
            /**
             * Works like NewUsers, using its own class object as the shared identifier.
             */
            override fun getItemIdentifier(): Class<ReturningPhotoTakers> {
                return ReturningPhotoTakers::class.java
            }

            override fun getItemState(): ReturningPhotoTakers {
                return this
            }
        }

        companion object {
            /**
             * Maps each kind of feed content to its row. User-list content contributes only its
             * state object.
             */
            fun feedContent(content: TimelineItemInfo): Entry {
                return when (content) {
                    is TimelineItemInfo.Photo -> Photo(content)
                    is TimelineItemInfo.NewComers -> NewUsers(content.state)
                    is TimelineItemInfo.ReturningPhotoTaker -> ReturningPhotoTakers(content.state)
                }
            }
        }
    }

    private inner class TimelineItemDecoration(
        private val horizontalMargin: Float,
        private val verticalMargin: Float,
        private val newUsersVerticalMargin: Float
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The position can be NO_POSITION, for example while a removed view is still
            // animating, so the early return leaves its offsets unchanged.
            val viewPosition = parent.getChildAdapterPosition(view)
            val viewHolder = parent.getChildViewHolder(view)

            if (viewPosition == RecyclerView.NO_POSITION) {
                return
            }

            if (viewHolder is TimelineUserListViewHolder) {
                // With the default margins, a user-list row following a photo gets 32 − 24 = 8 dp
                // on top. Added to the photo's 24 dp bottom, that makes a 32 dp gap. No horizontal
                // margin is set, so these rows span the full width.
                outRect.top += newUsersVerticalMargin.toInt() - verticalMargin.toInt()
                outRect.bottom += newUsersVerticalMargin.toInt()
            } else {
                outRect.left = horizontalMargin.toInt()
                outRect.right = horizontalMargin.toInt()

                // Only the first row gets a top margin. Every later row is spaced by the bottom
                // margin of the row above it.
                if (viewPosition == 0) {
                    outRect.top += verticalMargin.toInt()
                }
                outRect.bottom += verticalMargin.toInt()
            }
        }

    }

    /**
     * PhotoViewHolder receives this handler, which may be null, together with the adapter position
     * and the photo. The meaning of the Boolean results is left to implementers.
     */
    interface TimelineEventHandler {
        fun onClipButtonClick(clipped: Boolean, view: View, position: Int, photo: TimelineItemInfo.Photo): Boolean
        fun onLikeButtonClick(liked: Boolean, button: AnimatedActionStateButton, position: Int, photo: TimelineItemInfo.Photo): Boolean
    }

}
