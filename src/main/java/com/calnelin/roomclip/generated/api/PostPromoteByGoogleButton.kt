/*
 * Sends a POST request to the promote-by-google-button component with three required strings and
 * returns a Response holding a user id and optional tracking info. request packs its arguments
 * into Param and passes the outer companion and Response.Companion to client.request. Each of
 * Param and Response lists its fields as Attribute constants in its companion, and onEncode and
 * onDecode both go through them. Equality, hashing and text output are written out by hand over
 * the same fields.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue


class PostPromoteByGoogleButton(
    private val client: ApiService,
) {
    /**
     * None of the three strings may be null. Empty strings are passed through without any check,
     * and the call suspends until client.request returns.
     */
    suspend fun request(
        name: String,
        email: String,
        googleIdToken: String,
    ): Response {
        return client.request(
            Companion,
            Param(
                name = name,
                email = email,
                googleIdToken = googleIdToken,
            ),
            false,
            Response.Companion,
        )
    }

    /**
     * Provides the method and path, and this object is the first argument in request.
     */
    companion object : ApiDescription(
        "POST",
        "/v2/2310/components/promote_by_google_button",
        false,
    )

    /**
     * The fields are private and non-null, so they are reached only through the overridden members
     * and onEncode.
     */
    class Param(
        private val name: String,
        private val email: String,
        private val googleIdToken: String,
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(
            Param::class,
        ) {
            /**
             * All three attributes use Attribute.of with String.Companion, which is the required
             * form, while the Response uses ofOptional for its nullable field.
             */
            private val NAME = Attribute.of(
                String.Companion,
                "name",
            )

            private val EMAIL = Attribute.of(
                String.Companion,
                "email",
            )

            private val GOOGLE_ID_TOKEN = Attribute.of(
                String.Companion,
                "googleIdToken",
            )

            /**
             * The decoded strings go into the non-null constructor parameters in the same order as
             * the attributes.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(
                    name = decoder(this.NAME),
                    email = decoder(this.EMAIL),
                    googleIdToken = decoder(this.GOOGLE_ID_TOKEN),
                )
            }
        }

        /**
         * The hash is computed as (name·31 + email)·31 + googleIdToken over the field hashes. For
         * hashes 1, 2 and 3 this gives (31 + 2)·31 + 3 = 1026.
         */
        override fun hashCode(): Int {
            return (name.hashCode() * 31 + email.hashCode()) * 31 + googleIdToken.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (this.name != other.name) return false
            if (this.email != other.email) return false
            if (this.googleIdToken != other.googleIdToken) return false

            return true
        }

        override fun toString(): String {
            return "Param(name=$name, email=$email, googleIdToken=$googleIdToken)"
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(Param.NAME, this.name),
                encoder(Param.EMAIL, this.email),
                encoder(Param.GOOGLE_ID_TOKEN, this.googleIdToken),
            )
        }
    }

    /**
     * userId is required, while gaApplinkTrackingInfo may be null because it is decoded with
     * ofOptional and false.
     */
    class Response(
        val userId: UserId,
        val gaApplinkTrackingInfo: GaApplinkTrackingInfo?,
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(
            Response::class,
        ) {
            private val USER_ID = Attribute.of(
                UserId.Companion,
                "userId",
            )

            private val GA_APPLINK_TRACKING_INFO = Attribute.ofOptional(
                GaApplinkTrackingInfo.Companion,
                "gaApplinkTrackingInfo",
                false,
            )

            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    userId = decoder(this.USER_ID),
                    gaApplinkTrackingInfo = decoder(this.GA_APPLINK_TRACKING_INFO),
                )
            }
        }

        /**
         * A null tracking info adds 0, so in that case the hash is the userId hash times 31.
         */
        override fun hashCode(): Int {
            return userId.hashCode() * 31 + (gaApplinkTrackingInfo?.hashCode() ?: 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (this.userId != other.userId) return false
            if (this.gaApplinkTrackingInfo != other.gaApplinkTrackingInfo) return false

            return true
        }

        override fun toString(): String {
            return "Response(userId=$userId, gaApplinkTrackingInfo=$gaApplinkTrackingInfo)"
        }

        /**
         * Writes both attributes in declaration order, including a null tracking info, and leaves
         * the handling of that null to the encoder.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(Response.USER_ID, this.userId),
                encoder(Response.GA_APPLINK_TRACKING_INFO, this.gaApplinkTrackingInfo),
            )
        }
    }
}
