/*
 * Describes one GET endpoint and the typed model its response decodes into. Each data class has a
 * companion Description that holds its Attribute keys and an onDecode that builds the instance
 * from a CompositeValue.Decoder. Its onEncode sends the same attributes back through an Encoder.
 * ContentHeaderMetadata and ContentBody are unions: each companion lists one candidate attribute
 * per variant, with a lambda that wraps the decoded value in that variant's class. Decoding nests
 * from Response through Section, Content and header or body down to the item types, and request()
 * sends the endpoint with the empty Param and decodes the reply with Response.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.UnionValue

/**
 * Holds only the ApiService; every model below is nested here, so outside code names them as
 * GetShoppingHomeScreen.Shop, GetShoppingHomeScreen.Response and so on.
 */
class GetShoppingHomeScreen(
    private val client: ApiService,
) {

    /**
     * Only title is required; url and metadata are read with ofOptional, so a payload that lacks
     * them decodes to null instead of failing on a missing key.
     */
    data class ContentHeader(
        val title: String,
        val url: String?,
        val metadata: ContentHeaderMetadata?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<ContentHeader>(ContentHeader::class) {
            private val TITLE =
                Attribute.of(String, "title")
            private val URL =
                Attribute.ofOptional(String, "url", false)
            private val METADATA =
                Attribute.ofOptional(ContentHeaderMetadata, "metadata", false)

            /**
             * Arguments are passed by position, so their order must match the constructor: title,
             * url, metadata.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): ContentHeader {
                return ContentHeader(
                    decoder(TITLE),
                    decoder(URL),
                    decoder(METADATA)
                )
            }
        }

        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(TITLE, title), e(URL, url), e(METADATA, metadata)
        )
    }

    /**
     * Header metadata is either a shop or a plain subtitle string. Each variant wraps one decoded
     * value, and Shop here wraps the outer GetShoppingHomeScreen.Shop model, not itself.
     */
    sealed interface ContentHeaderMetadata : UnionValue {
        data class Shop(val value: GetShoppingHomeScreen.Shop) : ContentHeaderMetadata

        data class SubTitle(val value: String) : ContentHeaderMetadata

        @Keep
        companion object : UnionValue.Description<ContentHeaderMetadata>(ContentHeaderMetadata::class) {
            private val SHOP =
                Attribute.ofOptional(GetShoppingHomeScreen.Shop, "shop", false)
            private val SUB_TITLE =
                Attribute.ofOptional(String, "subTitle", false)

            /**
             * Each entry pairs an optional key ("shop" or "subTitle") with the constructor of its
             * variant; how the Decoder chooses among the entries is left to UnionValue.Decoder.
             */
            override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
                decoder(SHOP) { ContentHeaderMetadata.Shop(it) },
                decoder(SUB_TITLE) { ContentHeaderMetadata.SubTitle(it) }
            )
        }
    }

    /**
     * A product tile. itemId, image, name and price are required; maker, pointBack and coupon may
     * be absent. The wire keys are snake_case ("item_id", "point_back"), unlike RankingItem, which
     * reads "itemId" and "pointBack" for the same kind of data.
     */
    data class ItemGridMedium(
        val itemId: ItemId,
        val image: Image,
        val name: String,
        val price: String,
        val maker: String?,
        val pointBack: String?,
        val coupon: String?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<ItemGridMedium>(ItemGridMedium::class) {
            private val ITEM_ID =
                Attribute.of(ItemId, "item_id")
            private val IMAGE =
                Attribute.of(Image, "image")
            private val NAME =
                Attribute.of(String, "name")
            private val MAKER =
                Attribute.ofOptional(String, "maker", true)
            private val PRICE =
                Attribute.of(String, "price")
            private val POINT_BACK =
                Attribute.ofOptional(String, "point_back", true)
            private val COUPON =
                Attribute.ofOptional(String, "coupon", false)

            /**
             * Named arguments let MAKER be read before PRICE, in declaration order, while the
             * constructor lists price first.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): ItemGridMedium {
                return ItemGridMedium(
                    itemId = decoder(ITEM_ID),
                    image = decoder(IMAGE),
                    name = decoder(NAME),
                    maker = decoder(MAKER),
                    price = decoder(PRICE),
                    pointBack = decoder(POINT_BACK),
                    coupon = decoder(COUPON)
                )
            }
        }

        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(ITEM_ID, itemId),
            e(IMAGE, image),
            e(NAME, name),
            e(MAKER, maker),
            e(PRICE, price),
            e(POINT_BACK, pointBack),
            e(COUPON, coupon)
        )
    }

    /**
     * A smaller tile than ItemGridMedium, with no name or maker; it reuses the same snake_case
     * keys for item_id and point_back.
     */
    data class ItemGridSmall(
        val itemId: ItemId,
        val image: Image,
        val price: String,
        val pointBack: String?,
        val coupon: String?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<ItemGridSmall>(ItemGridSmall::class) {
            private val ITEM_ID =
                Attribute.of(ItemId, "item_id")
            private val IMAGE =
                Attribute.of(Image, "image")
            private val PRICE =
                Attribute.of(String, "price")
            private val POINT_BACK =
                Attribute.ofOptional(String, "point_back", true)
            private val COUPON =
                Attribute.ofOptional(String, "coupon", false)

            /**
             * Positional arguments: POINT_BACK and COUPON are both String?, so swapping them would
             * still compile but would fill each field with the other's value.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): ItemGridSmall {
                return ItemGridSmall(
                    decoder(ITEM_ID),
                    decoder(IMAGE),
                    decoder(PRICE),
                    decoder(POINT_BACK),
                    decoder(COUPON)
                )
            }
        }

        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(ITEM_ID, itemId),
            e(IMAGE, image),
            e(PRICE, price),
            e(POINT_BACK, pointBack),
            e(COUPON, coupon)
        )
    }

    /**
     * A singleton that declares no attributes (NoAttribute); decoding always returns the object
     * itself, so the request carries no fields.
     */
    object Param : CompositeValue.Description<Param>(Param::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder) = Param
    }

    /**
     * A category link. All three keys are required, so a category without an image or url fails to
     * decode instead of yielding null.
     */
    data class ProductCategory(
        val name: String,
        val image: Image,
        val url: String
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<ProductCategory>(ProductCategory::class) {
            private val NAME =
                Attribute.of(String, "name")
            private val IMAGE =
                Attribute.of(Image, "image")
            private val URL =
                Attribute.of(String, "url")

            override fun onDecode(decoder: CompositeValue.Decoder): ProductCategory {
                return ProductCategory(
                    decoder(NAME),
                    decoder(IMAGE),
                    decoder(URL)
                )
            }
        }

        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(NAME, name),
            e(IMAGE, image),
            e(URL, url)
        )
    }

    /**
     * userId is private yet still written by onEncode, since the encoder runs inside the class;
     * outside code can read only image and subtitle.
     */
    data class Shop(
        private val userId: UserId,
        val image: Image,
        val subtitle: String
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Shop>(Shop::class) {
            private val USER_ID =
                Attribute.of(UserId, "user_id")
            private val IMAGE =
                Attribute.of(Image, "image")
            private val SUBTITLE =
                Attribute.of(String, "subtitle")

            override fun onDecode(decoder: CompositeValue.Decoder): Shop {
                return Shop(
                    decoder(USER_ID),
                    decoder(IMAGE),
                    decoder(SUBTITLE)
                )
            }
        }

        /**
         * Encodes in the same order as the attributes are declared: user_id, image, subtitle.
         */
        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(USER_ID, userId),
            e(IMAGE, image),
            e(SUBTITLE, subtitle)
        )
    }

    /**
     * A single banner image with a required target url; it is the only ContentBody variant that
     * wraps one object rather than a list.
     */
    data class BannerContent(
        val image: Image,
        val url: String
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<BannerContent>(BannerContent::class) {
            private val IMAGE =
                Attribute.of(Image, "image")
            private val URL =
                Attribute.of(String, "url")

            override fun onDecode(decoder: CompositeValue.Decoder): BannerContent {
                return BannerContent(
                    decoder(IMAGE),
                    decoder(URL)
                )
            }
        }

        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(IMAGE, image),
            e(URL, url)
        )
    }

    /**
     * The body of a content block: a banner or one of four lists. Every variant wraps exactly one
     * value, so a caller matching on it gets the list or banner directly from value.
     */
    sealed interface ContentBody : UnionValue {
        data class Banner(val value: BannerContent) : GetShoppingHomeScreen.ContentBody

        data class ItemsGridSmall(val value: List<ItemGridSmall>) : GetShoppingHomeScreen.ContentBody

        data class ProductCategories(val value: List<ProductCategory>) : GetShoppingHomeScreen.ContentBody

        data class Items(val value: List<ItemGridMedium>) : GetShoppingHomeScreen.ContentBody

        data class Ranking(val value: List<GetShoppingHomeScreen.RankingItem>) : GetShoppingHomeScreen.ContentBody

        @Keep
        companion object : UnionValue.Description<ContentBody>(ContentBody::class) {
            private val ITEMS =
                Attribute.ofOptionalList(ItemGridMedium, "items", false)
            private val ITEMS_GRID_SMALL =
                Attribute.ofOptionalList(ItemGridSmall, "itemsGridSmall", false)
            private val BANNER =
                Attribute.ofOptional(BannerContent, "banner", false)
            private val PRODUCT_CATEGORIES =
                Attribute.ofOptionalList(ProductCategory, "productCategories", false)
            private val RANKING =
                Attribute.ofOptionalList(GetShoppingHomeScreen.RankingItem, "ranking", false)

            /**
             * Four candidates are read with ofOptionalList and BANNER with ofOptional, matching
             * the List-typed variants. Adding a variant needs both a new data class and an entry
             * here.
             */
            override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
                decoder(ITEMS) { GetShoppingHomeScreen.ContentBody.Items(it) },
                decoder(ITEMS_GRID_SMALL) { GetShoppingHomeScreen.ContentBody.ItemsGridSmall(it) },
                decoder(BANNER) { GetShoppingHomeScreen.ContentBody.Banner(it) },
                decoder(PRODUCT_CATEGORIES) { GetShoppingHomeScreen.ContentBody.ProductCategories(it) },
                decoder(RANKING) { GetShoppingHomeScreen.ContentBody.Ranking(it) }
            )
        }
    }

    /**
     * A ranked product entry. rank, shippingCost and the identity fields are required; coupon,
     * userPhotosCount, pointBack and photos may be absent. Keys are camelCase ("itemId",
     * "pointBack"), unlike ItemGridMedium and ItemGridSmall.
     */
    data class RankingItem(
        val itemId: ItemId,
        val rank: Int,
        val image: Image,
        val name: String,
        val price: String,
        val shippingCost: ShippingCost,
        val coupon: String?,
        val userPhotosCount: Int?,
        val pointBack: String?,
        val photos: List<Photo>?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<RankingItem>(RankingItem::class) {
            private val ITEM_ID =
                Attribute.of(ItemId, "itemId")
            private val RANK =
                Attribute.of(Int, "rank")
            private val IMAGE =
                Attribute.of(Image, "image")
            private val NAME =
                Attribute.of(String, "name")
            private val PRICE =
                Attribute.of(String, "price")
            private val COUPON =
                Attribute.ofOptional(String, "coupon", false)
            private val SHIPPING_COST =
                Attribute.of(ShippingCost, "shippingCost")
            private val USER_PHOTOS_COUNT =
                Attribute.ofOptional(Int, "userPhotosCount", false)
            private val POINT_BACK =
                Attribute.ofOptional(String, "pointBack", true)
            private val PHOTOS =
                Attribute.ofOptionalList(Photo, "photos", true)

            /**
             * Named arguments let COUPON be read before SHIPPING_COST in declaration order,
             * although the constructor lists shippingCost first. onEncode below uses the same
             * attribute order.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): RankingItem {
                return RankingItem(
                    itemId = decoder(ITEM_ID),
                    rank = decoder(RANK),
                    image = decoder(IMAGE),
                    name = decoder(NAME),
                    price = decoder(PRICE),
                    coupon = decoder(COUPON),
                    shippingCost = decoder(SHIPPING_COST),
                    userPhotosCount = decoder(USER_PHOTOS_COUNT),
                    pointBack = decoder(POINT_BACK),
                    photos = decoder(PHOTOS)
                )
            }
        }

        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(ITEM_ID, itemId),
            e(RANK, rank),
            e(IMAGE, image),
            e(NAME, name),
            e(PRICE, price),
            e(COUPON, coupon),
            e(SHIPPING_COST, shippingCost),
            e(USER_PHOTOS_COUNT, userPhotosCount),
            e(POINT_BACK, pointBack),
            e(PHOTOS, photos)
        )
    }

    /**
     * Shipping text for a ranking entry, with a required flag (highlightPrice) telling whether to
     * emphasise the price.
     */
    data class ShippingCost(
        val highlightPrice: Boolean,
        val text: String
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<ShippingCost>(ShippingCost::class) {
            private val HIGHLIGHT_PRICE =
                Attribute.of(Boolean, "highlightPrice")
            private val TEXT =
                Attribute.of(String, "text")

            override fun onDecode(decoder: CompositeValue.Decoder): ShippingCost {
                return ShippingCost(
                    decoder(HIGHLIGHT_PRICE),
                    decoder(TEXT)
                )
            }
        }

        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(HIGHLIGHT_PRICE, highlightPrice),
            e(TEXT, text)
        )
    }

    /**
     * photoId is private but still round-trips through the encoder.
     */
    data class Photo(
        private val photoId: PhotoId,
        val image: Image
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Photo>(Photo::class) {
            private val PHOTO_ID =
                Attribute.of(PhotoId, "photoId")
            private val IMAGE =
                Attribute.of(Image, "image")

            /**
             * Both keys are required, so a photo entry with no "photoId" or "image" fails to
             * decode.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Photo {
                return Photo(
                    decoder(PHOTO_ID),
                    decoder(IMAGE)
                )
            }
        }

        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(PHOTO_ID, photoId),
            e(IMAGE, image)
        )
    }

    /**
     * The points balance is kept as a String ("available_point") rather than a number, so any
     * formatting is passed through unchanged.
     */
    data class RcPoint(
        val availablePoint: String
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<RcPoint>(RcPoint::class) {
            private val AVAILABLE_POINT =
                Attribute.of(String, "available_point")

            override fun onDecode(decoder: CompositeValue.Decoder): RcPoint {
                return RcPoint(
                    decoder(AVAILABLE_POINT)
                )
            }
        }

        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(AVAILABLE_POINT, availablePoint)
        )
    }

    /**
     * Root of the decoded reply. rc_point is required, and sections uses ofList rather than
     * ofOptionalList, so both keys must be present; an empty sections list still decodes.
     */
    data class Response(
        val rcPoint: RcPoint,
        val sections: List<Section>
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            private val RC_POINT =
                Attribute.of(RcPoint, "rc_point")
            private val SECTIONS =
                Attribute.ofList(Section, "sections")

            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    decoder(RC_POINT),
                    decoder(SECTIONS)
                )
            }
        }

        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(RC_POINT, rcPoint),
            e(SECTIONS, sections)
        )
    }

    data class SectionFooter(
        val title: String,
        val url: String?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<SectionFooter>(SectionFooter::class) {
            private val TITLE =
                Attribute.of(String, "title")
            private val URL =
                Attribute.ofOptional(String, "url", false)

            override fun onDecode(decoder: CompositeValue.Decoder): SectionFooter {
                return SectionFooter(
                    decoder(TITLE),
                    decoder(URL)
                )
            }
        }

        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(TITLE, title),
            e(URL, url)
        )
    }

    /**
     * Both header and body are optional, so a Content with both fields null is a valid result and
     * callers must handle it.
     */
    data class Content(
        val header: ContentHeader?,
        val body: ContentBody?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Content>(Content::class) {
            private val HEADER =
                Attribute.ofOptional(ContentHeader, "header", false)
            private val BODY =
                Attribute.ofOptional(ContentBody, "body", false)

            override fun onDecode(decoder: CompositeValue.Decoder): Content {
                return Content(
                    decoder(HEADER),
                    decoder(BODY)
                )
            }
        }

        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(HEADER, header),
            e(BODY, body)
        )
    }

    /**
     * A section is a required list of Content blocks plus an optional footer; the body key here
     * holds a list, while Content's own body key holds a single union value.
     */
    data class Section(
        val body: List<Content>,
        val footer: SectionFooter?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Section>(Section::class) {
            private val BODY =
                Attribute.ofList(Content, "body")
            private val FOOTER =
                Attribute.ofOptional(SectionFooter, "footer", false)

            override fun onDecode(decoder: CompositeValue.Decoder): Section {
                return Section(
                    decoder(BODY),
                    decoder(FOOTER)
                )
            }
        }

        override fun onEncode(e: CompositeValue.Encoder) = arrayOf(
            e(BODY, body),
            e(FOOTER, footer)
        )
    }

    /**
     * Passes the endpoint's companion (method and path), the empty Param and the Response
     * description used to decode the reply; it must be called from a coroutine because it
     * suspends.
     */
    suspend fun request() =
        client.request(Companion, Param, false, Response)

    /**
     * Fixes the HTTP method and path that request() sends through the client.
     */
    companion object : ApiDescription("GET", "/v2/2203/screens/shopping_home_screen", false)
}
