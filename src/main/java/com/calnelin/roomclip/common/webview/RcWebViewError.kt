/*
 * Turns a WebView resource error into an exception whose type tells connection failures from other
 * load errors, for callers that handle the two differently.
 */
package com.calnelin.roomclip.common.webview

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebViewClient

/** A main-frame load error of a web view that is not a connection problem. */
class RcWebViewError(message: String) : Exception(message) {
    companion object {
        /**
         * The exception a failed page load is reported as: connection problems (no host, no
         * connection, timeout) become RcWebViewConnectException, so they count as connection
         * errors; anything else an RcWebViewError.
         */
        fun handle(error: WebResourceError, url: Uri? = null): Exception {
            // The message is the error code, a colon and the description, with the URL added in
            // parentheses only when one is passed.
            val message = "${error.errorCode}: ${error.description}" + (url?.let { " ($it)" } ?: "")
            return when (error.errorCode) {
                WebViewClient.ERROR_HOST_LOOKUP,
                WebViewClient.ERROR_CONNECT,
                WebViewClient.ERROR_TIMEOUT,
                -> RcWebViewConnectException(message)
                else -> RcWebViewError(message)
            }
        }
    }
}
