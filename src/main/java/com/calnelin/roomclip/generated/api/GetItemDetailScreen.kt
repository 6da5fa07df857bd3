/*
 * Defines one GET endpoint for the item detail screen: a request call on an ApiService, the Param
 * it sends and the tree of Response types it decodes. Each data class implements CompositeValue.
 * Its onEncode turns its fields into key/value pairs, and its companion's onDecode rebuilds it,
 * both through private Attribute constants that bind a value type to a key string. The sealed
 * interfaces BuyButton and RelatedContents are UnionValues, and their companions wrap each decoded
 * attribute in a matching case. request builds a Param and hands it to the client together with
 * the endpoint companion and the Response companion.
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
 * Holds only the injected client. request is its single call, and every nested type exists to
 * build the Param or to decode the Response.
 */
class GetItemDetailScreen(private val client: ApiService) {
    /**
     * In Kotlin, the class name used as an expression refers to this companion. So request passes
     * GetItemDetailScreen to mean this description: method GET plus this path, with the trailing
     * false forwarded to ApiDescription as written.
     */
    companion object : ApiDescription("GET", "/v2/2001/screens/item_detail_screen", false)

    /**
     * Only productId is non-null. The other three are nullable and bound with ofOptional below, so
     * calling request with its defaults yields a Param whose last three fields are null.
     */
    data class Param(
        val productId: ItemIdOrOldProductId,
        val photoId: PhotoId?,
        val neverSubstituteItem: Boolean?,
        val rcGuestUser: Boolean?
    ): CompositeValue {
        /**
         * Each encoder call pairs an attribute with the matching field, and the attribute carries
         * the key string. Renaming a Kotlin field therefore does not change its key; only the
         * string in the attribute does. What happens to null values is left to
         * CompositeValue.Encoder.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(PRODUCT_ID, productId),
            encoder.invoke(PHOTO_ID, photoId),
            encoder.invoke(NEVER_SUBSTITUTE_ITEM, neverSubstituteItem),
            encoder.invoke(RC_GUEST_USER, rcGuestUser)
        )

        @Keep
        companion object : CompositeValue.Description<Param> (Param::class) {
            // The arguments are positional, so the decode order must match the constructor order:
            // product, photo, never-substitute, guest. Swapping the two Boolean? lines would still
            // compile but would silently exchange the two flags.
            override fun onDecode(decoder: CompositeValue.Decoder) =
                Param(
                    decoder.invoke(PRODUCT_ID),
                    decoder.invoke(PHOTO_ID),
                    decoder.invoke(NEVER_SUBSTITUTE_ITEM),
                    decoder.invoke(RC_GUEST_USER)
                )

            // These constants are private to the companion, yet Param's onEncode can read them
            // because Kotlin lets a class see its companion's private members.
            // ItemIdOrOldProductId is passed as that type's companion, which acts as its value
            // descriptor.
            private val PRODUCT_ID = Attribute.of(ItemIdOrOldProductId, "product_id")
            // Throughout this file, nullable fields go with ofOptional or ofOptionalList, and
            // non-null fields go with of or ofList. Changing a field's nullability means changing
            // its attribute factory too, so that decoder.invoke still produces the type the
            // constructor expects.
            private val PHOTO_ID = Attribute.ofOptional(PhotoId, "photo_id", false)
            // Boolean here is Kotlin's Boolean companion object, used as the descriptor argument.
            // String, Int and Double are passed the same way elsewhere in this file.
            private val NEVER_SUBSTITUTE_ITEM = Attribute.ofOptional(Boolean, "never_substitute_item", false)
            private val RC_GUEST_USER = Attribute.ofOptional(Boolean, "rc_guest_user", false)
        }
    }

    /**
     * The decoded result of request. Seven fields are non-null (topPhotos, detail, variants,
     * shops, itemId, gaParams, buyButton) and five are nullable. The nullable ones are bound below
     * with ofOptional or ofOptionalList.
     */
    data class Response(
        val topPhotos: TopPhotoList,
        val detail: Detail,
        val variants: Variants,
        val shops: Shops,
        val itemId: ItemId,
        val gaParams: GaItemInfo,
        val buyButton: BuyButton,
        val announcementBar: AnnouncementBar?,
        val posts: PostList?,
        val shopItems: List<ItemSummary>?,
        val checkedTogetherItems: List<ItemSummary>?,
        val relatedContents: List<RelatedContents>?
    ): CompositeValue {
        /**
         * Pairs are emitted in the order of the companion's attribute list, not the constructor
         * order: announcementBar comes second and the required itemId, gaParams and buyButton come
         * last.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(TOP_PHOTOS, topPhotos),
            encoder.invoke(ANNOUNCEMENT_BAR, announcementBar),
            encoder.invoke(DETAIL, detail),
            encoder.invoke(VARIANTS, variants),
            encoder.invoke(SHOPS, shops),
            encoder.invoke(POSTS, posts),
            encoder.invoke(SHOP_ITEMS, shopItems),
            encoder.invoke(CHECKED_TOGETHER_ITEMS, checkedTogetherItems),
            encoder.invoke(RELATED_CONTENTS, relatedContents),
            encoder.invoke(ITEM_ID, itemId),
            encoder.invoke(GA_PARAMS, gaParams),
            encoder.invoke(BUY_BUTTON, buyButton)
        )

        @Keep
        companion object : CompositeValue.Description<Response> (Response::class) {
            // Named arguments let the decode order follow the attribute list while each value
            // still reaches the correct constructor parameter. Keep them named when fields are
            // added or reordered, because positional arguments would misassign them.
            override fun onDecode(decoder: CompositeValue.Decoder) =
                Response(
                    topPhotos = decoder.invoke(TOP_PHOTOS),
                    announcementBar = decoder.invoke(ANNOUNCEMENT_BAR),
                    detail = decoder.invoke(DETAIL),
                    variants = decoder.invoke(VARIANTS),
                    shops = decoder.invoke(SHOPS),
                    posts = decoder.invoke(POSTS),
                    shopItems = decoder.invoke(SHOP_ITEMS),
                    checkedTogetherItems = decoder.invoke(CHECKED_TOGETHER_ITEMS),
                    relatedContents = decoder.invoke(RELATED_CONTENTS),
                    itemId = decoder.invoke(ITEM_ID),
                    gaParams = decoder.invoke(GA_PARAMS),
                    buyButton = decoder.invoke(BUY_BUTTON)
                )

            // The keys mix snake_case ("top_photos") with camelCase ("checkedTogetherItems",
            // "relatedContents", "buyButton"). Each string is the key itself and must stay exactly
            // as written, independent of the Kotlin field name.
            private val TOP_PHOTOS = Attribute.of(TopPhotoList, "top_photos")
            private val ANNOUNCEMENT_BAR = Attribute.ofOptional(AnnouncementBar, "announcement_bar", false)
            private val DETAIL = Attribute.of(Detail, "detail")
            private val VARIANTS = Attribute.of(Variants, "variants")
            private val SHOPS = Attribute.of(Shops, "shops")
            private val POSTS = Attribute.ofOptional(PostList, "posts", false)
            // Optional list attributes take the element's descriptor, not a list descriptor.
            // ItemSummary serves both shop_items and checkedTogetherItems, so both fields share
            // one element type.
            private val SHOP_ITEMS = Attribute.ofOptionalList(ItemSummary, "shop_items", true)
            private val CHECKED_TOGETHER_ITEMS = Attribute.ofOptionalList(ItemSummary, "checkedTogetherItems", true)
            // Elements are RelatedContents, a UnionValue. Each element is decoded into either an
            // Items case or an Articles case by that interface's companion.
            private val RELATED_CONTENTS = Attribute.ofOptionalList(RelatedContents, "relatedContents", true)
            private val ITEM_ID = Attribute.of(ItemId, "item_id")
            private val GA_PARAMS = Attribute.of(GaItemInfo, "ga_params")
            // buyButton is bound with of, so the response must yield a BuyButton. BuyButton is a
            // UnionValue, and its companion chooses the case.
            private val BUY_BUTTON = Attribute.of(BuyButton, "buyButton")
        }
    }

    /**
     * This is a suspend function, so it must be called from a coroutine. For example, request(id)
     * sends Param(id, null, null, null) to the endpoint. The result is whatever client.request
     * returns for the Response description, and the literal false is passed to the client
     * unchanged.
     */
    suspend fun request(productId: ItemIdOrOldProductId, photoId: PhotoId? = null, neverSubstituteItem: Boolean? = null, rcGuestUser: Boolean? = null) =
        client.request(GetItemDetailScreen, Param(productId, photoId, neverSubstituteItem, rcGuestUser), false, Response)

    /**
     * Has a single non-null label. A missing bar is represented by Response.announcementBar being
     * null, because this type has no empty state of its own.
     */
    data class AnnouncementBar(
        val labelText: String
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(LABEL_TEXT, labelText)
        )

        @Keep
        companion object : CompositeValue.Description<AnnouncementBar> (AnnouncementBar::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                AnnouncementBar(
                    decoder.invoke(LABEL_TEXT)
                )

            private val LABEL_TEXT = Attribute.of(String, "label_text")
        }
    }

    /**
     * Holds the core item data. Prices and most descriptive values are Strings, so nothing here
     * does arithmetic with them. wantCount is the only Int, and isWanted and isFreeShipping are
     * the only Booleans. Thirteen of the twenty-one fields are nullable.
     */
    data class Detail(
        val name: String,
        val price: String,
        val priceSupplementaryText: String,
        val wantCount: Int,
        val url: String,
        val isWanted: Boolean,
        val isFreeShipping: Boolean,
        val maker: String?,
        val priceBeforeDiscount: String?,
        val itemReviewSummary: ItemReviewSummary?,
        val pointBack: PointBack?,
        val couponBadge: String?,
        val coupon: Coupon?,
        val categories: List<String>?,
        val specs: List<SpecItem>?,
        val reivews: List<Review>?,
        val shippingCost: ShippingCost?,
        val inventoryQuantityText: String?,
        val shippingInfomationText: String?,
        val storefrontProductVariantId: StorefrontProductVariantId?,
        val shopifyProductVariantId: ShopifyProductVariantId?
    ): CompositeValue {
        /**
         * The encode order interleaves required and optional fields and follows the attribute list
         * below: name, maker, price and so on. It does not follow the constructor, which lists
         * required fields first.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(NAME, name),
            encoder.invoke(MAKER, maker),
            encoder.invoke(PRICE, price),
            encoder.invoke(PRICE_BEFORE_DISCOUNT, priceBeforeDiscount),
            encoder.invoke(PRICE_SUPPLEMENTARY_TEXT, priceSupplementaryText),
            encoder.invoke(ITEM_REVIEW_SUMMARY, itemReviewSummary),
            encoder.invoke(POINT_BACK, pointBack),
            encoder.invoke(COUPON_BADGE, couponBadge),
            encoder.invoke(COUPON, coupon),
            encoder.invoke(CATEGORIES, categories),
            encoder.invoke(SPECS, specs),
            encoder.invoke(REIVEWS, reivews),
            encoder.invoke(WANT_COUNT, wantCount),
            encoder.invoke(URL, url),
            encoder.invoke(IS_WANTED, isWanted),
            encoder.invoke(IS_FREE_SHIPPING, isFreeShipping),
            encoder.invoke(SHIPPING_COST, shippingCost),
            encoder.invoke(INVENTORY_QUANTITY_TEXT, inventoryQuantityText),
            encoder.invoke(SHIPPING_INFOMATION_TEXT, shippingInfomationText),
            encoder.invoke(STOREFRONT_PRODUCT_VARIANT_ID, storefrontProductVariantId),
            encoder.invoke(SHOPIFY_PRODUCT_VARIANT_ID, shopifyProductVariantId)
        )

        @Keep
        companion object : CompositeValue.Description<Detail> (Detail::class) {
            // Uses named arguments for the same reason as Response. The decode order differs from
            // the constructor, and several neighbouring parameters share the type String or
            // String?, so positional arguments would compile but mislabel them.
            override fun onDecode(decoder: CompositeValue.Decoder) =
                Detail(
                    name = decoder.invoke(NAME),
                    maker = decoder.invoke(MAKER),
                    price = decoder.invoke(PRICE),
                    priceBeforeDiscount = decoder.invoke(PRICE_BEFORE_DISCOUNT),
                    priceSupplementaryText = decoder.invoke(PRICE_SUPPLEMENTARY_TEXT),
                    itemReviewSummary = decoder.invoke(ITEM_REVIEW_SUMMARY),
                    pointBack = decoder.invoke(POINT_BACK),
                    couponBadge = decoder.invoke(COUPON_BADGE),
                    coupon = decoder.invoke(COUPON),
                    categories = decoder.invoke(CATEGORIES),
                    specs = decoder.invoke(SPECS),
                    reivews = decoder.invoke(REIVEWS),
                    wantCount = decoder.invoke(WANT_COUNT),
                    url = decoder.invoke(URL),
                    isWanted = decoder.invoke(IS_WANTED),
                    isFreeShipping = decoder.invoke(IS_FREE_SHIPPING),
                    shippingCost = decoder.invoke(SHIPPING_COST),
                    inventoryQuantityText = decoder.invoke(INVENTORY_QUANTITY_TEXT),
                    shippingInfomationText = decoder.invoke(SHIPPING_INFOMATION_TEXT),
                    storefrontProductVariantId = decoder.invoke(STOREFRONT_PRODUCT_VARIANT_ID),
                    shopifyProductVariantId = decoder.invoke(SHOPIFY_PRODUCT_VARIANT_ID)
                )

            // Keys again mix styles. For example, "price_supplementary_text" is snake_case while
            // "priceBeforeDiscount" and "itemReviewSummary" are camelCase. Copy each string
            // exactly when adding a field.
            private val NAME = Attribute.of(String, "name")
            // maker is optional here, but ItemSummary binds its own maker with of. The same name
            // is therefore nullable in one type and required in the other.
            private val MAKER = Attribute.ofOptional(String, "maker", true)
            private val PRICE = Attribute.of(String, "price")
            private val PRICE_BEFORE_DISCOUNT = Attribute.ofOptional(String, "priceBeforeDiscount", false)
            private val PRICE_SUPPLEMENTARY_TEXT = Attribute.of(String, "price_supplementary_text")
            // Nested composite values, such as ItemReviewSummary, are bound by passing their
            // companion as the descriptor. Decoding recurses into that companion's onDecode.
            private val ITEM_REVIEW_SUMMARY = Attribute.ofOptional(ItemReviewSummary, "itemReviewSummary", false)
            private val POINT_BACK = Attribute.ofOptional(PointBack, "point_back", false)
            private val COUPON_BADGE = Attribute.ofOptional(String, "couponBadge", false)
            private val COUPON = Attribute.ofOptional(Coupon, "coupon", false)
            // categories is a nullable list of plain strings, so String serves as the element
            // descriptor just as it does for scalar fields.
            private val CATEGORIES = Attribute.ofOptionalList(String, "categories", true)
            private val SPECS = Attribute.ofOptionalList(SpecItem, "specs", true)
            // The key is the literal "reivews", matching the field name. Renaming the field does
            // not change what is read, and changing this string does.
            private val REIVEWS = Attribute.ofOptionalList(Review, "reivews", true)
            // want_count is required and decoded as Int. The value comes only from the response;
            // nothing here updates it when isWanted changes.
            private val WANT_COUNT = Attribute.of(Int, "want_count")
            private val URL = Attribute.of(String, "url")
            private val IS_WANTED = Attribute.of(Boolean, "is_wanted")
            private val IS_FREE_SHIPPING = Attribute.of(Boolean, "is_free_shipping")
            private val SHIPPING_COST = Attribute.ofOptional(ShippingCost, "shipping_cost", false)
            private val INVENTORY_QUANTITY_TEXT = Attribute.ofOptional(String, "inventoryQuantityText", true)
            // The key is the literal "shipping_infomation_text", spelled the same as the field. It
            // must be kept character for character.
            private val SHIPPING_INFOMATION_TEXT = Attribute.ofOptional(String, "shipping_infomation_text", true)
            // The two variant id fields are independent and both optional. AddToCart, by contrast,
            // requires its shopifyProductVariantId under a different key.
            private val STOREFRONT_PRODUCT_VARIANT_ID = Attribute.ofOptional(StorefrontProductVariantId, "storefront_product_variant_id", true)
            private val SHOPIFY_PRODUCT_VARIANT_ID = Attribute.ofOptional(ShopifyProductVariantId, "shopify_product_variant_id", true)
        }
    }

    /**
     * Summarises reviews as a Double average and an Int total. Detail holds this whole object as
     * nullable, so a missing summary is a null reference, not zeros.
     */
    data class ItemReviewSummary(
        val averageRating: Double,
        val totalCount: Int
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(AVERAGE_RATING, averageRating),
            encoder.invoke(TOTAL_COUNT, totalCount)
        )

        @Keep
        companion object : CompositeValue.Description<ItemReviewSummary> (ItemReviewSummary::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                ItemReviewSummary(
                    decoder.invoke(AVERAGE_RATING),
                    decoder.invoke(TOTAL_COUNT)
                )

            // Both keys are camelCase, unlike the snake_case keys of Detail's own scalar fields.
            private val AVERAGE_RATING = Attribute.of(Double, "averageRating")
            private val TOTAL_COUNT = Attribute.of(Int, "totalCount")
        }
    }

    /**
     * All four fields are required Strings. A PointBack decodes only when every key is present,
     * and Detail.pointBack covers the case where the object is absent.
     */
    data class PointBack(
        val headlineText: String,
        val point: String,
        val url: String,
        val expirationDate: String
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(HEADLINE_TEXT, headlineText),
            encoder.invoke(POINT, point),
            encoder.invoke(URL, url),
            encoder.invoke(EXPIRATION_DATE, expirationDate)
        )

        @Keep
        companion object : CompositeValue.Description<PointBack> (PointBack::class) {
            // The arguments are positional and all four have the same type, String. Reordering
            // either the constructor or these lines would compile but put, for example, the url
            // into expirationDate.
            override fun onDecode(decoder: CompositeValue.Decoder) =
                PointBack(
                    decoder.invoke(HEADLINE_TEXT),
                    decoder.invoke(POINT),
                    decoder.invoke(URL),
                    decoder.invoke(EXPIRATION_DATE)
                )

            private val HEADLINE_TEXT = Attribute.of(String, "headlineText")
            private val POINT = Attribute.of(String, "point")
            private val URL = Attribute.of(String, "url")
            private val EXPIRATION_DATE = Attribute.of(String, "expirationDate")
        }
    }

