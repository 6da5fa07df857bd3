/*
 * Describes one item for tracking as a CompositeValue, with a required id and name plus an
 * optional variant, price, quantity and currency. The companion defines one Attribute for each
 * field, keyed by its snake_case wire name. onDecode builds an instance from those attributes, and
 * onEncode writes each property back through the same constants, so changing a wire key means
 * editing only its constant.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

// AUTOMATICALLY GENERATED FILE
// DO NOT MODIFY DIRECTLY

data class GaItemInfo(
    val itemId: String,
    val itemName: String,
    val itemVariant: String?,
    val price: Double?,
    val quantity: Int?,
    val currency: String?
) : CompositeValue {
    @Keep
    companion object : Description<GaItemInfo>(GaItemInfo::class) {
        private val ITEM_ID =
            Attribute.of(String, "item_id")

        private val ITEM_NAME =
            Attribute.of(String, "item_name")

        /**
         * item_variant and currency pass true as the third argument to ofOptional, while price and
         * quantity pass false; all four back nullable properties.
         */
        private val ITEM_VARIANT =
            Attribute.ofOptional(String, name = "item_variant", true)

        private val PRICE =
            Attribute.ofOptional(Double, name = "price", false)

        private val QUANTITY =
            Attribute.ofOptional(Int, name = "quantity", false)

        private val CURRENCY =
            Attribute.ofOptional(String, name = "currency", true)

        override fun onDecode(decoder: Decoder) =
            GaItemInfo(
                itemId = decoder(ITEM_ID),
                itemName = decoder(ITEM_NAME),
                itemVariant = decoder(ITEM_VARIANT),
                price = decoder(PRICE),
                quantity = decoder(QUANTITY),
                currency = decoder(CURRENCY)
            )
    }

    /**
     * Nullable properties go to the encoder unchanged, each paired with its optional attribute.
     */
    override fun onEncode(encoder: Encoder) =
        arrayOf(
            encoder(ITEM_ID, itemId),
            encoder(ITEM_NAME, itemName),
            encoder(ITEM_VARIANT, itemVariant),
            encoder(PRICE, price),
            encoder(QUANTITY, quantity),
            encoder(CURRENCY, currency)
        )
}
