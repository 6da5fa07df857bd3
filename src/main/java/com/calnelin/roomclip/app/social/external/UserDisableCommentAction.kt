/*
 * Turns comment disabling for another user on or off and returns the result as a Completable.
 * Turning it on may first show a guidance dialog gated by a stored preference flag, while turning
 * it off goes straight to the API. The POST or DELETE to /disables/ is signed with a token from
 * ApiTokenUtils, and chosen error responses count as success. On completion a state event is
 * posted, then a done dialog is shown.
 */
package com.calnelin.roomclip.app.social.external

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.generated.api.DeleteCommentDisable
import com.calnelin.roomclip.generated.api.PostCommentDisable
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.SharedPreferencesManager

import rx.Completable
import rx.Single
import rx.SingleEmitter

fun UserId.disableCommentAction(
        toDisabled: Boolean,
        userName: String,
        activity: FragmentActivity,
        loginUserId: UserId
): Completable {
    // The check runs before anything is built, so the caller gets an already-failed Completable
    // rather than a thrown exception.
    if (this == loginUserId) {
        return Completable.error(IllegalArgumentException("コメント無効化 : ログインユーザー自身を無効化することはできません。"))
    }

    // Only enabling goes through the guidance dialog; disabling calls the API with no
    // confirmation.
    return if (toDisabled) {
        showGuidanceIfNeeded(activity, userName).flatMapCompletable { isOk ->
            if (isOk) {
                callDisableCommentApi(this, true, activity, loginUserId).doOnCompleted {
                    // This doOnCompleted is attached downstream of the one in
                    // callDisableCommentApi, so the state event is posted before the dialog
                    // appears.
                    showDoneDialog(true, activity)
                }
            } else {
                Completable.complete()
            }
        }
    } else {
        callDisableCommentApi(this, false, activity, loginUserId).doOnCompleted {
            showDoneDialog(false, activity)
        }
    }
}

private fun showDoneDialog(toDisabled: Boolean, activity: FragmentActivity) {
    if (toDisabled) {
        SingleOptionAlertDialog.show(
                activity,
                activity.getString(R.string.COMMENT_DISABLE_DONE_TITLE),
                activity.getString(R.string.COMMENT_DISABLE_DONE_MESSAGE))
    } else {
        // Undoing uses an empty title and puts the COMMENT_DISABLE_UNDONE_TITLE string in the
        // message slot.
        SingleOptionAlertDialog.show(
                activity,
                "",
                activity.getString(R.string.COMMENT_DISABLE_UNDONE_TITLE))
    }
}

/**
 * Single.defer reads the preference at subscription time, so once the flag is cleared, later calls
 * resolve true at once without a dialog.
 */
private fun showGuidanceIfNeeded(activity: FragmentActivity, userName: String) = Single.defer(defer@ {
    val manager = SharedPreferencesManager(activity)
    if (!manager.showDisableCommentGuidanceFlag) {
        return@defer Single.just(true)
    }
    Single.fromEmitter { emitter: SingleEmitter<Boolean> ->
        val dialog = ConfirmationDialog.create(
                activity.getString(R.string.COMMENT_DISABLE_CONFIRMATION_TITLE, userName),
                activity.getString(R.string.COMMENT_DISABLE_CONFIRMATION_MESSAGE, userName),
                activity.getString(R.string.OK))
        dialog.setOnPositiveClickListener {
            // The flag is cleared only on OK; cancelling leaves it set, so the guidance appears
            // again next time.
            manager.showDisableCommentGuidanceFlag = false
            emitter.onSuccess(true)
        }
        dialog.setOnCancelListener {
            emitter.onSuccess(false)
        }
        dialog.show(activity)
    }
})

private fun callDisableCommentApi(
        id: UserId,
        toDisabled: Boolean,
        context: Context,
        loginUserId: UserId
): Completable {

    // The same disableType is passed to both the create token and the delete token.
    val disableType: Int? = 2
    val completable = if (toDisabled) {
        val token = ApiTokenUtils.createDisablePostToken(id, loginUserId, disableType)
        PostCommentDisable.Param { map ->
            val builder = ApiService.from(context)
            builder.request("POST", "/disables/", token, map)
        }.disabledId(id).disablerId(loginUserId).build().toCompletable().onErrorResumeNext { e ->
            if (e is ApiService.ApiException && e.httpStatus == 409) {
                Completable.complete()
            } else {
                Completable.error(e)
            }
        }
    } else {
        val token = ApiTokenUtils.createDisableDeleteToken(id, loginUserId, disableType)
        DeleteCommentDisable.Param { map ->
            val builder = ApiService.from(context)
            builder.request("DELETE", "/disables/", token, map)
        }.disabledId(id).disablerId(loginUserId).build().toCompletable().onErrorResumeNext { e ->
            if (e is ApiService.ApiException && e.httpStatus == 404 && e.rcCode == 770) {
                Completable.complete()
            } else {
                Completable.error(e)
            }
        }
    }

    return completable.doOnCompleted {
        // The id is sent here as its integer value, unlike the block event, which carries the
        // UserId itself.
        UserDisableCommentStateUpdatedEvents.post(context.broadcaster, Pair(id.convertToIntegerValue(), toDisabled))
    }
}
