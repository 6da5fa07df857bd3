package com.calnelin.roomclip.app.photo.internal.photodetail.monitor

import android.content.Context
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.common.api.getApi
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.generated.api.GetMonitorsPhotosScreen
import com.calnelin.roomclip.generated.api.MonitorId

fun pageLoader(monitorId: MonitorId) = PhotoDetailPageLoader.from { context: Context, cursorMark ->
    val response = GetMonitorsPhotosScreen(context.getApi()).request(monitorId, cursorMark)
    // A missing photo list becomes an empty page, not a failure; the next cursor mark is passed
    // through as returned so paging can continue or stop.
    PageData(response.body.photos?.map { it.photoId } ?: listOf(), response.nextCursorMark)
}
