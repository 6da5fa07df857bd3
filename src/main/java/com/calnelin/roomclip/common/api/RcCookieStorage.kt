/*
 * Adapts the shared cookie store to Ktor's cookie storage. Reads turn the stored cookies into Ktor
 * cookies, keep those matching the request URL, report them to the login tracker, and return them.
 * Writes store each cookie as a Set-Cookie header string.
 */
package com.calnelin.roomclip.common.api

import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.plugins.cookies.matches
import io.ktor.http.Cookie
import io.ktor.http.CookieEncoding
import io.ktor.http.Url
import io.ktor.http.renderSetCookieHeader
import io.ktor.util.date.GMTDate

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Ktor用 CookieStorage実装
 */
internal class RcCookieStorage(private val manager: CookieStoreManager, private val loginStateTracker: LoginStateTracker) : CookiesStorage {

    /**
     * Always marks the cookie httpOnly, whatever the stored cookie says.
     */
    private fun ahcCookieToKtorCookie(cookie: org.apache.http.cookie.Cookie): Cookie {
        return Cookie(
            name = cookie.name,
            value = cookie.value,
            encoding = CookieEncoding.RAW,
            expires = cookie.expiryDate?.let { GMTDate(it.time) },
            domain = cookie.domain,
            path = cookie.path,
            secure = cookie.isSecure,
            httpOnly = true,
        )
    }

    override suspend fun get(requestUrl: Url): List<Cookie> {
        val ahcCookies = manager.cookies.map { ahcCookieToKtorCookie(it) }
        val loadedCookies = ahcCookies.filter { it.matches(requestUrl) }
        // Each matched cookie is rendered as a Set-Cookie header and parsed by okhttp against the
        // same URL; a null parse result throws.
        val loadedCookies2 = requestUrl.toString().toHttpUrl().let { url ->
            loadedCookies.map { okhttp3.Cookie.parse(url, renderSetCookieHeader(it))!! }
        }
        loginStateTracker.onLoadCookie(requestUrl.toString(), loadedCookies2)
        // The tracker receives the okhttp copies, while Ktor gets the original Ktor cookies.
        return loadedCookies
    }

    override suspend fun addCookie(requestUrl: Url, cookie: Cookie) {
        manager.saveCookies(requestUrl.toString(), listOf(renderSetCookieHeader(cookie)))
    }

    override fun close() {
    }
}
