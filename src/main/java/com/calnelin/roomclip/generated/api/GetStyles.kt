/*
 * Defines the GET request that fetches the full list of styles, using the same encode and decode
 * pattern. Body pairs an integer style_id with a StyleType value, and Response wraps a list of
 * Body under the key "body". request() passes GetStyles, Param and Response to the client. Here
 * body is a required, non-null list rather than an optional value.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * スタイル一覧取得
 */
class GetStyles(private val client: ApiService) {
    /**
     * One style entry: styleId comes from "style_id" and value, typed as StyleType, comes from
     * "value".
     */
    data class Body(
        val styleId: Int,
        val value: StyleType
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Body>(Body::class) {
            private val STYLE_ID = Attribute.of(
                Int, "style_id"
            )

            private val VALUE = Attribute.of(
                StyleType, "value"
            )

            /**
             * Builds a Body from both attributes, and onEncode below writes them in the same
             * order.
             */
            override fun onDecode(decoder: CompositeValue.Decoder) = Body(
                styleId = decoder.invoke(STYLE_ID),
                value = decoder.invoke(VALUE)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(STYLE_ID, styleId),
            encoder.invoke(VALUE, value)
        )
    }

    object Param : CompositeValue.Description<Param>(Param::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder) = this
    }

    data class Response(
        val body: List<Body>
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            /**
             * Declared with ofList, which is why the decoded body is a List<Body>.
             */
            private val BODY = Attribute.ofList(
                Body, "body"
            )

            override fun onDecode(decoder: CompositeValue.Decoder) = Response(
                body = decoder.invoke(BODY)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(BODY, body)
        )
    }

    companion object : ApiDescription(
        "GET",
        "/styles/@all",
        true
    )

    /**
     * Same call shape as the startup modal request: this description, the attribute-less Param,
     * and Response for decoding the reply.
     */
    suspend fun request() = client.request(
        GetStyles,
        Param,
        false,
        Response
    )
}
