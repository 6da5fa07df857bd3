/*
 * Mutes or unmutes a user for the logged-in user by sending POST or DELETE to the mutes endpoint,
 * then broadcasts the new state. callMuteApi builds the request with a token made for that
 * operation and returns it as a Completable. muteAction wraps it to show a confirmation dialog
 * once the call has succeeded. Nothing is sent until the returned Completable is subscribed.
 */
package com.calnelin.roomclip.app.social.external

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.generated.api.DeleteMute
import com.calnelin.roomclip.generated.api.PostMute
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.ApiTokenUtils
import rx.Completable

/**
 * The receiver is the user being muted, and loginUserId is the muter; both are set on the request
 * and on the token.
 */
private fun UserId.callMuteApi(mute: Boolean, context: Context, loginUserId: UserId): Completable {
    val api: Completable =
        if (mute) {
            val token = ApiTokenUtils.createMuteAddToken(loginUserId, this)
            PostMute.Param { map ->
                ApiService.from(context).request("POST", "/mutes/", token, map)
            }.muteeId(this).muterId(loginUserId).build().toCompletable()
        } else {
            val token = ApiTokenUtils.createMuteDeleteToken(loginUserId, this)
            DeleteMute.Param { map ->
                ApiService.from(context).request("DELETE", "/mutes/", token, map)
            }.muteeId(this).muterId(loginUserId).build().toCompletable().onErrorResumeNext { error ->
                // A 404 with code 770 means the mute is already gone, so it counts as success
                if (error is ApiService.ApiException && error.httpStatus == 404 && error.rcCode == 770) {
                    Completable.complete()
                } else {
                    Completable.error(error)
                }
            }
        }
    // The event is posted only when the call completes, which also covers the unmute case where
    // the mute is already gone. Errors skip it and go on to the subscriber. The event pairs the
    // muted user's integer id with the requested flag.
    return api.doOnCompleted {
        UserMuteStateUpdatedEvents.post(context.broadcaster, convertToIntegerValue() to mute)
    }
}

fun UserId.muteAction(mute: Boolean, activity: FragmentActivity, loginUserId: UserId): Completable {
    return if (mute) {
        callMuteApi(true, activity, loginUserId).doOnCompleted {
            SingleOptionAlertDialog.show(activity, activity.getString(R.string.COMPLETE_MUTE_TITLE), activity.getString(R.string.COMPLETE_MUTE_MESSAGE))
        }
    } else {
        callMuteApi(false, activity, loginUserId).doOnCompleted {
            // The unmute dialog has an empty title and shows the title string as its message.
            SingleOptionAlertDialog.show(activity, "", activity.getString(R.string.COMPLETE_UNMUTE_TITLE))
        }
    }
}
