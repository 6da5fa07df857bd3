/*
 * Sends a PUT to a v1 photo location marker button path carrying a show flag and a token string,
 * with a reply that has no fields. The companion supplies the method and path. Param turns its two
 * fields into "show" and "token" attributes and builds itself back from them. request wires these
 * into the client call together with Response.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class PutPhotoLocationMarkerButton(private val client: ApiService) {
    companion object : ApiDescription(
        "PUT",
        "/v1/1801/components/photo_location_marker_button",
        true
    )

    data class Param(
        val show: Boolean,
        val token: String
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            /**
             * Encode and decode share these keys, so changing one name string changes the field
             * name for both directions.
             */
            private val SHOW = Attribute.of(Boolean, "show")
            private val TOKEN = Attribute.of(String, "token")
            override fun onDecode(decoder: CompositeValue.Decoder): Param =
                    Param(decoder(SHOW), decoder(TOKEN))
        }
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
                arrayOf(encoder(SHOW, show), encoder(TOKEN, token))
    }

    object Response : CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Response = Response
    }

    /**
     * Param is built here from the raw values, so callers need not construct it themselves.
     */
    suspend fun request(
        show: Boolean,
        token: String
    ) = client.request(Companion, Param(show, token), false, Response)
}
