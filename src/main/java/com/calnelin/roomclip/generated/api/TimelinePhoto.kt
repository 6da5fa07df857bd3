/*
 * Immutable value that groups one timeline photo's parts and round-trips them through the
 * CompositeValue machinery. onEncode hands each field, with its companion Attribute, to the
 * encoder. The companion's onDecode reads the same six attributes back to rebuild an instance, so
 * the two lists must stay in step. Equality and hashing cover all six fields, and two null
 * optionals count as equal.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class TimelinePhoto(
    val takerInfo: PhotoComponent.TakerInfo,
    val photoImages: List<PhotoComponent.PhotoImage>,
    val reactions: PhotoComponent.Reactions,
    val items: List<PhotoComponent.ItemImage>?,
    val comment: PhotoComponent.CommentBox?,
    val tags: List<PhotoComponent.TagChip>?,
) : CompositeValue {

    override fun toString(): String =
        "TimelinePhoto(takerInfo=$takerInfo, photoImages=$photoImages, reactions=$reactions, items=$items, comment=$comment, tags=$tags)"

    /**
     * Compares all six fields; lists follow the List contract, so the same images in a different
     * order make two photos unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelinePhoto) return false
        if (takerInfo != other.takerInfo) return false
        if (photoImages != other.photoImages) return false
        if (reactions != other.reactions) return false
        if (items != other.items) return false
        if (comment != other.comment) return false
        if (tags != other.tags) return false
        return true
    }

    /**
     * Folds field hashes in declaration order with the multiply-by-31 scheme, using 0 for a null
     * optional. For example, with items, comment and tags all null, the last three steps only
     * multiply the running result by 31 each time.
     */
    override fun hashCode(): Int {
        var result = takerInfo.hashCode()
        result = 31 * result + photoImages.hashCode()
        result = 31 * result + reactions.hashCode()
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    /**
     * Emits one pair per field, passing null optionals to the encoder as they are, so how an
     * absent value is written is left to the encoder.
     */
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> =
        arrayOf(
            encoder(TAKER_INFO, takerInfo),
            encoder(PHOTO_IMAGES, photoImages),
            encoder(REACTIONS, reactions),
            encoder(ITEMS, items),
            encoder(COMMENT, comment),
            encoder(TAGS, tags),
        )

    @Keep
    companion object : CompositeValue.Description<TimelinePhoto>(TimelinePhoto::class) {
        // Descriptors shared by onEncode and onDecode: of and ofList back the non-null constructor
        // parameters, and the ofOptional variants back the nullable ones.
        private val TAKER_INFO = Attribute.of(PhotoComponent.TakerInfo.Companion, "takerInfo")
        private val PHOTO_IMAGES = Attribute.ofList(PhotoComponent.PhotoImage.Companion, "photoImages")
        private val REACTIONS = Attribute.of(PhotoComponent.Reactions.Companion, "reactions")
        private val ITEMS = Attribute.ofOptionalList(PhotoComponent.ItemImage.Companion, "items", true)
        private val COMMENT = Attribute.ofOptional(PhotoComponent.CommentBox.Companion, "comment", false)
        private val TAGS = Attribute.ofOptionalList(PhotoComponent.TagChip.Companion, "tags", true)

        // Decoded values are passed positionally, so their order must match the constructor's
        // parameter order.
        override fun onDecode(decoder: CompositeValue.Decoder): TimelinePhoto =
            TimelinePhoto(
                decoder(TAKER_INFO),
                decoder(PHOTO_IMAGES),
                decoder(REACTIONS),
                decoder(ITEMS),
                decoder(COMMENT),
                decoder(TAGS)
            )
    }
}
