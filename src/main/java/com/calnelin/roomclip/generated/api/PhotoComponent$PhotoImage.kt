package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * Photo image plus optional lists of item and question markers placed on it.
 */
class `PhotoComponent$PhotoImage`(
    val image: Image,
    val itemCoordinates: List<ItemCoordinate>?,
    val questions: List<Question>?
) : CompositeValue {

    /**
     * Places one item on the photo at a marker position.
     */
    class ItemCoordinate(
        val itemId: ItemId,
        val locationMarker: LocationMarker
    ) : CompositeValue {

        /**
         * Encoding refers to the companion's private attributes, so the key names live only in the
         * description.
         */
        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(ITEM_ID, this.itemId),
            encoder(LOCATION_MARKER, this.locationMarker)
        )

        @Keep
        companion object : CompositeValue.Description<ItemCoordinate>(ItemCoordinate::class) {
            private val ITEM_ID = Attribute.of(ItemId, "itemId")
            private val LOCATION_MARKER = Attribute.of(LocationMarker, "locationMarker")

            override fun onDecode(decoder: Decoder) = ItemCoordinate(
                itemId = decoder(ITEM_ID),
                locationMarker = decoder(LOCATION_MARKER)
            )
        }

        override fun toString() = "ItemCoordinate(" +
                "itemId=$itemId, " +
                "locationMarker=$locationMarker" +
                ")"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemCoordinate) return false

            if (itemId != other.itemId) return false
            if (locationMarker != other.locationMarker) return false

            return true
        }

        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + locationMarker.hashCode()
            return result
        }
    }

    /**
     * Places one question on the photo at a marker position; same shape as ItemCoordinate but
     * keyed by questionId.
     */
    class Question(
        val questionId: QuestionId,
        val locationMarker: LocationMarker
    ) : CompositeValue {

        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(QUESTION_ID, this.questionId),
            encoder(LOCATION_MARKER, this.locationMarker)
        )

        @Keep
        companion object : CompositeValue.Description<Question>(Question::class) {
            private val QUESTION_ID = Attribute.of(QuestionId, "questionId")
            private val LOCATION_MARKER = Attribute.of(LocationMarker, "locationMarker")

            override fun onDecode(decoder: Decoder) = Question(
                questionId = decoder(QUESTION_ID),
                locationMarker = decoder(LOCATION_MARKER)
            )
        }

        override fun toString() = "Question(" +
                "questionId=$questionId, " +
                "locationMarker=$locationMarker" +
                ")"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Question) return false

            if (questionId != other.questionId) return false
            if (locationMarker != other.locationMarker) return false

            return true
        }

        override fun hashCode(): Int {
            var result = questionId.hashCode()
            result = 31 * result + locationMarker.hashCode()
            return result
        }
    }

    /**
     * Marker centre as two doubles; the shown code puts no range on either value.
     */
    class LocationMarker(
        val centerX: Double,
        val centerY: Double
    ) : CompositeValue {

        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(CENTER_X, this.centerX),
            encoder(CENTER_Y, this.centerY)
        )

        @Keep
        companion object : CompositeValue.Description<LocationMarker>(LocationMarker::class) {
            private val CENTER_X = Attribute.of(Double, "centerX")
            private val CENTER_Y = Attribute.of(Double, "centerY")

            override fun onDecode(decoder: Decoder) = LocationMarker(
                centerX = decoder(CENTER_X).toDouble(),
                centerY = decoder(CENTER_Y).toDouble()
            )
        }

        override fun toString() = "LocationMarker(" +
                "centerX=$centerX, " +
                "centerY=$centerY" +
                ")"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocationMarker) return false

            // Doubles are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0,
            // matching Double.hashCode and keeping equals consistent with hashCode.
            if (centerX.compareTo(other.centerX) != 0) return false
            if (centerY.compareTo(other.centerY) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = centerX.hashCode()
            result = 31 * result + centerY.hashCode()
            return result
        }
    }

    @Keep
    companion object : CompositeValue.Description<`PhotoComponent$PhotoImage`>(`PhotoComponent$PhotoImage`::class) {
        private val IMAGE = Attribute.of(Image, "image")
        /**
         * Both marker lists are optional; a missing key decodes to null, not an empty list.
         */
        private val ITEM_COORDINATES = Attribute.ofOptionalList(ItemCoordinate, "itemCoordinates", true)
        private val QUESTIONS = Attribute.ofOptionalList(Question, "questions", true)

        override fun onDecode(decoder: Decoder) = `PhotoComponent$PhotoImage`(
            image = decoder(IMAGE),
            itemCoordinates = decoder(ITEM_COORDINATES),
            questions = decoder(QUESTIONS)
        )
    }

    override fun onEncode(encoder: Encoder) = arrayOf(
        encoder(IMAGE, image),
        encoder(ITEM_COORDINATES, itemCoordinates),
        encoder(QUESTIONS, questions)
    )

    override fun toString() = "PhotoImage(" +
            "image=$image, " +
            "itemCoordinates=$itemCoordinates, " +
            "questions=$questions" +
            ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `PhotoComponent$PhotoImage`) return false

        if (image != other.image) return false
        if (itemCoordinates != other.itemCoordinates) return false
        if (questions != other.questions) return false

        return true
    }

    /**
     * Null lists add 0, so a photo with no markers hashes by its image alone.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + (itemCoordinates?.hashCode() ?: 0)
        result = 31 * result + (questions?.hashCode() ?: 0)
        return result
    }
}
