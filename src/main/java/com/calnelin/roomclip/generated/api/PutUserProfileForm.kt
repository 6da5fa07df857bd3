/*
 * Sends a PUT to the user profile form component endpoint with up to four optional profile fields,
 * and expects a reply with no attributes. request wraps its arguments in a Param. It then passes
 * the companion description, that Param and the Response description to ApiService.request, which
 * handles encoding, sending and decoding. Param's companion declares one Attribute per wire key.
 * onEncode and onDecode both go through those same attributes, so encoding and decoding stay
 * consistent.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * ユーザーコンポーネント：プロフィール更新フォーム
 *
 */
class PutUserProfileForm(private val client: ApiService) {

    companion object : ApiDescription(
        "PUT",
        "/v2/2507/components/user_profile_form",
        false
    )

    /**
     * Every argument defaults to null, so a caller can pass only the fields it is changing; how an
     * omitted field is sent is up to the optional attributes and the encoder.
     */
    suspend fun request(
        imageKey: UploadingPhotoKey? = null,
        housing: String? = null,
        reformedLocations: List<String>? = null,
        pets: List<String>? = null
    ): Response = client.request(
        Companion,
        Param(
            imageKey = imageKey,
            housing = housing,
            reformedLocations = reformedLocations,
            pets = pets
        ),
        false,
        Response
    )

    class Param(
        private val imageKey: UploadingPhotoKey?,
        private val housing: String?,
        private val reformedLocations: List<String>?,
        private val pets: List<String>?
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            /**
             * These key strings are what goes on the wire, and they match the Kotlin property
             * names exactly.
             */
            private val IMAGE_KEY = Attribute.ofOptional(
                UploadingPhotoKey.Companion,
                "imageKey",
                true
            )
            private val HOUSING = Attribute.ofOptional(
                String,
                "housing",
                true
            )
            private val REFORMED_LOCATIONS = Attribute.ofOptionalList(
                String,
                "reformedLocations",
                true
            )
            private val PETS = Attribute.ofOptionalList(
                String,
                "pets",
                true
            )

            override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(
                imageKey = decoder(IMAGE_KEY),
                housing = decoder(HOUSING),
                reformedLocations = decoder(REFORMED_LOCATIONS),
                pets = decoder(PETS)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                encoder(IMAGE_KEY, imageKey),
                encoder(HOUSING, housing),
                encoder(REFORMED_LOCATIONS, reformedLocations),
                encoder(PETS, pets)
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false
            return this.imageKey == other.imageKey &&
                this.housing == other.housing &&
                this.reformedLocations == other.reformedLocations &&
                this.pets == other.pets
        }

        /**
         * This works out to imageKey·31³ + housing·31² + reformedLocations·31 + pets, with Int
         * overflow wrapping. A null field hashes as 0 through Kotlin's Any?.hashCode(), so a Param
         * with all four fields null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = this.imageKey.hashCode() * 31
            result = 31 * (result + this.housing.hashCode())
            result = 31 * (result + this.reformedLocations.hashCode())
            result += this.pets.hashCode()
            return result
        }

        override fun toString(): String = "Param(imageKey=$imageKey, housing=$housing, reformedLocations=$reformedLocations, pets=$pets)"
    }

    /**
     * Decoding ignores the reply and returns this single object, so a successful call gives the
     * caller no data back.
     */
    object Response : CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {

        override fun onDecode(decoder: CompositeValue.Decoder): Response = Response
    }
}
