/*
 * Offers Rx Single wrappers over ApiService.request that take the HTTP method as a string. The
 * first two always decode v1 replies, one without a token and one that first resolves its token
 * through onLoadToken. The third lets the caller choose the response format and sends no token.
 */
package com.calnelin.roomclip.common.api

import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.misc.rxSingle

import rx.Single

fun ApiService.request(method: String, url: String, param: AttributeMap): Single<Any> {
    return rxSingle {
        request(
            method = HttpRequestInfo.Method.from(method),
            path = url,
            token = null,
            param = param,
            responseV1 = true
        )
    }
}

fun ApiService.request(
    method: String,
    url: String,
    token: ApiToken,
    param: AttributeMap
): Single<Any> = rxSingle {
    val loadedToken = onLoadToken(token)
    request(
        method = HttpRequestInfo.Method.from(method),
        path = url,
        token = loadedToken,
        param = param,
        responseV1 = true,
    )
}

fun ApiService.request(
    responseV1: Boolean,
    method: String,
    path: String,
    param: AttributeMap
): Single<Any?> =
    rxSingle {
        request(
            method = HttpRequestInfo.Method.from(method),
            path = path,
            token = null,
            param = param,
            responseV1 = responseV1
        )
    }
