/*
 * Posts the cart's line items and a Shopify payment URL to the cart detail screen endpoint and
 * decodes the reply into a Response. request wraps its arguments in Param and gives ApiService the
 * endpoint description, that Param and Response's decoding description. Each nested data class is
 * a CompositeValue. Its onEncode pairs every field with a private Attribute key holding the wire
 * name, and its companion's onDecode rebuilds the class from those same keys, so the two must stay
 * in step. Param and LineItem make up the argument sent, while Response, RcsProductVariant and
 * GaSalesInfo describe the result.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * カート詳細画面を表示する
 */
class PostCartDetailScreen(private val client: ApiService) {

    /**
     * カート詳細画面を表示する
     *
     * @param lineItems カート内に含まれる商品
     * @param shopifyPaymentUrl Shopify決済画面への遷移URL
     */
    suspend fun request(lineItems: List<LineItem>, shopifyPaymentUrl: String): Response {
        // Companion supplies the method and path. Response here is the companion object, a
        // Description<Response>, so the client can build the returned value through
        // Response.onDecode.
        return client.request(Companion, Param(lineItems, shopifyPaymentUrl), false, Response)
    }

    /**
     * Describes the endpoint as a POST to the versioned cart detail screen path. request passes
     * this object to the client as the first argument.
     */
    companion object : ApiDescription("POST", "/v2/2205/screens/cart_detail_screen", false)

