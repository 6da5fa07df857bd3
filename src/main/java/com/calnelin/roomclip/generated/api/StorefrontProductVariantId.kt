/*
 * Holds a storefront product variant id as a string value type. @Keep on the companion stops code
 * shrinking from removing or renaming its Description object.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue

data class StorefrontProductVariantId(override val value: String) : StringValue {

    /* Nested types */

    @Keep
    companion object : StringValue.Description<StorefrontProductVariantId>(
        StorefrontProductVariantId::class,
        ::StorefrontProductVariantId,
    )
}
