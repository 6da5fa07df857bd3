/*
 * Holds observable state for the main photo-detail content: the loaded data, whether the
 * impression event has been sent, and the elements gathered from later pages. The InfiniteScroll
 * passes each page key to onLoadNext, appends the returned elements to nextPageElements and
 * continues with the response's next key. onDisplayContent sends at most one impression event per
 * state instance.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.common.ui.infinitescroll.InfiniteScroll
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreenNext

internal class PhotoDetailScreenMainState(
    data: PhotoDetailData,
    isDisplayed: Boolean,
    onLoadNext: suspend (String) -> GetPhotoDetailScreenNext.Response,
    scrollKey: String?
) {
    private val isDisplayedContentState = mutableStateOf(isDisplayed)
    var isDisplayedContent by isDisplayedContentState
        private set

    private val dataState = mutableStateOf(data)
    var data by dataState

    val infiniteScroll =
        InfiniteScroll(nextKey = scrollKey) { next ->
            onLoadNext(next).also {
                // A response with null elements adds nothing, but its next key is still returned,
                // so paging can continue.
                nextPageElements += it.elements.orEmpty()
            }.next
        }
    val nextPageElements = mutableStateListOf<GetPhotoDetailScreenNext.Element>()

    fun onDisplayContent(contentType: String, url: String, activity: FragmentActivity) {
        // Once set, the flag is never cleared here, so any later call returns without logging.
        if (isDisplayedContent) {
            return
        }
        isDisplayedContent = true

        val eventName = "ContentImpressions"
        val props = mapOf(
            "view_name" to "PhotoDetail",
            "content_type" to contentType,
            "url" to url
        )
        LocalServices.get(activity)
            .customEventLogger
            .log(eventName, props)
    }
}
