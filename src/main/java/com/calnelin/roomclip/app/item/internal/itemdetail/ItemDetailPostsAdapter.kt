/*
 * Turns an item's paged post data into a flat list of RecyclerView rows and opens photo detail,
 * photo picker and user pages from those rows. setPageData stores the data in currentPageData and
 * builds the rows: a border, a header with the count, the large posts, the small photo grid, and
 * then either a paging row or a post button with bottom space. getItemViewType maps each entry to
 * a number, onCreateViewHolder builds a holder for that number, and onBindViewHolder fills the
 * large post, header and photo rows. The click handlers read pageData when they run, so they
 * always see the latest data. Data.mergeNextPage appends a fetched page to the small posts and
 * returns new PageData, which is meant to be passed back to setPageData.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.common.design.image.PhotoGridViewHolder
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.ItemDetailLargePostBinding
import com.calnelin.roomclip.databinding.ItemDetailPostButtonBinding
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.generated.api.GetItemDetailScreenNext
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder.Companion.binding
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder.Companion.of
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.SpacerViewHolder
import com.calnelin.roomclip.infrastructure.android.StaticViewHolder
import com.calnelin.roomclip.utils.EventUtils

/**
 * 投稿
 */
internal class ItemDetailPostsAdapter(
    private val activity: ItemDetailActivity,
    private val detailPageLoader: () -> PhotoDetailPageLoader,
) : ItemDetailConcatAdapter.SubAdapter<ItemDetailPostsAdapter.Entry, RecyclerView.ViewHolder>() {
    /**
     * Only setPageData changes this value, and null means the adapter shows no rows.
     */
    private var currentPageData: PageData<Data>? = null

    val pageData: PageData<Data>?
        get() = currentPageData

    /**
     * These numbers must match the branches in onCreateViewHolder; the when is exhaustive over the
     * sealed Entry, so a new subtype needs a new number in both places.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val it = getItem(position)) {
            is Entry.PostsHeader -> 1
            is Entry.NextPage -> 2
            is Entry.Photo -> 3
            is Entry.LargePost -> 4
            is Entry.PostButton -> 5
            is Entry.Border -> 6
            is Entry.SpaceBottom -> 7
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = activity.layoutInflater
        return when (viewType) {
            1 -> SubHeaderViewHolder(activity)
            2 -> PagingViewHolder.create(activity)
            3 -> PhotoGridViewHolder(activity, parent)
            4 -> of(ItemDetailLargePostBinding.inflate(inflater, parent, false))
            // The post button's click handler is set once, when the holder is created, so it reads
            // pageData at click time; itemId is null if no data is set then.
            5 -> {
                of(ItemDetailPostButtonBinding.inflate(inflater, parent, false).apply {
                    onClick = activity.pageActionTracker.photoPostButton.onClick {
                        // When showLoginRequestDialog returns true, the click stops here and the
                        // picker is not opened.
                        if (EventUtils.showLoginRequestDialog(activity)) {
                            return@onClick
                        }
                        val itemId = pageData?.data?.itemId
                        PhotoPickerOpenAction.open(itemId = itemId).execute(activity)
                    }
                })
            }
            6 -> StaticViewHolder(
                inflater.inflate(R.layout.rc_border, parent, false),
            )
            7 -> SpacerViewHolder.height(80f, activity)
            else -> error("想定外の type: $viewType")
        }
    }

    /**
     * Only large post, header and photo rows take data; the paging, button, border and spacer rows
     * are bound as they are.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val it = getItem(position)) {
            is Entry.LargePost -> {
                val photoId = it.post.photoId
                // The binding is checked by type, so a holder with any other binding is left
                // unbound.
                when (val binding = holder.binding()) {
                    is ItemDetailLargePostBinding -> {
                        // The tracker is keyed by the post's index within the large posts and by
                        // its photo id.
                        val largePostsSectionTracker =
                            activity.pageActionTracker.largePosts.at(it.position, photoId)
                        binding.apply {
                            // Only the first large post, at index 0, gets the extra top margin.
                            extraTopMargin = it.position == 0
                            comment = it.post.review
                            userName = it.post.user.name
                            layout = it.post.user.roomLayout
                            image.setImage(activity.imageLoader.from(it.post.image, 320))
                            userImage.setImage(activity.imageLoader.from(it.post.user.image, 64))
                            onClick = largePostsSectionTracker.sectionItem.onClick { _ ->
                                if (EventUtils.showLoginRequestDialog(activity)) {
                                    return@onClick
                                }
                                openPost(photoId)
                            }
                            onClickUser = largePostsSectionTracker.userButton.onClick { _ ->
                                if (EventUtils.showLoginRequestDialog(activity)) {
                                    return@onClick
                                }
                                // Opens the page of the user who wrote this post, again only after
                                // the login check passes.
                                MyPageActivity.open(it.post.user.userId).execute(activity)
                            }
                        }
                    }
                }
            }
            is Entry.PostsHeader -> {
                when (holder) {
                    is SubHeaderViewHolder -> {
                        holder.title(
                            activity.getString(R.string.ITEM_DETAIL_POSTS_SUB_HEADER_TEXT, it.count),
                        )
                    }
                }
            }
            is Entry.Photo -> {
                when (holder) {
                    is PhotoGridViewHolder -> {
                        // The position here is the index within the small posts, counted from 0
                        // and separate from the large posts.
                        val smallPostsSectionTracker =
                            activity.pageActionTracker.smallPosts.at(it.position, it.post.photoId)
                        holder.bind(
                            activity.imageLoader.from(it.post.image, 320),
                            smallPostsSectionTracker.sectionItem.onClick { _ ->
                                if (EventUtils.showLoginRequestDialog(activity)) {
                                    return@onClick
                                }
                                openPost(it.post.photoId)
                            },
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Rebuilds the whole row list. For example, 2 large posts, 3 small posts and a non-null next
     * give Border, header, 2 large rows, 3 photo rows and NextPage, which is 8 rows; with next
     * null the last row becomes PostButton plus SpaceBottom, which is 9 rows.
     */
    fun setPageData(pageData: PageData<Data>?) {
        // Equal data skips both the rebuild and submitList.
        if (currentPageData == pageData) {
            return
        }
        currentPageData = pageData
        val list = mutableListOf<Entry>()
        // Null data submits an empty list, which clears every row.
        if (pageData != null) {
            list.add(Entry.Border)
            val data = pageData.data
            // The header shows data.count, not the number of posts loaded so far.
            list.add(Entry.PostsHeader(data.count))
            list.addAll(
                data.largePosts?.mapIndexed { index, data ->
                    Entry.LargePost(data, index)
                }.orEmpty(),
            )
            list.addAll(
                data.smallPosts?.mapIndexed { index, data ->
                    Entry.Photo(data, index)
                }.orEmpty(),
            )
            // While another page exists, a paging row stands in for the post button; the button
            // and bottom space appear only after the last page.
            if (pageData.next != null) {
                list.add(Entry.NextPage)
            } else {
                list.addAll(listOf(Entry.PostButton, Entry.SpaceBottom))
            }
        }
        submitList(list)
    }

    /**
     * Does nothing when no data is set. Otherwise it passes the tapped id, every loaded photo id
     * as an integer (large posts first, then small), the next-page value and a loader, so the
     * detail screen can move through the same list.
     */
    private fun openPost(photoId: PhotoId) {
        pageData?.data?.let {
            // A fresh loader is taken from the factory on each open.
            val loader = detailPageLoader.invoke()
            PhotoDetailOpenAction.createOpenAction(
                photoId,
                it.getPhotoIds().map(PhotoId::convertToIntegerValue),
                pageData?.next,
                loader,
            ).execute(activity)
        }
    }

    /**
     * Each entry supplies an identifier and a state through RecyclerViewItem; the singleton rows
     * implement Unique instead.
     */
    sealed class Entry : RecyclerViewItem {
        data class PostsHeader(val count: Int) : Entry() {
            /**
             * Unit as identifier gives the header one fixed identity, while its state is the
             * count.
             */
            override fun getItemIdentifier() = Unit

            override fun getItemState() = count
        }

        object NextPage : Entry(), RecyclerViewItem.Unique

        data class Photo(val post: Data.Post, val position: Int) : Entry() {
            override fun getItemIdentifier() = post.photoId

            /**
             * The whole entry is the state, so a change of position or image changes the state
             * too.
             */
            override fun getItemState() = this
        }

        data class LargePost(val post: GetItemDetailScreen.LargePost, val position: Int) :
            Entry() {
            override fun getItemIdentifier() = post.photoId

            override fun getItemState() = this
        }

        object PostButton : Entry(), RecyclerViewItem.Unique
        object Border : Entry(), RecyclerViewItem.Unique
        object SpaceBottom : Entry(), RecyclerViewItem.Unique
    }

    /**
     * Null post lists are treated as empty wherever they are read.
     */
    data class Data(
        val itemId: ItemId,
        val count: Int,
        val largePosts: List<GetItemDetailScreen.LargePost>?,
        val smallPosts: List<Post>?,
    ) {
        /**
         * Gives small posts from the first screen and from next-page responses one shared type, so
         * the two lists can be joined.
         */
        data class Post(val photoId: PhotoId, val image: Image) {
            constructor(post: GetItemDetailScreen.SmallPost) : this(post.photoId, post.image)
            constructor(post: GetItemDetailScreenNext.Post) : this(post.photoId, post.image)
        }

        /**
         * Builds from the first screen's post list and converts each small post into Post.
         */
        constructor(itemId: ItemId, posts: GetItemDetailScreen.PostList) : this(
            itemId, posts.count, posts.largePosts,
            posts.smallPosts?.map {
                Post(it)
            },
        )

        /**
         * The order, large posts first and then small posts, follows the order of the rows, and
         * openPost passes this list as it is.
         */
        fun getPhotoIds(): List<PhotoId> {
            return largePosts.orEmpty().map(GetItemDetailScreen.LargePost::photoId) +
                smallPosts.orEmpty().map(Post::photoId)
        }

        /**
         * Appends only to the small posts; itemId, count and largePosts stay the same. For
         * example, 3 small posts plus a page of 2 posts give 5 small posts with page.next. If
         * page.posts is null, the data stays unchanged but still takes page.next.
         */
        fun mergeNextPage(
            page: GetItemDetailScreenNext.Response,
        ): PageData<Data> {
            return page.posts?.let {
                copy(smallPosts = smallPosts.orEmpty() + it.map { post -> Post(post) })
            }?.let {
                PageData(it, page.next)
            } ?: PageData(this, page.next)
        }
    }
}
