/*
 * Adds the posts section of an item detail screen to a lazy grid: a spacer, a sub-header showing
 * the post count, full-width large posts built from data-binding layouts, then small posts as
 * square cropped image cells. itemDetailPosts builds the click handlers that itemDetailPostsMain
 * attaches to each item. Every click first sends a tracker log, then acts only when no login
 * request dialog was shown, by opening either the photo pager or the poster's page. The pager gets
 * the ids of every shown post in grid order, plus scrollKey as the cursor for loading later pages.
 * ItemDetailPostButton renders the post-a-photo button as a data-binding view with bottom padding.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInsertAdsRequestInfo
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.databinding.ItemDetailLargePostBinding
import com.calnelin.roomclip.databinding.ItemDetailPostButtonBinding
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.utils.EventUtils

@Composable
fun ItemDetailPostButton(
    onClickPostPhotoButton: () -> Unit
) {
    DataBindingView(
        modifier = Modifier.padding(bottom = 24.dp),
        inflate = ItemDetailPostButtonBinding::inflate,
    ) { val binding = this
        // The binding's click listener ignores the clicked view and just forwards to the callback.
        binding.setOnClick { _ -> onClickPostPhotoButton() }

        BindingViewHolder.of(binding)
    }
}

fun LazyGridScope.itemDetailPosts(
    posts: GetItemDetailScreen.PostList,
    scrollKey: String?,
    photoDetailPageLoader: PhotoDetailPageLoader,
    insertAdsRequestInfo: PhotoDetailPagerInsertAdsRequestInfo,
    activity: ItemDetailActivity,
) {
    // Opens the photo pager over the large posts followed by the small posts
    val openPhoto: (PhotoId) -> Unit = { photoId: PhotoId ->
        val photoIds: List<PhotoId> = buildList {
            // A null list counts as empty, so a missing section adds no ids. Large ids come before
            // small ones, matching grid order: large [a, b] and small [c] give [a, b, c], and
            // tapping c opens the pager at c within that list.
            addAll((posts.largePosts ?: emptyList()).map { it.photoId })
            addAll((posts.smallPosts ?: emptyList()).map { it.photoId })
        }

        PhotoDetailOpenAction.createOpenAction(
            photoId = photoId,
            photoIds = ArrayList(photoIds.map { it.convertToIntegerValue() }),
            nextCursorMark = scrollKey,
            pageLoader = photoDetailPageLoader,
            insertAdsRequestInfo = insertAdsRequestInfo,
        ).execute(activity)
    }
    
    // Large and small posts log to separate trackers, and each index counts from zero within its
    // own list, not the whole grid. The log is sent before the login check, so a tap is logged
    // even when the dialog appears instead of navigation.
    itemDetailPostsMain(
        lazyGridScope = this,
        postList = posts,
        onClickSmallPhoto = { index: Int, photoId: PhotoId ->
            activity.pageActionTracker.smallPosts.at(index, photoId).sectionItem.sendLog(null)

            if (!EventUtils.showLoginRequestDialog(activity)) {
                // Navigation happens only when showLoginRequestDialog returns false.
                openPhoto(photoId)
            }
        },
        onClickLargePhoto = { index: Int, photoId: PhotoId ->
            activity.pageActionTracker.largePosts.at(index, photoId).sectionItem.sendLog(null)

            if (!EventUtils.showLoginRequestDialog(activity)) {
                openPhoto(photoId)
            }
        },
        onClickLargePhotoTaker = { index: Int, photoId: PhotoId, userId: UserId ->
            activity.pageActionTracker.largePosts.at(index, photoId).userButton.sendLog(null)

            if (!EventUtils.showLoginRequestDialog(activity)) {
                // Opens the page of the user who took this large post, using the userId carried by
                // the post.
                MyPageActivity.open(userId).execute(activity)
            }
        }
    )
}

private fun itemDetailPostsMain(
    lazyGridScope: LazyGridScope,
    postList: GetItemDetailScreen.PostList,
    onClickSmallPhoto: (Int, PhotoId) -> Unit,
    onClickLargePhoto: (Int, PhotoId) -> Unit,
    onClickLargePhotoTaker: (Int, PhotoId, UserId) -> Unit,
) {
    // A maxLineSpan span makes the item fill a whole row, whatever the grid's column count.
    lazyGridScope.item(
        span = { GridItemSpan(maxLineSpan) }
    ) {
        Spacer(modifier = Modifier.height(24.dp))
    }

    lazyGridScope.item(
        span = { GridItemSpan(maxLineSpan) }
    ) {
        // The header number comes from postList.count, not from the sizes of the two lists.
        RcSubHeader(title = stringResource(R.string.ITEM_DETAIL_POSTS_SUB_HEADER_TEXT, postList.count))
    }

    // When largePosts is null, this block adds no grid items at all.
    postList.largePosts?.let { largePosts: List<GetItemDetailScreen.LargePost> ->
        lazyGridScope.itemsIndexed(
            items = largePosts,
            span = { _, _ -> GridItemSpan(maxLineSpan) },
        ) { index: Int, photoPost: GetItemDetailScreen.LargePost ->
            val context = LocalContext.current

            DataBindingView(
                inflate = ItemDetailLargePostBinding::inflate,
            ) { val binding = this
                // Only the first large post gets the extra top margin.
                binding.setExtraTopMargin((index == 0))
                binding.setComment(photoPost.review)
                binding.setUserName(photoPost.user.name)
                binding.setLayout(photoPost.user.roomLayout)
                binding.image.setImage(context.imageLoader.from(photoPost.image, 320))
                binding.userImage.setImage(context.imageLoader.from(photoPost.user.image, 64))
                // Each listener captures this item's index and post, so a click reports the post
                // that was tapped.
                binding.setOnClick(View.OnClickListener {
                    onClickLargePhoto(index, photoPost.photoId)
                })
                binding.setOnClickUser(View.OnClickListener {
                    onClickLargePhotoTaker(index, photoPost.photoId, photoPost.user.userId)
                })
            }
        }
    }

    // No span is given here, so each small post takes one cell and several share a row.
    postList.smallPosts?.let { smallPosts: List<GetItemDetailScreen.SmallPost> ->
        lazyGridScope.itemsIndexed(
            items = smallPosts,
        ) { index: Int, photoPost: GetItemDetailScreen.SmallPost ->
            Box(
                modifier = Modifier
                    .padding(top = 1.dp)
                    .aspectRatio(1f)
                    .clickable { onClickSmallPhoto(index, photoPost.photoId) },
                propagateMinConstraints = true,
            ) {
                // Crop fills the square cell, trimming whatever does not fit the 1:1 aspect ratio.
                // The null argument is passed positionally.
                RcAsyncImage(photoPost.image, null, contentScale = ContentScale.Crop)
            }
        }
    }
}
