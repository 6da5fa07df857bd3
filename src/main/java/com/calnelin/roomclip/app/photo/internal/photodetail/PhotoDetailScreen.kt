/*
 * Builds one photo's detail page as a three-column lazy grid once its InitialLoad has finished.
 * Every fixed section spans a full row, while related Photo elements from
 * mainState.nextPageElements fill single cells. Clicks send a tracker log first. Most of them then
 * stop when EventUtils.showLoginRequestDialog returns true, and otherwise execute an open action
 * on the hosting PhotoDetailPagerActivity. The like button changes mainState.data before its
 * request is sent. The image pager is kept in step with the shared input state through
 * PhotoDetailIndexSync.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.databinding.DataBindingUtil
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInsertAdsRequestInfo
import com.calnelin.roomclip.app.photo.external.SimilarItemSearchStatus
import com.calnelin.roomclip.app.photo.internal.photodetail.comment.CommentListActivity
import com.calnelin.roomclip.app.photo.internal.photodetail.comment.PhotoDetailCommentsSection
import com.calnelin.roomclip.app.photo.internal.photodetail.monitor.PhotoDetailMonitorsSection
import com.calnelin.roomclip.app.photo.internal.photodetail.question.PhotoDetailQuestionButtonSection
import com.calnelin.roomclip.app.social.external.EventOpenAction
import com.calnelin.roomclip.app.user.external.FolderOpenActions
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.infinitescroll.LazyVerticalGrid
import com.calnelin.roomclip.databinding.PhotoDetailItemsSummaryBinding
import com.calnelin.roomclip.generated.api.GetHelpDetail
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreenNext
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch
import rx.Single

/**
 * One page of the photo detail pager: the photo with its taker, reactions and items, then its
 * event, monitors, tags, comments, question button, bottom items and content, and below them the
 * related photos, which page in as the list is scrolled to its end.
 */
