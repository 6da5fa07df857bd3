package com.calnelin.roomclip.common.api

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * okhttp 用の CookieJar 実装
 */
internal class RcCookieJar(private val manager: CookieStoreManager, private val loginStateTracker: LoginStateTracker) : CookieJar {
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        manager.saveCookies(url.toString(), cookies.map { it.toString() })
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Only stored cookies that match the request url are returned.
        val loadedCookies = manager.okCookies.filter { it.matches(url) }
        // The tracker is notified on every request, with the same list that is sent.
        loginStateTracker.onLoadCookie(url.toString(), loadedCookies)
        return loadedCookies
    }
}
