/*
 * Describes one POST call that reports a photo by its id, and performs it through the injected
 * ApiService. request wraps the id in Param. It passes the outer companion's method and path, that
 * Param and the Response descriptor to client.request, and returns whatever that call returns.
 * Param is encoded and decoded through its companion's single PHOTO_ID attribute. Response has no
 * attributes and always decodes to the same object, so a call's result carries no data.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * @property [client] apiを叩く接続状態を露出するためのクラス
 */
class PostReportPhotoButton(private val client: ApiService) {
    class Param(private val photoId: PhotoId) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (photoId != other.photoId) return false

            return true
        }

        override fun hashCode(): Int {
            return photoId.hashCode()
        }

        override fun toString(): String {
            return "Param(photoId=$photoId)"
        }

        /**
         * Emits one encoded entry under the wire name photoId, spelled in camelCase exactly as
         * declared in PHOTO_ID.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
                encoder(PHOTO_ID, photoId)
        )

        /** デコーダーディスクリプタ */
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            /** アトリビュート */
            private val PHOTO_ID = Attribute.of(PhotoId, "photoId")

            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(decoder(PHOTO_ID))
            }
        }
    }

    object Response : CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Response {
            return Response
        }
    }

    suspend fun request(photoId: PhotoId) = client.request(Companion, Param(photoId), false, Response)

    companion object : ApiDescription("POST", "/v2/2509/components/report_photo_button", false)
}
