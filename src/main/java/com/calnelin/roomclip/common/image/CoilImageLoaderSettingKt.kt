package com.calnelin.roomclip.common.image

import A4.c_2
import Ib.d_2
import Pa.o_2
import Ta.a_2
import Va.I
import Va.S_2
import android.content.Context
import java.util.concurrent.TimeUnit
import n4.H_2
import n4.h_2
import n4.s_2
import s4.b_2
import wc.m_2

/**
 * Coil イメージローダーを作成する
 */
fun coilImageLoader(context: Context): s_2 = s_2.a_2(context)
    .i(getDiskCache(context))
    .h(h_2.a_2().apply {
        // All image fetches go through the Ktor client built below, registered against the H_2
        // type key.
        this.h(c_2.g(getKtorHttpClient()), H_2::class)
    }.p()).d()

private fun getKtorHttpClient(): Pa.c_2 {
    // The 20 s request timeout bounds the whole request, while the 5 s engine timeouts bound each
    // call, read and write separately.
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
): Pa.c_2 {
    return o_2.b(a_2.a) {
        o(I.n()) {
            // Seconds are widened to Long before multiplying, so the millisecond value cannot
            // overflow Int; 20 gives 20000 ms.
            val requestTimeoutMillis = requestTimeoutSeconds.toLong() * 1000
            f(requestTimeoutMillis)
        }
        o(S_2.d()) {
            b("Dalvik/2.1.0") // Android環境のUA
        }
        g {
            e {
                val engineTimeout = engineTimeoutSeconds.toLong()
                val connectTimeUnit = TimeUnit.SECONDS
                // Call, read and write timeouts all share the one engine value in seconds.
                val callTimeout = engineTimeout
                val readTimeout = callTimeout
                val writeTimeout = callTimeout
                c(callTimeout, connectTimeUnit)
                U(readTimeout, connectTimeUnit)
                X(writeTimeout, connectTimeUnit)
                // The pool keeps at most maxIdleConnections idle connections, each for
                // keepAliveSeconds; here that is 5 connections for 30 s.
                d(
                    m_2(
                        maxIdleConnections,
                        keepAliveSeconds.toLong(),
                        connectTimeUnit
                    )
                )
            }
        }
    }
}

private fun getDiskCache(context: Context): s4.a_2 {
    // The disk cache lives under cacheDir, so the system may evict it, and it is capped at 100 *
    // 1024 * 1024 bytes.
    return b_2.a(
        s4.a_2.a_3()
            .c(100L * 1024 * 1024), // 100MB キャッシュ
        d_2.g(context.cacheDir, "coil_image_cache")
    ).a()
}
