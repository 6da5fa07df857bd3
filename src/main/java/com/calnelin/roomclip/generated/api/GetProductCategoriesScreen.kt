/*
 * Declares one GET endpoint that takes no parameters and returns a list of product categories, and
 * calls it through the injected ApiService. The companion object holds the HTTP method and path.
 * Param is a parameterless singleton. Response and its nested ProductCategory items are decoded
 * and encoded through attribute objects kept in their companions, so both directions use the same
 * keys. request() hands the endpoint, the Param singleton and the Response description to the
 * client and returns the decoded Response; it suspends, so callers need a coroutine.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/** 商品カテゴリー画面 */
class GetProductCategoriesScreen(
    private val client: ApiService
) {
    companion object : ApiDescription(
        "GET",
        "/v2/2208/screens/product_categories_screen",
        false
    )

    /**
     * Param is a singleton with no attributes, so decoding always returns the same object and the
     * request carries nothing of its own to encode.
     */
    object Param : CompositeValue.Description<Param>(Param::class),
        CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Param {
            return Param
        }
    }

    class Response(
        val productCategories: List<ProductCategory>
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            /**
             * This one attribute object serves both onDecode and onEncode, so the
             * "productCategories" key stays the same in both directions; each list element goes
             * through ProductCategory's description.
             */
            private val PRODUCT_CATEGORIES: Attribute.NullSupported<List<ProductCategory>, List<ProductCategory>> = Attribute.ofList(ProductCategory, "productCategories")

            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    productCategories = decoder(PRODUCT_CATEGORIES)
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(PRODUCT_CATEGORIES, productCategories)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            if (productCategories != other.productCategories) return false
            return true
        }

        override fun hashCode(): Int {
            return productCategories.hashCode()
        }

        override fun toString(): String {
            return "Response(productCategories=$productCategories)"
        }
    }

    class ProductCategory(
        /** URL */
        val url: String,
        /** 画像 */
        val image: Image,
        /** 名前 */
        val name: String,
        /** キャプション */
        val caption: String
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<ProductCategory>(ProductCategory::class) {
            /**
             * Each key string is shared by onDecode and onEncode, so renaming one changes what
             * both directions read and write.
             */
            private val URL: Attribute.NullSupported<String, String> = Attribute.of(String, "url")
            private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "image")
            private val NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "name")
            private val CAPTION: Attribute.NullSupported<String, String> = Attribute.of(String, "caption")

            override fun onDecode(decoder: CompositeValue.Decoder): ProductCategory {
                return ProductCategory(
                    url = decoder(URL),
                    image = decoder(IMAGE),
                    name = decoder(NAME),
                    caption = decoder(CAPTION)
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(URL, url),
                encoder(IMAGE, image),
                encoder(NAME, name),
                encoder(CAPTION, caption)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductCategory) return false
            if (url != other.url) return false
            if (image != other.image) return false
            if (name != other.name) return false
            if (caption != other.caption) return false
            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier hash over the same four fields that equals compares, wrapping
            // on Int overflow; with field hashes 1, 2, 3, 4 it gives ((1*31+2)*31+3)*31+4 = 31810.
            var result = url.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + caption.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProductCategory(url=$url, image=$image, name=$name, caption=$caption)"
        }
    }

    /**
     * The Response companion given last is the description the client uses to turn the reply into
     * a Response.
     */
    suspend fun request(): Response {
        return client.request(Companion, Param, false, Response)
    }
}
