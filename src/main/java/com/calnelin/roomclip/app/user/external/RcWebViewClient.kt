/*
 * Connects WebView page loading to an RxJava 1 CompletableEmitter and sends link taps into the
 * app's URI handling. The owner creates it inside Completable.fromEmitter, so a finished page
 * completes the Completable and a main-frame error fails it.
 */
package com.calnelin.roomclip.app.user.external

import android.app.Activity
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.webview.RcWebViewError
import com.calnelin.roomclip.utils.EventUtils
import rx.CompletableEmitter
import java.net.URI

class RcWebViewClient(private val activity: Activity, private val emitter: CompletableEmitter) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        emitter.onCompleted()
    }

    /**
     * A null request or error fails with a bare IllegalStateException. Errors for subresources are
     * ignored, so only a main-frame failure fails the load.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        if (request == null || e == null) {
            emitter.onError(IllegalStateException())
            return
        }

        if (request.isForMainFrame) emitter.onError(RcWebViewError.handle(e, request.url))
    }

    /**
     * The login-request dialog check runs first, and if it returns true the navigation is
     * consumed. If the tap's hit test type is UNKNOWN_TYPE, the activity is finished, but the URL
     * is still handled below.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
        if (EventUtils.showLoginRequestDialog(activity)) return true
        if (view!!.hitTestResult.type == WebView.HitTestResult.UNKNOWN_TYPE) activity.finish()
        return if (s != null) handleUrl(s) else false
    }

    /**
     * A string that fails to parse returns false and lets the WebView load it itself. Any parsed
     * URI goes to URIHandler, its open action runs, and the navigation is consumed.
     */
    private fun handleUrl(s: String): Boolean {
        val uri: URI
        try {
            uri = URI.create(s)
        } catch (e: Exception) {
            return false
        }

        val action = URIHandler.handle(uri)
        action.openAction().execute(activity)
        return true
    }
}
