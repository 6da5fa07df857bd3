/*
 * Wraps one POST endpoint that sends a Google ID token and gets back a response holding at most
 * one typed error. request builds a Param from the token. It passes that Param, this class's
 * companion ApiDescription and the Response description to the shared ApiService. The reply is
 * decoded by Response.Companion, which decodes its optional error field through Error.Companion.
 * Error is a sealed union whose only variant, ConnectedToAnotherUser, wraps a NoValue payload. A
 * null error means the reply named no error.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.UnionValue

class PostConnectGoogleAccountButton (private val client: ApiService) {
    /**
     * Sealed, so a when over Error is exhaustive for callers. A variant is only produced by
     * decoding if the companion's onDecode array lists an entry for it.
     */
    sealed interface Error : UnionValue {
        class ConnectedToAnotherUser(private val value: NoValue) : Error {

            /**
             * Equality looks only at the wrapped value, so two instances built from equal payloads
             * compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ConnectedToAnotherUser) return false
                if (value != other.value) return false

                return true
            }

            override fun hashCode(): Int {
                return value.hashCode()
            }

            override fun toString(): String {
                return "ConnectedToAnotherUser(value=$value)"
            }
        }

        @Keep
        companion object : UnionValue.Description<Error>(
                Error::class
        ) {
            /**
             * Gives one candidate per variant, pairing an attribute with the constructor that
             * builds that variant from its payload.
             */
            override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
                        decoder.invoke(CONNECTED_TO_ANOTHER_USER, ::ConnectedToAnotherUser)
                )

            /**
             * The wire name "connectedToAnotherUser" must match the key the server uses for this
             * variant.
             */
            private val CONNECTED_TO_ANOTHER_USER = Attribute.ofOptional(NoValue, "connectedToAnotherUser", false)
        }
    }

    /**
     * Request body with a single String field. onEncode and onDecode both use GOOGLE_ID_TOKEN, so
     * the field name is the same in both directions.
     */
    class Param(
            private val googleIdToken: String
    ) : CompositeValue {

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute.NullSupported<out Any, *>, Any?>> {
            return arrayOf(
                    encoder.invoke(GOOGLE_ID_TOKEN, googleIdToken)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false
            if (googleIdToken != other.googleIdToken) return false

            return true
        }

        override fun hashCode(): Int {
            return googleIdToken.hashCode()
        }

        override fun toString(): String {
            return "Param(googleIdToken=$googleIdToken)"
        }

        @Keep
        companion object : CompositeValue.Description<Param>(
                Param::class
        ) {
            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(
                        decoder.invoke(GOOGLE_ID_TOKEN)
                )
            }

            private val GOOGLE_ID_TOKEN = Attribute.of(String, "googleIdToken")
        }
    }

    class Response(val error: Error?) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(
                Response::class
        ) {
            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                        decoder.invoke(ERROR)
                )
            }

            private val ERROR = Attribute.ofOptional(Error, "error", false)
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute.NullSupported<out Any, *>, Any?>> {
            return arrayOf(
                    encoder.invoke(ERROR, error)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            // A null error hashes to 0, which agrees with equals treating two null errors as
            // equal.
            return error?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Response(error=$error)"
        }
    }

    /**
     * The companion is the ApiDescription handed to client.request, so the method and path given
     * here are what request targets.
     */
    companion object : ApiDescription(
            "POST",
            "/v2/2311/components/connect_google_account_button",
            false
    )

    /**
     * The token is wrapped in a new Param on each call, and the decoded Response is returned as
     * is.
     */
    suspend fun request(googleIdToken: String):
            Response {
        return client.request(Companion, Param(googleIdToken), false, Response)
    }
}
