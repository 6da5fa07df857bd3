/*
 * Loads all layouts from a GET endpoint that takes no request fields and decodes the reply into a
 * list of layout id and type pairs. request sends the shared Param singleton with the companion's
 * endpoint description and returns the decoded Response. Body and Response each read and write
 * their fields through the same Attribute keys.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class GetLayouts(
    private val client: ApiService,
) {
    suspend fun request(
    ): Response {
        return client.request(Companion, Param, false, Response)
    }


    data class Body(
        val layoutId: Int,
        val value: LayoutType,
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Body>(
            Body::class,
        ) {
            /**
             * The wire key is snake_case "layout_id" while the property is layoutId, so the
             * string, not the property name, must match the payload.
             */
            private val LAYOUT_ID = Attribute.of(Int.Companion, "layout_id")
            private val VALUE = Attribute.of(LayoutType, "value")
            override fun onDecode(decoder: CompositeValue.Decoder) = Body(
                layoutId = decoder(LAYOUT_ID),
                value = decoder(VALUE),
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(LAYOUT_ID, layoutId),
            encoder(VALUE, value),
        )
    }

    // The request carries no attributes, so a single shared instance is used.
    object Param : CompositeValue.Description<Param>(
        Param::class,
    ), CompositeValue.NoAttribute {
        /**
         * The decoder is ignored and the singleton is returned, so no fields are read.
         */
        override fun onDecode(decoder: CompositeValue.Decoder): Param = Param
    }

    data class Response(
        val body: List<Body>,
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Response>(
            Response::class,
        ) {
            /**
             * body uses ofList and is non-null, unlike the optional lists in other responses.
             */
            private val BODY = Attribute.ofList(Body, "body")
            override fun onDecode(decoder: CompositeValue.Decoder) = Response(
                body = decoder(BODY),
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(BODY, body),
        )
    }

    companion object : ApiDescription(
        "GET",
        "/layouts/@all",
        true,
    )
}
