/*
 * Deletes a photo once the user confirms. Pressing OK launches a coroutine in the given scope. The
 * coroutine shows a progress dialog that cannot be cancelled, builds a delete token from the user
 * and photo ids, sends the delete request and broadcasts a photo-deleted event. It then shows a
 * toast and finally calls onDeleteSucceeded. If the request throws, the event, toast and callback
 * are all skipped, but the progress dialog is still dismissed.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDeletedEvents
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.generated.api.DeletePhoto
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.ApiTokenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun PhotoId.deleteAction(
    context: Context,
    scope: CoroutineScope,
    from: UserId,
    onDeleteSucceeded: () -> Unit
) {
    AlertDialog.Builder(context)
        .setTitle("")
        .setMessage(context.getString(R.string.SURE_TO_DELETE))
        .setCancelable(true)
        .setPositiveButton("OK") { _, _ ->
            scope.launch {
                doDeleteAction(this@deleteAction, context, from)
                // Reached only when doDeleteAction returns normally; an exception skips this
                // callback and propagates into the given scope.
                onDeleteSucceeded()
            }
        }
        .setNegativeButton(R.string.CANCEL) { _, _ ->
        }
        .show()
}

private suspend fun doDeleteAction(id: PhotoId, context: Context, userId: UserId) {
    val progress = ProgressDialog(context)
    progress.setCancelable(false)
    progress.setMessage(context.getString(R.string.DELETING))
    progress.show()

    try {
        callDeleteApi(id, context, userId)
        Toast.makeText(context, R.string.PHOTO_DETAIL_DELETED, Toast.LENGTH_SHORT).show()
    } finally {
        // Dismissed in finally because the dialog cannot be cancelled, so a failed request would
        // otherwise leave it on screen.
        progress.dismiss()
    }
}

private suspend fun callDeleteApi(id: PhotoId, context: Context, from: UserId) {
    // The token is derived from the integer forms of the same user and photo ids that go into the
    // request.
    val token = ApiTokenUtils.createPhotoDeleteHash(from.convertToIntegerValue(), id.convertToIntegerValue()).encode(context)

    DeletePhoto.request(context) {
        it.token(token)
        it.photoId(id)
        it.userId(from)
    }
    // Posted after the request returns, so listeners hear of the deletion only when the call did
    // not throw.
    PhotoDeletedEvents.post(context.broadcaster, id.convertToIntegerValue())
}