    data class GaSalesInfo(

        /**
         * 通貨
         */
        val currency: String,

        /**
         * トランザクションID
         */
        val transactionId: String,

        /**
         * 購入金額
         */
        val value: Int,

        /**
         * 購入商品リスト
         */
        val items: List<GaItemInfo>
    ) : CompositeValue {

        /**
         * Returns one encoded pair per field in declaration order. ITEMS was made with
         * Attribute.ofList, so items is keyed as a list of GaItemInfo values rather than a single
         * value.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder.invoke(CURRENCY, currency),
                encoder.invoke(TRANSACTION_ID, transactionId),
                encoder.invoke(VALUE, value),
                encoder.invoke(ITEMS, items)
            )
        }

        @Keep
        companion object : CompositeValue.Description<GaSalesInfo>(GaSalesInfo::class) {

            /**
             * These keys map Kotlin property names to snake_case wire names. A change here renames
             * the field for both encoding and decoding, because onEncode and onDecode share the
             * constant.
             */
            private val CURRENCY = Attribute.of(String, "currency")

            private val TRANSACTION_ID = Attribute.of(String, "transaction_id")

            private val VALUE = Attribute.of(Int, "value")

            private val ITEMS = Attribute.ofList(GaItemInfo, "items")

            /**
             * Each decoder call returns the type its Attribute was built with: VALUE yields an
             * Int, and ITEMS yields a List<GaItemInfo>.
             */
            override fun onDecode(decoder: CompositeValue.Decoder) = GaSalesInfo(
                currency = decoder.invoke(CURRENCY),
                transactionId = decoder.invoke(TRANSACTION_ID),
                value = decoder.invoke(VALUE),
                items = decoder.invoke(ITEMS)
            )
        }
    }

    /**
     * One cart entry, a variant ID with a count. Param.lineItems carries a list of these.
     */
    data class LineItem(

        /**
         * カート内に含まれるShopifyの商品バリエーションID
         */
        val shopifyProductVariantId: ShopifyProductVariantId,

        /**
         * カートに追加した数
         */
        val quantity: Int
    ) : CompositeValue {

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder.invoke(SHOPIFY_PRODUCT_VARIANT_ID, shopifyProductVariantId),
                encoder.invoke(QUANTITY, quantity)
            )
        }

        @Keep
        companion object : CompositeValue.Description<LineItem>(LineItem::class) {

            /**
             * Uses the same wire name as RcsProductVariant's key of the same name, but each class
             * has its own private constant.
             */
            private val SHOPIFY_PRODUCT_VARIANT_ID = Attribute.of(ShopifyProductVariantId, "shopify_product_variant_id")

            private val QUANTITY = Attribute.of(Int, "quantity")

            override fun onDecode(decoder: CompositeValue.Decoder) = LineItem(
                shopifyProductVariantId = decoder.invoke(SHOPIFY_PRODUCT_VARIANT_ID),
                quantity = decoder.invoke(QUANTITY)
            )
        }
    }

    /**
     * price is carried as a String, unlike GaSalesInfo.value, which is an Int. Nothing in this
     * class parses it.
     */
    data class RcsProductVariant(
        val shopifyProductVariantId: ShopifyProductVariantId,

        val itemId: ItemId,

        val shopName: String,

        val price: String
    ) : CompositeValue {

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder.invoke(SHOPIFY_PRODUCT_VARIANT_ID, shopifyProductVariantId),
                encoder.invoke(ITEM_ID, itemId),
                encoder.invoke(SHOP_NAME, shopName),
                encoder.invoke(PRICE, price)
            )
        }

        @Keep
        companion object : CompositeValue.Description<RcsProductVariant>(RcsProductVariant::class) {

            private val SHOPIFY_PRODUCT_VARIANT_ID = Attribute.of(ShopifyProductVariantId, "shopify_product_variant_id")

            private val ITEM_ID = Attribute.of(ItemId, "item_id")

            private val SHOP_NAME = Attribute.of(String, "shop_name")

            private val PRICE = Attribute.of(String, "price")

            override fun onDecode(decoder: CompositeValue.Decoder) = RcsProductVariant(
                shopifyProductVariantId = decoder.invoke(SHOPIFY_PRODUCT_VARIANT_ID),
                itemId = decoder.invoke(ITEM_ID),
                shopName = decoder.invoke(SHOP_NAME),
                price = decoder.invoke(PRICE)
            )
        }
    }

    data class Param(

        /**
         * カート内に含まれる商品
         */
        val lineItems: List<LineItem>,

        /**
         * Shopify決済画面への遷移URL
         */
        val shopifyPaymentUrl: String
    ) : CompositeValue {

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder.invoke(LINE_ITEMS, lineItems),
                encoder.invoke(SHOPIFY_PAYMENT_URL, shopifyPaymentUrl)
            )
        }

        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {

            /**
             * Built with ofList, so line_items is keyed as a list of LineItem values.
             */
            private val LINE_ITEMS = Attribute.ofList(LineItem, "line_items")

            private val SHOPIFY_PAYMENT_URL = Attribute.of(String, "shopify_payment_url")

            override fun onDecode(decoder: CompositeValue.Decoder) = Param(
                lineItems = decoder.invoke(LINE_ITEMS),
                shopifyPaymentUrl = decoder.invoke(SHOPIFY_PAYMENT_URL)
            )
        }
    }

    data class Response(
        val totalAmount: String,

        val rcsProductVariants: List<RcsProductVariant>?,

        val ssoUrl: String?,

        /**
         * Android側でGA送信するための情報を含んでいる
         */
        val gaSalesInfo: GaSalesInfo?
    ) : CompositeValue {

        /**
         * The pairs are not in declaration order, since rcsProductVariants comes before
         * totalAmount. Each value travels with its own key, and onDecode uses named arguments, so
         * this order does not decide which field receives which value.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder.invoke(RCS_PRODUCT_VARIANTS, rcsProductVariants),
                encoder.invoke(TOTAL_AMOUNT, totalAmount),
                encoder.invoke(SSO_URL, ssoUrl),
                encoder.invoke(GA_SALES_INFO, gaSalesInfo)
            )
        }

        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {

            /**
             * The three ofOptional/ofOptionalList keys back the three nullable fields.
             * TOTAL_AMOUNT is built with plain Attribute.of to match the non-null totalAmount. The
             * trailing boolean is true for the first two optional keys and false for
             * GA_SALES_INFO.
             */
            private val RCS_PRODUCT_VARIANTS = Attribute.ofOptionalList(RcsProductVariant, "rcs_product_variants", true)

            private val TOTAL_AMOUNT = Attribute.of(String, "total_amount")

            private val SSO_URL = Attribute.ofOptional(String, "sso_url", true)

            private val GA_SALES_INFO = Attribute.ofOptional(GaSalesInfo, "ga_sales_info", false)

            /**
             * Callers of request must handle null in rcsProductVariants, ssoUrl and gaSalesInfo,
             * because their attributes are optional. Only totalAmount is declared non-null.
             */
            override fun onDecode(decoder: CompositeValue.Decoder) = Response(
                rcsProductVariants = decoder.invoke(RCS_PRODUCT_VARIANTS),
                totalAmount = decoder.invoke(TOTAL_AMOUNT),
                ssoUrl = decoder.invoke(SSO_URL),
                gaSalesInfo = decoder.invoke(GA_SALES_INFO)
            )
        }
    }
}
