/*
 * Gives each page of the photo detail pager a text key: a photo page uses its id's value, and an
 * ad page uses its article URL.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.generated.api.GetPhotoDetailPagerInsertAds
import com.calnelin.roomclip.generated.api.PhotoId

import java.net.URI

internal sealed class PagerAdapterEntry {

    abstract val key: String

    class Photo(val photoId: PhotoId) : PagerAdapterEntry() {
        override val key: String = photoId.value.toString()
    }
    class InsertAd(val content: GetPhotoDetailPagerInsertAds.Content) : PagerAdapterEntry() {
        override val key: String = url
        /**
         * URI.create throws on a malformed URL, so building the entry fails.
         */
        val shareURI: URI = URI.create(url)

        private val url: String get() = when (content) {
            is GetPhotoDetailPagerInsertAds.Content.Article -> content.value.url
        }
    }
}
