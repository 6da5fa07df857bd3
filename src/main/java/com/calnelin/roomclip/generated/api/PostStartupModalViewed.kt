/*
 * Tells the server that a startup modal was viewed by sending one POST through the injected
 * ApiService. request builds a Param from the modal id. It passes the outer companion's method and
 * path, that Param and the Response descriptor to client.request. Param moves its id in and out
 * through the STARTUP_MODAL_ID attribute. Response decodes to the same attribute-less object every
 * time.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * スタートアップモーダルの表示完了を報告する
 *
 * @property [client] apiを叩く接続状態を露出するためのクラス
 */
class PostStartupModalViewed(private val client: ApiService) {
    class Param(private val startupModalId: StartupModalId) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (startupModalId != other.startupModalId) return false

            return true
        }

        override fun hashCode(): Int {
            return startupModalId.hashCode()
        }

        override fun toString(): String {
            return "Param(startupModalId=$startupModalId)"
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
                encoder(STARTUP_MODAL_ID, startupModalId)
        )

        /** デコーダーディスクリプタ */
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            /** アトリビュート */
            private val STARTUP_MODAL_ID = Attribute.of(StartupModalId, "startup_modal_id")

            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(decoder(STARTUP_MODAL_ID))
            }
        }
    }

    object Response : CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Response {
            return Response
        }
    }

    /**
     * Must be called from a coroutine; the Response it names as the result type holds no fields.
     */
    suspend fun request(startupModalId: StartupModalId) =
        client.request(Companion, Param(startupModalId), false, Response)

    /**
     * The {startup_modal_id} placeholder in the path has the same name as STARTUP_MODAL_ID, the
     * only attribute Param encodes.
     */
    companion object : ApiDescription("POST", "/v1/2004/components/startup_modal/viewed/{startup_modal_id}", true)
}
