package com.calnelin.roomclip.common.api

import Pa.m_2

import Va.I

import Xa.g_2

import android.content.Context

import java.util.concurrent.TimeUnit

import wc.C_2

/**
 * Webバックエンドとのやり取りクラスを提供します。
 */
class ServiceProvider(context: Context) {
    val loginStateTracker = LoginStateTracker(context)

    /**
     * Three 20-second timeouts on the okhttp client.
     */
    private val client = C_2.a_2()
        .c(20, TimeUnit.SECONDS)
        .U(20, TimeUnit.SECONDS)
        .X(20, TimeUnit.SECONDS)
        .e(RcCookieJar(CookieStoreManager.getInstance(context), loginStateTracker))
        .b()

    /**
     * Both clients report cookie loads to the same loginStateTracker.
     */
    private val ktorClient = m_2.b {
        o(I.n()) {
            // 20秒でタイムアウトさせる
            f(20000L)
        }
        o(g_2.r) {
            b(RcCookieStorage(CookieStoreManager.getInstance(context), loginStateTracker))
        }
    }

    val backend: ApiServiceBackend = ApiServiceBackend(ktorClient)

    companion object {
        @Volatile
        private var INSTANCE: ServiceProvider? = null

        // Double-checked locking; only the context from the first call is used, and later contexts
        // are ignored.
        fun get(context: Context): ServiceProvider {
            return INSTANCE ?: synchronized(ServiceProvider::class.java) {
                INSTANCE ?: ServiceProvider(context).also {
                    INSTANCE = it
                }
            }
        }
    }
}
