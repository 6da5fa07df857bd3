package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * Data class; equals and hashCode cover both tagId and name, so two chips with the same tagId but
 * different names are unequal.
 */
data class `PhotoComponent$TagChip`(val tagId: TagId, val name: String) : CompositeValue {

    /**
     * Kept so the description survives shrinking and can be found reflectively.
     */
    @Keep
    companion object : CompositeValue.Description<`PhotoComponent$TagChip`>(`PhotoComponent$TagChip`::class) {
        private val TAG_ID = Attribute.of(TagId, "tagId")
        private val NAME = Attribute.of(String, "name")

        override fun onDecode(decoder: Decoder) = `PhotoComponent$TagChip`(
            tagId = decoder(TAG_ID),
            name = decoder(NAME)
        )
    }

    override fun onEncode(encoder: Encoder) = arrayOf(
        encoder(TAG_ID, tagId),
        encoder(NAME, name)
    )

    override fun toString() = "TagChip(tagId=$tagId, name=$name)"
}
