/*
 * Posts an email, a password and an optional guest flag to a validation component endpoint through
 * ApiService and decodes the reply into a Response. request builds a Param from its arguments and
 * passes Response.Companion as the reply description, because Response here is a class whose
 * companion does the decoding. A Response holds an optional Failure, and a Failure holds optional
 * messages for the email and the password. Each value type encodes its fields as attribute/value
 * pairs in onEncode. Its companion's onDecode rebuilds it from the same attribute constants.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

public class PostValidateEmailAndPasswordButton(private val client: ApiService) {

    public suspend fun request(
        email: String,
        password: String,
        rcGuestUser: Boolean?
    ): Response = client.request(Companion, Param(email, password, rcGuestUser), false, Response.Companion)

    public companion object : ApiDescription(
        "POST",
        "/v2/2403/components/validate_email_and_password_button",
        false,
    )

    public class Param(
        private val email: String,
        private val password: String,
        private val rcGuestUser: Boolean?
    ) : CompositeValue {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (email != other.email) return false
            if (password != other.password) return false
            if (rcGuestUser != other.rcGuestUser) return false

            return true
        }

        // A null rcGuestUser contributes 0. With h1 from email and h2 from password, Param(email,
        // password, null) hashes to 31 * (31 * h1 + h2) + 0.
        override fun hashCode(): Int {
            var result = email.hashCode()
            result = 31 * result + password.hashCode()
            result = 31 * result + (rcGuestUser?.hashCode() ?: 0)
            return result
        }

        override fun onEncode(encoder: Encoder): Array<Pair<Attribute<*>, Any?>> = arrayOf(
            encoder(EMAIL, email),
            encoder(PASSWORD, password),
            encoder(RC_GUEST_USER, rcGuestUser),
        )

        override fun toString(): String {
            return "Param(email=$email, password=$password, rcGuestUser=$rcGuestUser)"
        }

        @Keep
        public companion object : Description<Param>(Param::class) {

            private val EMAIL = Attribute.of(String.Companion, "email")

            private val PASSWORD = Attribute.of(String.Companion, "password")

            /**
             * Optional key for the nullable rcGuestUser field. Unlike the Failure messages, it
             * passes false as the third argument.
             */
            private val RC_GUEST_USER = Attribute.ofOptional(Boolean.Companion, "rc_guest_user", false)

            override fun onDecode(decoder: Decoder): Param = Param(
                email = decoder(EMAIL),
                password = decoder(PASSWORD),
                rcGuestUser = decoder(RC_GUEST_USER),
            )
        }
    }

    /**
     * failure is nullable, so a Response without one is a valid decoded state. equals and hashCode
     * look only at this field, and a null failure hashes to 0.
     */
    public class Response(public val failure: Failure?) : CompositeValue {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (failure != other.failure) return false

            return true
        }

        override fun hashCode(): Int {
            return failure?.hashCode() ?: 0
        }

        /**
         * Response also encodes itself, writing failure under the failure key, so it can be turned
         * back into attribute pairs as well as decoded.
         */
        override fun onEncode(encoder: Encoder): Array<Pair<Attribute<*>, Any?>> = arrayOf(
            encoder(FAILURE, failure),
        )

        override fun toString(): String {
            return "Response(failure=$failure)"
        }

        @Keep
        public companion object : Description<Response>(Response::class) {

            private val FAILURE = Attribute.ofOptional(Failure, "failure", false)

            override fun onDecode(decoder: Decoder): Response = Response(
                failure = decoder(FAILURE),
            )
        }
    }

    /**
     * Both messages are nullable and independent, so a Failure may carry a message for one field,
     * for both, or for neither. Failure(null, null) hashes to 31 * 0 + 0 = 0.
     */
    public class Failure(
        public val emailMessage: String?,
        public val passwordMessage: String?
    ) : CompositeValue {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (emailMessage != other.emailMessage) return false
            if (passwordMessage != other.passwordMessage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = emailMessage?.hashCode() ?: 0
            result = 31 * result + (passwordMessage?.hashCode() ?: 0)
            return result
        }

        override fun onEncode(encoder: Encoder): Array<Pair<Attribute<*>, Any?>> = arrayOf(
            encoder(EMAIL_MESSAGE, emailMessage),
            encoder(PASSWORD_MESSAGE, passwordMessage),
        )

        override fun toString(): String {
            return "Failure(emailMessage=$emailMessage, passwordMessage=$passwordMessage)"
        }

        @Keep
        public companion object : Description<Failure>(Failure::class) {

            /**
             * These wire keys are camelCase (emailMessage, passwordMessage), unlike the snake_case
             * keys of Param. Both are declared optional with true as the third argument.
             */
            private val EMAIL_MESSAGE = Attribute.ofOptional(String.Companion, "emailMessage", true)

            private val PASSWORD_MESSAGE = Attribute.ofOptional(String.Companion, "passwordMessage", true)

            override fun onDecode(decoder: Decoder): Failure = Failure(
                emailMessage = decoder(EMAIL_MESSAGE),
                passwordMessage = decoder(PASSWORD_MESSAGE),
            )
        }
    }
}
