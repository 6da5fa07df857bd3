/*
 * Fetches a monitor's photos screen with a GET request that sends a monitor id and an optional
 * cursor string, and decodes a `Response` of a `Body` plus a cursor. On the way out, `request`
 * builds a `Param`, whose `onEncode` lists its attributes, and passes it to `ApiService.request`.
 * On the way back, decoding descends through nested descriptors: `Response` holds `Body`, `Body`
 * holds an optional `InvitingArticle` and an optional list of `Photo`, and each `Photo` holds an
 * `Image`. Each class pairs an `onEncode` array with a companion `onDecode` that reads the same
 * `Attribute` objects, so each key is declared once per class.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional

class GetMonitorsPhotosScreen(private val client: ApiService) {
    /**
     * `nextCursorMark` defaults to null. `Response.nextCursorMark` has the same `String?` type, so
     * a value read from one reply can be passed straight into the next call.
     */
    suspend fun request(id: MonitorId, nextCursorMark: String? = null) =
        client.request(Companion, Param(id, nextCursorMark), false, Response.Companion)

    data class Param(
        private val monitorId: MonitorId,
        private val nextCursorMark: String?
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            private val MONITOR_ID: Attribute.NullSupported<MonitorId, MonitorId> = Attribute.of(MonitorId, "monitor_id")
            /**
             * Unlike `MONITOR_ID`, this attribute is built with `ofOptional`, and its decoded type
             * is `String?`, matching the nullable field. Its last argument is false here, while
             * `Response`'s attribute for the same key passes true.
             */
            private val NEXT_CURSOR_MARK: Attribute.NullSupported<Optional<String>, String?> = Attribute.ofOptional(String, "next_cursor_mark", false)
            override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(
                monitorId = decoder.invoke(MONITOR_ID),
                nextCursorMark = decoder.invoke(NEXT_CURSOR_MARK)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(MONITOR_ID, monitorId),
            encoder.invoke(NEXT_CURSOR_MARK, nextCursorMark)
        )
    }

    data class Response(
        val body: Body,
        val nextCursorMark: String?
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            /**
             * `BODY` is built from `Body.Companion`, the `Description` declared below, rather than
             * from a plain value type, so it carries the `onDecode` for the nested object.
             */
            private val BODY: Attribute.NullSupported<Body, Body> = Attribute.of(Body.Companion, "body")
            private val NEXT_CURSOR_MARK: Attribute.NullSupported<Optional<String>, String?> = Attribute.ofOptional(String, "next_cursor_mark", true)
            override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(
                body = decoder.invoke(BODY),
                nextCursorMark = decoder.invoke(NEXT_CURSOR_MARK)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(BODY, body),
            encoder.invoke(NEXT_CURSOR_MARK, nextCursorMark)
        )
    }

    /**
     * `photoCount` is its own non-null `Int`, and nothing here ties it to `photos.size`. For
     * example, `photos` may be null while `photoCount` holds any value.
     */
    data class Body(
        val photoCount: Int,
        val invitingArticle: InvitingArticle?,
        val photos: List<Photo>?
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Body>(Body::class) {
            private val INVITING_ARTICLE: Attribute.NullSupported<Optional<InvitingArticle>, InvitingArticle?> = Attribute.ofOptional(InvitingArticle.Companion, "inviting_article", false)
            /**
             * `ofOptionalList` takes `Photo.Companion` for the elements and yields `List<Photo>?`,
             * so callers see null and an empty list as different values.
             */
            private val PHOTOS: Attribute.NullSupported<Optional<List<Photo>>, List<Photo>?> = Attribute.ofOptionalList(Photo.Companion, "photos", true)
            private val PHOTO_COUNT: Attribute.NullSupported<Int, Int> = Attribute.of(Int, "photo_count")
            /**
             * Named arguments let the decode order differ from the constructor order. `onEncode`
             * below follows the attribute declaration order instead: `invitingArticle`, `photos`,
             * `photoCount`.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Body = Body(
                invitingArticle = decoder.invoke(INVITING_ARTICLE),
                photos = decoder.invoke(PHOTOS),
                photoCount = decoder.invoke(PHOTO_COUNT)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(INVITING_ARTICLE, invitingArticle),
            encoder.invoke(PHOTOS, photos),
            encoder.invoke(PHOTO_COUNT, photoCount)
        )
    }

    data class InvitingArticle(
        val eyecatch: ImageUrl,
        val title: String,
        val provider: String,
        val url: String
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<InvitingArticle>(InvitingArticle::class) {
            /**
             * `EYECATCH` uses `ImageUrl.Companion`, so the eyecatch is read as an `ImageUrl`,
             * while the other three fields are plain non-null strings.
             */
            private val EYECATCH: Attribute.NullSupported<ImageUrl, ImageUrl> = Attribute.of(ImageUrl.Companion, "eyecatch")
            private val TITLE: Attribute.NullSupported<String, String> = Attribute.of(String, "title")
            private val PROVIDER: Attribute.NullSupported<String, String> = Attribute.of(String, "provider")
            private val URL: Attribute.NullSupported<String, String> = Attribute.of(String, "url")
            override fun onDecode(decoder: CompositeValue.Decoder): InvitingArticle = InvitingArticle(
                eyecatch = decoder.invoke(EYECATCH),
                title = decoder.invoke(TITLE),
                provider = decoder.invoke(PROVIDER),
                url = decoder.invoke(URL)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(EYECATCH, eyecatch),
            encoder.invoke(TITLE, title),
            encoder.invoke(PROVIDER, provider),
            encoder.invoke(URL, url)
        )
    }

    /**
     * Each list element pairs a `PhotoId` with an `Image` from the shared `common.apiref` package,
     * so changes to `Image` also affect this reply.
     */
    data class Photo(
        val photoId: PhotoId,
        val photoImage: Image
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Photo>(Photo::class) {
            private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photo_id")
            private val PHOTO_IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image.Companion, "photo_image")
            override fun onDecode(decoder: CompositeValue.Decoder): Photo = Photo(
                photoId = decoder.invoke(PHOTO_ID),
                photoImage = decoder.invoke(PHOTO_IMAGE)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(PHOTO_ID, photoId),
            encoder.invoke(PHOTO_IMAGE, photoImage)
        )
    }

    /**
     * This companion is the endpoint descriptor that `request` passes to the client as
     * `Companion`. The method, path and trailing flag all live here.
     */
    companion object : ApiDescription("GET", "/v1/2003/screens/monitors_photos_screen", true)
}
