/*
 * Registers a provisional user through one POST endpoint, and its only input is the optional
 * rc_guest_user flag. request wraps that flag in a Param and passes it to ApiService along with
 * the endpoint descriptor and the Response description. Unlike the email and password
 * registration, the Response carries the user ID directly, with no union of success and failure,
 * plus optional tracking info.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/** 仮ユーザー登録 */
@Suppress("ClassName", "RemoveRedundantQualifierName", "PropertyName")
class PostRegisterProvisionalUserButton(private val client: ApiService) {

    /**
     * Endpoint descriptor passed first to client.request; it holds the method and path, and the
     * trailing false is passed through to ApiDescription unchanged.
     */
    companion object : ApiDescription("POST", "/v2/2403/components/register_provisional_user_button", false)

    /**
     * A null rcGuestUser is accepted because its attribute is built with ofOptional.
     */
    suspend fun request(
        rcGuestUser: Boolean?,
    ) = client.request(PostRegisterProvisionalUserButton, Param(rcGuestUser), false, Response)

    /**
     * Single-field request body, encoded and decoded under the rc_guest_user key.
     */
    class Param constructor(
        private val rcGuestUser: Boolean?,
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {

            private val RC_GUEST_USER =
                Attribute.ofOptional(Boolean, "rc_guest_user", false)

            /**
             * Decoding yields a nullable Boolean, so a reply without the key still builds a Param.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(
                    decoder(RC_GUEST_USER),
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<out Pair<String, *>> {
            return arrayOf(
                encoder(RC_GUEST_USER, rcGuestUser),
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (rcGuestUser != other.rcGuestUser) return false

            return true
        }

        /**
         * A null flag hashes to 0, and otherwise the Boolean hash applies, which is 1231 for true
         * and 1237 for false on the JVM.
         */
        override fun hashCode(): Int {
            return rcGuestUser?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Param(" +
                "rcGuestUser=$rcGuestUser" +
            ")"
        }
    }

    /** レスポンス */
    class Response constructor(
        /** ユーザーID */
        val userId: UserId,
        val gaApplinkTrackingInfo: GaApplinkTrackingInfo?,
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {

            /**
             * Required attribute, so userId is non-null in every decoded Response, while the
             * tracking info may be null.
             */
            private val USER_ID = Attribute.of(UserId, "userId")

            private val GA_APPLINK_TRACKING_INFO =
                Attribute.ofOptional(GaApplinkTrackingInfo, "gaApplinkTrackingInfo", false)

            /**
             * Arguments follow constructor order: the user ID first, then the optional tracking
             * info.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    decoder(USER_ID),
                    decoder(GA_APPLINK_TRACKING_INFO),
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<out Pair<String, *>> {
            return arrayOf(
                encoder(USER_ID, userId),
                encoder(GA_APPLINK_TRACKING_INFO, gaApplinkTrackingInfo),
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (userId != other.userId) return false
            if (gaApplinkTrackingInfo != other.gaApplinkTrackingInfo) return false

            return true
        }

        /**
         * The null case contributes 0, so with no tracking info the hash is 31 times
         * userId.hashCode().
         */
        override fun hashCode(): Int {
            var result = userId.hashCode()
            result = 31 * result + (gaApplinkTrackingInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Response(" +
                "userId=$userId," +
                " gaApplinkTrackingInfo=$gaApplinkTrackingInfo" +
            ")"
        }
    }
}
