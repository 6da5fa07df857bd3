/*
 * Applies the app's site settings once, on construction. When the flag is on, it also copies the
 * app's API cookies into the shared WebView CookieManager for each URL right before that URL
 * loads.
 */
package com.calnelin.roomclip.common.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebView
import com.calnelin.roomclip.common.api.CookieStoreManager
import com.calnelin.roomclip.common.design.RcWebViewSettings

/**
 * The web view of the app's site pages: site settings (JavaScript, app user agent suffix) and,
 * when isToUseCookie is set, the app's API session cookies for the pages it loads.
 */
class RcWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    private var isToUseCookie: Boolean = false

    /** Set before loadUrl: whether the app's login cookies are handed to the page. */
    fun setToUseCookie(toUseCookie: Boolean) {
        isToUseCookie = toUseCookie
    }

    init {
        RcWebViewSettings.initForRcSite(settings)
    }

    override fun loadUrl(url: String) {
        // Copying first lets the very first request of the page carry the session cookies.
        if (isToUseCookie) copyAppCookies(url)
        super.loadUrl(url)
    }

    private fun copyAppCookies(url: String) {
        val cookieManager = CookieManager.getInstance()
        CookieStoreManager.getInstance(context).cookies.forEach {
            // Each cookie is set for the loaded URL with its name, value and path, and the path
            // falls back to / when unset.
            cookieManager.setCookie(url, "${it.name}=${it.value}; path=${it.path ?: "/"}")
        }
    }
}
