/*
 * Sends a PUT to the secondary use setting toggle button path to set whether a photo allows
 * secondary use. request builds a Param from a photo id and a flag, then passes it to the client
 * with the companion's method and path and the field-less Response description. Param encodes
 * under "photoId" and "isAllowed" and decodes from the same keys.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class PutSecondaryUseSettingToggleButton(private val client: ApiService) {
    companion object : ApiDescription(
        "PUT",
        "/v2/2501/components/secondary_use_setting_toggle_button",
        false
    )

    /**
     * 二次利用設定を変更します
     */
    data class Param(
        val photoId: PhotoId,
        val isAllowed: Boolean
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            /**
             * Each decoded value goes straight into a constructor slot, so PHOTO_ID must yield a
             * PhotoId and IS_ALLOWED a Boolean.
             */
            private val PHOTO_ID = Attribute.of(PhotoId, "photoId")
            private val IS_ALLOWED = Attribute.of(Boolean, "isAllowed")
            override fun onDecode(decoder: CompositeValue.Decoder): Param =
                    Param(decoder(PHOTO_ID), decoder(IS_ALLOWED))
        }
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
                arrayOf(encoder(PHOTO_ID, photoId), encoder(IS_ALLOWED, isAllowed))
    }

    /**
     * Decoding reads nothing and returns this same object, so a successful call carries no data
     * back.
     */
    object Response : CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Response = Response
    }

    /**
     * Each call targets one photo and sends the full desired state as isAllowed, not a toggle of
     * the current value.
     */
    suspend fun request(
        photoId: PhotoId,
        isAllowed: Boolean
    ) = client.request(Companion, Param(photoId, isAllowed), false, Response)
}
