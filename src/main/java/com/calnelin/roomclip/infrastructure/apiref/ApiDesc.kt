/*
 * Runs an API call described by a factory that turns an ApiService into a builder I. Invoking it
 * creates the builder, lets block configure it, builds a Future, and suspends until the Single
 * emits. The Context overload resolves the service through ApiService.from. callback returns a
 * Function that sends an AttributeMap request and decodes the response with decodeInfo.
 */
package com.calnelin.roomclip.infrastructure.apiref

import android.content.Context

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.infrastructure.misc.await

import rx.Single

class ApiDesc<I,
    O> constructor(
    private val create: (ApiService) -> I
) where I : AbstractBuilder<ApiDesc.Future<O>> {

    /** 送信して実行結果を返すタイプ */
    class Future<O> constructor(private val single: Single<O>) {
        suspend fun await() = single.await()
    }

    suspend operator fun invoke(context: Context, block: (I) -> Unit): O {
        return invoke(ApiService.from(context), block)
    }

    suspend operator fun invoke(service: ApiService, block: (I) -> Unit): O {
        val i: I = create(service)
        // block must run before build, so that its settings go into the built request.
        block(i)
        return i.build().await()
    }

    companion object {
        @JvmStatic
        fun <O : Any> callback(
            apiService: ApiService,
            v1: Boolean,
            method: String,
            url: String,
            decodeInfo: DecodeInfo<O, AttributeMap>
        ): Function<AttributeMap, ApiDesc.Future<O>> {
            return Function {
                // The input map is asserted non-null here, so a null argument throws a
                // NullPointerException.
                val request =
                    apiService.request(v1, method, url, it!!)
                ApiDesc.Future(request.map { o ->
                    Decodable.decode(decodeInfo, o!!)
                })
            }

        }
    }
}
