/*
 * Models each page of the photo detail pager as either a photo, by id, or an inserted ad whose
 * share link comes from the ad content's URL.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.generated.api.GetPhotoDetailPagerInsertAds
import com.calnelin.roomclip.generated.api.PhotoId
import java.net.URI

/**
 * 写真詳細の各ページ
 */
sealed class PhotoDetailPageEntry {
    class Photo(val photoId: PhotoId) : PhotoDetailPageEntry()
    class InsertAd(val content: GetPhotoDetailPagerInsertAds.Content) : PhotoDetailPageEntry() {
        /**
         * The URL is parsed once when the entry is built, so a malformed URL makes construction
         * throw.
         */
        val shareURI: URI = URI.create(getUrl())

        private fun getUrl(): String {
            return when (content) {
                is GetPhotoDetailPagerInsertAds.Content.Article -> {
                    content.value.url
                }
            }
        }
    }
}
