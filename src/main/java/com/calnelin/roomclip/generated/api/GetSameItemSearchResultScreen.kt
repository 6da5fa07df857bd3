/*
 * Sends an image URL, two crop corners and optional genre names to one POST endpoint, and decodes
 * the reply into a list of items and a list of child genre names. A caller builds this class
 * around an ApiService and calls request. request packs its arguments into Param and passes four
 * things to client.request: the companion's endpoint description, the Param, a false flag and the
 * Response description. Each nested data class implements CompositeValue in the same way: its
 * companion declares private Attribute keys and builds an instance in onDecode, and onEncode
 * writes the same keys back from the fields. Because both directions share those keys, a field
 * added on one side must also be added on the other.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class GetSameItemSearchResultScreen(private val client: ApiService) {

    /**
     * The companion is the ApiDescription that request passes as the first argument of
     * client.request, carrying the method, the path and a boolean that ApiDescription interprets.
     */
    companion object : ApiDescription(
        "POST",
        "/v2/2310/screens/same_item_search_results_screen",
        false
    )

    /**
     * Every argument is copied into Param unchanged, so null genre arguments reach the encoder as
     * null. The result is whatever client.request decodes through the Response description.
     */
    suspend fun request(imageUrl: String, cropTopStart: Position, cropBottomEnd: Position, parentGenre: String?, childGenres: List<String>?): Response {
        return client.request(
            GetSameItemSearchResultScreen,
            GetSameItemSearchResultScreen.Param(
                imageUrl = imageUrl,
                cropTopStart = cropTopStart,
                cropBottomEnd = cropBottomEnd,
                parentGenre = parentGenre,
                childGenres = childGenres
            ),
            false,
            Response
        )
    }

    data class Item(
        val itemId: ItemId,
        val image: Image,
        val name: String,
        val maker: String,
        val price: String,
        val photosCount: Int,
        val score: Double,
        val pointBack: String?,
        val coupon: String?,
        val shippingCost: ShippingCost?
    ) : CompositeValue {

        /**
         * Keep stops code shrinking from removing or renaming the companion that acts as this
         * type's decoder description.
         */
        @Keep
        companion object : CompositeValue.Description<Item>(Item::class) {
            private val ITEM_ID = Attribute.of(ItemId, "itemId")
            private val IMAGE = Attribute.of(Image, "image")
            private val NAME = Attribute.of(String, "name")
            private val MAKER = Attribute.of(String, "maker")
            private val PRICE = Attribute.of(String, "price")
            /**
             * This is the only Item attribute created with true as the third argument. coupon and
             * shippingCost pass false, and Attribute defines what that flag changes.
             */
            private val POINT_BACK = Attribute.ofOptional(String, "pointBack", true)
            private val COUPON = Attribute.ofOptional(String, "coupon", false)
            /**
             * The nested ShippingCost companion serves as this attribute's description, so a
             * present value is built by ShippingCost.onDecode.
             */
            private val SHIPPING_COST = Attribute.ofOptional(ShippingCost, "shippingCost", false)
            private val PHOTOS_COUNT = Attribute.of(Int, "photosCount")
            private val SCORE = Attribute.of(Double, "score")

            /**
             * The constructor call uses named arguments, so the order of the decoder calls here
             * need not follow the constructor's parameter order.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Item {
                return Item(
                    itemId = decoder(ITEM_ID),
                    image = decoder(IMAGE),
                    name = decoder(NAME),
                    maker = decoder(MAKER),
                    price = decoder(PRICE),
                    pointBack = decoder(POINT_BACK),
                    coupon = decoder(COUPON),
                    shippingCost = decoder(SHIPPING_COST),
                    photosCount = decoder(PHOTOS_COUNT),
                    score = decoder(SCORE)
                )
            }
        }

        /**
         * This writes the same ten keys that onDecode reads, in the same order. That order differs
         * from the constructor order, because photosCount and score come last.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(ITEM_ID, itemId),
            encoder(IMAGE, image),
            encoder(NAME, name),
            encoder(MAKER, maker),
            encoder(PRICE, price),
            encoder(POINT_BACK, pointBack),
            encoder(COUPON, coupon),
            encoder(SHIPPING_COST, shippingCost),
            encoder(PHOTOS_COUNT, photosCount),
            encoder(SCORE, score)
        )

        /**
         * Fields are listed in constructor order here, not in the order used by encoding.
         */
        override fun toString(): String {
            return "Item(itemId=$itemId, image=$image, name=$name, maker=$maker, price=$price, photosCount=$photosCount, score=$score, pointBack=$pointBack, coupon=$coupon, shippingCost=$shippingCost)"
        }

        /**
         * ShippingCost is reached only through Item.shippingCost. When that attribute is missing,
         * the Item holds null and this class is never decoded.
         */
        data class ShippingCost(
            val highlightPrice: Boolean,
            val text: String
        ) : CompositeValue {

            @Keep
            companion object : CompositeValue.Description<ShippingCost>(ShippingCost::class) {
                private val HIGHLIGHT_PRICE = Attribute.of(Boolean, "highlightPrice")
                private val TEXT = Attribute.of(String, "text")

                override fun onDecode(decoder: CompositeValue.Decoder): ShippingCost {
                    return ShippingCost(
                        highlightPrice = decoder(HIGHLIGHT_PRICE),
                        text = decoder(TEXT)
                    )
                }
            }

            override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
                encoder(HIGHLIGHT_PRICE, highlightPrice),
                encoder(TEXT, text)
            )

            override fun toString(): String {
                return "ShippingCost(highlightPrice=$highlightPrice, text=$text)"
            }

        }

    }

    /**
     * Param is built only by request in this file, and client.request encodes it as the request
     * body.
     */
    data class Param(
        val imageUrl: String,
        val cropTopStart: Position,
        val cropBottomEnd: Position,
        val parentGenre: String?,
        val childGenres: List<String>?
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            private val IMAGE_URL = Attribute.of(String, "imageUrl")
            private val CROP_TOP_START = Attribute.of(Position, "cropTopStart")
            private val CROP_BOTTOM_END = Attribute.of(Position, "cropBottomEnd")
            private val PARENT_GENRE = Attribute.ofOptional(String, "parentGenre", false)
            /**
             * ofOptionalList lets the whole list be null. Individual entries are non-null Strings.
             */
            private val CHILD_GENRES = Attribute.ofOptionalList(String, "childGenres", false)

            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(
                    imageUrl = decoder(IMAGE_URL),
                    cropTopStart = decoder(CROP_TOP_START),
                    cropBottomEnd = decoder(CROP_BOTTOM_END),
                    parentGenre = decoder(PARENT_GENRE),
                    childGenres = decoder(CHILD_GENRES)
                )
            }
        }

        /**
         * parentGenre and childGenres are passed to the encoder even when null, and their optional
         * attributes decide how a null is written.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(IMAGE_URL, imageUrl),
            encoder(CROP_TOP_START, cropTopStart),
            encoder(CROP_BOTTOM_END, cropBottomEnd),
            encoder(PARENT_GENRE, parentGenre),
            encoder(CHILD_GENRES, childGenres)
        )

        override fun toString(): String {
            return "Param(imageUrl=$imageUrl, cropTopStart=$cropTopStart, cropBottomEnd=$cropBottomEnd, parentGenre=$parentGenre, childGenres=$childGenres)"
        }

    }

    /**
     * Position holds one crop corner as two doubles. For example, Position(x=0.1, y=0.2) encodes
     * as the attributes x=0.1 and y=0.2.
     */
    data class Position(
        val x: Double,
        val y: Double
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Position>(Position::class) {
            private val X = Attribute.of(Double, "x")
            private val Y = Attribute.of(Double, "y")

            override fun onDecode(decoder: CompositeValue.Decoder): Position {
                return Position(
                    x = decoder(X),
                    y = decoder(Y)
                )
            }
        }

        /**
         * The key names x and y must match the ones read in onDecode, or a round trip would lose
         * the coordinates.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(X, x),
            encoder(Y, y)
        )

        override fun toString(): String {
            return "Position(x=$x, y=$y)"
        }

    }

    /**
     * Both lists are nullable, so callers must handle null separately from an empty list.
     */
    data class Response(
        val items: List<Item>?,
        val childGenres: List<String>?
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            /**
             * The Item companion is the element description, so each list entry goes through
             * Item.onDecode. The true flag matches the one on pointBack.
             */
            private val ITEMS = Attribute.ofOptionalList(Item, "items", true)
            private val CHILD_GENRES = Attribute.ofOptionalList(String, "childGenres", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    items = decoder(ITEMS),
                    childGenres = decoder(CHILD_GENRES)
                )
            }
        }

        /**
         * Both lists are encoded as they are, including when they are null.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(ITEMS, items),
            encoder(CHILD_GENRES, childGenres)
        )

        override fun toString(): String {
            return "Response(items=$items, childGenres=$childGenres)"
        }

    }

}
