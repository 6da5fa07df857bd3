/*
 * Sends a PUT to the photo-form endpoint with a photo id, its required tag ids and three optional
 * id lists, and returns the Response singleton. request only renames id to photoId and forwards
 * the other arguments unchanged into Param. The ApiService encodes Param through the five
 * attributes in the companion, and decoding reads the same attributes back. Each field's wire name
 * and list kind is therefore set in exactly one place. Required and nullable lists use different
 * attribute builders, matching the nullability of the Param fields.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

/**
 * 写真投稿フォーム
 */
class PutPhotoForm(private val client: ApiService) {
    suspend fun request(
        id: PhotoId,
        tagIds: List<TagId>,
        refererPhotoIds: List<PhotoId>?,
        monitorIds: List<MonitorId>?,
        appliedMonitorIds: List<MonitorId>?,
    ) = client.request(
        Companion,
        Param(
            photoId = id,
            tagIds = tagIds,
            refererPhotoIds = refererPhotoIds,
            monitorIds = monitorIds,
            appliedMonitorIds = appliedMonitorIds,
        ),
        false,
        Response,
    )

    class Param(
        private val photoId: PhotoId,
        private val tagIds: List<TagId>,
        private val refererPhotoIds: List<PhotoId>?,
        private val monitorIds: List<MonitorId>?,
        private val appliedMonitorIds: List<MonitorId>?,
    ): CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            override fun onDecode(decoder: Decoder) =
                Param(
                    photoId = decoder(PHOTO_ID),
                    tagIds = decoder(TAG_IDS),
                    refererPhotoIds = decoder(REFERER_PHOTO_IDS),
                    monitorIds = decoder(MONITOR_IDS),
                    appliedMonitorIds = decoder(APPLIED_MONITOR_IDS),
                )

            private val PHOTO_ID = Attribute.of(PhotoId, "photoId")
            /**
             * tagIds is non-null and built with ofList, while the three lists below are nullable
             * and built with ofOptionalList. If a field's nullability changes, its attribute
             * builder must change with it.
             */
            private val TAG_IDS = Attribute.ofList(TagId, "tagIds")
            private val REFERER_PHOTO_IDS = Attribute.ofOptionalList(PhotoId, "refererPhotoIds", true)
            private val MONITOR_IDS = Attribute.ofOptionalList(MonitorId, "monitorIds", true)
            private val APPLIED_MONITOR_IDS = Attribute.ofOptionalList(MonitorId, "appliedMonitorIds", true)
        }

        // Values are handed to the encoder in constructor order; a null optional list is passed
        // through as null.
        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(PHOTO_ID, photoId),
            encoder(TAG_IDS, tagIds),
            encoder(REFERER_PHOTO_IDS, refererPhotoIds),
            encoder(MONITOR_IDS, monitorIds),
            encoder(APPLIED_MONITOR_IDS, appliedMonitorIds),
        )

        override fun toString() = "Param(" +
            "photoId=${photoId}, " +
            "tagIds=${tagIds}, " +
            "refererPhotoIds=${refererPhotoIds}, " +
            "monitorIds=${monitorIds}, " +
            "appliedMonitorIds=${appliedMonitorIds}" +
            ")"

        // A null list adds 0 through Kotlin's nullable hashCode, while an empty list adds 1, so
        // null and empty give different results. For example, with refererPhotoIds null, that step
        // yields 31 * result + 0.
        override fun hashCode(): Int {
            var result = photoId.hashCode()
            result = 31 * result + tagIds.hashCode()
            result = 31 * result + refererPhotoIds.hashCode()
            result = 31 * result + monitorIds.hashCode()
            result = 31 * result + appliedMonitorIds.hashCode()
            return result
        }

        // Lists compare by content and order, so the same tag ids in a different order make two
        // Params unequal. A null list and an empty list are also unequal.
        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Param -> false
            photoId != other.photoId -> false
            tagIds != other.tagIds -> false
            refererPhotoIds != other.refererPhotoIds -> false
            monitorIds != other.monitorIds -> false
            appliedMonitorIds != other.appliedMonitorIds -> false
            else -> true
        }
    }

    object Response: CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        /**
         * The reply's contents are not read: decoding always returns this same object.
         */
        override fun onDecode(decoder: Decoder) = Response
    }

    companion object : ApiDescription(
        "PUT",
        "/v2/2305/components/photo_form",
        false,
    )
}
