/*
 * Builds the exception that is recorded when the Shopify site answers with an HTTP error, carrying
 * the status code and masked URL in its message.
 */
package com.calnelin.roomclip.app.item.internal.cart

import android.net.Uri
import android.webkit.WebResourceResponse

class ShopifyWebViewHttpException(
    message: String,
) : RuntimeException(message) {
    companion object {
        /**
         * Gives null when the last path segment is favicon.ico, so the caller records nothing for
         * it. Otherwise the message holds the status code and the URL after
         * ShopifyUriTracking.mask, e.g. a 404 for a cart page.
         */
        fun from(uri: Uri, errorResponse: WebResourceResponse): ShopifyWebViewHttpException? =
            if (uri.lastPathSegment == "favicon.ico") {
                // faviconのエラーは記録しない
                null
            } else {
                val maskedUri = ShopifyUriTracking.mask(uri.toString())
                ShopifyWebViewHttpException(
                    "Shopify のサイトでエラーレスポンスが返りました(status : ${errorResponse.statusCode}, url : $maskedUri)",
                )
            }
    }
}
