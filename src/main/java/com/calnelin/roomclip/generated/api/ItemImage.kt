/*
 * Holds a single optional image URL that is encoded and decoded under the attribute name
 * image_640.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

data class ItemImage(val image640: String?) : CompositeValue {
    /**
     * The output uses the type name held in NAME and shows null when no image is set.
     */
    override fun toString(): String = "$NAME(" +
        "image640=$image640)"

    @Keep
    companion object : Description<ItemImage>(ItemImage::class) {
        private const val NAME = "ItemImage"

        /**
         * Unlike action_location in the logging Params, this optional attribute passes true as its
         * third argument.
         */
        private val IMAGE_640 = Attribute.ofOptional(String, "image_640", true)

        override fun onDecode(decoder: CompositeValue.Decoder) = ItemImage(
            image640 = decoder(IMAGE_640),
        )
    }

    /**
     * Produces exactly one encoder entry, whose value may be null.
     */
    override fun onEncode(encoder: Encoder) = arrayOf(encoder(IMAGE_640, image640))
}
