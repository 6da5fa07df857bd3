/*
 * Describes a POST login call that sends an email, a password and an optional rc_guest_user flag.
 * It reads back a Result that is either a user id or an error message, plus optional tracking
 * info. request builds a Param and passes it to ApiService with the companion's method and path
 * and the Response description. Result is a sealed union whose companion pairs each response key
 * with the subtype constructor that wraps its value, so callers branch on LoginUserId versus
 * ErrorMessage. Param and Response map their fields to named Attributes used by onDecode and
 * onEncode.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.UnionValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

class PostLoginByEmailAndPasswordButton(private val client: ApiService) {
    /**
     * The companion is the descriptor passed to client.request, and its path differs from the one
     * in PostLoginByEmailAndPasswordAndGoogleIdToken, so the two classes call separate endpoints.
     */
    companion object : ApiDescription("POST", "/v2/2403/components/login_by_email_and_password_button", false)

    class Param(
        val email: String,
        val password: String,
        val rcGuestUser: Boolean?,
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            private val EMAIL = Attribute.of(String, "email")
            private val PASSWORD = Attribute.of(String, "password")
            /**
             * rc_guest_user uses ofOptional, so rcGuestUser can be null, unlike email and
             * password.
             */
            private val RC_GUEST_USER = Attribute.ofOptional(Boolean, "rc_guest_user", false)
            override fun onDecode(decoder: Decoder): Param { return Param(
                email = decoder.invoke(EMAIL),
                password = decoder.invoke(PASSWORD),
                rcGuestUser = decoder.invoke(RC_GUEST_USER),
            ) }
        }

        /**
         * Uses the same Attributes as onDecode, so each property is written under the key it is
         * read from.
         */
        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder.invoke(EMAIL, email),
            encoder.invoke(PASSWORD, password),
            encoder.invoke(RC_GUEST_USER, rcGuestUser),
        )

        override fun toString() = "Param(email=$email, password=$password, rcGuestUser=$rcGuestUser)"

        /**
         * Uses the same 31-multiplier scheme as the other Param, but without the token; for
         * example, hashes 1, 2 and null give (1*31+2)*31+0 = 1023.
         */
        override fun hashCode(): Int {
            var result = email.hashCode()
            result = 31 * result + password.hashCode()
            result = 31 * result + (rcGuestUser?.hashCode() ?: 0)
            return result
        }

        /**
         * Checks the same three fields that hashCode combines, keeping equality and hashing
         * consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false
            if (email != other.email) return false
            if (password != other.password) return false
            if (rcGuestUser != other.rcGuestUser) return false
            return true
        }
    }

    /**
     * result is declared with of, so every Response carries a non-null Result, while the tracking
     * info may be absent.
     */
    class Response(
        val result: Result,
        val gaApplinkTrackingInfo: GaApplinkTrackingInfo?,
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            private val RESULT = Attribute.of(Result, "result")
            private val GA_APPLINK_TRACKING_INFO = Attribute.ofOptional(GaApplinkTrackingInfo, "gaApplinkTrackingInfo", false)
            override fun onDecode(decoder: Decoder): Response { return Response(
                result = decoder.invoke(RESULT),
                gaApplinkTrackingInfo = decoder.invoke(GA_APPLINK_TRACKING_INFO),
            ) }
        }

        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder.invoke(RESULT, result),
            encoder.invoke(GA_APPLINK_TRACKING_INFO, gaApplinkTrackingInfo),
        )

        override fun toString() = "Response(result=$result, gaApplinkTrackingInfo=$gaApplinkTrackingInfo)"

        override fun hashCode(): Int {
            // this.result is needed because the local var result shadows the property from this
            // point on.
            var result = this.result.hashCode()
            result = 31 * result + (gaApplinkTrackingInfo?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            if (result != other.result) return false
            if (gaApplinkTrackingInfo != other.gaApplinkTrackingInfo) return false
            return true
        }
    }

    /**
     * Sealed, so a when over Result is exhaustive with the two subtypes below; adding a subtype
     * also needs a matching entry in the companion's onDecode, or it can never be produced by
     * decoding.
     */
    sealed interface Result : UnionValue {
        /**
         * Wraps the UserId decoded from the loginUserId key, and its equality and hash come from
         * that value alone.
         */
        class LoginUserId(val value: UserId) : Result {
            override fun toString() = "LoginUserId(value=$value)"

            override fun hashCode() = value.hashCode()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoginUserId) return false
                if (value != other.value) return false
                return true
            }
        }

        /**
         * Wraps the string decoded from errorMessage, so two ErrorMessages with the same text are
         * equal and hash alike.
         */
        class ErrorMessage(val value: String) : Result {
            override fun toString() = "ErrorMessage(value=$value)"

            override fun hashCode() = value.hashCode()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ErrorMessage) return false
                if (value != other.value) return false
                return true
            }
        }

        @Keep
        companion object : UnionValue.Description<Result>(PostLoginByEmailAndPasswordButton.Result::class) {
            /**
             * Both keys are declared optional because a given Result holds only one subtype, and
             * onDecode pairs each key with its constructor.
             */
            private val LOGIN_USER_ID = Attribute.ofOptional(UserId, "loginUserId", false)
            private val ERROR_MESSAGE = Attribute.ofOptional(String, "errorMessage", false)
            /**
             * Returns one entry per subtype, each pairing a key with the constructor reference
             * that wraps its decoded value; the UnionValue decoder uses these pairs to build the
             * Result.
             */
            override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
                decoder.invoke(LOGIN_USER_ID, ::LoginUserId),
                decoder.invoke(ERROR_MESSAGE, ::ErrorMessage),
            )
        }
    }

    /**
     * Builds a Param from the three arguments and suspends until client.request returns the
     * decoded Response; callers inspect response.result to tell LoginUserId from ErrorMessage.
     */
    suspend fun request(
        email: String,
        password: String,
        rcGuestUser: Boolean?,
    ): Response = client.request(Companion, Param(
        email = email,
        password = password,
        rcGuestUser = rcGuestUser,
    ), false, Response)
}
