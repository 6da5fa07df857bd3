/*
 * Masks a Shopify URL before it is tracked. Token-like path segments are replaced with "*", and
 * every query value is replaced with "*" except those of a few listed keys. A string that fails to
 * parse is returned unchanged.
 */
package com.calnelin.roomclip.app.item.internal.cart

import android.net.Uri

object ShopifyUriTracking {
    fun mask(uri: String): String {
        val parsedOrNull = runCatching { Uri.parse(uri) }.getOrNull() ?: return uri
        val masked = parsedOrNull.buildUpon()
        parsedOrNull.path?.let { path ->
            var masking = path
            masking = masking.replace("""/.+/checkouts/[^/]+""".toRegex(), "/*/checkouts/*")
            masking = masking.replace("""/checkouts/cn/[^/]+""".toRegex(), "/checkouts/cn/*")
            masking = masking.replace("""/cart/c/[^/]+""".toRegex(), "/cart/c/*")
            // Everything after "multipass/" is masked, including any further slashes.
            masking = masking.replace(
                """/account/login/multipass/.+""".toRegex(),
                "/account/login/multipass/*"
            )
            masked.path(masking)
        }
        parsedOrNull.queryParameterNames?.let { keys ->
            masked.clearQuery()
            keys.forEach { key ->
                // Only these parameters keep their values; all others are masked.
                val param = when (key) {
                    "validate",
                    "step",
                    "from_processing_page",
                        -> parsedOrNull.getQueryParameter(key)
                    else -> "*"
                }
                masked.appendQueryParameter(key, param)
            }
        }
        return masked.toString()
    }
}
