package com.calnelin.roomclip.common.api

import wc.o_2
import wc.p_2
import wc.y_2

/**
 * okhttp 用の CookieJar 実装
 */
internal class RcCookieJar(private val manager: CookieStoreManager, private val loginStateTracker: LoginStateTracker) : p_2 {
    override fun saveFromResponse(url: y_2, cookies: List<o_2>) {
        manager.saveCookies(url.toString(), cookies.map { it.toString() })
    }

    override fun loadForRequest(url: y_2): List<o_2> {
        // Every stored cookie is returned; the url is not used to filter them here.
        val loadedCookies = manager.okCookies
        // The tracker is notified on every request, with the same list that is sent.
        loginStateTracker.onLoadCookie(url.toString(), loadedCookies)
        return loadedCookies
    }
}
