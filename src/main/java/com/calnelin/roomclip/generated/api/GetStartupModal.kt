/*
 * Defines the GET request for the startup modal and the types used to decode and encode its data.
 * Each value class has a companion that pairs its properties with snake_case keys through
 * Attribute, builds an instance in onDecode, and writes the same keys back in onEncode. request()
 * passes the endpoint description, the empty Param and the Response description to the client.
 * Response.body is declared optional, so a reply may carry no modal.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * スタートアップモーダル
 */
class GetStartupModal(private val client: ApiService) {
    /**
     * One modal's content; each property maps to the key named in the matching companion
     * attribute, such as startupModalId to "startup_modal_id".
     */
    data class Body(
        val startupModalId: StartupModalId,
        val thumbnailUrl: ImageUrl,
        val title: String,
        val body: String,
        val linkText: String,
        val linkUrl: String
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Body>(Body::class) {
            private val STARTUP_MODAL_ID = Attribute.of(
                StartupModalId, "startup_modal_id"
            )

            private val THUMBNAIL_URL = Attribute.of(
                ImageUrl, "thumbnail_url"
            )

            private val TITLE = Attribute.of(
                String, "title"
            )

            private val BODY = Attribute.of(
                String, "body"
            )

            private val LINK_TEXT = Attribute.of(
                String, "link_text"
            )

            private val LINK_URL = Attribute.of(
                String, "link_url"
            )

            /**
             * Reads every attribute by its key, so a new property needs a matching attribute here
             * and an entry in onEncode.
             */
            override fun onDecode(decoder: CompositeValue.Decoder) = Body(
                startupModalId = decoder.invoke(STARTUP_MODAL_ID),
                thumbnailUrl = decoder.invoke(THUMBNAIL_URL),
                title = decoder.invoke(TITLE),
                body = decoder.invoke(BODY),
                linkText = decoder.invoke(LINK_TEXT),
                linkUrl = decoder.invoke(LINK_URL)
            )
        }

        /**
         * Writes the same six attributes that onDecode reads; keeping the two lists in step lets
         * an encoded Body decode back to an equal one.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(STARTUP_MODAL_ID, startupModalId),
            encoder.invoke(THUMBNAIL_URL, thumbnailUrl),
            encoder.invoke(TITLE, title),
            encoder.invoke(BODY, body),
            encoder.invoke(LINK_TEXT, linkText),
            encoder.invoke(LINK_URL, linkUrl)
        )
    }

    /**
     * Carries no attributes, and decoding returns this single object, so one Param value serves
     * every call.
     */
    object Param : CompositeValue.Description<Param>(Param::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder) = this
    }

    data class Response(
        val body: Body?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            /**
             * Declared with ofOptional, which is why Response.body is nullable.
             */
            private val BODY = Attribute.ofOptional(
                Body, "body", false
            )

            override fun onDecode(decoder: CompositeValue.Decoder) = Response(
                body = decoder.invoke(BODY)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(BODY, body)
        )
    }

    /**
     * Holds the method and path for this call and is passed as the first argument to
     * client.request.
     */
    companion object : ApiDescription(
        "GET",
        "/v1/2004/components/startup_modal",
        true
    )

    /**
     * Returns what client.request yields for the Response description, decoded through
     * Response.onDecode.
     */
    suspend fun request() = client.request(
        GetStartupModal,
        Param,
        false,
        Response
    )
}
