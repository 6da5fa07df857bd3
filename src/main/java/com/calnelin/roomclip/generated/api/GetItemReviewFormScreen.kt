/*
 * Describes one GET call that loads the review form screen for a single item, along with the typed
 * values it exchanges. request wraps the item id in a Param, passes it to the client with this
 * class's companion as the endpoint descriptor and the Response companion for the reply, and
 * returns the result. Response holds exactly one ItemInfo, which carries the item's name, order
 * date text, image, optional maker and a private itemId. Every value class covers the same set of
 * attributes in its constructor, decode, encode, equals and hashCode, so adding a field means
 * updating all five.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

/**
 * Holds no state besides the client.
 */
class GetItemReviewFormScreen(private val client: ApiService) {
    /**
     * The argument named id is sent under the key itemId; failures from client.request propagate
     * out of this method unhandled.
     */
    suspend fun request(
        id: ItemId
    ): Response {
        return client.request(
            GetItemReviewFormScreen,
            Param(
                itemId = id
            ),
            false,
            Response
        )
    }

    /**
     * The path has no placeholder, so the item id is not part of the path string and travels only
     * through the encoded Param.
     */
    companion object : ApiDescription(
        "GET",
        "/v2/2302/screens/item_review_form_screen",
        false
    )

    class Param(
        private val itemId: ItemId
    ) : CompositeValue {
        @Keep
        companion object : Description<Param>(Param::class) {
            /**
             * This endpoint uses camel-case wire keys, and they must match the server's field
             * names exactly.
             */
            private val ITEM_ID = Attribute.of<ItemId>(ItemId.Companion, "itemId")

            override fun onDecode(decoder: Decoder): Param {
                return Param(
                    itemId = decoder(ITEM_ID)
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (itemId != other.itemId) return false

            return true
        }

        /**
         * With a single field, the hash is just itemId's own hash, with no 31-based folding.
         */
        override fun hashCode(): Int {
            return itemId.hashCode()
        }

        override fun toString(): String {
            return "Param(itemId=$itemId)"
        }

        public override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(ITEM_ID, itemId)
            )
        }
    }

    /**
     * itemInfo has a non-null type and is read through the required Attribute.of variant, not an
     * optional one.
     */
    class Response(
        val itemInfo: ItemInfo
    ) : CompositeValue {
        @Keep
        companion object : Description<Response>(Response::class) {
            private val ITEM_INFO = Attribute.of<ItemInfo>(ItemInfo.Companion, "itemInfo")

            override fun onDecode(decoder: Decoder): Response {
                return Response(
                    itemInfo = decoder(ITEM_INFO)
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (itemInfo != other.itemInfo) return false

            return true
        }

        override fun hashCode(): Int {
            return itemInfo.hashCode()
        }

        override fun toString(): String {
            return "Response(itemInfo=$itemInfo)"
        }

        public override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(ITEM_INFO, itemInfo)
            )
        }
    }

    /**
     * itemId is private, so it takes part in equality, hashing and re-encoding but is not exposed
     * to callers.
     */
    class ItemInfo(
        private val itemId: ItemId,
        val name: String,
        val orderDateText: String,
        val itemImage: Image,
        val maker: String?
    ) : CompositeValue {
        @Keep
        companion object : Description<ItemInfo>(ItemInfo::class) {
            private val ITEM_ID = Attribute.of<ItemId>(ItemId.Companion, "itemId")

            private val NAME = Attribute.of(String.Companion, "name")

            /**
             * maker is the only optional field, matching its nullable type; it passes the same
             * last argument, true, as Response's optional attributes in the item detail endpoint.
             */
            private val MAKER = Attribute.ofOptional(String.Companion, "maker", true)

            private val ORDER_DATE_TEXT = Attribute.of(String.Companion, "orderDateText")

            private val ITEM_IMAGE = Attribute.of<Image>(Image.Companion, "itemImage")

            /**
             * Named arguments let the decoding order, with maker third, differ from the
             * constructor order, with maker last, without mixing up values.
             */
            override fun onDecode(decoder: Decoder): ItemInfo {
                return ItemInfo(
                    itemId = decoder(ITEM_ID),
                    name = decoder(NAME),
                    maker = decoder(MAKER),
                    orderDateText = decoder(ORDER_DATE_TEXT),
                    itemImage = decoder(ITEM_IMAGE)
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemInfo) return false

            if (itemId != other.itemId) return false
            if (name != other.name) return false
            if (orderDateText != other.orderDateText) return false
            if (itemImage != other.itemImage) return false
            if (maker != other.maker) return false

            return true
        }

        /**
         * Fields are folded in constructor order, with a null maker adding 0; for field hashes 1,
         * 2, 3 and 4, the steps give 33, 1026, 31810, then 31810*31+0=986110, and larger values
         * wrap on Int overflow.
         */
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + orderDateText.hashCode()
            result = 31 * result + itemImage.hashCode()
            result = 31 * result + (maker?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ItemInfo(itemId=$itemId, name=$name, orderDateText=$orderDateText, itemImage=$itemImage, maker=$maker)"
        }

        /**
         * Encodes attributes in the same order that onDecode reads them, not in constructor order.
         */
        public override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(ITEM_ID, itemId),
                encoder(NAME, name),
                encoder(MAKER, maker),
                encoder(ORDER_DATE_TEXT, orderDateText),
                encoder(ITEM_IMAGE, itemImage)
            )
        }
    }
}