    /**
     * Has four required and two nullable fields. The encode and decode order interleaves them (the
     * supplementary text comes third, the usage condition fifth), so onDecode uses named
     * arguments.
     */
    data class Coupon(
        val discountTypeText: String,
        val discountedPrice: String,
        val couponCode: String,
        val expirationDate: String,
        val discountedPriceSupplementaryText: String?,
        val usageCondition: String?
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(DISCOUNT_TYPE_TEXT, discountTypeText),
            encoder.invoke(DISCOUNTED_PRICE, discountedPrice),
            encoder.invoke(DISCOUNTED_PRICE_SUPPLEMENTARY_TEXT, discountedPriceSupplementaryText),
            encoder.invoke(COUPON_CODE, couponCode),
            encoder.invoke(USAGE_CONDITION, usageCondition),
            encoder.invoke(EXPIRATION_DATE, expirationDate)
        )

        @Keep
        companion object : CompositeValue.Description<Coupon> (Coupon::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                Coupon(
                    discountTypeText = decoder.invoke(DISCOUNT_TYPE_TEXT),
                    discountedPrice = decoder.invoke(DISCOUNTED_PRICE),
                    discountedPriceSupplementaryText = decoder.invoke(DISCOUNTED_PRICE_SUPPLEMENTARY_TEXT),
                    couponCode = decoder.invoke(COUPON_CODE),
                    usageCondition = decoder.invoke(USAGE_CONDITION),
                    expirationDate = decoder.invoke(EXPIRATION_DATE)
                )

            // expirationDate has the same key here as in PointBack, but each companion declares
            // its own private constant. Changing one does not affect the other.
            private val DISCOUNT_TYPE_TEXT = Attribute.of(String, "discountTypeText")
            private val DISCOUNTED_PRICE = Attribute.of(String, "discountedPrice")
            private val DISCOUNTED_PRICE_SUPPLEMENTARY_TEXT = Attribute.ofOptional(String, "discountedPriceSupplementaryText", false)
            private val COUPON_CODE = Attribute.of(String, "couponCode")
            private val USAGE_CONDITION = Attribute.ofOptional(String, "usageCondition", false)
            private val EXPIRATION_DATE = Attribute.of(String, "expirationDate")
        }
    }

    /**
     * One row of Detail.specs. Both strings are required, so each decoded row carries a key and a
     * value. A missing list is represented by Detail.specs being null.
     */
    data class SpecItem(
        val key: String,
        val value: String
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(KEY, key),
            encoder.invoke(VALUE, value)
        )

        @Keep
        companion object : CompositeValue.Description<SpecItem> (SpecItem::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                SpecItem(
                    decoder.invoke(KEY),
                    decoder.invoke(VALUE)
                )

            private val KEY = Attribute.of(String, "key")
            private val VALUE = Attribute.of(String, "value")
        }
    }

    /**
     * The shipping cost shown on Detail. It is a separate type from ItemSummary.ShippingCost,
     * which has only highlightPrice and text and uses camelCase keys.
     */
    data class ShippingCost(
        val prefecture: String,
        val price: String,
        val highlightPrice: Boolean,
        val caption: String
    ): CompositeValue {
        /**
         * Fields are encoded in constructor order. onDecode below relies on that same order
         * positionally.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(PREFECTURE, prefecture),
            encoder.invoke(PRICE, price),
            encoder.invoke(HIGHLIGHT_PRICE, highlightPrice),
            encoder.invoke(CAPTION, caption)
        )

        @Keep
        companion object : CompositeValue.Description<ShippingCost> (ShippingCost::class) {
            // The decode is positional, and three of the four parameters are Strings. prefecture,
            // price and caption must stay in constructor order.
            override fun onDecode(decoder: CompositeValue.Decoder) =
                ShippingCost(
                    decoder.invoke(PREFECTURE),
                    decoder.invoke(PRICE),
                    decoder.invoke(HIGHLIGHT_PRICE),
                    decoder.invoke(CAPTION)
                )

            private val PREFECTURE = Attribute.of(String, "prefecture")
            private val PRICE = Attribute.of(String, "price")
            // The key "highlight_price" is snake_case here, while the nested
            // ItemSummary.ShippingCost uses "highlightPrice" for a field with the same name.
            private val HIGHLIGHT_PRICE = Attribute.of(Boolean, "highlight_price")
            private val CAPTION = Attribute.of(String, "caption")
        }
    }

    /**
     * A sealed interface, so a when over BuyButton that covers these four cases needs no else
     * branch. Two cases wrap structured values and two wrap a plain String.
     */
    sealed interface BuyButton : UnionValue {
        /**
         * The value type is written as GetItemDetailScreen.AffiliateLink because, inside
         * BuyButton, the bare name would resolve to this nested case itself.
         */
        data class AffiliateLink(
            val value: GetItemDetailScreen.AffiliateLink
        ): BuyButton

        /**
         * Qualified for the same reason as AffiliateLink. The bare name AddToCart here means
         * BuyButton.AddToCart, not the composite class further down.
         */
        data class AddToCart(
            val value: GetItemDetailScreen.AddToCart
        ): BuyButton

        /**
         * The OutOfStock and UnAvailable cases both hold only a String. The two can be told apart
         * only by which case decoding chose, not by their content.
         */
        data class OutOfStock(
            val value: String
        ): BuyButton

        data class UnAvailable(
            val value: String
        ): BuyButton

        /**
         * The companion decodes by returning one decoder.invoke result per case. Every attribute
         * is built with ofOptional, so any of the four keys may be missing from a given response.
         * No onEncode is defined for this interface.
         */
        @Keep
        companion object : UnionValue.Description<BuyButton> (BuyButton::class) {
            // Each optional attribute, when present, is wrapped in its matching case
            override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
                decoder.invoke(AFFILIATE_LINK) { BuyButton.AffiliateLink(it) },
                decoder.invoke(ADD_TO_CART) { BuyButton.AddToCart(it) },
                decoder.invoke(OUT_OF_STOCK) { BuyButton.OutOfStock(it) },
                decoder.invoke(UN_AVAILABLE) { BuyButton.UnAvailable(it) }
            )

            /**
             * The attributes take the top-level companions through the qualified names, for the
             * same shadowing reason as the case classes. The keys are camelCase.
             */
            private val AFFILIATE_LINK = Attribute.ofOptional(GetItemDetailScreen.AffiliateLink, "affiliateLink", false)
            private val ADD_TO_CART = Attribute.ofOptional(GetItemDetailScreen.AddToCart, "addToCart", false)
            /**
             * The out-of-stock and unavailable attributes both take String as their descriptor.
             * Only the key strings "outOfStock" and "unAvailable" separate them.
             */
            private val OUT_OF_STOCK = Attribute.ofOptional(String, "outOfStock", false)
            private val UN_AVAILABLE = Attribute.ofOptional(String, "unAvailable", false)
        }
    }

    /**
     * The content of the Articles case of RelatedContents. articles is bound with ofList and is
     * non-null, unlike the optional lists elsewhere, so an instance always carries a list.
     */
    data class RelatedArticles(
        val title: String,
        val sectionName: SectionName,
        val articles: List<Article>
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(TITLE, title),
            encoder.invoke(SECTION_NAME, sectionName),
            encoder.invoke(ARTICLES, articles)
        )

        /**
         * Decoding is positional in constructor order: title, sectionName, articles. The three
         * types differ, so a swap here would not compile silently.
         */
        @Keep
        companion object : CompositeValue.Description<RelatedArticles> (RelatedArticles::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                RelatedArticles(
                    decoder.invoke(TITLE),
                    decoder.invoke(SECTION_NAME),
                    decoder.invoke(ARTICLES)
                )

            private val TITLE = Attribute.of(String, "title")
            private val SECTION_NAME = Attribute.of(SectionName, "sectionName")
            // ofList is the required-list counterpart of ofOptionalList. Article is the element
            // descriptor.
            private val ARTICLES = Attribute.ofList(Article, "articles")
        }
    }

    /**
     * The compact item card used by Response.shopItems, Response.checkedTogetherItems and
     * RelatedItems.items. Here pointBack and coupon are plain optional Strings, not the PointBack
     * and Coupon objects that Detail uses.
     */
    data class ItemSummary(
        val itemId: ItemId,
        val image: Image,
        val name: String,
        val maker: String,
        val price: String,
        val photosCount: Int,
        val pointBack: String?,
        val coupon: String?,
        val shippingCost: ShippingCost?
    ): CompositeValue {
        /**
         * Encodes in attribute order. photosCount goes out after coupon even though the
         * constructor declares it before pointBack.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(ITEM_ID, itemId),
            encoder.invoke(IMAGE, image),
            encoder.invoke(NAME, name),
            encoder.invoke(MAKER, maker),
            encoder.invoke(PRICE, price),
            encoder.invoke(POINT_BACK, pointBack),
            encoder.invoke(COUPON, coupon),
            encoder.invoke(PHOTOS_COUNT, photosCount),
            encoder.invoke(SHIPPING_COST, shippingCost)
        )

        @Keep
        companion object : CompositeValue.Description<ItemSummary> (ItemSummary::class) {
            // Named arguments keep photosCount and the optional strings aligned despite the
            // difference between decode order and constructor order.
            override fun onDecode(decoder: CompositeValue.Decoder) =
                ItemSummary(
                    itemId = decoder.invoke(ITEM_ID),
                    image = decoder.invoke(IMAGE),
                    name = decoder.invoke(NAME),
                    maker = decoder.invoke(MAKER),
                    price = decoder.invoke(PRICE),
                    pointBack = decoder.invoke(POINT_BACK),
                    coupon = decoder.invoke(COUPON),
                    photosCount = decoder.invoke(PHOTOS_COUNT),
                    shippingCost = decoder.invoke(SHIPPING_COST)
                )

            private val ITEM_ID = Attribute.of(ItemId, "item_id")
            private val IMAGE = Attribute.of(Image, "image")
            private val NAME = Attribute.of(String, "name")
            // maker is required here, while Detail treats it as optional. An item card without a
            // maker key will not decode.
            private val MAKER = Attribute.of(String, "maker")
            private val PRICE = Attribute.of(String, "price")
            private val POINT_BACK = Attribute.ofOptional(String, "point_back", true)
            private val COUPON = Attribute.ofOptional(String, "coupon", false)
            private val PHOTOS_COUNT = Attribute.of(Int, "photosCount")
            // ShippingCost here resolves to the nested ItemSummary.ShippingCost below, not the
            // top-level class, because the nested name is found first inside ItemSummary. The
            // field type resolves the same way. The key is camelCase "shippingCost".
            private val SHIPPING_COST = Attribute.ofOptional(ShippingCost, "shippingCost", false)
        }

        /**
         * The nested shipping summary for cards: a highlight flag plus one display text. It is
         * unrelated to the top-level ShippingCost except for the shared name.
         */
        data class ShippingCost(
            val highlightPrice: Boolean,
            val text: String
        ): CompositeValue {
            override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
                encoder.invoke(HIGHLIGHT_PRICE, highlightPrice),
                encoder.invoke(TEXT, text)
            )

            @Keep
            companion object : CompositeValue.Description<ShippingCost> (ShippingCost::class) {
                override fun onDecode(decoder: CompositeValue.Decoder) =
                    ShippingCost(
                        decoder.invoke(HIGHLIGHT_PRICE),
                        decoder.invoke(TEXT)
                    )

                // Keys are camelCase. Both fields are required whenever the nested object is
                // present.
                private val HIGHLIGHT_PRICE = Attribute.of(Boolean, "highlightPrice")
                private val TEXT = Attribute.of(String, "text")
            }
        }
    }

    /**
     * A linked article card. eyecatch is a required Image, so an article without one cannot be
     * decoded.
     */
    data class Article(
        val url: String,
        val eyecatch: Image,
        val title: String,
        val typeName: String
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(URL, url),
            encoder.invoke(EYECATCH, eyecatch),
            encoder.invoke(TITLE, title),
            encoder.invoke(TYPE_NAME, typeName)
        )

        @Keep
        companion object : CompositeValue.Description<Article> (Article::class) {
            // Positional decoding in constructor order. url, title and typeName are all Strings,
            // so their order must match the constructor exactly.
            override fun onDecode(decoder: CompositeValue.Decoder) =
                Article(
                    decoder.invoke(URL),
                    decoder.invoke(EYECATCH),
                    decoder.invoke(TITLE),
                    decoder.invoke(TYPE_NAME)
                )

            private val URL = Attribute.of(String, "url")
            private val EYECATCH = Attribute.of(Image, "eyecatch")
            private val TITLE = Attribute.of(String, "title")
            private val TYPE_NAME = Attribute.of(String, "typeName")
        }
    }

    /**
     * A single review in Detail.reivews. rating and helpfulCount are Ints, wasHelpful is a
     * Boolean, the reviewer may be absent (null reviewUser), and the photo list is optional.
     */
    data class Review(
        val reviewId: ItemReviewId,
        val rating: Int,
        val title: String,
        val content: String,
        val helpfulCount: Int,
        val wasHelpful: Boolean,
        val reviewUser: ReviewUser?,
        val photos: List<Photo>?
    ): CompositeValue {
        /**
         * Encoding places reviewUser second, after reviewId, whereas the constructor lists it near
         * the end.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(REVIEW_ID, reviewId),
            encoder.invoke(REVIEW_USER, reviewUser),
            encoder.invoke(RATING, rating),
            encoder.invoke(TITLE, title),
            encoder.invoke(CONTENT, content),
            encoder.invoke(HELPFUL_COUNT, helpfulCount),
            encoder.invoke(WAS_HELPFUL, wasHelpful),
            encoder.invoke(PHOTOS, photos)
        )

        @Keep
        companion object : CompositeValue.Description<Review> (Review::class) {
            // Named arguments keep title and content, both Strings, on the correct parameters
            // despite the reordering.
            override fun onDecode(decoder: CompositeValue.Decoder) =
                Review(
                    reviewId = decoder.invoke(REVIEW_ID),
                    reviewUser = decoder.invoke(REVIEW_USER),
                    rating = decoder.invoke(RATING),
                    title = decoder.invoke(TITLE),
                    content = decoder.invoke(CONTENT),
                    helpfulCount = decoder.invoke(HELPFUL_COUNT),
                    wasHelpful = decoder.invoke(WAS_HELPFUL),
                    photos = decoder.invoke(PHOTOS)
                )

            // All keys are camelCase, including "reviewId". This matches the camelCase "photoId"
            // key in Photo, the element type of photos.
            private val REVIEW_ID = Attribute.of(ItemReviewId, "reviewId")
            private val REVIEW_USER = Attribute.ofOptional(ReviewUser, "reviewUser", false)
            private val RATING = Attribute.of(Int, "rating")
            private val TITLE = Attribute.of(String, "title")
            private val CONTENT = Attribute.of(String, "content")
            private val HELPFUL_COUNT = Attribute.of(Int, "helpfulCount")
            private val WAS_HELPFUL = Attribute.of(Boolean, "wasHelpful")
            private val PHOTOS = Attribute.ofOptionalList(Photo, "photos", true)
        }
    }

    /**
     * A user photo in the top carousel. The photo id, image and user are all required.
     */
    data class TopPhoto(
        val photoId: PhotoId,
        val image: Image,
        val user: User
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(PHOTO_ID, photoId),
            encoder.invoke(IMAGE, image),
            encoder.invoke(USER, user)
        )

        @Keep
        companion object : CompositeValue.Description<TopPhoto> (TopPhoto::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                TopPhoto(
                    decoder.invoke(PHOTO_ID),
                    decoder.invoke(IMAGE),
                    decoder.invoke(USER)
                )

            // The key is "photo_id" here, in LargePost and in SmallPost, but "photoId" in Photo.
            // Types with the same shape therefore do not share keys.
            private val PHOTO_ID = Attribute.of(PhotoId, "photo_id")
            private val IMAGE = Attribute.of(Image, "image")
            private val USER = Attribute.of(User, "user")
        }
    }

    /**
     * count is required and is decoded independently of the two lists. Nothing here checks it
     * against largePosts or smallPosts, and either list may be null.
     */
    data class PostList(
        val count: Int,
        val largePosts: List<LargePost>?,
        val smallPosts: List<SmallPost>?,
        val next: String?
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(COUNT, count),
            encoder.invoke(LARGE_POSTS, largePosts),
            encoder.invoke(SMALL_POSTS, smallPosts),
            encoder.invoke(NEXT, next)
        )

        @Keep
        companion object : CompositeValue.Description<PostList> (PostList::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                PostList(
                    decoder.invoke(COUNT),
                    decoder.invoke(LARGE_POSTS),
                    decoder.invoke(SMALL_POSTS),
                    decoder.invoke(NEXT)
                )

            private val COUNT = Attribute.of(Int, "count")
            private val LARGE_POSTS = Attribute.ofOptionalList(LargePost, "large_posts", true)
            private val SMALL_POSTS = Attribute.ofOptionalList(SmallPost, "small_posts", true)
            // next is an optional String and is passed through as decoded. No code in this file
            // uses it to fetch further posts.
            private val NEXT = Attribute.ofOptional(String, "next", true)
        }
    }

    /**
     * The top image block. itemImage is a required ItemImage, while the extra item images are
     * plain Image values and the user photos are TopPhoto records.
     */
    data class TopPhotoList(
        val itemImage: ItemImage,
        val subItemImages: List<Image>?,
        val userPhotos: List<TopPhoto>?
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(ITEM_IMAGE, itemImage),
            encoder.invoke(SUB_ITEM_IMAGES, subItemImages),
            encoder.invoke(USER_PHOTOS, userPhotos)
        )

        @Keep
        companion object : CompositeValue.Description<TopPhotoList> (TopPhotoList::class) {
            // Positional decoding. The three parameters have distinct types, so the constructor
            // order is the only constraint.
            override fun onDecode(decoder: CompositeValue.Decoder) =
                TopPhotoList(
                    decoder.invoke(ITEM_IMAGE),
                    decoder.invoke(SUB_ITEM_IMAGES),
                    decoder.invoke(USER_PHOTOS)
                )

            private val ITEM_IMAGE = Attribute.of(ItemImage, "item_image")
            private val SUB_ITEM_IMAGES = Attribute.ofOptionalList(Image, "sub_item_images", true)
            private val USER_PHOTOS = Attribute.ofOptionalList(TopPhoto, "user_photos", true)
        }
    }

    /**
     * The content of the Items case of RelatedContents. The items list is required and reuses
     * ItemSummary.
     */
    data class RelatedItems(
        val title: String,
        val sectionName: SectionName,
        val items: List<ItemSummary>
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(TITLE, title),
            encoder.invoke(SECTION_NAME, sectionName),
            encoder.invoke(ITEMS, items)
        )

        @Keep
        companion object : CompositeValue.Description<RelatedItems> (RelatedItems::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                RelatedItems(
                    decoder.invoke(TITLE),
                    decoder.invoke(SECTION_NAME),
                    decoder.invoke(ITEMS)
                )

            private val TITLE = Attribute.of(String, "title")
            private val SECTION_NAME = Attribute.of(SectionName, "sectionName")
            // ofList makes items non-null. A RelatedItems without an "items" key will not decode.
            private val ITEMS = Attribute.ofList(ItemSummary, "items")
        }
    }

    /**
     * One entry of Shops.rcsShops. It carries its own itemId, its userId, the display fields and a
     * required out-of-stock flag.
     */
    data class RcsShop(
        val itemId: ItemId,
        val userId: UserId,
        val name: String,
        val image: Image,
        val price: String,
        val isOutOfStock: Boolean
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(ITEM_ID, itemId),
            encoder.invoke(USER_ID, userId),
            encoder.invoke(NAME, name),
            encoder.invoke(IMAGE, image),
            encoder.invoke(PRICE, price),
            encoder.invoke(IS_OUT_OF_STOCK, isOutOfStock)
        )

        @Keep
        companion object : CompositeValue.Description<RcsShop> (RcsShop::class) {
            // Positional decoding. name and price are both Strings and must stay in constructor
            // order.
            override fun onDecode(decoder: CompositeValue.Decoder) =
                RcsShop(
                    decoder.invoke(ITEM_ID),
                    decoder.invoke(USER_ID),
                    decoder.invoke(NAME),
                    decoder.invoke(IMAGE),
                    decoder.invoke(PRICE),
                    decoder.invoke(IS_OUT_OF_STOCK)
                )

            private val ITEM_ID = Attribute.of(ItemId, "item_id")
            private val USER_ID = Attribute.of(UserId, "user_id")
            private val NAME = Attribute.of(String, "name")
            private val IMAGE = Attribute.of(Image, "image")
            private val PRICE = Attribute.of(String, "price")
            private val IS_OUT_OF_STOCK = Attribute.of(Boolean, "is_out_of_stock")
        }
    }

    /**
     * The payload of the AddToCart case. Here shopifyProductVariantId is required, while in Detail
     * the same kind of id is optional.
     */
    data class AddToCart(
        val buttonText: String,
        val shopifyProductVariantId: ShopifyProductVariantId
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(BUTTON_TEXT, buttonText),
            encoder.invoke(SHOPIFY_PRODUCT_VARIANT_ID, shopifyProductVariantId)
        )

        @Keep
        companion object : CompositeValue.Description<AddToCart> (AddToCart::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                AddToCart(
                    decoder.invoke(BUTTON_TEXT),
                    decoder.invoke(SHOPIFY_PRODUCT_VARIANT_ID)
                )

            private val BUTTON_TEXT = Attribute.of(String, "buttonText")
            // The key "shopifyProductVariantId" is camelCase, whereas Detail reads its copy from
            // "shopify_product_variant_id".
            private val SHOPIFY_PRODUCT_VARIANT_ID = Attribute.of(ShopifyProductVariantId, "shopifyProductVariantId")
        }
    }

    /**
     * The large post card. Unlike SmallPost, it also has a required user and a review string.
     */
    data class LargePost(
        val photoId: PhotoId,
        val image: Image,
        val user: User,
        val review: String
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(PHOTO_ID, photoId),
            encoder.invoke(IMAGE, image),
            encoder.invoke(USER, user),
            encoder.invoke(REVIEW, review)
        )

        @Keep
        companion object : CompositeValue.Description<LargePost> (LargePost::class) {
            // Positional decoding in constructor order. The four types are distinct, apart from
            // nothing sharing String except review.
            override fun onDecode(decoder: CompositeValue.Decoder) =
                LargePost(
                    decoder.invoke(PHOTO_ID),
                    decoder.invoke(IMAGE),
                    decoder.invoke(USER),
                    decoder.invoke(REVIEW)
                )

            private val PHOTO_ID = Attribute.of(PhotoId, "photo_id")
            private val IMAGE = Attribute.of(Image, "image")
            private val USER = Attribute.of(User, "user")
            private val REVIEW = Attribute.of(String, "review")
        }
    }

    /**
     * The small post card: only a photo id and an image, under the same snake_case keys as
     * LargePost.
     */
    data class SmallPost(
        val photoId: PhotoId,
        val image: Image
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(PHOTO_ID, photoId),
            encoder.invoke(IMAGE, image)
        )

        @Keep
        companion object : CompositeValue.Description<SmallPost> (SmallPost::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                SmallPost(
                    decoder.invoke(PHOTO_ID),
                    decoder.invoke(IMAGE)
                )

            private val PHOTO_ID = Attribute.of(PhotoId, "photo_id")
            private val IMAGE = Attribute.of(Image, "image")
        }
    }

    /**
     * One colour choice, linked by itemId. image is an ItemImage, unlike SmallPost and Photo,
     * which use Image.
     */
    data class ColorVariant(
        val itemId: ItemId,
        val image: ItemImage
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(ITEM_ID, itemId),
            encoder.invoke(IMAGE, image)
        )

        @Keep
        companion object : CompositeValue.Description<ColorVariant> (ColorVariant::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                ColorVariant(
                    decoder.invoke(ITEM_ID),
                    decoder.invoke(IMAGE)
                )

            private val ITEM_ID = Attribute.of(ItemId, "item_id")
            private val IMAGE = Attribute.of(ItemImage, "image")
        }
    }

    /**
     * A photo attached to a review. Its fields have the same shape as SmallPost, but the id key
     * differs.
     */
    data class Photo(
        val photoId: PhotoId,
        val image: Image
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(PHOTO_ID, photoId),
            encoder.invoke(IMAGE, image)
        )

        @Keep
        companion object : CompositeValue.Description<Photo> (Photo::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                Photo(
                    decoder.invoke(PHOTO_ID),
                    decoder.invoke(IMAGE)
                )

            // The key is "photoId" in camelCase. This is the one photo id key in the file that
            // differs from "photo_id".
            private val PHOTO_ID = Attribute.of(PhotoId, "photoId")
            private val IMAGE = Attribute.of(Image, "image")
        }
    }

    /**
     * A poster shown on photos and posts. roomLayout is the only optional field.
     */
    data class User(
        val name: String,
        val userId: UserId,
        val image: Image,
        val roomLayout: String?
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(NAME, name),
            encoder.invoke(USER_ID, userId),
            encoder.invoke(IMAGE, image),
            encoder.invoke(ROOM_LAYOUT, roomLayout)
        )

        @Keep
        companion object : CompositeValue.Description<User> (User::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                User(
                    decoder.invoke(NAME),
                    decoder.invoke(USER_ID),
                    decoder.invoke(IMAGE),
                    decoder.invoke(ROOM_LAYOUT)
                )

            private val NAME = Attribute.of(String, "name")
            private val USER_ID = Attribute.of(UserId, "user_id")
            private val IMAGE = Attribute.of(Image, "image")
            // room_layout is bound with ofOptional, which matches the nullable roomLayout field.
            private val ROOM_LAYOUT = Attribute.ofOptional(String, "room_layout", true)
        }
    }

    /**
     * The author of a review. It has the same kinds of data as User, but with different field
     * names and camelCase keys, and with no room layout.
     */
    data class ReviewUser(
        val userId: UserId,
        val userName: String,
        val userIcon: Image
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(USER_ID, userId),
            encoder.invoke(USER_NAME, userName),
            encoder.invoke(USER_ICON, userIcon)
        )

        @Keep
        companion object : CompositeValue.Description<ReviewUser> (ReviewUser::class) {
            // Positional decoding. The types UserId, String and Image differ, so the order follows
            // the constructor.
            override fun onDecode(decoder: CompositeValue.Decoder) =
                ReviewUser(
                    decoder.invoke(USER_ID),
                    decoder.invoke(USER_NAME),
                    decoder.invoke(USER_ICON)
                )

            private val USER_ID = Attribute.of(UserId, "userId")
            private val USER_NAME = Attribute.of(String, "userName")
            private val USER_ICON = Attribute.of(Image, "userIcon")
        }
    }

    /**
     * Both shop lists are optional, so a Shops value may hold two nulls even though Response.shops
     * itself is required.
     */
    data class Shops(
        val rcsShops: List<RcsShop>?,
        val otherShops: List<OtherShop>?
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(RCS_SHOPS, rcsShops),
            encoder.invoke(OTHER_SHOPS, otherShops)
        )

        @Keep
        companion object : CompositeValue.Description<Shops> (Shops::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                Shops(
                    decoder.invoke(RCS_SHOPS),
                    decoder.invoke(OTHER_SHOPS)
                )

            private val RCS_SHOPS = Attribute.ofOptionalList(RcsShop, "rcs_shops", true)
            private val OTHER_SHOPS = Attribute.ofOptionalList(OtherShop, "other_shops", true)
        }
    }

    /**
     * A shop entry in Shops.otherShops. It has a name and a required isShowroom flag, but no price
     * or image, unlike RcsShop.
     */
    data class OtherShop(
        val itemId: ItemId,
        val name: String,
        val isShowroom: Boolean
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(ITEM_ID, itemId),
            encoder.invoke(NAME, name),
            encoder.invoke(IS_SHOWROOM, isShowroom)
        )

        @Keep
        companion object : CompositeValue.Description<OtherShop> (OtherShop::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                OtherShop(
                    decoder.invoke(ITEM_ID),
                    decoder.invoke(NAME),
                    decoder.invoke(IS_SHOWROOM)
                )

            private val ITEM_ID = Attribute.of(ItemId, "item_id")
            private val NAME = Attribute.of(String, "name")
            private val IS_SHOWROOM = Attribute.of(Boolean, "is_showroom")
        }
    }

    /**
     * Both variant lists are optional, so Response.variants can be present with neither colour nor
     * size entries.
     */
    data class Variants(
        val colorVariants: List<ColorVariant>?,
        val sizeVariants: List<SizeVariant>?
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(COLOR_VARIANTS, colorVariants),
            encoder.invoke(SIZE_VARIANTS, sizeVariants)
        )

        @Keep
        companion object : CompositeValue.Description<Variants> (Variants::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                Variants(
                    decoder.invoke(COLOR_VARIANTS),
                    decoder.invoke(SIZE_VARIANTS)
                )

            private val COLOR_VARIANTS = Attribute.ofOptionalList(ColorVariant, "color_variants", true)
            private val SIZE_VARIANTS = Attribute.ofOptionalList(SizeVariant, "size_variants", true)
        }
    }

    /**
     * One size choice with a display text and an out-of-stock flag. It uses the same
     * "is_out_of_stock" key as RcsShop.
     */
    data class SizeVariant(
        val itemId: ItemId,
        val text: String,
        val isOutOfStock: Boolean
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(ITEM_ID, itemId),
            encoder.invoke(TEXT, text),
            encoder.invoke(IS_OUT_OF_STOCK, isOutOfStock)
        )

        @Keep
        companion object : CompositeValue.Description<SizeVariant> (SizeVariant::class) {
            override fun onDecode(decoder: CompositeValue.Decoder) =
                SizeVariant(
                    decoder.invoke(ITEM_ID),
                    decoder.invoke(TEXT),
                    decoder.invoke(IS_OUT_OF_STOCK)
                )

            private val ITEM_ID = Attribute.of(ItemId, "item_id")
            private val TEXT = Attribute.of(String, "text")
            private val IS_OUT_OF_STOCK = Attribute.of(Boolean, "is_out_of_stock")
        }
    }

    /**
     * The payload of the AffiliateLink case: the button label and the target url, both required
     * Strings.
     */
    data class AffiliateLink(
        val buttonText: String,
        val url: String
    ): CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(BUTTON_TEXT, buttonText),
            encoder.invoke(URL, url)
        )

        @Keep
        companion object : CompositeValue.Description<AffiliateLink> (AffiliateLink::class) {
            // Positional decoding. Both parameters are Strings, so buttonText must come before
            // url, as in the constructor.
            override fun onDecode(decoder: CompositeValue.Decoder) =
                AffiliateLink(
                    decoder.invoke(BUTTON_TEXT),
                    decoder.invoke(URL)
                )

            private val BUTTON_TEXT = Attribute.of(String, "buttonText")
            private val URL = Attribute.of(String, "url")
        }
    }

    /**
     * A sealed interface with two cases. Each element of Response.relatedContents is either an
     * Items or an Articles value.
     */
    sealed interface RelatedContents : UnionValue {
        data class Items(
            val value: RelatedItems
        ): RelatedContents

        data class Articles(
            val value: RelatedArticles
        ): RelatedContents

        /**
         * onDecode lists the articles attribute before the items attribute, the reverse of the
         * order in which the cases are declared. Both attributes use ofOptional, so either key may
         * be absent.
         */
        @Keep
        companion object : UnionValue.Description<RelatedContents> (RelatedContents::class) {
            // Each optional attribute, when present, is wrapped in its matching case
            override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
                decoder.invoke(ARTICLES) { RelatedContents.Articles(it) },
                decoder.invoke(ITEMS) { RelatedContents.Items(it) }
            )

            /**
             * Keys are "articles" and "items". RelatedArticles and RelatedItems each have a field
             * with the same name inside them, but those belong to their own companions.
             */
            private val ARTICLES = Attribute.ofOptional(RelatedArticles, "articles", false)
            private val ITEMS = Attribute.ofOptional(RelatedItems, "items", false)
        }
    }
}
