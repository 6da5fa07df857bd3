package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * Pairs an item id with its image; both attributes are required by the description.
 */
class `PhotoComponent$ItemImage`(val itemId: ItemId, val image: Image) : CompositeValue {

    /**
     * Kept so the description survives shrinking and can be located reflectively.
     */
    @Keep
    companion object : CompositeValue.Description<`PhotoComponent$ItemImage`>(`PhotoComponent$ItemImage`::class) {
        private val ITEM_ID = Attribute.of(ItemId, "itemId")
        private val IMAGE = Attribute.of(Image, "image")

        override fun onDecode(decoder: Decoder) = `PhotoComponent$ItemImage`(
            itemId = decoder(ITEM_ID),
            image = decoder(IMAGE)
        )
    }

    override fun onEncode(encoder: Encoder) = arrayOf(
        encoder(ITEM_ID, itemId),
        encoder(IMAGE, image)
    )

    override fun toString() = "ItemImage(itemId=$itemId, image=$image)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `PhotoComponent$ItemImage`) return false

        if (itemId != other.itemId) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }

}
