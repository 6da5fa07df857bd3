/*
 * Describes one POST call. request packs the photo id, area, comment text and optional ordinal
 * into Param, which can turn itself into named wire attributes and back. It then hands that Param
 * to the shared ApiService, together with the endpoint description held by the outer companion and
 * the Response description. LocationArea sits inside Param as a nested composite value, so it is
 * encoded through its own descriptors. Response has no attributes, so each reply decodes to the
 * same singleton.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional

class PostQuestionAskingForm constructor(
    private val client: ApiService
) {

    
    /**
     * Each property is paired with a descriptor in the companion that fixes its wire name. A
     * property added here needs a matching descriptor plus entries in both onDecode and onEncode.
     */
    data class Param constructor(
        val photoId: PhotoId,
        val locationArea: LocationArea,
        val commentText: String,
        val ordinal: Int?
        
    ): CompositeValue {
        @Keep companion object: CompositeValue.Description<Param>(Param::class) {
            
            private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(
                description = PhotoId,
                name = "photo_id"
            )
            /**
             * ORDINAL is the only descriptor built with ofOptional, matching the nullable ordinal
             * property; the other three describe non-null types.
             */
            private val ORDINAL: Attribute.NullSupported<Optional<Int>, Int?> = Attribute.ofOptional(
                description = Int,
                name = "ordinal",
                false
            )
            private val LOCATION_AREA: Attribute.NullSupported<LocationArea, LocationArea> = Attribute.of(
                description = LocationArea,
                name = "location_area"
            )
            private val COMMENT_TEXT: Attribute.NullSupported<String, String> = Attribute.of(
                description = String,
                name = "comment_text"
            )
            /**
             * Named arguments let the attributes be read in descriptor order without depending on
             * the constructor's parameter positions.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Param =
                Param(
                    photoId = decoder(PHOTO_ID),
                    ordinal = decoder(ORDINAL),
                    locationArea = decoder(LOCATION_AREA),
                    commentText = decoder(COMMENT_TEXT)
                )
        }

        /**
         * Yields one encoded entry per attribute. The array order is photo_id, ordinal,
         * location_area, comment_text, which follows the descriptor declarations, not the
         * constructor order.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(PHOTO_ID, photoId),
            encoder(ORDINAL, ordinal),
            encoder(LOCATION_AREA, locationArea),
            encoder(COMMENT_TEXT, commentText)
        )
    }

    
    /**
     * A rectangle given by its left and top edges plus its width and height, sent as the nested
     * location_area value. No range checks are made here, so any Double, including a negative
     * value or NaN, passes through unchanged.
     */
    data class LocationArea constructor(
        val left: Double,
        val top: Double,
        val width: Double,
        val height: Double
        
    ): CompositeValue {
        @Keep companion object: CompositeValue.Description<LocationArea>(LocationArea::class) {
            
            private val LEFT: Attribute.NullSupported<Double, Double> = Attribute.of(
                description = Double,
                name = "left"
            )
            private val TOP: Attribute.NullSupported<Double, Double> = Attribute.of(
                description = Double,
                name = "top"
            )
            private val WIDTH: Attribute.NullSupported<Double, Double> = Attribute.of(
                description = Double,
                name = "width"
            )
            private val HEIGHT: Attribute.NullSupported<Double, Double> = Attribute.of(
                description = Double,
                name = "height"
            )
            override fun onDecode(decoder: CompositeValue.Decoder): LocationArea =
                LocationArea(
                    left = decoder(LEFT),
                    top = decoder(TOP),
                    width = decoder(WIDTH),
                    height = decoder(HEIGHT)
                )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(LEFT, left),
            encoder(TOP, top),
            encoder(WIDTH, width),
            encoder(HEIGHT, height)
        )
    }

    /**
     * Because it carries no attributes, onDecode ignores the decoder and returns this same object
     * for every reply.
     */
    object Response: CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Response = Response
    }

    /**
     * Builds a Param from the four arguments and passes it to ApiService.request, along with a
     * literal false and Response as the description used to read the reply.
     */
    suspend fun request(
        photoId: PhotoId,
        locationArea: LocationArea,
        commentText: String,
        ordinal: Int?
    ): Response =
        client.request(Companion, Param(
            photoId =photoId,
            locationArea =locationArea,
            commentText =commentText,
            ordinal =ordinal
        ),  false, Response)

    /**
     * Inside request, Companion resolves to this object, which supplies the HTTP method and path
     * for the call.
     */
    companion object: ApiDescription( "POST",  "/v1/1804/components/question_asking_form",  true) {
        
    }
}
