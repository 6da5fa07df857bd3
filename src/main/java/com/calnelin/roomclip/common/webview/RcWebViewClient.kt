/*
 * WebViewClient for RcWebViewActivity that reports the page load to a CompletableEmitter and
 * routes link taps through the app's UrlHandler. Both shouldOverrideUrlLoading overloads may first
 * show a login request dialog and block navigation, and otherwise pass the URL to handleUrl. A
 * load error on the main page calls onError, and onPageFinished calls onCompleted.
 */
package com.calnelin.roomclip.common.webview

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calnelin.roomclip.app.system.external.UrlHandler
import com.calnelin.roomclip.utils.EventUtils
import rx.CompletableEmitter

class RcWebViewClient(
    private val activity: Activity,
    private val emitter: CompletableEmitter,
    private val needsCheckLogin: Boolean,
    private val actionTracker: RcWebViewActivity.WebViewActionTracker
    ) : WebViewClient() {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when {
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP -> {
                when {
                    (needsCheckLogin && EventUtils.showLoginRequestDialog(activity)) -> {
                        true
                    }
                    request != null -> {
                        handleUrl(request.url.toString())
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> {
                false
            }
        }
    }

    /**
     * This string-URL overload follows the same order of checks as the request overload.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when {
            (needsCheckLogin && EventUtils.showLoginRequestDialog(activity)) -> {
                true
            }
            url != null -> {
                handleUrl(url)
            }
            else -> {
                false
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when {
            request == null -> {
                //No Op
            }
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP -> {
                when {
                    // Only main-frame failures fail the load; errors on subresources such as
                    // images are ignored.
                    request.isForMainFrame -> {
                        emitter.onError(RuntimeException("WebViewでの読み込み中にエラーが発生しました。( ${request?.url} )"))
                    }
                    else -> {
                        //No Op
                    }
                }
            }
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        val url = activity.intent.getStringExtra(RcWebViewActivity.URL)
        when {
            failingUrl!!.contains(url ?: "") -> {
                emitter.onError(RuntimeException("WebViewでの読み込み中にエラーが発生しました。( $failingUrl )"))
            }
            else -> {
                //No Op
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // This runs for every finished page, so it also fires for pages reached later by
        // navigation inside the WebView.
        emitter.onCompleted()
    }

    /**
     * UrlHandler decides whether the app opens the URL itself. If it yields an openAction, the
     * action runs, a link log is sent, and true stops the WebView from loading it; otherwise false
     * lets the WebView navigate.
     */
    private fun handleUrl(url: String): Boolean {
        val action = UrlHandler.handle(activity, url, "RcWebViewActivity ( $url )").openAction
        return when {
            action != null -> {
                action.execute(activity)
                actionTracker.link.sendLog(null)

                true
            }
            else -> {
                false
            }
        }
    }
}
