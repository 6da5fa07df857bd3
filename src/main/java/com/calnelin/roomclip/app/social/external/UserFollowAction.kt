/*
 * Suspending follow or unfollow action that picks the toast text first, waits for the PUT follow
 * request, and then posts the user id as an integer with toFollow to the broadcaster before
 * showing a short toast. If the request throws, neither the event nor the toast happens.
 */
package com.calnelin.roomclip.app.social.external

import android.content.Context
import android.widget.Toast

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.generated.api.PutFollowButton
import com.calnelin.roomclip.generated.api.UserId

suspend fun executeFollowAction(userId: UserId, userName: String, toFollow: Boolean, ctx: Context) {
    val messageText = if (toFollow) {
        ctx.getString(R.string.FOLLOW_MESSAGE, userName)
    } else {
        ctx.getString(R.string.UNFOLLOW_MESSAGE, userName)
    }

    callFollowApi(userId, toFollow, ctx)

    Toast.makeText(ctx, messageText, Toast.LENGTH_SHORT).show()
}

private suspend fun callFollowApi(userId: UserId, toFollow: Boolean, ctx: Context) {
    val intValue = userId.convertToIntegerValue()
    PutFollowButton(ctx.api).request(userId, toFollow)
    UserFollowUpdatedEvents.post(ctx.broadcaster, intValue to toFollow)
}
