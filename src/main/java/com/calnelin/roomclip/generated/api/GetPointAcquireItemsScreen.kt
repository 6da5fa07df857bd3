/*
 * Describes the point-acquire-items screen endpoint and the values its reply decodes into. Each
 * value class has a companion Description that reads named attributes from a decoder to build the
 * instance, and an onEncode that writes the same attributes back through an encoder. Response
 * holds two Items blocks, each made of a Header and an optional list of Item entries, so decoding
 * walks from Response to Items and then to Header and Item. request() sends the GET from the class
 * companion with the attribute-less Param and decodes the reply with Response's Description.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class GetPointAcquireItemsScreen(
    private val client: ApiService
) {
    data class Item(
        val image: Image,
        val itemId: ItemId
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Item>(Item::class) {
            private val IMAGE = Attribute.of(Image, "image")
            private val ITEM_ID = Attribute.of(ItemId, "itemId")

            /**
             * Each attribute is read by its key, "image" and then "itemId", and the Item is built
             * from those two values alone.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Item {
                val image = decoder.invoke(IMAGE)
                val itemId = decoder.invoke(ITEM_ID)
                return Item(image, itemId)
            }
        }

        /**
         * Uses the same attribute constants as onDecode, so renaming a key changes both directions
         * at once.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                encoder.invoke(IMAGE, image),
                encoder.invoke(ITEM_ID, itemId),
            )
    }

    data class Header(
        val title: String,
        val supplementaryText: String?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Header>(Header::class) {
            private val TITLE = Attribute.of(String, "title")
            /**
             * Declared optional to match the nullable supplementaryText field, so a header can
             * carry only a title.
             */
            private val SUPPLEMENTARY_TEXT = Attribute.ofOptional(String, "supplementaryText", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Header {
                return Header(
                    decoder.invoke(TITLE),
                    decoder.invoke(SUPPLEMENTARY_TEXT),
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                encoder.invoke(TITLE, title),
                encoder.invoke(SUPPLEMENTARY_TEXT, supplementaryText),
            )
    }

    data class Items(
        val header: Header,
        val items: List<Item>?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Items>(Items::class) {
            private val HEADER = Attribute.of(Header, "header")
            /**
             * Decodes each element through Item's companion, and suits the nullable items field,
             * so a block can have a header but no items list.
             */
            private val ITEMS = Attribute.ofOptionalList(Item, "items", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Items {
                val header = decoder.invoke(HEADER)
                val items = decoder.invoke(ITEMS)
                return Items(header, items)
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                encoder.invoke(HEADER, header),
                encoder.invoke(ITEMS, items)
            )
    }

    data class Response(
        val photoPost: Items,
        val reviewPost: Items
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            /**
             * Both blocks have the same Items shape; only the keys "photoPost" and "reviewPost"
             * tell them apart.
             */
            private val PHOTO_POST = Attribute.of(Items, "photoPost")
            private val REVIEW_POST = Attribute.of(Items, "reviewPost")

            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    decoder.invoke(PHOTO_POST),
                    decoder.invoke(REVIEW_POST),
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                encoder.invoke(PHOTO_POST, photoPost),
                encoder.invoke(REVIEW_POST, reviewPost),
            )
    }

    /**
     * Has no attributes, so decoding reads nothing and returns the single shared instance, and
     * request() needs no arguments.
     */
    object Param : CompositeValue.Description<Param>(Param::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Param = Param
    }

    /**
     * Supplies the method and path that request() passes to the client as its first argument.
     */
    companion object : ApiDescription("GET", "/v2/2307/screens/point_acquire_items_screen", false)

    /**
     * Suspends until the client call returns, with Response given as the decoder for the reply.
     */
    suspend fun request() =
        client.request(Companion, Param, false, Response)
}
