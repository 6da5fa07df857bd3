package com.calnelin.roomclip.common.api

import Xa.e_2
import Xa.f_2

import app.text.P0_2
import app.text.j_2
import app.text.v_2
import app.text.z_2

import mb.a_2

import org.apache.http.cookie.Cookie

import wc.o_2
import wc.y_2

/**
 * Ktor用 CookieStorage実装
 */
internal class RcCookieStorage(private val manager: CookieStoreManager, private val loginStateTracker: LoginStateTracker) : e_2 {

    /**
     * httpOnly is always set to true, whatever the stored cookie says. A cookie without an expiry
     * date gets null expires.
     */
    private fun ahcCookieToKtorCookie(cookie: Cookie): j_2 {
        return j_2(
            name = cookie.name,
            value = cookie.value,
            encoding = v_2.RAW,
            expires = cookie.expiryDate?.let { a_2.b(it.time) },
            domain = cookie.domain,
            path = cookie.path,
            secure = cookie.isSecure,
            httpOnly = true,
        )
    }

    override suspend fun get(requestUrl: P0_2): List<j_2> {
        val ahcCookies = manager.cookies.map { ahcCookieToKtorCookie(it) }
        // Only cookies that match the request URL are sent.
        val loadedCookies = ahcCookies.filter { f_2.b(it, requestUrl) }
        // The okhttp form is built only for the tracker; !! throws if a cookie string does not
        // parse.
        val loadedCookies2 = y_2.j.c(requestUrl.toString()).let { url ->
            loadedCookies.map { o_2.k.c(url, z_2.n(it))!! }
        }
        loginStateTracker.onLoadCookie(requestUrl.toString(), loadedCookies2)
        return loadedCookies
    }

    override suspend fun addCookie(requestUrl: P0_2, cookie: j_2) {
        manager.saveCookies(requestUrl.toString(), listOf(z_2.n(cookie)))
    }

    /**
     * Nothing to release here; cookies stay in the manager.
     */
    override fun close() {
    }
}
