/*
 * Builds an okhttp client and a Ktor client. Both use cookie adapters over
 * CookieStoreManager.getInstance(context) and the same login state tracker. It exposes an
 * ApiServiceBackend built on the Ktor client and is shared as a lazily created singleton.
 */
package com.calnelin.roomclip.common.api

import android.content.Context

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.cookies.HttpCookies

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * Webバックエンドとのやり取りクラスを提供します。
 */
class ServiceProvider(context: Context) {
    /**
     * Initialized before the clients, so both cookie adapters receive this same tracker.
     */
    val loginStateTracker = LoginStateTracker(context)

    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .cookieJar(RcCookieJar(CookieStoreManager.getInstance(context), loginStateTracker))
        .build()

    private val ktorClient = HttpClient {
        // Sets a 20-second limit on each whole Ktor request, unlike okhttp's separate connect,
        // read and write timeouts.
        install(HttpTimeout) {
            // 20秒でタイムアウトさせる
            requestTimeoutMillis = 20000L
        }
        install(HttpCookies) {
            storage = RcCookieStorage(CookieStoreManager.getInstance(context), loginStateTracker)
        }
    }

    val backend: ApiServiceBackend = ApiServiceBackend(ktorClient)

    companion object {
        @Volatile
        private var INSTANCE: ServiceProvider? = null

        fun get(context: Context): ServiceProvider {
            // The volatile read skips the lock once set; the second check inside the lock stops
            // two threads from each creating an instance.
            return INSTANCE ?: synchronized(ServiceProvider::class.java) {
                INSTANCE ?: ServiceProvider(context).also {
                    INSTANCE = it
                }
            }
        }
    }
}
