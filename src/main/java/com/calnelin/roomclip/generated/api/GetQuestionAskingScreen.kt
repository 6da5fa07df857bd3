/*
 * Declares one GET endpoint that, given a photo id, returns the data for a question-asking screen,
 * and calls it through the injected ApiService. The request sends a Param that wraps the PhotoId.
 * The reply decodes into a Response holding the photo's images, the taker's name and an optional
 * list of history items. Each PhotoImage may carry an optional list of QuestionCoordinate centres,
 * and each HistoryItem pairs an ItemId with an Image. Every type keeps its attribute keys in its
 * companion, so decoding and encoding share names, and request() suspends, so it needs a
 * coroutine.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional

/** 質問画面(2301) */
class GetQuestionAskingScreen(
    private val client: ApiService
) {
    companion object : ApiDescription(
        "GET",
        "/v2/2301/screens/question_asking_screen",
        false
    )

    /**
     * photoId is private, so outside this class the id can be reached only through encoding,
     * equals, hashCode and toString.
     */
    class Param(
        private val photoId: PhotoId
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photoId")

            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(
                    photoId = decoder(PHOTO_ID)
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(PHOTO_ID, photoId)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false
            if (photoId != other.photoId) return false
            return true
        }

        override fun hashCode(): Int {
            return photoId.hashCode()
        }

        override fun toString(): String {
            return "Param(photoId=$photoId)"
        }
    }

    class Response(
        val photoImages: List<PhotoImage>,
        val takerName: String,
        val historyItems: List<HistoryItem>?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            private val PHOTO_IMAGES: Attribute.NullSupported<List<PhotoImage>, List<PhotoImage>> = Attribute.ofList(PhotoImage, "photoImages")
            private val TAKER_NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "takerName")
            /**
             * Unlike photoImages, this key is built with ofOptionalList and the matching field is
             * nullable, so a Response can be built without history items; the attribute's first
             * type is wrapped in Optional.
             */
            private val HISTORY_ITEMS: Attribute.NullSupported<Optional<List<HistoryItem>>, List<HistoryItem>> = Attribute.ofOptionalList(HistoryItem, "historyItems", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    photoImages = decoder(PHOTO_IMAGES),
                    takerName = decoder(TAKER_NAME),
                    historyItems = decoder(HISTORY_ITEMS)
                )
            }
        }

        /**
         * Pairs follow constructor order, and historyItems is passed to the encoder as it stands,
         * including when it is null.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(PHOTO_IMAGES, photoImages),
                encoder(TAKER_NAME, takerName),
                encoder(HISTORY_ITEMS, historyItems)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            if (photoImages != other.photoImages) return false
            if (takerName != other.takerName) return false
            if (historyItems != other.historyItems) return false
            return true
        }

        override fun hashCode(): Int {
            var result = photoImages.hashCode()
            result = 31 * result + takerName.hashCode()
            // A null list contributes 0; with photoImages hashing to 5, takerName to 7 and no
            // history items, the result is (5*31+7)*31+0 = 5022.
            result = 31 * result + (historyItems?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Response(photoImages=$photoImages, takerName=$takerName, historyItems=$historyItems)"
        }
    }

    class PhotoImage(
        val image: Image,
        val ordinal: Int,
        val questionCoordinates: List<QuestionCoordinate>?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<PhotoImage>(PhotoImage::class) {
            private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "image")
            private val ORDINAL: Attribute.NullSupported<Int, Int> = Attribute.of(Int, "ordinal")
            /**
             * Built like HISTORY_ITEMS, so an image can have no question coordinates and
             * questionCoordinates is then null.
             */
            private val QUESTION_COORDINATES: Attribute.NullSupported<Optional<List<QuestionCoordinate>>, List<QuestionCoordinate>> = Attribute.ofOptionalList(QuestionCoordinate, "questionCoordinates", true)

            override fun onDecode(decoder: CompositeValue.Decoder): PhotoImage {
                return PhotoImage(
                    image = decoder(IMAGE),
                    ordinal = decoder(ORDINAL),
                    questionCoordinates = decoder(QUESTION_COORDINATES)
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(IMAGE, image),
                encoder(ORDINAL, ordinal),
                encoder(QUESTION_COORDINATES, questionCoordinates)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PhotoImage) return false
            if (image != other.image) return false
            if (ordinal != other.ordinal) return false
            if (questionCoordinates != other.questionCoordinates) return false
            return true
        }

        override fun hashCode(): Int {
            var result = image.hashCode()
            result = 31 * result + ordinal.hashCode()
            // As in Response, a null coordinate list adds 0, so an image without coordinates
            // hashes from image and ordinal alone.
            result = 31 * result + (questionCoordinates?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PhotoImage(image=$image, ordinal=$ordinal, questionCoordinates=$questionCoordinates)"
        }
    }

    class HistoryItem(
        val itemId: ItemId,
        val image: Image
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<HistoryItem>(HistoryItem::class) {
            /**
             * Both keys are required attributes, unlike the optional lists above, and the matching
             * fields are non-null.
             */
            private val ITEM_ID: Attribute.NullSupported<ItemId, ItemId> = Attribute.of(ItemId, "itemId")
            private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "image")

            override fun onDecode(decoder: CompositeValue.Decoder): HistoryItem {
                return HistoryItem(
                    itemId = decoder(ITEM_ID),
                    image = decoder(IMAGE)
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(ITEM_ID, itemId),
                encoder(IMAGE, image)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HistoryItem) return false
            if (itemId != other.itemId) return false
            if (image != other.image) return false
            return true
        }

        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + image.hashCode()
            return result
        }

        override fun toString(): String {
            return "HistoryItem(itemId=$itemId, image=$image)"
        }
    }

    class QuestionCoordinate(
        val centerX: Double,
        val centerY: Double
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<QuestionCoordinate>(QuestionCoordinate::class) {
            /**
             * Coordinates are decoded as Double; the code sets no range or unit on them.
             */
            private val CENTER_X: Attribute.NullSupported<Double, Double> = Attribute.of(Double, "centerX")
            private val CENTER_Y: Attribute.NullSupported<Double, Double> = Attribute.of(Double, "centerY")

            override fun onDecode(decoder: CompositeValue.Decoder): QuestionCoordinate {
                return QuestionCoordinate(
                    centerX = decoder(CENTER_X),
                    centerY = decoder(CENTER_Y)
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(CENTER_X, centerX),
                encoder(CENTER_Y, centerY)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuestionCoordinate) return false
            // compareTo is used instead of ==, so for example two NaN values count as equal, and
            // 0.0 and -0.0 do not; this matches Double.hashCode, which works on the value's bits.
            if (centerX.compareTo(other.centerX) != 0) return false
            if (centerY.compareTo(other.centerY) != 0) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same bit-based Double hash as the compareTo checks in equals, so equal
            // coordinates always give the same hash.
            var result = centerX.hashCode()
            result = 31 * result + centerY.hashCode()
            return result
        }

        override fun toString(): String {
            return "QuestionCoordinate(centerX=$centerX, centerY=$centerY)"
        }
    }

    /**
     * The caller supplies only the PhotoId; it is wrapped in a fresh Param, which the client
     * encodes under the "photoId" key.
     */
    suspend fun request(id: PhotoId): Response {
        return client.request(Companion, Param(id), false, Response)
    }
}
