/*
 * Builds a Completable that, on subscription, shows a block or unblock confirmation dialog and
 * sends the PUT to the block-user button endpoint only if the user taps OK. On a successful
 * response it shows a long toast with the success text and posts the user id paired with the
 * requested state to UserBlockUpdatedEvents through the activity's broadcaster. Cancelling
 * completes without any request, and the tracker logs which button was pressed.
 */
package com.calnelin.roomclip.app.social.external

import android.content.Context
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.generated.api.PutBlockUserButton
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.BlockUnblockDialogSectionTracker
import com.calnelin.roomclip.infrastructure.apiref.Decodable

import rx.Completable
import rx.Single
import rx.SingleEmitter

fun UserId.blockAction(
        toBlocked: Boolean,
        userName: String,
        activity: FragmentActivity,
        tracker: BlockUnblockDialogSectionTracker
): Completable {
    // The texts are chosen once from toBlocked and the user name and reused for both the dialog
    // and the success toast.
    val textData = TextData.create(toBlocked, userName, activity)
    val blockUnblock = createDialogSingle(activity, textData, tracker).flatMapCompletable { isOk ->
        when (isOk) {
            true -> {
                val context = activity
                // The toast and the event run only after a response arrives; an API or decode
                // error propagates out of the Completable and skips both.
                callPutBlockUserButton(context, this, toBlocked).doOnSuccess {
                    Toast.makeText(activity, textData.successMessage, Toast.LENGTH_LONG).show()
                    // The state in the event is the requested toBlocked value, not one read back
                    // from the response.
                    UserBlockUpdatedEvents.post(context.broadcaster, this to toBlocked)
                }.toCompletable()
            }
            else -> Completable.complete()
        }
    }
    return blockUnblock
}

/**
 * The lambda performs the HTTP call with the parameter map that Param supplies and decodes the raw
 * result using the Response DECODE_INFO.
 */
private fun callPutBlockUserButton(context: Context, id: UserId, toBlocked: Boolean): Single<PutBlockUserButton.Response> = PutBlockUserButton.Param { map ->
    val builder = ApiService.from(context)
    builder.request("PUT", "/v1/1908/components/block_user_button", map)
            .map { Decodable.decode(PutBlockUserButton.Response.DECODE_INFO, it) }
}.block(toBlocked).userId(id).build()

private fun createDialogSingle(activity: FragmentActivity, textData: TextData, tracker: BlockUnblockDialogSectionTracker) = Single.fromEmitter<Boolean> { em: SingleEmitter<Boolean> ->
    ConfirmationDialog.create(
            textData.dialogTitle,
            textData.dialogMessage,
            textData.dialogButton)
            .setOnPositiveClickListener {
                // Each listener emits exactly once, and cancel emits false rather than an error,
                // so blockAction completes quietly on cancel.
                tracker.okButton.sendLog("")
                em.onSuccess(true)
            }
            .setOnCancelListener {
                tracker.cancelButton.sendLog("")
                em.onSuccess(false)
            }
            .show(activity)
}