@Composable
internal fun PhotoDetailScreen(
    initialLoad: InitialLoad<PhotoDetailScreenState>,
    inputState: PhotoDetailSharedState,
    initialPhotoOrdinal: Int,
    activity: PhotoDetailPagerActivity,
    helpLoader: Single<GetHelpDetail.Response>,
    contentPadding: PaddingValues,
) {
    // Nothing below runs until the load has produced a PhotoDetailScreenState. LoadingBox hands it
    // over as screenState and also receives the content padding for the whole grid.
    LoadingBox(initialLoad, Modifier.padding(contentPadding)) { screenState ->
        val mainState = screenState.mainState
        val data = mainState.data
        val tracker = inputState.tracker
        val photoId = data.photoInfo.photoId
        val takerId = data.takerInfo.userId
        val loginUserId = UserDefault.getUserIdNum(activity)
        // Ownership needs a logged-in user id. With none, isMyPhoto is false, and that value is
        // passed to the action buttons, the comments section and the comment list.
        val isMyPhoto = loginUserId != null && takerId.convertToIntegerValue() == loginUserId
        val scope = rememberCoroutineScope()
        // The ordinal is one-based, so ordinal 1 opens the first image.
        val pagerState = rememberPagerState(initialPhotoOrdinal - 1) { data.images.size }
        // Restarts whenever inputState or pagerState changes. The sync object is built from both
        // and invoked with this effect's coroutine scope, so its work is cancelled when the page
        // leaves composition.
        LaunchedEffect(inputState, pagerState) {
            PhotoDetailIndexSync(inputState, pagerState)(this)
        }

        val elements = mainState.nextPageElements
        // Builds the per-index renderer used by the grid's final items block. Its callback handles
        // a tap on a related photo.
        val relatedContent = PhotoDetailItemContent(elements) { photo, index ->
            tracker.relatedPhotos.at(index, photo.photoId).sectionItem.sendLog(null)
            // The tap is logged with its index and photo id before the login check, so it is
            // recorded even when a guest gets the login dialog instead.
            if (EventUtils.showLoginRequestDialog(activity)) return@PhotoDetailItemContent
            // Collects the ids of all related photos loaded so far and skips other element kinds.
            // For example, elements [Photo 5, other, Photo 9] give ids [5, 9].
            val ids = elements.mapNotNull { (it as? GetPhotoDetailScreenNext.Element.Photo)?.value?.photoId }
            // Passes the loaded ids together with the scroll's next key, a page loader built for
            // this photo, and an ads request for this photo's related photos.
            PhotoDetailOpenAction.createOpenAction(
                photo.photoId,
                ArrayList(ids.map { it.convertToIntegerValue() }),
                mainState.infiniteScroll.nextKey,
                com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader.from(PhotoDetailPageLoader(photoId)),
                PhotoDetailPagerInsertAdsRequestInfo.photoDetailRelatedPhotos(photoId),
            ).execute(activity)
        }

        LazyVerticalGrid(mainState.infiniteScroll, GridCells.Fixed(3)) {
            fullLine {
                PhotoDetailTopImage(
                    PhotoDetailTopImageState(
                        PhotoDetailTopImageState.PhotoData(data),
                        tracker.itemMarkerToggleButton,
                        tracker.locationMarkers.section,
                        data.similarItemSearch?.let {
                            // Present only when the photo has similar item search data; it pairs
                            // that data's status and description with this photo's id.
                            SimilarItemSearchStatus(photoId, it.systemStatus, it.description)
                        },
                    ),
                    pagerState,
                    activity,
                )
            }
            fullLine {
                // A tap on the taker is always logged, but it opens the taker's room only when the
                // login dialog was not needed.
                PhotoDetailTopUserSection(data.takerInfo, data.photoInfo.created, {
                    tracker.userButton.sendLog(null)
                    if (!EventUtils.showLoginRequestDialog(activity)) {
                        EventUtils.moveToUserMyRoom(takerId.convertToIntegerValue(), activity)
                    }
                })
            }
            fullLine {
                // The folder button counts as on when the photo is already clipped to at least one
                // folder.
                PhotoDetailActionButtonsSection(
                    PhotoDetailActionButtonsState(data.scores, data.hasLiked, data.clipedFolders.isNotEmpty(), isMyPhoto),
                    activity,
                    onClickLikeButton = { like ->
                        tracker.likeButton.sendLog(if (like) "on" else "off")
                        if (EventUtils.showLoginRequestDialog(activity)) return@PhotoDetailActionButtonsSection
                        // The count changes at once and is set back when the request fails.
                        mainState.data = mainState.data.liked(like)
                        scope.launch {
                            try {
                                // The request gets the data captured when this page was composed,
                                // not the optimistically changed value.
                                PhotoDetailLikeAction(data, like, activity)()
                            } catch (e: Exception) {
                                // Applies liked(!like) to the current mainState.data rather than
                                // to the captured data.
                                mainState.data = mainState.data.liked(!like)
                            }
                        }
                    },
                    onClickFolderButton = {
                        tracker.saveButton.sendLog(if (data.clipedFolders.isNotEmpty()) "on" else "off")
                        if (EventUtils.showLoginRequestDialog(activity)) return@PhotoDetailActionButtonsSection
                        FolderOpenActions.openDialog(photoId, data.clipedFolders.map { it.folderId }, data.images.first().image)
                            .execute(activity)
                    },
                    onClickCommentButton = {
                        tracker.commentButton.sendLog(null)
                        if (EventUtils.showLoginRequestDialog(activity)) return@PhotoDetailActionButtonsSection
                        CommentListActivity.open(photoId, isMyPhoto).execute(activity)
                    },
                    onClickItemEditButton = {
                        tracker.itemAddButton.sendLog(null)
                        if (EventUtils.showLoginRequestDialog(activity)) return@PhotoDetailActionButtonsSection
                        ItemOpenActions.openItemAddActivity(photoId).execute(activity)
                    },
                )
            }
            // The trailing lambda passed here does nothing.
            fullLine { PhotoDetailReactionsSection(data, inputState, activity) {} }
            fullLine {
                DataBindingView<PhotoDetailItemsSummaryBinding>(inflate = { inflater, parent, attach ->
                    DataBindingUtil.inflate(inflater, R.layout.photo_detail_items_summary, parent, attach)
                }) {
                    // The item count is passed as data.items.size, while the supposed-item count
                    // comes from data.scores, not from the supposedItems list.
                    PhotoDetailItemsSummaryKt.bind(this, activity, photoId, data.items, data.items.size,
                        data.supposedItems, data.scores.supposedItems, tracker, helpLoader)
                }
            }
            fullLine { HorizontalDivider() }
            fullLine { RcSubHeader(stringResource(R.string.PHOTO_DETAIL_TAG_TITLE)) }
            fullLine { PhotoDetailTagsSection(data.tags, activity) }
            // The divider, header and event section appear only when the photo has an event. The
            // event id is passed on as a string.
            data.event?.let { event ->
                fullLine { HorizontalDivider() }
                fullLine { RcSubHeader(stringResource(R.string.PHOTO_DETAIL_EVENT_TITLE)) }
                fullLine {
                    PhotoDetailEventSection(event) {
                        tracker.eventButton.sendLog(null)
                        if (!EventUtils.showLoginRequestDialog(activity)) {
                            EventOpenAction.createDetailOpenAction(event.eventId.value.toString()).execute(activity)
                        }
                    }
                }
            }
            // Shown only when data holds at least one comment. The total count passed alongside
            // comes separately from data.scores.comments.
            if (data.comments.isNotEmpty()) {
                fullLine { HorizontalDivider() }
                fullLine { RcSubHeader(stringResource(R.string.COMMENT)) }
                fullLine {
                    PhotoDetailCommentsSection(data.comments, data.scores.comments, photoId, isMyPhoto, activity, tracker)
                }
            }
            // Copied into a local so the null check below smart-casts it for the section.
            val monitors = data.monitors
            // A null list and an empty list both hide the monitors section.
            if (!monitors.isNullOrEmpty()) {
                fullLine { HorizontalDivider() }
                fullLine { RcSubHeader(stringResource(R.string.PHOTO_DETAIL_MONITOR_TITLE)) }
                fullLine { PhotoDetailMonitorsSection(monitors, activity, tracker) }
            }
            fullLine { HorizontalDivider() }
            // The question button, with its divider, is shown on every page.
            fullLine { PhotoDetailQuestionButtonSection(photoId, takerId, activity, tracker) }
            // The bottom items section and its divider appear only when there are items.
            if (data.bottomItemsData.items.isNotEmpty()) {
                fullLine { HorizontalDivider() }
                fullLine { PhotoDetailBottomItemsSection(data.bottomItemsData, photoId, activity) }
            }
            // The content section appears only when data has content. Its display callback goes to
            // mainState.onDisplayContent.
            data.content?.let { content ->
                fullLine { HorizontalDivider() }
                fullLine {
                    PhotoDetailContentSection(content, activity, tracker) { type, url ->
                        mainState.onDisplayContent(type, url, activity)
                    }
                }
            }
            // Separates the fixed sections from the related elements that follow.
            fullLine { HorizontalDivider() }
            // Photo elements take one of the three columns, and any other element spans
            // maxLineSpan, the full row. With [Photo, other, Photo], the first photo sits in
            // column one, the other element takes the next full row, and the last photo starts a
            // new row.
            items(
                elements.size,
                span = { index ->
                    if (elements[index] is GetPhotoDetailScreenNext.Element.Photo) GridItemSpan(1)
                    else GridItemSpan(maxLineSpan)
                },
            ) { index -> relatedContent(this, index) }
        }
    }
}

/**
 * Adds one grid item spanning every column; all fixed sections above use this form.
 */
private fun LazyGridScope.fullLine(content: @Composable LazyGridItemScope.() -> Unit) =
    item(span = { GridItemSpan(maxLineSpan) }, content = content)
