/*
 * Sends a POST that registers a device for a user through the shared ApiService. request packs its
 * six arguments into a Param and hands the client four things: the endpoint description held in
 * the companion, that Param, false, and the Response description. Param turns its fields into
 * attribute/value pairs in onEncode, and Param's companion rebuilds a Param from a Decoder using
 * the same attribute constants. Response carries no attributes, so decoding it yields the single
 * Response object.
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

public class PostUserDevice(private val client: ApiService) {

    /**
     * Arguments reach Param by position, so id becomes userId and `type` becomes clientType.
     * Reordering either parameter list would swap same-typed strings such as token and deviceToken
     * without any compile error.
     */
    public suspend fun request(
        id: UserId,
        `type`: DeviceType,
        deviceName: String,
        appVersion: String,
        token: String,
        deviceToken: String?
    ): Any = client.request(Companion, Param(id, `type`, deviceName, appVersion, token, deviceToken), false, Response)

    /**
     * The path holds a {user_id} placeholder, and Param encodes the user id under the same user_id
     * key.
     */
    public companion object : ApiDescription("POST", "/users/{user_id}/devices", true)

    public class Param(
        private val userId: UserId,
        private val clientType: DeviceType,
        private val deviceName: String,
        private val appVersion: String,
        private val token: String,
        private val deviceToken: String?
    ) : CompositeValue {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (userId != other.userId) return false
            if (clientType != other.clientType) return false
            if (deviceName != other.deviceName) return false
            if (appVersion != other.appVersion) return false
            if (token != other.token) return false
            if (deviceToken != other.deviceToken) return false

            return true
        }

        // Standard 31-multiplier hash over the same six fields that equals compares, so equal
        // Params hash alike. A null deviceToken adds 0: with all earlier terms folded into r, the
        // result is 31 * r + 0.
        override fun hashCode(): Int {
            var result = userId.hashCode()
            result = 31 * result + clientType.hashCode()
            result = 31 * result + deviceName.hashCode()
            result = 31 * result + appVersion.hashCode()
            result = 31 * result + token.hashCode()
            result = 31 * result + (deviceToken?.hashCode() ?: 0)
            return result
        }

        // Pairs are emitted with device_token before token, unlike the constructor order. onDecode
        // uses named arguments, so the two orders need not match.
        override fun onEncode(encoder: Encoder): Array<Pair<Attribute<*>, Any?>> = arrayOf(
            encoder(USER_ID, userId),
            encoder(CLIENT_TYPE, clientType),
            encoder(DEVICE_NAME, deviceName),
            encoder(APP_VERSION, appVersion),
            encoder(DEVICE_TOKEN, deviceToken),
            encoder(TOKEN, token),
        )

        override fun toString(): String {
            return "Param(userId=$userId, clientType=$clientType, deviceName=$deviceName, appVersion=$appVersion, token=$token, deviceToken=$deviceToken)"
        }

        @Keep
        public companion object : Description<Param>(Param::class) {

            private val USER_ID = Attribute.of(UserId, "user_id")

            private val CLIENT_TYPE = Attribute.of(DeviceType, "client_type")

            private val DEVICE_NAME = Attribute.of(String.Companion, "device_name")

            private val APP_VERSION = Attribute.of(String.Companion, "app_version")

            private val DEVICE_TOKEN = Attribute.ofOptional(String.Companion, "device_token", true)

            private val TOKEN = Attribute.of(String.Companion, "token")

            /**
             * Reads each field through the same Attribute constants that onEncode writes with.
             * Named arguments make the read order irrelevant.
             */
            override fun onDecode(decoder: Decoder): Param = Param(
                userId = decoder(USER_ID),
                clientType = decoder(CLIENT_TYPE),
                deviceName = decoder(DEVICE_NAME),
                appVersion = decoder(APP_VERSION),
                deviceToken = decoder(DEVICE_TOKEN),
                token = decoder(TOKEN),
            )
        }
    }

    public object Response : CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {

        /**
         * Returns the singleton itself, so every decoded Response is the same object.
         */
        override fun onDecode(decoder: Decoder): Response {
            return this
        }
    }
}
