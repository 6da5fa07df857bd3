/*
 * Builds a page loader for an event's photos, sending the event as contestId, the stored user id
 * or 0, and the previous page's last photo id as the anchor.
 */
package com.calnelin.roomclip.app.social.external

import android.content.Context

import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.EventsPhotos
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.UserDefault

/**
 * A nextKey that does not parse as an Int sends no anchor, as on the first request.
 */
fun getEventPhotosApi(
    eventId: EventId,
): PhotoDetailPageLoader = PhotoDetailPageLoader.from { context: Context, nextKey ->
    EventsPhotos(context.api).request(
        contestId = eventId,
        enduserId = UserDefault.getUserIdStr(context)?.let { UserId(it) } ?: UserId(0),
        pageAnchor = nextKey?.toIntOrNull()?.let { PhotoId(it) }
    ).run {
        // A null body gives an empty page, and its next key is then null even when isLast is
        // false.
        val photoIds = body.orEmpty().map { it.photoId }
        PageData(
            photoIds,
            // the next page starts after the last photo of this one
            if (isLast) null else photoIds.lastOrNull()?.value?.toString(),
        )
    }
}
