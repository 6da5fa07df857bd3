/*
 * Bridges WebView events to the Completable built by RcWebViewActivity: a finished page completes
 * it, and a main-frame load error fails it. Link taps are intercepted, optionally gated by a login
 * prompt, and turned into in-app actions instead of WebView navigation.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.common.webview.RcWebViewError
import com.calnelin.roomclip.generated.tracking.RcWebPageTracker
import com.calnelin.roomclip.utils.EventUtils
import java.net.URI
import rx.CompletableEmitter

internal class RcWebViewClient(
        private val activity: Activity,
        private val emitter: CompletableEmitter,
        private val needsCheckLogin: Boolean,
        private val actionTracker: RcWebPageTracker,
        private val handleOpenHomeTab: (HomeTabSelectAction) -> Boolean
) : WebViewClient() {

    /**
     * Returns false only when the URL cannot be parsed, which lets the WebView load it itself.
     * Otherwise the tap is always consumed, either by the home-tab callback or by executing the
     * URIHandler action and logging a text-link event.
     */
    private fun handleUrl(url: String): Boolean {
        val uri = try {
            URI.create(url)
        } catch (e: Exception) {
            return false
        }
        val nextAction = URIHandler.handle(uri)
        val action = HomeTabSelectAction.select(uri)
        if (action != null) {
            if (handleOpenHomeTab(action)) return true
        }
        nextAction.openAction().execute(activity)
        actionTracker.textLink.sendLog(null)
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        emitter.onCompleted()
    }

    override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
    ) {
        // Errors on subresources are ignored, so one failed asset does not fail the page; a null
        // request or error fails with IllegalStateException.
        if (request != null && error != null) {
            if (request.isForMainFrame) {
                emitter.onError(
                        RcWebViewError.handle(
                                error,
                                request.url
                        )
                )
            }
        } else {
            emitter.onError(IllegalStateException())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (needsCheckLogin) {
            // When the login dialog is shown, the navigation is swallowed without handling the
            // URL.
            if (EventUtils.showLoginRequestDialog(activity)) {
                return true
            }
        }

        // Type 0 is WebView.HitTestResult.UNKNOWN_TYPE
        if (view!!.hitTestResult.type == 0) {
            // Finishing does not stop handling: the URL is still passed to handleUrl below.
            activity.finish()
        }

        return if (url == null) {
            false
        } else {
            handleUrl(url)
        }
    }

}
