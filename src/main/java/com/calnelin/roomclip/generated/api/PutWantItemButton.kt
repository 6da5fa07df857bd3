/*
 * Marks or unmarks an item as wanted through a PUT to the want item button component endpoint, and
 * returns the server's list of items with their wanted state. request builds a Param from the id
 * and the flag. It passes that Param, the endpoint description and the Response description to
 * ApiService.request. Param and Item share the wire keys product_id and is_wanted, but the request
 * takes an ItemIdOrOldProductId while each returned Item carries an ItemId.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class PutWantItemButton(private val client: ApiService) {

    companion object : ApiDescription(
        "PUT",
        "/v2/2004/components/want_item_button",
        false
    )

    /**
     * The id argument is stored as productId in Param and sent under the product_id key.
     */
    suspend fun request(
        id: ItemIdOrOldProductId,
        isWanted: Boolean
    ): Response = client.request(
        Companion,
        Param(
            productId = id,
            isWanted = isWanted
        ),
        false,
        Response.Companion
    )

    class Param(
        private val productId: ItemIdOrOldProductId,
        private val isWanted: Boolean
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            private val PRODUCT_ID = Attribute.of(
                ItemIdOrOldProductId.Companion,
                "product_id"
            )
            private val IS_WANTED = Attribute.of(
                Boolean,
                "is_wanted"
            )

            override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(
                productId = decoder(PRODUCT_ID),
                isWanted = decoder(IS_WANTED)
            )
        }

        /**
         * Encoding follows the attribute declarations, product_id then is_wanted, and onDecode
         * reads the same two attributes back.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                encoder(PRODUCT_ID, productId),
                encoder(IS_WANTED, isWanted)
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false
            return this.productId == other.productId &&
                this.isWanted == other.isWanted
        }

        /**
         * This is productId's hash times 31 plus the JVM Boolean hash, which is 1231 for true and
         * 1237 for false. With a productId hash of 2 and isWanted true, the result is 62 + 1231 =
         * 1293.
         */
        override fun hashCode(): Int {
            var result = this.productId.hashCode() * 31
            result += this.isWanted.hashCode()
            return result
        }

        override fun toString(): String = "Param(productId=$productId, isWanted=$isWanted)"
    }

    /**
     * One entry of the response. Unlike Param, its fields are public, so callers read productId
     * and isWanted from each returned item.
     */
    class Item(
        val productId: ItemId,
        val isWanted: Boolean
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Item>(Item::class) {
            private val PRODUCT_ID = Attribute.of(
                ItemId.Companion,
                "product_id"
            )
            private val IS_WANTED = Attribute.of(
                Boolean,
                "is_wanted"
            )

            override fun onDecode(decoder: CompositeValue.Decoder): Item = Item(
                productId = decoder(PRODUCT_ID),
                isWanted = decoder(IS_WANTED)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                encoder(PRODUCT_ID, productId),
                encoder(IS_WANTED, isWanted)
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            return this.productId == other.productId &&
                this.isWanted == other.isWanted
        }

        override fun hashCode(): Int {
            var result = this.productId.hashCode() * 31
            result += this.isWanted.hashCode()
            return result
        }

        override fun toString(): String = "Item(productId=$productId, isWanted=$isWanted)"
    }

    class Response(val items: List<Item>) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            /**
             * ofList with Item's description makes the items key decode as a list of Item values.
             */
            private val ITEMS = Attribute.ofList(
                Item.Companion,
                "items"
            )

            override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(
                items = decoder(ITEMS)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                encoder(ITEMS, items)
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            // List equality compares items one by one in order, using Item.equals.
            return this.items == other.items
        }

        override fun hashCode(): Int {
            return this.items.hashCode()
        }

        override fun toString(): String = "Response(items=$items)"
    }
}
