/*
 * Holds a Shopify product variant id as a string value type. It stays distinct from
 * StorefrontProductVariantId, although both wrap a single String.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue

data class ShopifyProductVariantId(override val value: String) : StringValue {

    /* Nested types */

    @Keep
    companion object : StringValue.Description<ShopifyProductVariantId>(
        ShopifyProductVariantId::class,
        ::ShopifyProductVariantId,
    )
}
