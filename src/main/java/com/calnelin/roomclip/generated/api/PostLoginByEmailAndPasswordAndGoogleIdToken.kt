/*
 * Describes one POST login call that sends an email, a password, a Google ID token and an optional
 * rc_guest_user flag, and reads back a user id with optional tracking info. The companion object
 * holds the method and path as an ApiDescription. request builds a Param and hands it to the
 * injected ApiService along with that descriptor and the Response description, then returns the
 * decoded Response. Param and Response each map their fields to named Attributes in their
 * companion, use them in onDecode and onEncode, and define value equality over all their fields.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

/**
 * Keeps no state besides the ApiService, so each request call is independent of the others.
 */
class PostLoginByEmailAndPasswordAndGoogleIdToken(private val client: ApiService) {
    /**
     * The companion object is the descriptor handed to client.request, so changing this method or
     * path changes the endpoint that every request call uses.
     */
    companion object : ApiDescription("POST", "/v2/2311/components/login_by_email_and_password_and_googleidtoken", false)

    class Param(
        val email: String,
        val password: String,
        val googleIdToken: String,
        val rcGuestUser: Boolean?,
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            private val EMAIL = Attribute.of(String, "email")
            private val PASSWORD = Attribute.of(String, "password")
            private val GOOGLE_ID_TOKEN = Attribute.of(String, "googleIdToken")
            /**
             * rc_guest_user is read with ofOptional while the other three keys use of, which is
             * why rcGuestUser is the only nullable field in Param.
             */
            private val RC_GUEST_USER = Attribute.ofOptional(Boolean, "rc_guest_user", false)
            /**
             * Reads each field through its Attribute, so the keys used are the ones named in the
             * declarations above, not the Kotlin property names; rcGuestUser, for example, comes
             * from rc_guest_user.
             */
            override fun onDecode(decoder: Decoder): Param { return Param(
                email = decoder.invoke(EMAIL),
                password = decoder.invoke(PASSWORD),
                googleIdToken = decoder.invoke(GOOGLE_ID_TOKEN),
                rcGuestUser = decoder.invoke(RC_GUEST_USER),
            ) }
        }

        /**
         * Each property must be paired with the same Attribute that onDecode reads it with, so
         * every field is written under the key it is read from.
         */
        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder.invoke(EMAIL, email),
            encoder.invoke(PASSWORD, password),
            encoder.invoke(GOOGLE_ID_TOKEN, googleIdToken),
            encoder.invoke(RC_GUEST_USER, rcGuestUser),
        )

        override fun toString() = "Param(email=$email, password=$password, googleIdToken=$googleIdToken, rcGuestUser=$rcGuestUser)"

        /**
         * Combines the field hashes in declaration order with multiplier 31, and a null
         * rcGuestUser adds 0; for example, hashes 1, 2, 3 and null give ((1*31+2)*31+3)*31+0 =
         * 31806.
         */
        override fun hashCode(): Int {
            var result = email.hashCode()
            result = 31 * result + password.hashCode()
            result = 31 * result + googleIdToken.hashCode()
            result = 31 * result + (rcGuestUser?.hashCode() ?: 0)
            return result
        }

        /**
         * Compares the same four fields that hashCode uses, so equal Params always share a hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false
            if (email != other.email) return false
            if (password != other.password) return false
            if (googleIdToken != other.googleIdToken) return false
            if (rcGuestUser != other.rcGuestUser) return false
            return true
        }
    }

    class Response(
        val userId: UserId,
        val gaApplinkTrackingInfo: GaApplinkTrackingInfo?,
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            private val USER_ID = Attribute.of(UserId, "userId")
            /**
             * gaApplinkTrackingInfo is declared optional and may be null, while userId uses of and
             * is non-null.
             */
            private val GA_APPLINK_TRACKING_INFO = Attribute.ofOptional(GaApplinkTrackingInfo, "gaApplinkTrackingInfo", false)
            override fun onDecode(decoder: Decoder): Response { return Response(
                userId = decoder.invoke(USER_ID),
                gaApplinkTrackingInfo = decoder.invoke(GA_APPLINK_TRACKING_INFO),
            ) }
        }

        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder.invoke(USER_ID, userId),
            encoder.invoke(GA_APPLINK_TRACKING_INFO, gaApplinkTrackingInfo),
        )

        override fun toString() = "Response(userId=$userId, gaApplinkTrackingInfo=$gaApplinkTrackingInfo)"

        override fun hashCode(): Int {
            var result = userId.hashCode()
            result = 31 * result + (gaApplinkTrackingInfo?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            if (userId != other.userId) return false
            if (gaApplinkTrackingInfo != other.gaApplinkTrackingInfo) return false
            return true
        }
    }

    /**
     * Wraps the four arguments in a Param and suspends until client.request returns a Response,
     * which it decodes with the Response companion.
     */
    suspend fun request(
        email: String,
        password: String,
        googleIdToken: String,
        rcGuestUser: Boolean?,
    ): Response = client.request(Companion, Param(
        email = email,
        password = password,
        googleIdToken = googleIdToken,
        rcGuestUser = rcGuestUser,
    ), false, Response)
}
