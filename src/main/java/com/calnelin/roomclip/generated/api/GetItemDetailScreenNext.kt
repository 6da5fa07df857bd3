/*
 * Describes one GET call that fetches the next page of posts for an item's detail screen, along
 * with the typed values it sends and receives. request wraps its three arguments in a Param and
 * passes it to the client together with this class's companion as the endpoint descriptor and the
 * Response companion for the reply. In each value class, a companion Description binds every field
 * to its wire key through Attribute constants and rebuilds the object in onDecode, while onEncode
 * writes the same attributes back out. Response holds an optional list of Post entries and an
 * optional next string.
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
 * Holds no state besides the client, so each call builds its own fresh Param.
 */
class GetItemDetailScreenNext(private val client: ApiService) {
    /**
     * Suspends until client.request returns a Response; this method neither catches nor retries
     * failures from that call.
     */
    suspend fun request(
        id: ItemIdOrOldProductId,
        page: String,
        rcGuestUser: Boolean?
    ): Response {
        // The id argument is renamed productId here and is sent under the key product_id;
        // rcGuestUser may be passed as null.
        return client.request(
            GetItemDetailScreenNext,
            Param(
                productId = id,
                page = page,
                rcGuestUser = rcGuestUser
            ),
            false,
            Response
        )
    }

    /**
     * The companion object is itself the endpoint descriptor passed to client.request, so the
     * method and path are declared once for every call this class makes.
     */
    companion object : ApiDescription(
        "GET",
        "/v2/2001/screens/item_detail_screen/next",
        false
    )

    /**
     * The fields are private because a Param is only built for sending; its values are read back
     * only through onEncode, equals and toString.
     */
    class Param(
        private val productId: ItemIdOrOldProductId,
        private val page: String,
        private val rcGuestUser: Boolean?
    ) : CompositeValue {
        @Keep
        companion object : Description<Param>(Param::class) {
            /**
             * Wire keys must match the server's field names exactly; this endpoint uses snake
             * case, while the review form endpoint uses camel case.
             */
            private val PRODUCT_ID = Attribute.of<ItemIdOrOldProductId>(ItemIdOrOldProductId.Companion, "product_id")

            private val PAGE = Attribute.of(String.Companion, "page")

            /**
             * Declared with ofOptional to match the nullable rcGuestUser field; its last argument
             * is false here, whereas both optional Response attributes pass true.
             */
            private val RC_GUEST_USER = Attribute.ofOptional(Boolean.Companion, "rc_guest_user", false)

            /**
             * Each decoder call reads one attribute by its key and returns a value of that
             * Attribute's type, which fills the matching constructor parameter.
             */
            override fun onDecode(decoder: Decoder): Param {
                return Param(
                    productId = decoder(PRODUCT_ID),
                    page = decoder(PAGE),
                    rcGuestUser = decoder(RC_GUEST_USER)
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (productId != other.productId) return false
            if (page != other.page) return false
            if (rcGuestUser != other.rcGuestUser) return false

            return true
        }

        /**
         * Fields are folded in constructor order with a multiplier of 31, and a null rcGuestUser
         * contributes 0; for example, hashes of 1 and 2 give 31*1+2=33, then 31*33+0=1023.
         */
        override fun hashCode(): Int {
            var result = productId.hashCode()
            result = 31 * result + page.hashCode()
            result = 31 * result + (rcGuestUser?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Param(productId=$productId, page=$page, rcGuestUser=$rcGuestUser)"
        }

        /**
         * Writes the same three attributes that onDecode reads, in the same order.
         */
        public override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(PRODUCT_ID, productId),
                encoder(PAGE, page),
                encoder(RC_GUEST_USER, rcGuestUser)
            )
        }
    }

    /**
     * Both fields are nullable, so under equals a null posts list is not equal to an empty list.
     */
    class Response(
        val posts: List<Post>?,
        val next: String?
    ) : CompositeValue {
        @Keep
        companion object : Description<Response>(Response::class) {
            /**
             * List elements are described by Post.Companion, so Post's Description handles each
             * entry.
             */
            private val POSTS = Attribute.ofOptionalList(Post.Companion, "posts", true)

            private val NEXT = Attribute.ofOptional(String.Companion, "next", true)

            override fun onDecode(decoder: Decoder): Response {
                return Response(
                    posts = decoder(POSTS),
                    next = decoder(NEXT)
                )
            }
        }

        /**
         * List equality compares element by element, which relies on Post.equals below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (posts != other.posts) return false
            if (next != other.next) return false

            return true
        }

        override fun hashCode(): Int {
            // A null posts list contributes 0; for example, with posts null and next hashing to 5,
            // the result is 31*0+5=5.
            var result = posts?.hashCode() ?: 0
            result = 31 * result + (next?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Response(posts=$posts, next=$next)"
        }

        public override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(POSTS, posts),
                encoder(NEXT, next)
            )
        }
    }

    /**
     * Both fields are non-null and read through Attribute.of, unlike the optional attributes used
     * in Response.
     */
    class Post(
        val photoId: PhotoId,
        val image: Image
    ) : CompositeValue {
        @Keep
        companion object : Description<Post>(Post::class) {
            private val PHOTO_ID = Attribute.of<PhotoId>(PhotoId.Companion, "photo_id")

            private val IMAGE = Attribute.of<Image>(Image.Companion, "image")

            override fun onDecode(decoder: Decoder): Post {
                return Post(
                    photoId = decoder(PHOTO_ID),
                    image = decoder(IMAGE)
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Post) return false

            if (photoId != other.photoId) return false
            if (image != other.image) return false

            return true
        }

        override fun hashCode(): Int {
            var result = photoId.hashCode()
            result = 31 * result + image.hashCode()
            return result
        }

        override fun toString(): String {
            return "Post(photoId=$photoId, image=$image)"
        }

        public override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(PHOTO_ID, photoId),
                encoder(IMAGE, image)
            )
        }
    }
}
