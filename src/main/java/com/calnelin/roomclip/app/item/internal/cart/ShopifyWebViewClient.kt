/*
 * Drives the Shopify cart WebView and reports its outcome through an Rx CompletableEmitter. The
 * emitter completes when a page finishes loading, and fails on a main-frame load error or on a
 * callback that arrives without its request or error. Each visited-history update checks the path
 * for a thank-you segment: a match sets RESULT_OK, logs the purchase when sales info was given,
 * and clears history. Every such update then pushes the WebView's canGoBack state to the caller
 * and rebuilds the page tracker from the masked URL. Non-web schemes go to URIHandler, and paths
 * ending in /shopping close the activity.
 */
package com.calnelin.roomclip.app.item.internal.cart

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.net.toUri

import com.calnelin.roomclip.app.item.external.ItemConversionEventLogger
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.tracking.firebase.PageTrackingManager
import com.calnelin.roomclip.common.webview.RcWebViewError
import com.calnelin.roomclip.generated.api.PostCartDetailScreen
import com.calnelin.roomclip.generated.tracking.ShopifyWebPageTracker

import java.net.URI

import rx.CompletableEmitter

internal class ShopifyWebViewClient(
    private val activity: Activity,
    private val emitter: CompletableEmitter,
    private val pageTypes: PageTrackingManager,
    private val gaInfo: PostCartDetailScreen.GaSalesInfo?,
    private val onUpdateCanGoBack: (Boolean) -> Unit,
) : WebViewClient() {
    /**
     * The pattern must match a whole path segment, ignoring case: "thank-you", "Thank_You" and
     * "thank--you" match, but "thank-you-page" does not.
     */
    private val typRegex = Regex("^(thank[-_]+you)$", RegexOption.IGNORE_CASE)
    /**
     * Gives true when any single path segment matches typRegex, so "/checkouts/abc/thank_you"
     * counts as a confirmation; null or empty segments give false.
     */
    private fun Uri.isConfirmation(): Boolean {
        val segs = pathSegments
        return if (segs.isNullOrEmpty()) {
            false
        } else {
            segs.any(typRegex::matches)
        }
    }

    /**
     * Replaced on every history update that has a URL, so it always describes the most recent
     * page.
     */
    private var pageTracker: ShopifyWebPageTracker? = null

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        val uri = url?.toUri()
        if (uri?.isConfirmation() == true) {
            activity.setResult(Activity.RESULT_OK)
            gaInfo?.also { ItemConversionEventLogger.purchase(activity, it) }
            // History is cleared before canGoBack is read below, so the callback gets false and
            // the user cannot step back into the finished checkout.
            view?.clearHistory()
        }
        // A null view is reported as unable to go back.
        onUpdateCanGoBack(view?.canGoBack() ?: false)

        url?.also {
            // The URL is passed through ShopifyUriTracking.mask before it reaches the tracker.
            pageTracker = ShopifyWebPageTracker(ShopifyUriTracking.mask(it), pageTypes.mainPage())
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs on every finished page load, not just the first one.
        emitter.onCompleted()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // A callback without its request or error cannot be classified, so it fails the emitter
        // with a generic exception.
        if (request == null || error == null) {
            emitter.onError(IllegalStateException())
        } else {
            // メインフレームのエラーのみエラーとして扱う
            if (request.isForMainFrame) {
                emitter.onError(RcWebViewError.handle(error))
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // HTTP errors are only recorded and never fail the emitter; from returns null for favicon
        // requests, so nothing is recorded for them.
        if (request != null && errorResponse != null) {
            ShopifyWebViewHttpException.from(request.url, errorResponse)?.also {
                ErrorReport.recordException(it)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        when {
            // A null URL is left for the WebView to load itself.
            url == null -> false
            else -> {
                // URI.create throws IllegalArgumentException on a malformed URL; such a URL is
                // left to the WebView.
                val uri = try {
                    URI.create(url)
                } catch (e: IllegalArgumentException) {
                    return false
                }
                // pathがnullの場合は外部へのURL
                val pathOrNull = when (uri.scheme) {
                    "https", "http" -> uri.path
                    else -> null
                }
                when {
                    // Any scheme other than http or https, such as mailto or tel, is passed to
                    // URIHandler, and returning true stops the WebView from loading it.
                    pathOrNull == null -> {
                        URIHandler.handle(uri).openAction().execute(activity)
                        true
                    }

                    // パスが /shopping か /shopping/ で終わる時は戻る扱い
                    Regex(".*/shopping/?").matches(pathOrNull) -> {
                        // The regex must match the whole path: "/a/shopping/" matches but
                        // "/shopping/cart" does not; closing the activity returns the user to the
                        // previous screen.
                        activity.finish()
                        true
                    }

                    else -> false
                }
            }
        }
}
