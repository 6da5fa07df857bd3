/*
 * Describes one GET endpoint for a tag detail screen and the suspending call that sends it through
 * ApiService. request packs its arguments into a Param and hands that, the companion's
 * ApiDescription and the Response description to client.request, which yields a Response. Each
 * nested class has a companion Description whose private Attribute keys name the wire fields.
 * onDecode builds the object from a Decoder by those keys, and onEncode writes the same keys back
 * through an Encoder. Equality and hashing compare all constructor fields by value, so decoded
 * objects behave as plain data.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

@Suppress("KDocUnresolvedReference")
class GetTagDetailScreen(private val client: ApiService) {



    /**
     * Holds the arguments of request; page and rcGuestUser stay null when the caller leaves them
     * out, since request defaults both to null.
     */
    class Param(
        private val tagId: TagId,
        private val page: String?,
        private val rcGuestUser: Boolean?
    ) : CompositeValue {
        @Keep
        companion object : Description<Param>(Param::class) {

            private val TAG_ID = Attribute.of(TagId, "tag_id")
            /**
             * Declared with ofOptional, unlike TAG_ID, so the null that page and rcGuestUser may
             * hold is allowed through encode and decode.
             */
            private val PAGE = Attribute.ofOptional(String, "page", false)
            private val RC_GUEST_USER = Attribute.ofOptional(Boolean, "rc_guest_user", false)

            /**
             * Each decoder call reads one key and returns the type the matching constructor
             * parameter expects, so a key's Attribute type must match that parameter.
             */
            override fun onDecode(decoder: Decoder): Param {
                return Param(
                    tagId = decoder(Companion.TAG_ID),
                    page = decoder(Companion.PAGE),
                    rcGuestUser = decoder(Companion.RC_GUEST_USER)
                )
            }
        }

        /**
         * Nullable fields compare with Kotlin's ==, so two Params with page null on both sides are
         * equal, and null never equals a non-null value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (tagId != other.tagId) return false
            if (page != other.page) return false
            if (rcGuestUser != other.rcGuestUser) return false

            return true
        }

        override val attributeMap: AttributeMap
            get() = super.attributeMap

        /**
         * Must stay in step with equals: every field compared there is hashed here, and a null
         * field adds 0. With page and rcGuestUser both null, the result is 961 times tagId's hash.
         */
        override fun hashCode(): Int {
            var result = tagId.hashCode()
            result = 31 * result + (page?.hashCode() ?: 0)
            result = 31 * result + (rcGuestUser?.hashCode() ?: 0)
            return result
        }

        /**
         * Writes one entry per key, passing nulls for optional fields as they are; adding a field
         * means adding it here, in onDecode, in equals and in hashCode.
         */
        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(TAG_ID, tagId),
            encoder(PAGE, page),
            encoder(RC_GUEST_USER, rcGuestUser)
        )

        override fun toMap(): Map<String, Any> = super.toMap()

        override fun toString(): String {
            return "Param(tagId=$tagId, page=$page, rcGuestUser=$rcGuestUser)"
        }
    }

    /**
     * One photo entry of the response, pairing its id with its image; both keys are required.
     */
    class Photo(
        val photoId: PhotoId,
        val image: Image
    ) : CompositeValue {
        @Keep
        companion object : Description<Photo>(Photo::class) {

            private val PHOTO_ID = Attribute.of(PhotoId, "photo_id")
            private val IMAGE = Attribute.of(Image, "image")

            override fun onDecode(decoder: Decoder): Photo {
                return Photo(
                    photoId = decoder(Companion.PHOTO_ID),
                    image = decoder(Companion.IMAGE)
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Photo) return false

            if (photoId != other.photoId) return false
            if (image != other.image) return false

            return true
        }

        override val attributeMap: AttributeMap
            get() = super.attributeMap

        override fun hashCode(): Int {
            var result = photoId.hashCode()
            result = 31 * result + image.hashCode()
            return result
        }

        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(PHOTO_ID, photoId),
            encoder(IMAGE, image)
        )

        override fun toMap(): Map<String, Any> = super.toMap()

        override fun toString(): String {
            return "Photo(photoId=$photoId, image=$image)"
        }
    }

    /**
     * One item entry of the response; only maker may be absent, and the other four keys are
     * required.
     */
    class Item(
        val itemId: ItemId,
        val image: Image,
        val name: String,
        val price: String,
        val maker: String?
    ) : CompositeValue {
        @Keep
        companion object : Description<Item>(Item::class) {

            private val ITEM_ID = Attribute.of(ItemId, "item_id")
            private val IMAGE = Attribute.of(Image, "image")
            private val NAME = Attribute.of(String, "name")
            /**
             * MAKER is declared before PRICE here, while the constructor, equals and hashCode list
             * price first; the order does not matter because every use goes by key or by named
             * argument.
             */
            private val MAKER = Attribute.ofOptional(String, "maker", true)
            private val PRICE = Attribute.of(String, "price")

            override fun onDecode(decoder: Decoder): Item {
                // Named arguments make the constructor match each key by name, so the decode order
                // may differ from the parameter order.
                return Item(
                    itemId = decoder(Companion.ITEM_ID),
                    image = decoder(Companion.IMAGE),
                    name = decoder(Companion.NAME),
                    maker = decoder(Companion.MAKER),
                    price = decoder(Companion.PRICE)
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (itemId != other.itemId) return false
            if (image != other.image) return false
            if (name != other.name) return false
            if (price != other.price) return false
            if (maker != other.maker) return false

            return true
        }

        override val attributeMap: AttributeMap
            get() = super.attributeMap

        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + price.hashCode()
            // A null maker adds 0, matching equals, where two Items with null makers are equal.
            result = 31 * result + (maker?.hashCode() ?: 0)
            return result
        }

        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(ITEM_ID, itemId),
            encoder(IMAGE, image),
            encoder(NAME, name),
            encoder(MAKER, maker),
            encoder(PRICE, price)
        )

        override fun toMap(): Map<String, Any> = super.toMap()

        override fun toString(): String {
            return "Item(itemId=$itemId, image=$image, name=$name, price=$price, maker=$maker)"
        }
    }

    /**
     * Top-level result of the call: title, post count and favorite flag are required, while items,
     * photos and next may each be null.
     */
    class Response(
        val title: String,
        val postCount: Int,
        val isFavorite: Boolean,
        val items: List<Item>?,
        val photos: List<Photo>?,
        val next: String?
    ) : CompositeValue {
        @Keep
        companion object : Description<Response>(Response::class) {

            private val TITLE = Attribute.of(String, "title")
            private val POST_COUNT = Attribute.of(Int, "post_count")
            private val IS_FAVORITE = Attribute.of(Boolean, "is_favorite")
            /**
             * Declared as optional lists of the nested descriptions, so each element is decoded
             * through Item's or Photo's onDecode.
             */
            private val ITEMS = Attribute.ofOptionalList(Item, "items", true)
            private val PHOTOS = Attribute.ofOptionalList(Photo, "photos", true)
            private val NEXT = Attribute.ofOptional(String, "next", true)

            override fun onDecode(decoder: Decoder): Response {
                return Response(
                    title = decoder(Companion.TITLE),
                    postCount = decoder(Companion.POST_COUNT),
                    isFavorite = decoder(Companion.IS_FAVORITE),
                    items = decoder(Companion.ITEMS),
                    photos = decoder(Companion.PHOTOS),
                    next = decoder(Companion.NEXT)
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (title != other.title) return false
            if (postCount != other.postCount) return false
            if (isFavorite != other.isFavorite) return false
            // A null list and an empty list are not equal here, because Kotlin's == only treats
            // null as equal to null.
            if (items != other.items) return false
            if (photos != other.photos) return false
            if (next != other.next) return false

            return true
        }

        override val attributeMap: AttributeMap
            get() = super.attributeMap

        /**
         * A null list adds 0, while an empty list adds 1, the hash that the standard List contract
         * gives an empty list, so the two cases hash differently as well as comparing unequal. Int
         * hashes to its own value, and Boolean hashes to 1231 for true and 1237 for false on the
         * JVM.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + postCount.hashCode()
            result = 31 * result + isFavorite.hashCode()
            result = 31 * result + (items?.hashCode() ?: 0)
            result = 31 * result + (photos?.hashCode() ?: 0)
            result = 31 * result + (next?.hashCode() ?: 0)
            return result
        }

        /**
         * Encodes every key, including null optional lists and next, in the same key set that
         * onDecode reads.
         */
        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(TITLE, title),
            encoder(POST_COUNT, postCount),
            encoder(IS_FAVORITE, isFavorite),
            encoder(ITEMS, items),
            encoder(PHOTOS, photos),
            encoder(NEXT, next)
        )

        override fun toMap(): Map<String, Any> = super.toMap()

        override fun toString(): String {
            return "Response(title=$title, postCount=$postCount, isFavorite=$isFavorite, " +
                   "items=$items, photos=$photos, next=$next)"
        }
    }



    /**
     * The companion is the ApiDescription passed to client.request, so the HTTP method and the
     * path are declared once, here.
     */
    companion object : ApiDescription("GET", "/v2/2112/screens/tag_detail_screen", false)


    /**
     * Suspends until client.request returns. Only tagId is required, and the Response companion is
     * passed as the Description that turns the reply into a Response.
     */
    suspend fun request(
        tagId: TagId,
        page: String? = null,
        rcGuestUser: Boolean? = null
    ): Response = client.request(
        Companion,
        Param(
            tagId = tagId,
            page = page,
            rcGuestUser = rcGuestUser
        ),
        false,
        Response
    )
}
