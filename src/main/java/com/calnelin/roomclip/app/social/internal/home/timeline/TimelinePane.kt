/*
 * Renders the home timeline as a lazily paged column of a find-user header, photo cards and two
 * user-list carousels, and turns each tap into a tracking log plus navigation or a handler call.
 * TimelinePane owns the scroll state and an InfiniteScroll whose loader appends each page to
 * TimelineState and registers its photos with the visibility tracker. TimelinePaneMain draws the
 * rows that Entry.getEntries builds from that state. A launched effect turns the visible row range
 * into photo-only positions with visibleTimelinePhotoPositions, so the tracker's indexes count
 * photos, not rows, matching the photo-only items that addLoadedItems registers.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.app.social.internal.home.SmoothScrollUtils
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.app.user.external.UserSearchRootActivity
import com.calnelin.roomclip.app.photo.external.CommentListOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.TagDetailOpenAction
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.tracking.ListVisibilityTracker
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.infinitescroll.InfiniteScroll
import com.calnelin.roomclip.common.ui.infinitescroll.LazyColumn
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.TimelinePhotoSectionTracker
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.flow.flatMapLatest

@Composable
internal fun TimelinePane(
    state: TimelineState,
    showFollowUserHeader: Boolean,
    activity: FragmentActivity,
    handler: TimelineEventHandler,
    scrollToTopState: SmoothScrollUtils.ScrollToTopState,
    photosSectionTracker: (Int, PhotoId) -> TimelinePhotoSectionTracker,
    photoTracker: ListVisibilityTracker<TimelinePhotoViewItem>,
    elementType: String?,
    onLoadNext: suspend (String?) -> Pair<List<TimelineItemInfo>, String?>,
    addOnClickNewUser: (Int, UserId) -> Unit,
    addOnClickReturningUser: (Int, UserId) -> Unit,
    addOnClickFindUserButton: () -> Unit,
    addOnClickNewUsersSeeMoreButton: () -> Unit,
    addOnClickReturningUserSeeMoreButton: () -> Unit,
) {
    // A single list state is shared by scroll-to-top, the LazyColumn and the visibility flow, so
    // all three see the same scroll position.
    val listState = rememberLazyListState()
    // Keyed on state and elementType, so a new timeline or element type gets a fresh pager whose
    // first request uses elementType as its key.
    val infiniteScroll = remember(state, elementType) {
        InfiniteScroll<String?>(nextKey = elementType) {
            // Each page call receives the key the previous call returned, starting from
            // elementType.
            val (items, newNextKey) = onLoadNext(it)
            // Items go into state before the tracker, so the rows and the tracker's loaded list
            // grow together in the same order.
            state.addItems(items)
            addLoadedItems(photoTracker, items)
            // The returned key is what InfiniteScroll hands to the next onLoadNext call.
            newNextKey
        }
    }

    // Registers items already in state.dataList, which the pager did not load itself, once per key
    // pair. When a key changes, the old onDispose clears the tracker before the new effect
    // registers again, so registrations from two timelines never mix.
    DisposableEffect(key1 = state, key2 = elementType) {
        addLoadedItems(photoTracker, state.dataList)
        onDispose {
            photoTracker.clear()
        }
    }

    // The outer flow emits on scroll. The inner snapshotFlow also reads state, so newly loaded
    // entries change the positions without any scroll, and flatMapLatest drops the previous inner
    // flow. Example: first=2 with 3 visible rows gives the row range 2 until 5.
    LaunchedEffect(state) {
        // 表示中の写真の位置をトラッカーに伝える
        snapshotFlow { listState.firstVisibleItemIndex to listState.layoutInfo.visibleItemsInfo.size }
            .flatMapLatest { (first, size) -> snapshotFlow { state.visibleTimelinePhotoPositions(first, size + first, showFollowUserHeader) } }
            .collect { photoTracker.setDisplayingPositions(it) }
    }

    // Consumes scrollToTopState against the same listState the column scrolls.
    SmoothScrollUtils.ScrollToTop(scrollToTopState, listState)

    // The carousel photo callbacks receive (userId, index) but the log callbacks take (index,
    // userId), so the lambdas swap the order before opening that user's page.
    TimelinePaneMain(
        state = state,
        listState = listState,
        infiniteScroll = infiniteScroll,
        activity = activity,
        handler = handler,
        showFollowUserHeader = showFollowUserHeader,
        photosSectionTracker = photosSectionTracker,
        onClickNewUsersPhoto = { userId, index ->
            addOnClickNewUser(index, userId)
            MyPageActivity.open(userId.convertToIntegerValue()).execute(activity)
        },
        onClickReturningUserPhoto = { userId, index ->
            addOnClickReturningUser(index, userId)
            MyPageActivity.open(userId.convertToIntegerValue()).execute(activity)
        },
        addOnClickFindUserButton = addOnClickFindUserButton,
        addOnClickNewUsersSeeMoreButton = addOnClickNewUsersSeeMoreButton,
        addOnClickReturningUserSeeMoreButton = addOnClickReturningUserSeeMoreButton,
    )
}

@Composable
internal fun TimelinePaneMain(
    state: TimelineState,
    listState: LazyListState,
    infiniteScroll: InfiniteScroll<String?>,
    activity: FragmentActivity,
    handler: TimelineEventHandler?,
    showFollowUserHeader: Boolean,
    photosSectionTracker: (Int, PhotoId) -> TimelinePhotoSectionTracker,
    onClickNewUsersPhoto: (UserId, Int) -> Unit,
    onClickReturningUserPhoto: (UserId, Int) -> Unit,
    addOnClickFindUserButton: () -> Unit,
    addOnClickNewUsersSeeMoreButton: () -> Unit,
    addOnClickReturningUserSeeMoreButton: () -> Unit,
) {
    LazyColumn(
        infiniteScroll = infiniteScroll,
        listState = listState,
        modifier = Modifier
            .background(RcColor.base00)
    ) {
        // The same Entry.getEntries call is used by visibleTimelinePhotoPositions, so row
        // positions and tracked photo positions are derived from one ordering.
        val entries = Entry.getEntries(showFollowUserHeader, state)
        // position is the row index, which counts the header and carousels too; it goes to the
        // handler, while entry.index goes to the section tracker.
        itemsIndexed(entries) { position, entry ->
            when (entry) {
                is Entry.Header ->
                    TimelineFindUserButton(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 24.dp,
                                end = 16.dp,
                            )
                            .fillMaxWidth(),
                        onClick = {
                            addOnClickFindUserButton()
                            UserSearchRootActivity.openUsersSearchPage().execute(activity)
                        },
                    )

                is Entry.Photo -> {
                    val item = entry.item
                    // Captured per photo so openItem can pick the referer from this item's element
                    // type.
                    val elementType = item.elementType
                    val photoId = item.photoId
                    // A section tracker is built for each photo row from its entry index and photo
                    // id, and every log in the callbacks below goes through it.
                    val timelinePhotoTracker = photosSectionTracker(entry.index, photoId)

                    // Each tap first logs through the section tracker, then navigates or calls the
                    // handler. Like logs the inverted canLike, and follow and sharing-user taps
                    // log nothing. With a null handler, like, clip and follow only log. Opening
                    // comments compares the stored user id with the taker's to set isMinePhoto.
                    // When no id is stored, the comparison is made against null.
                    HomeTimelinePhoto(
                        item,
                        entry.item.pagerState,
                        onSharingUserLabelClick = { sharingUser ->
                            val userId = sharingUser.userId
                            MyPageActivity.open(userId.convertToIntegerValue()).execute(activity)
                        },
                        onUserLabelClick = { userInfo ->
                            timelinePhotoTracker.userButton.sendLog(null)
                            val userId = userInfo.userId
                            MyPageActivity.open(userId.convertToIntegerValue()).execute(activity)
                        },
                        onImageClick = { currentPhotoId ->
                            timelinePhotoTracker.photo.sendLog(null)
                            PhotoDetailOpenAction.single(currentPhotoId).execute(activity)
                        },
                        onItemLocationMarkerOpen = { itemId ->
                            timelinePhotoTracker.locationMarkerButton.sendLog(null)
                            openItem(
                                itemId = itemId,
                                elementType = elementType,
                                activity = activity,
                                photoId = photoId,
                            )
                        },
                        addOnClickItemMarkerToggleButton = {
                            timelinePhotoTracker.itemMarkerToggleButton.sendLog(it)
                        },
                        onItemOpen = { itemId ->
                            timelinePhotoTracker.itemButton.sendLog(null)
                            openItem(
                                itemId = itemId,
                                elementType = elementType,
                                activity = activity,
                                photoId = photoId,
                            )
                        },
                        onCommentOpen = { currentPhotoId ->
                            timelinePhotoTracker.commentButton.sendLog(null)
                            val currentUserId = UserDefault.getUserIdStr(activity)?.let(::UserId)
                            val isMinePhoto = currentUserId == entry.item.taker.userId
                            CommentListOpenAction.open(currentPhotoId, isMinePhoto)
                                .execute(activity)
                        },
                        onTagOpen = { tagInfo ->
                            timelinePhotoTracker.tagButton.sendLog(null)
                            TagDetailOpenAction.open(
                                tagId = tagInfo.tagId,
                                tagName = tagInfo.name,
                            ).execute(activity)
                        },
                        onLikeClick = { canLike: Boolean ->
                            timelinePhotoTracker.likeButton.sendLog(!canLike)
                            handler?.onLikeButtonClick(canLike, position, entry.item)
                        },
                        onSaveClick = { canUnClip: Boolean ->
                            timelinePhotoTracker.save.sendLog(null)
                            handler?.onClipButtonClick(canUnClip, position, entry.item)
                        },
                        onClickFollow = { canFollow ->
                            handler?.onFollowButtonClick(canFollow, position, entry.item)
                        },
                    )
                }

                is Entry.NewUsers ->
                    TimelineUserList(
                        userListInfo = entry.data,
                        onSeeMoreClick = {
                            addOnClickNewUsersSeeMoreButton()
                            entry.data.moreOpenAction.execute(activity)
                        },
                        onPhotoClick = onClickNewUsersPhoto,
                    )

                is Entry.ReturningPhotoTakers ->
                    TimelineUserList(
                        userListInfo = entry.data,
                        onSeeMoreClick = {
                            addOnClickReturningUserSeeMoreButton()
                            entry.data.moreOpenAction.execute(activity)
                        },
                        onPhotoClick = onClickReturningUserPhoto,
                    )
            }
        }
    }
}

/**
 * Both the item button and the location-marker button open item detail, and only the referer
 * differs.
 */
