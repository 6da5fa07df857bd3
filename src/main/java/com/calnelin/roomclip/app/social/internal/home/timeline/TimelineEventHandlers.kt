/*
 * Connects a timeline fragment to like, follow and clip actions and to app-wide update events,
 * keeping the shared timelineState in step with them. Button handlers reach the server through
 * rxCompletable and put back the earlier like or follow value if the call fails. onCreateView
 * registers broadcaster listeners that refetch, edit or remove timeline entries. Each handler
 * first checks for an attached activity or a non-null timelineState and otherwise does nothing.
 * onCreateView must run once the fragment's view exists, because the listener scope is read from
 * viewLifecycleOwner.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.calnelin.roomclip.app.item.external.PhotoItemsUpdatedEvents
import com.calnelin.roomclip.app.photo.external.PhotoCommentsUpdatedEvents
import com.calnelin.roomclip.app.photo.external.PhotoDeletedEvents
import com.calnelin.roomclip.app.photo.external.PhotoQuestionCreatedEvents
import com.calnelin.roomclip.app.photo.external.PhotoTagUpdatedEvents
import com.calnelin.roomclip.app.social.external.PhotoLikeUpdatedEvents
import com.calnelin.roomclip.app.social.external.UserBlockUpdatedEvents
import com.calnelin.roomclip.app.social.external.UserFollowUpdatedEvents
import com.calnelin.roomclip.app.social.external.callLikeApi
import com.calnelin.roomclip.app.social.external.executeFollowAction
import com.calnelin.roomclip.app.user.external.FolderOpenActions
import com.calnelin.roomclip.app.user.external.ItemAllUntaggedEvents
import com.calnelin.roomclip.app.user.external.PhotoFolderUpdatedEvents
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.app.user.external.UserNameUpdatedEvents
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.failsafe.UnhandledErrors
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.generated.api.GetTimelinePhoto
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.misc.rxCompletable
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

internal interface TimelineEventHandlers : TimelineEventHandler {
  val timelineState: TimelineState?
  fun activityIfAttached(): FragmentActivity?

  private suspend fun updatePhoto(photoId: PhotoId) {
    val activity = activityIfAttached() ?: return
    val timelineState = timelineState ?: return
    //タイムラインに表示されていない写真は無視する
    if (timelineState.exists(photoId).not()) return
    val response = GetTimelinePhoto(activity.api).request(photoId)
    if (response.photo != null) {
      timelineState.updatePhoto(photoId) {
        it.withTimelinePhoto(response.photo)
      }
    }
  }

  private fun onItemAllUntagged(itemId: Int) {
    val activity = activityIfAttached() ?: return
    // Items are untagged only from the signed-in user's photos.
    val userId = UserId(UserDefault.getUserId(activity))
    timelineState?.untagItemsFromUserPhotos(
      itemId = ItemId(itemId),
      userId = userId
    )
  }

  private fun onPhotoDelete(photoId: Int) {
    timelineState?.removeByPhotoId(PhotoId(photoId))
  }

  override fun onFollowButtonClick(
    selected: Boolean,
    position: Int,
    timelineItemInfo: TimelineItemInfo.Photo
  ) {
    val activity = activityIfAttached() ?: return
    if (ProvisionalUserDialogs.follow().showDialogIfNeeded(activity)) return
    // A null isFollowing leaves the button inert, and a tap that matches the current state makes
    // no call: isFollowing false with selected true goes on, while false with false returns.
    if (
      timelineItemInfo.taker.isFollowing == null ||
      timelineItemInfo.taker.isFollowing == selected
    ) {
      return
    }

    val lastIsFollowed = timelineItemInfo.taker.isFollowing
    val photoId = timelineItemInfo.photoId
    // The timeline is not changed before the call, but a failed call writes lastIsFollowed back
    // onto this photo's entry.
    rxCompletable {
      executeFollowAction(
        timelineItemInfo.taker.userId,
        timelineItemInfo.taker.name,
        selected,
        activity
      )
    }.doOnError {
      timelineState?.updatePhoto(photoId) {
        it.withFollow(lastIsFollowed)
      }
    }.subscribe(RxSupport.ConnectionSubscriber(activity))
  }

  override fun onClipButtonClick(
    selected: Boolean,
    position: Int,
    timelineItemInfo: TimelineItemInfo.Photo
  ): Boolean {
    val activity = activityIfAttached() ?: return selected
    // images.first() throws if the photo has no images.
    FolderOpenActions.openDialog(
      photoId = timelineItemInfo.photoId,
      clippedFolders = timelineItemInfo.reactions.savedFolderIds.orEmpty(),
      photoImage = timelineItemInfo.images.first().image
    ).execute(activity)
    return selected
  }

  override fun onLikeButtonClick(
    selected: Boolean,
    position: Int,
    timelineItemInfo: TimelineItemInfo.Photo
  ): Boolean {
    // Returning selected.not() tells the caller to undo the toggle, both when the activity is gone
    // and when the provisional-user dialog is shown.
    val activity = activityIfAttached() ?: return selected.not()
    if (ProvisionalUserDialogs.like().showDialogIfNeeded(activity)) {
      return selected.not()
    }
    val lastHasLiked = timelineItemInfo.reactions.hasLiked
    val photoId = timelineItemInfo.photoId
    rxCompletable {
      // The requested state is derived from the stored hasLiked, not from selected: hasLiked false
      // sends true.
      callLikeApi(photoId, lastHasLiked.not(), activity)
    }.doOnError {
      timelineState?.updatePhoto(photoId) {
        it.withLike(lastHasLiked)
      }
    }.subscribe(RxSupport.ConnectionSubscriber(activity))
    // The timeline is updated right after the call starts. Tapping an unliked photo shows it as
    // liked at once, and if the call fails doOnError sets it back to false.
    timelineState?.updatePhoto(photoId) {
      it.withLike(selected)
    }
    return selected
  }

  fun onBlockUser(userId: UserId, isBlocked: Boolean) {
    // Unblocking does not add the user's entries back; they only go away on a block.
    if (isBlocked) {
      timelineState?.removeByUserId(userId)
    }
  }

  fun onUpdateUserName(userName: String) {
    val activity = activityIfAttached() ?: return
    // If no numeric user id is stored, nothing is renamed.
    val userId = UserDefault.getUserIdNum(activity)?.let { UserId(it) } ?: return
    timelineState?.updateUserName(userId, userName)
  }

  companion object {
    fun <T> onCreateView(fragment: T)
      where T : Fragment, T : TimelineEventHandlers {
      val broadcaster = fragment.requireContext().broadcaster
      // Listeners live in the view lifecycle scope; uncaught errors go to UnhandledErrors
      val scope = object : CoroutineScope {
        // This getter builds the context on each read from the view lifecycle scope plus a
        // handler. Listeners therefore stop when the view is destroyed, and their failures go to
        // UnhandledErrors instead of crashing.
        override val coroutineContext: CoroutineContext
          get() = fragment.viewLifecycleOwner.lifecycleScope.coroutineContext + CoroutineExceptionHandler { _, e ->
            UnhandledErrors.handle(e)
          }
      }

      PhotoFolderUpdatedEvents.listen(scope, broadcaster) { (photoId) ->
        fragment.updatePhoto(photoId)
      }

      // This event carries a raw Int, so it is wrapped in PhotoId, while the folder event already
      // supplies a PhotoId.
      PhotoLikeUpdatedEvents.listen(scope, broadcaster) { (photoId) ->
        fragment.updatePhoto(PhotoId(photoId))
      }

      UserFollowUpdatedEvents.listen(scope, broadcaster) { (userId, follow) ->
        fragment.timelineState?.dataList?.replaceAll {
          if (it is TimelineItemInfo.Photo && it.taker.userId == UserId(userId)) it.withFollow(follow) else it
        }
      }

      PhotoCommentsUpdatedEvents.listen(scope, broadcaster) {
        fragment.updatePhoto(it)
      }

      PhotoItemsUpdatedEvents.listen(scope, broadcaster) {
        fragment.updatePhoto(it)
      }

      PhotoQuestionCreatedEvents.listen(scope, broadcaster) {
        fragment.updatePhoto(it)
      }

      PhotoDeletedEvents.listen(scope, broadcaster) {
        // A deleted photo is removed from the list rather than refetched.
        fragment.onPhotoDelete(it)
      }

      PhotoTagUpdatedEvents.listen(scope, broadcaster) {
        fragment.updatePhoto(it)
      }

      ItemAllUntaggedEvents.listen(scope, broadcaster) {
        fragment.onItemAllUntagged(it)
      }

      UserBlockUpdatedEvents.listen(scope, broadcaster) { (userId, isBlocked) ->
        fragment.onBlockUser(userId, isBlocked)
      }

      UserNameUpdatedEvents.listen(scope, broadcaster) {
        fragment.onUpdateUserName(it)
      }
    }
  }
}
