/*
 * Routes a notification tapped in LandingActivity to the screen it refers to. openContent reads
 * the notification type from the intent: simple notifications count as handled with no navigation,
 * Pinpoint notifications go through openPinpointNotification, and every other type goes through
 * openFcmNotification. openFcmNotification sends like, comment and follow to the news tab and
 * passes the remaining types to openTscNotification, which opens content by an ID taken from the
 * intent. The Pinpoint and Tsc paths send a post log with the login user ID when the intent asks
 * for one. Each path returns whether the notification was handled.
 */
package com.calnelin.roomclip.app.notification.external

import android.content.Intent

import com.calnelin.roomclip.app.notification.internal.NotificationIntent
import com.calnelin.roomclip.app.notification.internal.PinpointIntent
import com.calnelin.roomclip.app.notification.internal.PostLogNotification
import com.calnelin.roomclip.app.notification.internal.RcNotificationType
import com.calnelin.roomclip.app.notification.internal.TscIntent
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.TagDetailOpenAction
import com.calnelin.roomclip.app.social.external.HomeScope
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.app.system.external.RcBottomNavigationId
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.controllers.activities.MagActivity
import com.calnelin.roomclip.generated.api.MagPostId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId

import java.net.URI

object NotificationHandler {

    /**
     * 通知からコンテンツを開く
     * @return true: 通知を処理した、false: 処理できなかった
     */
    fun openContent(landingActivity: LandingActivity, intent: Intent, loginUserIdNum: Int?): Boolean {
        // Without a logged-in user the notification is not handled, so false is returned before the
        // type is read.
        loginUserIdNum ?: return false
        // The login user ID is passed on to the post-log calls.
        val userId = UserId(loginUserIdNum)
        // An intent with no readable notification type is also treated as not handled.
        val rcNotificationType = NotificationIntent.getRcNotificationType(intent) ?: return false
        return when (rcNotificationType) {
            // Simple notifications need no navigation, so true only marks them as handled.
            RcNotificationType.SIMPLE_NOTIFICATION -> true
            RcNotificationType.AWS_PINPOINT -> openPinpointNotification(landingActivity, intent, userId)
            else -> openFcmNotification(landingActivity, intent, rcNotificationType, userId)
        }
    }

    private fun openFcmNotification(
        activity: LandingActivity,
        intent: Intent,
        type: RcNotificationType,
        loginUserId: UserId
    ): Boolean {
        return when (type) {
            // These activity notifications all open the news tab rather than the item itself, and
            // no post log is sent for them.
            RcNotificationType.LIKE, RcNotificationType.COMMENT, RcNotificationType.FOLLOW -> {
                openNewsView(activity)
                true
            }
            else -> {
                openTscNotification(activity, intent, type, loginUserId)
            }
        }
    }

    private fun openTscNotification(
        activity: LandingActivity,
        intent: Intent,
        type: RcNotificationType,
        loginUserId: UserId
    ): Boolean {
        val contentId = TscIntent.getContentId(intent)
        // Follow timeline and folder save need no content ID, so they skip the ID check in the
        // else branch.
        if (type == RcNotificationType.FOLLOW_TIMELINE) {
            HomeTabSelectAction.select(HomeScope.FOLLOWING).execute(activity)
        } else if (type == RcNotificationType.FOLDER_SAVE) {
            openNewsView(activity)
        } else {
            // Every other type opens a specific item, so a missing ID or an ID of 0 returns false
            // before any navigation or post log happens.
            if (contentId == null || contentId == 0) return false
            when (type) {
                RcNotificationType.FAVORITE_TAG -> TagDetailOpenAction.open(TagId(contentId)).execute(activity)
                RcNotificationType.MAG_PUBLISHED -> {
                    // The news tab is selected first, and then the magazine detail is opened for
                    // the same ID.
                    openNewsView(activity)
                    val magPostId = MagPostId(contentId)
                    MagActivity.openMagDetail(RcURI.magDetail(magPostId), magPostId).execute(activity)
                }
                RcNotificationType.PICK_UP_USER -> MyPageActivity.open(contentId).execute(activity)
                RcNotificationType.FOLLOWING_POST -> PhotoDetailOpenAction.single(PhotoId(contentId)).execute(activity)
                else -> return false
            }
        }
        // The post log is sent only after one of the branches above has navigated, so early
        // returns never log.
        if (TscIntent.needsPostLog(intent)) {
            PostLogNotification.openTsc(activity, loginUserId, TscIntent.getLogData(intent))
        }
        return true
    }

    private fun openPinpointNotification(activity: LandingActivity, intent: Intent, loginUserId: UserId): Boolean {
        // Unlike the Tsc path, the log is sent before the URL is checked, so a blank or malformed
        // URL still sends the log even though false is returned.
        if (PinpointIntent.needsPostLog(intent)) {
            PostLogNotification.openPinpoint(activity, loginUserId, PinpointIntent.getLogData(intent))
        }
        val url = PinpointIntent.getUrl(intent)
        if (url.isBlank()) return false
        // A string that URI.create rejects, such as one containing a space, returns false instead
        // of throwing to the caller.
        val uri = try {
            URI.create(url)
        } catch (e: Exception) {
            return false
        }
        // A URI that selects a home tab is handled by that tab action; any other URI falls through
        // to the general URIHandler.
        val action = HomeTabSelectAction.select(uri)
        if (action != null) {
            action.execute(activity)
        } else {
            URIHandler.handle(uri).openAction().execute(activity)
        }
        return true
    }

    /**
     * Switches LandingActivity to the news tab of its bottom navigation.
     */
    private fun openNewsView(activity: LandingActivity) {
        activity.changeViewWithBottomNavigation(RcBottomNavigationId.NEWS)
    }
}
