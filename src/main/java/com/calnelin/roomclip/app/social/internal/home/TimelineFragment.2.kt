package com.calnelin.roomclip.app.social.internal.home

import com.calnelin.roomclip.app.social.internal.home.timeline.TimelineItemInfo
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.generated.api.GetTimeline
import com.calnelin.roomclip.generated.api.TimelineScope
import com.calnelin.roomclip.generated.api.UserId

/**
 * Loads one page of photos tagged with items for the given user; a null anchor fetches the first
 * page.
 */
internal suspend fun loadItemTimeline(service: ApiService, id: UserId, s: String?): Pair<List<TimelineItemInfo>, String?> {
    val resp = GetTimeline.request(service) { b ->
        b.userId(id)
        b.scope(TimelineScope.itemTagged())
        // The anchor string is parsed back to an Int, so a non-numeric anchor throws here.
        b.pageAnchor(s?.toInt())
    }
    val v = resp.body.map { TimelineItemInfo.Photo(it, "6") }

    // The next page is anchored at the photo id of the last item on this page
    val next = if (resp.isLast) null else resp.body.lastOrNull()?.photoInfo?.photoId?.value?.toString()
    return Pair(v, next)
}
