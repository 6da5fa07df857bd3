/*
 * Buffers photo view records for the server and reports visible views to Firebase Analytics.
 * Records are made with viewInfo, and hasUpdate compares two of them so a repeat can be spotted.
 * log passes each record to the buffered base class, which is constructed with 100. For visible
 * records, log also sends a photo_view event right away. doFlush turns a list of records into one
 * POST of view data for the stored user, or completes without sending when no user id is stored.
 */
package com.calnelin.roomclip.app.photo.external

import android.app.Application
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.createWithoutLoggingFrom
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.apiref.TimeMillis
import com.calnelin.roomclip.common.tracking.AbstractBufferedLogger
import com.calnelin.roomclip.generated.api.ElementType
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PhotosLoadView
import com.calnelin.roomclip.generated.api.PhotosViewCount
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.UserDefault

import rx.Completable

class PhotoViewLogger(private val context: Application) : AbstractBufferedLogger<PhotoViewLogger.Item>(100) {

    companion object {
        /**
         * Returns true when either side is null, so a first or missing record counts as a change.
         * It returns false for the same instance. Otherwise it compares id, ordinal, the encoded
         * load view and visibility, and ignores the creation time.
         */
        fun hasUpdate(curr: Item?, next: Item?): Boolean {
            if (curr == null) return true
            if (next == null) return true
            if (curr === next) return false
            return curr.photoId != next.photoId
                || curr.ordinal != next.ordinal
                || curr.loadView.encoded() != next.loadView.encoded()
                || curr.visible != next.visible
        }

        fun viewInfo(photoId: PhotoId, ordinal: Int?, location: PhotosLoadView, visible: Boolean): Item {
            return Item(photoId, ordinal, location, visible)
        }
    }

    /**
     * The block runs when build() is called on the configured parameter, and the Completable it
     * returns is the one doFlush returns. It collects the photo ids as strings and gets extra log
     * data from ApiTokenUtils for the user and those ids. It then posts everything to the photos
     * view count endpoint.
     */
    private fun apiParam(context: Context, userId: UserId): PhotosViewCount.Param<Completable> = PhotosViewCount.Param {
        val photos = it[PhotosViewCount.Param.PHOTOS]
        val photoIds = photos.map {
            val build = it.build()
            build[PhotosViewCount.PhotosViewInfo.PHOTO_ID].value.toString()
        }
        val extras = ApiTokenUtils.createPhotoViewCountLog(userId.value.toString(), photoIds)
        val service = ApiService.createWithoutLoggingFrom(context, true)

        service.request("POST", "/logs/@all/photos_view_count", extras, it)
                .toCompletable()
    }

    /**
     * Reads the stored numeric user id on each flush rather than caching it.
     */
    override fun doFlush(items: List<Item>): Completable {
        val userId = UserDefault.getUserIdNum(context)
        if (userId != null) {
            // The send date is the flush time, while each record's view date is the time that
            // record was created.
            return apiParam(context, UserId(userId))
                    .sendDate(TimeMillis.now())
                    .photos(items.map { it.photosViewInfo })
                    .build()
        } else {
            return Completable.complete()
        }
    }

    /**
     * time defaults to the moment of construction, so it marks when the view was recorded, not
     * when it was sent.
     */
    class Item(
        val photoId: PhotoId,
        val ordinal: Int?,
        val loadView: PhotosLoadView,
        val visible: Boolean,
        private val time: TimeMillis = TimeMillis.now()
    ) {

        val photosViewInfo: PhotosViewCount.PhotosViewInfo
            get() = PhotosViewCount.PhotosViewInfo()
                .photoId(photoId).viewDate(time).loadView(loadView).visible(visible)

        /**
         * Copies the record with visible set to false. Because time is not passed, the copy gets a
         * fresh timestamp.
         */
        fun invisible() = Item(photoId, ordinal, loadView, false)
    }

    override fun log(info: Item) {
        super.log(info)

        // Every record goes to the buffer first, but only visible ones are also sent to Firebase.
        if (info.visible) {
            val fb = FirebaseAnalytics.getInstance(context)

            val params = Bundle()
            params.putInt("photo_id", info.photoId.convertToIntegerValue())
            // A null ordinal is left out of the bundle rather than sent as a placeholder.
            if (info.ordinal != null) {
                params.putInt("ordinal", info.ordinal)
            }
            // Falls back to an empty string when the load view has no encoded form, so the key is
            // always present.
            params.putString("load_view", info.loadView.encoded()?.toString() ?: "")
            fb.logEvent("photo_view", params)
        }
    }

    override fun debugText(item: Item): String {
        // Gives a one-line summary: + or - for visibility, the photo id, a colon and the load view
        // kind. Only when a scope is set does it add the scope kind, display number, element type
        // and page. A missing display number or page shows 9999, and a missing element type shows
        // the kind of ElementType.own().
        val defaultValue = 9999
        return StringBuilder().apply {
            val p = item.photosViewInfo.build()
            append(if (p[PhotosViewCount.PhotosViewInfo.VISIBLE]) "+" else "-")
            append(p[PhotosViewCount.PhotosViewInfo.PHOTO_ID].value)
            append(":")
            append(p[PhotosViewCount.PhotosViewInfo.LOAD_VIEW].kind.name)
            val scope = p[PhotosViewCount.PhotosViewInfo.SCOPE]
            if (scope.isPresent) {
                val v = p[PhotosViewCount.PhotosViewInfo.DISPLAY_NUMBER].orElse(defaultValue)
                val t = p[PhotosViewCount.PhotosViewInfo.ELEMENT_TYPE]
                    .orElse(ElementType.own())
                    .kind.name
                val page = p[PhotosViewCount.PhotosViewInfo.PAGE].orElse(defaultValue)
                append("-")
                append(scope.get().kind.name)
                append("-")
                append(v)
                append(" (type: ")
                append(t)
                append(", page: ")
                append(page)
                append(")")
            }
        }.toString()
    }
}
