package com.calnelin.roomclip.common.api

import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.misc.rxSingle

import rx.Single

/**
 * Lets the caller pick the response format, with no token sent.
 */
fun ApiService.request(
    responseV1: Boolean,
    method: String,
    path: String,
    param: AttributeMap
): Single<Any> =
    rxSingle {
        request(
            method = HttpRequestInfo.Method.from(method),
            path = path,
            token = null,
            param = param,
            responseV1 = responseV1
        )
    }
