/*
 * Builds the toolbar menu on the photo detail pager and routes taps on its items to actions.
 * inflate takes a Data built from the loaded detail response and installs the click listener. It
 * then picks a menu resource: own photo, provisional user, or someone else's photo. For someone
 * else's photo it also drops whichever mute item and comment item does not apply. handleClickEvent
 * maps each tapped id to a tracker log plus the matching action, using the Data captured when
 * inflate ran.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.appcompat.widget.Toolbar
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailApi
import com.calnelin.roomclip.app.photo.external.PhotoInfo
import com.calnelin.roomclip.app.photo.external.PhotoTagEditOpenAction
import com.calnelin.roomclip.app.social.external.disableCommentAction
import com.calnelin.roomclip.app.social.external.muteAction
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.Share
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.api.PhotoDetailFull
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PostReportPhotoButton
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker
import com.calnelin.roomclip.models.entities.UserActionEntity
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch

object PhotoDetailMenu {
    /**
     * Holds the parts of the detail response that the menu needs; equality and hashing cover all
     * six fields.
     */
    class Data(
        val photoInfo: PhotoDetailFull.PhotoInfo,
        val takerInfo: PhotoDetailFull.TakerInfo,
        val hasMuted: Boolean,
        val userActionList: List<UserActionEntity>,
        val tagIdList: List<TagId>,
        val referenceTagList: List<PhotoInfo>,
    ) {
        companion object {
            /**
             * Takes only the first photoInfo entry, so a body with an empty photoInfo list fails
             * here; the remaining lists are converted by PhotoDetailApi.
             */
            fun create(body: PhotoDetailFull.FullBody): Data {
                return Data(
                    body.photoInfo[0],
                    body.takerInfo,
                    body.hasMuted,
                    PhotoDetailApi.convertToUserActionList(body.disabledActions),
                    PhotoDetailApi.convertToTagIdList(body.tags),
                    PhotoDetailApi.convertToReferenceTagList(body.referringPhotos),
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (photoInfo != other.photoInfo) return false
            if (takerInfo != other.takerInfo) return false
            if (hasMuted != other.hasMuted) return false
            if (userActionList != other.userActionList) return false
            if (tagIdList != other.tagIdList) return false
            if (referenceTagList != other.referenceTagList) return false

            return true
        }

        /**
         * Folds the six field hashes with the multiply-by-31 pattern, in the same order equals
         * compares them, so equal Data always hash alike.
         */
        override fun hashCode(): Int {
            var result = photoInfo.hashCode()
            result = 31 * result + takerInfo.hashCode()
            result = 31 * result + hasMuted.hashCode()
            result = 31 * result + userActionList.hashCode()
            result = 31 * result + tagIdList.hashCode()
            result = 31 * result + referenceTagList.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(photoInfo=$photoInfo, takerInfo=$takerInfo, hasMuted=$hasMuted, userActionList=$userActionList, tagIdList=$tagIdList, referenceTagList=$referenceTagList)"
        }
    }

    private fun handleClickEvent(
        activity: PhotoDetailPagerActivity,
        photoId: Int,
        menuId: Int,
        data: Data,
        tracker: AbstractActionTracker?,
    ) {
        // The page's photoId drives delete, report and tag edit, while share and secondary use
        // read the id inside data.photoInfo.
        val pid = PhotoId(photoId)
        val uid = data.takerInfo.userId
        val nickname = data.takerInfo.name
        val currentUid = UserId(UserDefault.getUserId(activity))
        val scope = activity.scope
        // Only a PhotoDetailPageTracker has the button loggers; with any other tracker or null,
        // nothing is logged but the action still runs.
        val pageTracker = tracker as? PhotoDetailPageTracker

        // Home only goes back without logging; every other branch logs first and then acts, and an
        // id matching no branch does nothing.
        if (menuId == android.R.id.home) {
            activity.onBackPressed()
        } else if (menuId == R.id.menu_mute_user) {
            pageTracker?.muteButton?.sendLog(null)
            uid.muteAction(true, activity, currentUid)
                .subscribe(activity.subscriber())
        } else if (menuId == R.id.menu_unmute_user) {
            pageTracker?.unmuteButton?.sendLog(null)
            uid.muteAction(false, activity, currentUid)
                .subscribe(activity.subscriber())
        } else if (menuId == R.id.menu_disable_this_user) {
            pageTracker?.disableCommentsButton?.sendLog(null)
            uid.disableCommentAction(true, nickname ?: "", activity, currentUid)
                .subscribe(activity.subscriber())
        } else if (menuId == R.id.menu_disable_undo_this_user) {
            pageTracker?.enableCommentsButton?.sendLog(null)
            uid.disableCommentAction(false, nickname ?: "", activity, currentUid)
                .subscribe(activity.subscriber())
        } else if (menuId == R.id.menu_delete) {
            pageTracker?.deleteButton?.sendLog(null)
            // Passes a callback that closes the pager activity; when it runs is decided by
            // deleteAction.
            pid.deleteAction(activity, scope, currentUid) { activity.finish() }
        } else if (menuId == R.id.menu_report) {
            pageTracker?.reportButton?.sendLog(null)
            reportAction(pid, activity)
        } else if (menuId == R.id.menu_share) {
            pageTracker?.shareButton?.sendLog(null)
            // With no taker name, SHARE_USER is never formatted and the chooser gets an empty
            // subject.
            val subject = nickname?.let {
                activity.getString(
                    R.string.SHARE_USER,
                    it
                )
            }
            Share.openChooser(subject ?: "", RcURI.photoDetail(data.photoInfo.photoId))
                .execute(activity)
        } else if (menuId == R.id.secondary_use_setting) {
            pageTracker?.secondaryUseButton?.sendLog(null)
            SecondaryUseSettingActivity.open(data.photoInfo.photoId).execute(activity)
        } else if (menuId == R.id.menu_edit_tags) {
            pageTracker?.tagsEditButton?.sendLog(null)
            val referenceTagList = data.referenceTagList
            PhotoTagEditOpenAction.open(pid, data.tagIdList, referenceTagList)
                .execute(activity)
        }
    }

    internal fun inflate(
        activity: PhotoDetailPagerActivity,
        toolbar: Toolbar,
        photoId: Int,
        menuData: Data,
        tracker: AbstractActionTracker?,
    ) {
        // Guests get no listener, and the menu is not cleared either, so whatever the toolbar
        // already shows stays.
        if (UserDefault.getInstance().isGuestUser) {
            return
        }

        val provisionalUser = UserDefault.isProvisionalUser(activity)

        // アイコンクリック
        toolbar.setOnMenuItemClickListener { item ->
            handleClickEvent(activity, photoId, item.itemId, menuData, tracker)
            // Every click is reported as handled, including ids that handleClickEvent ignores.
            true
        }

        // 検証
        val currentUid = UserDefault.getUserIdNum(activity)
        // The photo counts as the viewer's own only when a current id exists and equals the taker
        // id; with no current id it is treated as someone else's.
        val takerId = menuData.photoInfo.takerId.convertToIntegerValue()
        val isOwnPhoto = currentUid != null && currentUid.toInt() == takerId

        // メニューを更新
        toolbar.menu.clear()
        // The menu was cleared just before, so calling inflate again replaces the items rather
        // than adding to them. The own and provisional branches return early, so the pruning below
        // only runs on the others-image menu.
        if (isOwnPhoto) {
            // 自分
            toolbar.inflateMenu(R.menu.photo_detail_pager_myimage)
            return
        } else if (provisionalUser) {
            // 仮登録
            toolbar.inflateMenu(R.menu.photo_detail_pager_provisionaluser)
            return
        } else {
            // 他人
            toolbar.inflateMenu(R.menu.photo_detail_pager_othersimage)
        }

        // ミュート
        val hasMuted = menuData.hasMuted
        // Exactly one of mute and unmute stays: an already muted taker shows unmute, otherwise
        // mute.
        if (hasMuted) {
            toolbar.menu.removeItem(R.id.menu_mute_user)
        } else {
            toolbar.menu.removeItem(R.id.menu_unmute_user)
        }

        // コメント
        val commentsDisabled =
            menuData.userActionList.contains(UserActionEntity.createCommentActionEntity())
        // Comments count as disabled when the disabled-action list holds an entry equal to a fresh
        // comment action entity, so this depends on UserActionEntity equality.
        if (commentsDisabled) {
            toolbar.menu.removeItem(R.id.menu_disable_this_user)
        } else {
            toolbar.menu.removeItem(R.id.menu_disable_undo_this_user)
        }
    }

    /** Reports the photo to the service. */
    private fun reportAction(photoId: PhotoId, activity: PhotoDetailPagerActivity) {
        // The request runs on the activity scope; its result is not read, and no message or menu
        // change follows.
        activity.scope.launch {
            PostReportPhotoButton(activity.api).request(photoId)
        }
    }
}