private fun openItem(
    itemId: ItemId,
    elementType: String?,
    activity: FragmentActivity,
    photoId: PhotoId,
) {
    // "2" gets the view-location-marker referer and any other non-null value gets the
    // item-location-marker referer.
    when (elementType) {
        "2" -> ItemOpenActions.openItemDetail(itemId).execute(
            activity = activity,
            referer = ItemReferer.timelineViewLocationMarker(photoId),
        )

        // A missing element type is reported but does not block the user: it falls through to the
        // same navigation as "2".
        null -> {
            val exception = IllegalStateException("elementType が null です")
            ErrorReport.recordException(exception)
            ItemOpenActions.openItemDetail(itemId).execute(
                activity = activity,
                referer = ItemReferer.timelineViewLocationMarker(photoId),
            )
        }

        else -> ItemOpenActions.openItemDetail(itemId).execute(
            activity = activity,
            referer = ItemReferer.timelineViewItemLocationMarker(photoId),
        )
    }
}

/**
 * Turns the visible row range [first, end) into photo ordinals by counting Photo entries before
 * each bound. Example: rows [Header, Photo, NewUsers, Photo, Photo] with first=1 and end=4 count 0
 * and 2 photos, giving {0, 1}, which are the two photos in rows 1 to 3.
 */
internal fun TimelineState.visibleTimelinePhotoPositions(first: Int, end: Int, showHeader: Boolean): Set<Int> {
    val entries = Entry.getEntries(showHeader, this)
    // Both bounds are capped at the entry count, so a layout reporting more rows than entries
    // cannot push subList out of range.
    val visibleStartIndex = entries.subList(0, first.coerceAtMost(entries.size)).count { it is Entry.Photo }
    val visibleEndIndex = entries.subList(0, end.coerceAtMost(entries.size)).count { it is Entry.Photo }
    // The result is empty when the visible rows hold no photos or when start equals end.
    return (visibleStartIndex until visibleEndIndex).toSet()
}

/**
 * Only photo items are wrapped and registered. Other item kinds are skipped, which keeps the
 * tracker's indexes in line with the photo-only counting above.
 */
private fun addLoadedItems(timelinePhotoTracker: ListVisibilityTracker<TimelinePhotoViewItem>, it: List<TimelineItemInfo>) {
    timelinePhotoTracker.addLoadedItems(it.filterIsInstance<TimelineItemInfo.Photo>().map(::TimelinePhotoViewItem))
}
