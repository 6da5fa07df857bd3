package com.calnelin.roomclip.common.image

import android.content.Context
import coil3.ComponentRegistry
import coil3.Uri
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.network.ktor3.KtorNetworkFetcherFactory
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool

/**
 * Coil イメージローダーを作成する
 */
fun coilImageLoader(context: Context): coil3.ImageLoader = coil3.ImageLoader.Builder(context)
    .diskCache(getDiskCache(context))
    .components(ComponentRegistry.Builder().apply {
        // All image fetches go through the Ktor client built below, registered against the coil3 Uri
        // type key.
        this.add(KtorNetworkFetcherFactory(getKtorHttpClient()), Uri::class)
    }.build()).build()

private fun getKtorHttpClient(): HttpClient {
    // The 20 s request timeout bounds the whole request, while the 5 s engine timeouts bound each
    // connect, read and write separately.
    val requestTimeoutSeconds = 20
    val engineTimeoutSeconds = 5
    val connectionPoolSize = 5
    val connectionKeepAliveSeconds = 30

    return createKtorClient(
        requestTimeoutSeconds = requestTimeoutSeconds,
        engineTimeoutSeconds = engineTimeoutSeconds,
        maxIdleConnections = connectionPoolSize,
        keepAliveSeconds = connectionKeepAliveSeconds
    )
}

private fun createKtorClient(
    requestTimeoutSeconds: Int,
    engineTimeoutSeconds: Int,
    maxIdleConnections: Int,
    keepAliveSeconds: Int
): HttpClient {
    return HttpClient(OkHttp) {
        install(HttpTimeout) {
            // Seconds are widened to Long before multiplying, so the millisecond value cannot
            // overflow Int; 20 gives 20000 ms.
            val requestTimeoutMillis = requestTimeoutSeconds.toLong() * 1000
            this.requestTimeoutMillis = requestTimeoutMillis
        }
        install(UserAgent) {
            agent = "Dalvik/2.1.0" // Android環境のUA
        }
        engine {
            config {
                val engineTimeout = engineTimeoutSeconds.toLong()
                val connectTimeUnit = TimeUnit.SECONDS
                // Connect, read and write timeouts all share the one engine value in seconds.
                val callTimeout = engineTimeout
                val readTimeout = callTimeout
                val writeTimeout = callTimeout
                connectTimeout(callTimeout, connectTimeUnit)
                readTimeout(readTimeout, connectTimeUnit)
                writeTimeout(writeTimeout, connectTimeUnit)
                // The pool keeps at most maxIdleConnections idle connections, each for
                // keepAliveSeconds; here that is 5 connections for 30 s.
                connectionPool(
                    ConnectionPool(
                        maxIdleConnections,
                        keepAliveSeconds.toLong(),
                        connectTimeUnit
                    )
                )
            }
        }
    }
}

private fun getDiskCache(context: Context): DiskCache {
    // The disk cache lives under cacheDir, so the system may evict it, and it is capped at 100 *
    // 1024 * 1024 bytes.
    return DiskCache.Builder()
        .maxSizeBytes(100L * 1024 * 1024) // 100MB キャッシュ
        .directory(context.cacheDir.resolve("coil_image_cache"))
        .build()
}
