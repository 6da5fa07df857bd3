package com.calnelin.roomclip.app.item.internal.itemadd

import android.content.Context

import com.calnelin.roomclip.common.api.getApi
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.AspItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PostItemTaggingButton
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.UserDefault

import kotlinx.coroutines.launch

/**
 * This returns at once. The token is built and the request is sent on backgroundScope, so the
 * caller never waits for them.
 */
internal fun logItemTaggedFromDialog(
    context: Context,
    photoId: PhotoId,
    aspItemId: AspItemId,
    added: Boolean,
) {
    backgroundScope.launch {
        // The token is awaited before the request, because PostItemTaggingButton needs the encoded
        // value and not the pending one.
        val token =
            ApiTokenUtils.createPostItemTaggingButtonToken(
                UserDefault.getUserIdStr(context),
                "${photoId.value}",
                aspItemId.value,
            ).tryEncode(RcApplication.getFromContext(context)).await()

        PostItemTaggingButton(context.getApi()).request(
            added,
            aspItemId,
            photoId,
            token,
        )
    }
}
