/*
 * Describes one GET call to the secondary-use setting screen path. request wraps a PhotoId in
 * Param and passes it to the client along with this file's outer Companion description and the
 * Response decoder. It then returns the decoded Response. Param, Response and SecondaryUseSetting
 * each implement CompositeValue, pairing onEncode with a companion onDecode that use the same
 * named Attributes. Response nests one SecondaryUseSetting, so decoding a Response also runs
 * SecondaryUseSetting's decoder, and equals, hashCode and toString are written field by field.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class GetSecondaryUseSettingScreen(private val client: ApiService) {
    class Param(
        private val photoId: PhotoId
    ) : CompositeValue {
        /**
         * Writes the single photoId under the "photoId" key; onDecode reads it back through the
         * same PHOTO_ID attribute, so both sides must change together.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                encoder(PHOTO_ID, photoId)
            )

        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Param -> false
            else ->
                photoId == other.photoId
        }

        override fun hashCode(): Int {
            // With one field the hash is just photoId's hash, which keeps it consistent with
            // equals, since equals compares only photoId.
            var result = photoId.hashCode()
            return result
        }

        override fun toString(): String = "Param(photoId=$photoId)"

        @Keep
        companion object Companion : CompositeValue.Description<Param>(Param::class) {
            /**
             * The attribute name is the key shared by encoding and decoding; renaming it on one
             * side alone breaks the round trip.
             */
            private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> =
                Attribute.of(PhotoId.Companion, "photoId")

            override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(
                photoId = decoder(PHOTO_ID)
            )
        }
    }

    class Response(
        val secondaryUseSetting: SecondaryUseSetting
    ) : CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                encoder(SECONDARY_USE_SETTING, secondaryUseSetting)
            )

        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Response -> false
            else ->
                secondaryUseSetting == other.secondaryUseSetting
        }

        override fun hashCode(): Int {
            var result = secondaryUseSetting.hashCode()
            return result
        }

        override fun toString(): String = "Response(secondaryUseSetting=$secondaryUseSetting)"

        @Keep
        companion object Companion : CompositeValue.Description<Response>(Response::class) {
            /**
             * Passing SecondaryUseSetting.Companion here means the nested object is built by that
             * class's onDecode.
             */
            private val SECONDARY_USE_SETTING: Attribute.NullSupported<SecondaryUseSetting, SecondaryUseSetting> =
                Attribute.of(SecondaryUseSetting.Companion, "secondaryUseSetting")

            override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(
                secondaryUseSetting = decoder(SECONDARY_USE_SETTING)
            )
        }
    }

    /**
     * descriptionText is private, so outside code sees it only through encoding, equals, hashCode
     * and toString, while the other three fields are public.
     */
    class SecondaryUseSetting(
        val isAllowed: Boolean,
        val isEnabled: Boolean,
        private val descriptionText: String,
        val descriptionWithLink: LinkedText
    ) : CompositeValue {
        /**
         * Each key written here must match the attribute read in onDecode, otherwise a value
         * cannot be decoded back into the same field.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                encoder(IS_ALLOWED, isAllowed),
                encoder(IS_ENABLED, isEnabled),
                encoder(DESCRIPTION_TEXT, descriptionText),
                encoder(DESCRIPTION_WITH_LINK, descriptionWithLink)
            )

        override fun equals(other: Any?) = when {
            this === other -> true
            other !is SecondaryUseSetting -> false
            else ->
                isAllowed == other.isAllowed
                        && isEnabled == other.isEnabled
                        && descriptionText == other.descriptionText
                        && descriptionWithLink == other.descriptionWithLink
        }

        /**
         * Combines the same four fields that equals compares, using a multiplier of 31; for
         * example, isAllowed=true (1231) and isEnabled=false (1237) give 31*1231+1237 = 39398
         * before the text fields are mixed in.
         */
        override fun hashCode(): Int {
            var result = isAllowed.hashCode()
            result = 31 * result + isEnabled.hashCode()
            result = 31 * result + descriptionText.hashCode()
            result = 31 * result + descriptionWithLink.hashCode()
            return result
        }

        override fun toString(): String =
            "SecondaryUseSetting(isAllowed=$isAllowed, isEnabled=$isEnabled, descriptionText=$descriptionText, descriptionWithLink=$descriptionWithLink)"

        @Keep
        companion object Companion : CompositeValue.Description<SecondaryUseSetting>(SecondaryUseSetting::class) {
            private val IS_ALLOWED: Attribute.NullSupported<Boolean, Boolean> =
                Attribute.of(Boolean.Companion, "isAllowed")

            private val IS_ENABLED: Attribute.NullSupported<Boolean, Boolean> =
                Attribute.of(Boolean.Companion, "isEnabled")

            private val DESCRIPTION_TEXT: Attribute.NullSupported<String, String> =
                Attribute.of(String.Companion, "descriptionText")

            private val DESCRIPTION_WITH_LINK: Attribute.NullSupported<LinkedText, LinkedText> =
                Attribute.of(LinkedText.Companion, "descriptionWithLink")

            /**
             * Named arguments tie each decoded attribute to its constructor parameter, so
             * reordering the constructor does not shift values.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): SecondaryUseSetting = SecondaryUseSetting(
                isAllowed = decoder(IS_ALLOWED),
                isEnabled = decoder(IS_ENABLED),
                descriptionText = decoder(DESCRIPTION_TEXT),
                descriptionWithLink = decoder(DESCRIPTION_WITH_LINK)
            )
        }
    }

    /**
     * Being suspend, this must be called from a coroutine; a new Param is built on every call.
     */
    suspend fun request(id: PhotoId): Response {
        val param = Param(id)
        return client.request(Companion, param, false, Response.Companion)
    }

    /**
     * Supplies the HTTP method and path that request passes to the client as its first argument.
     */
    companion object Companion : ApiDescription("GET", "/v2/2501/screens/secondary_use_setting", false)
}
