/*
 * Kotlin client for one GET endpoint listing items the user has reviewed and not yet reviewed.
 * request() hands ApiService the endpoint description, the attribute-less Param, a false flag and
 * the Response description, then suspends until a Response comes back. Response and ItemInfo both
 * write and read through the same private Attribute constants, so encoding and decoding always use
 * matching keys.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/** レビューを書けるアイテムのモーダル */
class ItemReviewFormItemsModal(
    private val client: ApiService
) {
    companion object : ApiDescription("GET", "/v2/2302/components/item_review_form_items_modal", false)

    /**
     * Passes Companion because the companion, not the class, carries the method and path.
     */
    suspend fun request(): Response = client.request(Companion, Param, false, Response)

    /**
     * onDecode returns the object itself, so every decoded Param is the same instance.
     */
    object Param : CompositeValue.Description<Param>(Param::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Param = Param
    }

    /** レビュー済みのアイテムと、まだレビューしていないアイテム */
    data class Response(
        val reviewdItems: List<ItemInfo>?,
        val notReviewedItems: List<ItemInfo>?
    ) : CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(REVIEWD_ITEMS, reviewdItems),
            encoder(NOT_REVIEWED_ITEMS, notReviewedItems)
        )

        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            // The nullable lists on Response line up with these Optional list attributes, and the
            // key spellings must match the reply exactly as written here.
            private val REVIEWD_ITEMS = Attribute.ofOptionalList(ItemInfo, "reviewdItems", true)
            private val NOT_REVIEWED_ITEMS = Attribute.ofOptionalList(ItemInfo, "notReviewedItems", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Response =
                Response(
                    reviewdItems = decoder(REVIEWD_ITEMS),
                    notReviewedItems = decoder(NOT_REVIEWED_ITEMS)
                )
        }
    }

    data class ItemInfo(
        val itemId: ItemId,
        val itemImage: Image
    ) : CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(ITEM_ID, itemId),
            encoder(ITEM_IMAGE, itemImage)
        )

        @Keep
        companion object : CompositeValue.Description<ItemInfo>(ItemInfo::class) {
            // Plain Attribute.of, so itemId and itemImage are non-null in the Kotlin type.
            private val ITEM_ID = Attribute.of(ItemId, "itemId")
            private val ITEM_IMAGE = Attribute.of(Image, "itemImage")

            override fun onDecode(decoder: CompositeValue.Decoder): ItemInfo =
                ItemInfo(
                    itemId = decoder(ITEM_ID),
                    itemImage = decoder(ITEM_IMAGE)
                )
        }
    }
}
