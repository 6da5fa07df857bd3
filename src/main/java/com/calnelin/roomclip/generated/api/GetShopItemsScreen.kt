/*
 * Describes one GET endpoint and the typed values sent to it and read back from it. A caller
 * invokes request with a user id and an optional page string. Request wraps them in a Param and
 * passes the endpoint description, that Param and Response's decoding companion to ApiService.
 * Each nested data class has an onEncode that lists its values against Attribute keys, and a
 * companion Description whose onDecode rebuilds the object from the same keys, so a field added on
 * one side must be added on the other.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional

/**
 * Holds only the ApiService passed in; each call's parameters live in a Param built inside
 * request.
 */
class GetShopItemsScreen(private val client: ApiService) {
    /**
     * Top-level reply: one Shop, a count, and nullable items and next, whose nullability matches
     * the optional attributes declared in the companion.
     */
    data class Response(
        val shop: Shop,
        val itemCount: Int,
        val items: List<Item>?,
        val next: String?
    ) : CompositeValue {
        /**
         * Each entry pairs a companion Attribute with the current value, so these keys must be the
         * same ones onDecode reads.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(SHOP, shop),
            encoder(ITEM_COUNT, itemCount),
            encoder(ITEMS, items),
            encoder(NEXT, next)
        )

        /**
         * Keep stops code shrinking from removing or renaming this companion, which is passed
         * around as a value, for example to ApiService in request.
         */
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            private val SHOP: Attribute.NullSupported<Shop, Shop> = Attribute.of(Shop, "shop")
            private val ITEM_COUNT: Attribute.NullSupported<Int, Int> = Attribute.of(Int, "item_count")
            // Unlike shop and item_count, items and next are built with the optional helpers and a
            // true flag, in line with their nullable fields.
            private val ITEMS: Attribute.NullSupported<Optional<List<Item>>, List<Item>> =
                Attribute.ofOptionalList(Item, "items", true)
            private val NEXT: Attribute.NullSupported<Optional<String>, String> =
                Attribute.ofOptional(String, "next", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    decoder(SHOP),
                    decoder(ITEM_COUNT),
                    decoder(ITEMS),
                    decoder(NEXT)
                )
            }
        }
    }

    /**
     * Every Shop field is non-null and built with Attribute.of, so none of them goes through the
     * optional helpers.
     */
    data class Shop(
        val hasFollowed: Boolean,
        val image: Image,
        val name: String,
        val subName: String
    ) : CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(HAS_FOLLOWED, hasFollowed),
            encoder(IMAGE, image),
            encoder(NAME, name),
            encoder(SUB_NAME, subName)
        )

        @Keep
        companion object : CompositeValue.Description<Shop>(Shop::class) {
            private val HAS_FOLLOWED: Attribute.NullSupported<Boolean, Boolean> =
                Attribute.of(Boolean, "has_followed")
            private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "image")
            private val NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "name")
            private val SUB_NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "sub_name")

            override fun onDecode(decoder: CompositeValue.Decoder): Shop {
                return Shop(
                    decoder(HAS_FOLLOWED),
                    decoder(IMAGE),
                    decoder(NAME),
                    decoder(SUB_NAME)
                )
            }
        }
    }

    /**
     * Of the eight fields, only pointBack and photos are nullable, and only their attributes use
     * the optional helpers.
     */
    data class Item(
        val itemId: ItemId,
        val image: Image,
        val name: String,
        val maker: String,
        val price: String,
        val photoCount: Int,
        val pointBack: String?,
        val photos: List<Photo>?
    ) : CompositeValue {
        // Encoded in wire order: point_back precedes photo_count
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(ITEM_ID, itemId),
            encoder(IMAGE, image),
            encoder(NAME, name),
            encoder(MAKER, maker),
            encoder(PRICE, price),
            encoder(POINT_BACK, pointBack),
            encoder(PHOTO_COUNT, photoCount),
            encoder(PHOTOS, photos)
        )

        @Keep
        companion object : CompositeValue.Description<Item>(Item::class) {
            private val ITEM_ID: Attribute.NullSupported<ItemId, ItemId> = Attribute.of(ItemId, "item_id")
            private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "image")
            private val NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "name")
            private val MAKER: Attribute.NullSupported<String, String> = Attribute.of(String, "maker")
            private val PRICE: Attribute.NullSupported<String, String> = Attribute.of(String, "price")
            private val POINT_BACK: Attribute.NullSupported<Optional<String>, String> =
                Attribute.ofOptional(String, "point_back", true)
            private val PHOTO_COUNT: Attribute.NullSupported<Int, Int> = Attribute.of(Int, "photo_count")
            private val PHOTOS: Attribute.NullSupported<Optional<List<Photo>>, List<Photo>> =
                Attribute.ofOptionalList(Photo, "photos", true)

            // Arguments are positional, so they follow the constructor order (photo_count before
            // point_back), not the encode order above. Reordering the constructor means reordering
            // these calls.
            override fun onDecode(decoder: CompositeValue.Decoder): Item {
                return Item(
                    decoder(ITEM_ID),
                    decoder(IMAGE),
                    decoder(NAME),
                    decoder(MAKER),
                    decoder(PRICE),
                    decoder(PHOTO_COUNT),
                    decoder(POINT_BACK),
                    decoder(PHOTOS)
                )
            }
        }
    }

    /**
     * photoId is private, so it goes through encode and decode but cannot be read from outside the
     * class.
     */
    data class Photo(
        private val photoId: PhotoId,
        val image: Image
    ) : CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(PHOTO_ID, photoId),
            encoder(IMAGE, image)
        )

        @Keep
        companion object : CompositeValue.Description<Photo>(Photo::class) {
            private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photo_id")
            private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "image")

            override fun onDecode(decoder: CompositeValue.Decoder): Photo {
                return Photo(
                    decoder(PHOTO_ID),
                    decoder(IMAGE)
                )
            }
        }
    }

    /**
     * Inside this class, Companion names the endpoint description below, while Response used as a
     * value names Response's own companion, which decodes the reply. Page defaults to null when
     * the caller omits it.
     */
    suspend fun request(id: UserId, page: String? = null): Response {
        return client.request(Companion, Param(id, page), false, Response)
    }

    /**
     * Supplies the HTTP method and path that request hands to ApiService.
     */
    companion object : ApiDescription("GET", "/v2/2106/screens/shop_items_screen", false)

    /**
     * Both fields are private, so outside code only builds and encodes a Param and never reads its
     * fields back.
     */
    data class Param(
        private val userId: UserId,
        private val page: String?
    ) : CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(USER_ID, userId),
            encoder(PAGE, page)
        )

        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            private val USER_ID: Attribute.NullSupported<UserId, UserId> = Attribute.of(UserId, "user_id")
            // Page passes false to ofOptional, where every optional response field passes true; a
            // null page from request's default reaches this attribute.
            private val PAGE: Attribute.NullSupported<Optional<String>, String> =
                Attribute.ofOptional(String, "page", false)

            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(
                    decoder(USER_ID),
                    decoder(PAGE)
                )
            }
        }
    }
}
