/*
 * Sends a photo-post form to a single POST endpoint and decodes what comes back. request packs its
 * arguments into a Param and passes it to ApiService.request, together with this class's companion
 * as the endpoint description and Response.Companion as the decoder for the reply. Each nested
 * value type has a companion that lists Attribute objects, each tied to a wire key. onDecode and
 * onEncode both use these same objects, so the key names stay the same in both directions. The
 * only state the class holds is the injected client, and there is no required order of calls.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.StringValue

/**
 * Each call to request goes through the shared client, and no other mutable state is kept between
 * calls.
 */
class PostPhotoForm(
    private val client: ApiService
) {
    /**
     * All six attributes below are built with Attribute.of, not ofOptional, so every field of the
     * modal is required and none of them is nullable.
     */
    class AfterPhotoPostModal(
        val thumbnailImage: com.calnelin.roomclip.common.apiref.Image
,
        val title: String
,
        val body: String
,
        val linkText: String
,
        val linkUrl: String
,
        val trackingCode: AfterPhotoPostModalTrackingCode
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<AfterPhotoPostModal>(AfterPhotoPostModal::class.java) {
            /**
             * Each Attribute pairs the field type's companion description with its wire key, and
             * onDecode and onEncode share the same instance.
             */
            @JvmStatic
            private val THUMBNAIL_IMAGE = Attribute.of(com.calnelin.roomclip.common.apiref.Image.Companion, "thumbnailImage")
            @JvmStatic
            private val TITLE = Attribute.of(String.Companion, "title")
            @JvmStatic
            private val BODY = Attribute.of(String.Companion, "body")
            @JvmStatic
            private val LINK_TEXT = Attribute.of(String.Companion, "linkText")
            @JvmStatic
            private val LINK_URL = Attribute.of(String.Companion, "linkUrl")
            @JvmStatic
            private val TRACKING_CODE = Attribute.of(AfterPhotoPostModalTrackingCode.Companion, "trackingCode")

            /**
             * The arguments are passed by position, so they must follow constructor order; title,
             * body, linkText and linkUrl are all Strings, so swapping two of them would still
             * compile but would mix up their contents.
             */
            override fun onDecode(decoder: CompositeValue.Decoder) = AfterPhotoPostModal(
                decoder(THUMBNAIL_IMAGE),
                decoder(TITLE),
                decoder(BODY),
                decoder(LINK_TEXT),
                decoder(LINK_URL),
                decoder(TRACKING_CODE)
            )
        }

        /**
         * Encodes every field against the same Attribute used for decoding, in constructor order.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(THUMBNAIL_IMAGE, thumbnailImage),
            encoder(TITLE, title),
            encoder(BODY, body),
            encoder(LINK_TEXT, linkText),
            encoder(LINK_URL, linkUrl),
            encoder(TRACKING_CODE, trackingCode)
        )

        /**
         * Equality is by value over all six fields, so two modals decoded from identical payloads
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AfterPhotoPostModal) return false

            if (thumbnailImage != other.thumbnailImage) return false
            if (title != other.title) return false
            if (body != other.body) return false
            if (linkText != other.linkText) return false
            if (linkUrl != other.linkUrl) return false
            if (trackingCode != other.trackingCode) return false

            return true
        }

        /**
         * Folds the field hashes with a multiplier of 31, in the same field order that equals
         * uses; Int arithmetic wraps on overflow instead of failing.
         */
        override fun hashCode(): Int {
            var result = thumbnailImage.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + body.hashCode()
            result = 31 * result + linkText.hashCode()
            result = 31 * result + linkUrl.hashCode()
            result = 31 * result + trackingCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "AfterPhotoPostModal(thumbnailImage=$thumbnailImage, title=$title, body=$body, linkText=$linkText, linkUrl=$linkUrl, trackingCode=$trackingCode)"
        }
    }

    /**
     * Wraps a raw string, and the companion gets the class together with a constructor reference,
     * so its description can build instances from the string.
     */
    class AfterPhotoPostModalTrackingCode(
        override val value: String
    ) : StringValue {
        @Keep
        companion object : StringValue.Description<AfterPhotoPostModalTrackingCode>(AfterPhotoPostModalTrackingCode::class to ::AfterPhotoPostModalTrackingCode)

        /**
         * Compares only the wrapped string, so two instances holding the same text are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AfterPhotoPostModalTrackingCode) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "AfterPhotoPostModalTrackingCode(value=$value)"
        }
    }

    /**
     * The key is private, so callers cannot read it back after construction; it leaves the object
     * only through onEncode.
     */
    class ImageParam(
        private val key: UploadingPhotoKey
    ) : CompositeValue {
        /**
         * Decodes an image entry from its single "key" attribute.
         */
        @Keep
        companion object : CompositeValue.Description<ImageParam>(ImageParam::class.java) {
            @JvmStatic
            private val KEY = Attribute.of(UploadingPhotoKey.Companion, "key")

            override fun onDecode(decoder: CompositeValue.Decoder) = ImageParam(
                decoder(KEY)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(KEY, key)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageParam) return false

            if (key != other.key) return false

            return true
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }

        override fun toString(): String {
            return "ImageParam(key=$key)"
        }
    }

    /**
     * images and tagIds are required lists, while the other list, string and id fields are
     * nullable and may be left out.
     */
    class Param(
        private val images: List<ImageParam>,
        private val tagIds: List<TagId>,
        private val twitterShare: Boolean,
        private val refererPhotoIds: List<PhotoId>?,
        private val monitorIds: List<MonitorId>?,
        private val appliedMonitorIds: List<MonitorId>?,
        private val comment: String?,
        private val eventId: EventId?,
        private val itemId: ItemId?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class.java) {
            @JvmStatic
            private val IMAGES = Attribute.ofList(ImageParam.Companion, "images")
            @JvmStatic
            private val TAG_IDS = Attribute.ofList(TagId.Companion, "tagIds")
            /**
             * The third argument is true for refererPhotoIds, monitorIds, appliedMonitorIds and
             * comment, and false for eventId, itemId and the response's afterPhotoPostModal.
             */
            @JvmStatic
            private val REFERER_PHOTO_IDS = Attribute.ofOptionalList(PhotoId.Companion, "refererPhotoIds", true)
            @JvmStatic
            private val MONITOR_IDS = Attribute.ofOptionalList(MonitorId.Companion, "monitorIds", true)
            @JvmStatic
            private val APPLIED_MONITOR_IDS = Attribute.ofOptionalList(MonitorId.Companion, "appliedMonitorIds", true)
            @JvmStatic
            private val COMMENT = Attribute.ofOptional(String.Companion, "comment", true)
            @JvmStatic
            private val EVENT_ID = Attribute.ofOptional(EventId.Companion, "eventId", false)
            @JvmStatic
            private val ITEM_ID = Attribute.ofOptional(ItemId.Companion, "itemId", false)
            /**
             * TWITTER_SHARE is declared last, while twitterShare is the constructor's third
             * parameter; onDecode passes named arguments, so this mismatch in order does no harm.
             */
            @JvmStatic
            private val TWITTER_SHARE = Attribute.of(Boolean.Companion, "twitterShare")

            /**
             * Named arguments tie each decoded attribute to its parameter, whatever order the
             * attributes are declared or listed in.
             */
            override fun onDecode(decoder: CompositeValue.Decoder) = Param(
                images = decoder(IMAGES),
                tagIds = decoder(TAG_IDS),
                refererPhotoIds = decoder(REFERER_PHOTO_IDS),
                monitorIds = decoder(MONITOR_IDS),
                appliedMonitorIds = decoder(APPLIED_MONITOR_IDS),
                comment = decoder(COMMENT),
                eventId = decoder(EVENT_ID),
                itemId = decoder(ITEM_ID),
                twitterShare = decoder(TWITTER_SHARE)
            )
        }

        /**
         * Encodes in attribute declaration order, with twitterShare last, not in constructor
         * order.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(IMAGES, images),
            encoder(TAG_IDS, tagIds),
            encoder(REFERER_PHOTO_IDS, refererPhotoIds),
            encoder(MONITOR_IDS, monitorIds),
            encoder(APPLIED_MONITOR_IDS, appliedMonitorIds),
            encoder(COMMENT, comment),
            encoder(EVENT_ID, eventId),
            encoder(ITEM_ID, itemId),
            encoder(TWITTER_SHARE, twitterShare)
        )

        /**
         * A null list and an empty list count as different here, because the comparison uses !=,
         * which treats null as unequal to any list.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (images != other.images) return false
            if (tagIds != other.tagIds) return false
            if (twitterShare != other.twitterShare) return false
            if (refererPhotoIds != other.refererPhotoIds) return false
            if (monitorIds != other.monitorIds) return false
            if (appliedMonitorIds != other.appliedMonitorIds) return false
            if (comment != other.comment) return false
            if (eventId != other.eventId) return false
            if (itemId != other.itemId) return false

            return true
        }

        /**
         * A null nullable field adds 0, while an empty list adds 1, so refererPhotoIds = null and
         * refererPhotoIds = emptyList() give different hashes, just as equals treats them as
         * different.
         */
        override fun hashCode(): Int {
            var result = images.hashCode()
            result = 31 * result + tagIds.hashCode()
            result = 31 * result + twitterShare.hashCode()
            result = 31 * result + (refererPhotoIds?.hashCode() ?: 0)
            result = 31 * result + (monitorIds?.hashCode() ?: 0)
            result = 31 * result + (appliedMonitorIds?.hashCode() ?: 0)
            result = 31 * result + (comment?.hashCode() ?: 0)
            result = 31 * result + (eventId?.hashCode() ?: 0)
            result = 31 * result + (itemId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Param(images=$images, tagIds=$tagIds, twitterShare=$twitterShare, refererPhotoIds=$refererPhotoIds, monitorIds=$monitorIds, appliedMonitorIds=$appliedMonitorIds, comment=$comment, eventId=$eventId, itemId=$itemId)"
        }
    }

    /**
     * Holds the decoded reply to the post: the photo id is required and the modal is optional.
     */
    class Response(
        val photoId: PhotoId,
        val afterPhotoPostModal: AfterPhotoPostModal?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class.java) {
            @JvmStatic
            private val PHOTO_ID = Attribute.of(PhotoId.Companion, "photoId")
            /**
             * Built with ofOptional, so decoding can yield null for afterPhotoPostModal, which
             * matches the field's nullable type.
             */
            @JvmStatic
            private val AFTER_PHOTO_POST_MODAL = Attribute.ofOptional(AfterPhotoPostModal.Companion, "afterPhotoPostModal", false)

            override fun onDecode(decoder: CompositeValue.Decoder) = Response(
                decoder(PHOTO_ID),
                decoder(AFTER_PHOTO_POST_MODAL)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(PHOTO_ID, photoId),
            encoder(AFTER_PHOTO_POST_MODAL, afterPhotoPostModal)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (photoId != other.photoId) return false
            if (afterPhotoPostModal != other.afterPhotoPostModal) return false

            return true
        }

        /**
         * The nullable modal adds 0 when it is absent, like the nullable fields of Param.
         */
        override fun hashCode(): Int {
            var result = photoId.hashCode()
            result = 31 * result + (afterPhotoPostModal?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Response(photoId=$photoId, afterPhotoPostModal=$afterPhotoPostModal)"
        }
    }

    /**
     * Builds a Param from the arguments, passed by position in constructor order, and suspends on
     * client.request with this endpoint's description, the flag false and the decoder
     * Response.Companion.
     */
    suspend fun request(
        images: List<ImageParam>,
        tagIds: List<TagId>,
        twitterShare: Boolean,
        refererPhotoIds: List<PhotoId>?,
        monitorIds: List<MonitorId>?,
        appliedMonitorIds: List<MonitorId>?,
        comment: String?,
        eventId: EventId?,
        itemId: ItemId?
    ) = client.request(
        Companion,
        Param(
            images,
            tagIds,
            twitterShare,
            refererPhotoIds,
            monitorIds,
            appliedMonitorIds,
            comment,
            eventId,
            itemId
        ),
        false,
        Response.Companion
    )

    /**
     * Describes the endpoint as HTTP method "POST" on its fixed path with the flag false, and
     * request passes it as the first argument to client.request.
     */
    companion object : ApiDescription("POST", "/v2/2301/components/photo_form", false)
}
