/*
 * Describes a GET call that takes no arguments and returns a user's push and mail settings as
 * typed values. request passes three things to ApiService.request: the outer companion as the
 * endpoint description, the empty Param singleton and the Response description. It gets back a
 * decoded Response holding one PushSettings and one MailSettings, both made only of Boolean flags.
 * Each value class keeps its named Attribute keys in its companion. onEncode and onDecode walk
 * those keys in constructor order.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class GetUserAcceptSettingsScreen(private val client: ApiService) {
    /**
     * Every call sends the same Param object because the endpoint takes no input. The function
     * suspends until the client returns the decoded Response.
     */
    suspend fun request(): Response = client.request(Companion, Param, false, Response)

    /**
     * This singleton has no attributes, so decoding just returns this same instance. Inherited
     * identity equality is enough because only one instance exists.
     */
    object Param : CompositeValue.Description<Param>(Param::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Param = this
    }

    class Response(val pushSettings: PushSettings, val mailSettings: MailSettings) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            if (pushSettings != other.pushSettings) return false
            if (mailSettings != other.mailSettings) return false
            return true
        }

        /**
         * This hash combines the two nested hashes with multiplier 31, so field order matters. It
         * must stay consistent with equals, which compares the same two fields.
         */
        override fun hashCode(): Int = pushSettings.hashCode() * 31 + mailSettings.hashCode()

        override fun toString(): String =
                "Response(pushSettings=$pushSettings, mailSettings=$mailSettings)"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any>> = arrayOf(
encoder(PUSH_SETTINGS, pushSettings),
encoder(MAIL_SETTINGS, mailSettings)
        )

        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            // Each attribute is built from the nested type's companion and a key string. The same
            // key object is used by onEncode and onDecode, so renaming the string affects both
            // directions.
            private val PUSH_SETTINGS: Attribute.NullSupported<PushSettings, PushSettings> = Attribute.of(PushSettings, "pushSettings")
            private val MAIL_SETTINGS: Attribute.NullSupported<MailSettings, MailSettings> = Attribute.of(MailSettings, "mailSettings")

            // The Response is built positionally from the two decoded values, first pushSettings
            // and then mailSettings, matching the constructor.
            override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(
decoder(PUSH_SETTINGS),
decoder(MAIL_SETTINGS))
        }
    }

    /**
     * Holds six independent flags. equals checks them one by one and returns the last comparison
     * directly.
     */
    class PushSettings(val like: Boolean, val comment: Boolean, val follow: Boolean, val magPublished: Boolean, val folderSave: Boolean, val roomclipRecommendation: Boolean) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PushSettings) return false
            if (like != other.like) return false
            if (comment != other.comment) return false
            if (follow != other.follow) return false
            if (magPublished != other.magPublished) return false
            if (folderSave != other.folderSave) return false
            return roomclipRecommendation == other.roomclipRecommendation
        }

        override fun hashCode(): Int =
                ((((like.hashCode() * 31 + comment.hashCode()) * 31 + follow.hashCode()) * 31
                        + magPublished.hashCode()) * 31 + folderSave.hashCode()) * 31 + roomclipRecommendation.hashCode()

        override fun toString(): String =
                "PushSettings(like=$like, comment=$comment, follow=$follow, magPublished=$magPublished, folderSave=$folderSave, roomclipRecommendation=$roomclipRecommendation)"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any>> = arrayOf(
encoder(LIKE, like),
encoder(COMMENT, comment),
encoder(FOLLOW, follow),
encoder(MAG_PUBLISHED, magPublished),
encoder(FOLDER_SAVE, folderSave),
encoder(ROOMCLIP_RECOMMENDATION, roomclipRecommendation)
        )

        @Keep
        companion object : CompositeValue.Description<PushSettings>(PushSettings::class) {
            private val LIKE: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean.Companion, "like")
            private val COMMENT: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean.Companion, "comment")
            private val FOLLOW: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean.Companion, "follow")
            private val MAG_PUBLISHED: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean.Companion, "magPublished")
            private val FOLDER_SAVE: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean.Companion, "folderSave")
            private val ROOMCLIP_RECOMMENDATION: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean.Companion, "roomclipRecommendation")

            // All six arguments are positional Booleans. Swapping two decoder lines would still
            // compile but would put a flag in the wrong field, so keep this order equal to the
            // constructor's and to onEncode's.
            override fun onDecode(decoder: CompositeValue.Decoder): PushSettings = PushSettings(
decoder(LIKE),
decoder(COMMENT),
decoder(FOLLOW),
decoder(MAG_PUBLISHED),
decoder(FOLDER_SAVE),
decoder(ROOMCLIP_RECOMMENDATION))
        }
    }

    class MailSettings(val infoFromRoomclip: Boolean, val infoShopping: Boolean) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MailSettings) return false
            if (infoFromRoomclip != other.infoFromRoomclip) return false
            return infoShopping == other.infoShopping
        }

        /**
         * On the JVM, Boolean.hashCode gives 1231 for true and 1237 for false. MailSettings(true,
         * false) hashes to 1231 * 31 + 1237 = 39398, while MailSettings(false, true) gives 1237 *
         * 31 + 1231 = 39578, so swapped flags hash differently.
         */
        override fun hashCode(): Int = infoFromRoomclip.hashCode() * 31 + infoShopping.hashCode()

        override fun toString(): String =
                "MailSettings(infoFromRoomclip=$infoFromRoomclip, infoShopping=$infoShopping)"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any>> = arrayOf(
encoder(INFO_FROM_ROOMCLIP, infoFromRoomclip),
encoder(INFO_SHOPPING, infoShopping)
        )

        @Keep
        companion object : CompositeValue.Description<MailSettings>(MailSettings::class) {
            private val INFO_FROM_ROOMCLIP: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean.Companion, "infoFromRoomclip")
            private val INFO_SHOPPING: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean.Companion, "infoShopping")

            override fun onDecode(decoder: CompositeValue.Decoder): MailSettings = MailSettings(
decoder(INFO_FROM_ROOMCLIP),
decoder(INFO_SHOPPING))
        }
    }

    /**
     * This holds the endpoint's HTTP method and path, and request passes it as the first argument
     * of client.request.
     */
    companion object : ApiDescription("GET", "/v2/2212/user_accept_settings_screen", false)
}
