/*
 * Describes one HTTP request: method, domain and path, JSON parameters, and optional multipart
 * file parts. create builds it from an AttributeMap. File values become parts, values named by a
 * `{name}` placeholder fill the path, and the rest become parameters with nulls dropped. A
 * non-empty token is then added. baseUrl and queryParams are computed from the stored fields on
 * each read.
 */
package com.calnelin.roomclip.common.api

import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.Encoder
import com.calnelin.roomclip.infrastructure.apiref.Optional
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * HTTPリクエスト情報
 */
data class HttpRequestInfo internal constructor(
        val method: Method,
        private val domain: String,
        val path: String,
        val params: JsonObject,
        /** Sent as multipart/form-data: params as fields, [files] as file parts */
        val multipart: Boolean = false,
        val files: Map<String, MultipartFile> = emptyMap(),
) {
    val baseUrl: String
        get() = "${domain.trimEnd('/')}/${path.trimStart('/')}"

    /** ボディを持たないメソッドの場合のみ、paramsを文字列化したクエリパラメータ */
    val queryParams: Map<String, String>?
        get() =
                if (method.hasBody) {
                    // POST and PUT send params in the body, so there is no query map.
                    null
                } else {
                    // A primitive gives its raw content, e.g. the string "ab" without quotes. An
                    // object or array gives its JSON text.
                    params.mapValues { (_, value) -> (value as? JsonPrimitive)?.content ?: value.toString() }
                }

    override fun toString(): String {
        // Files are listed by key only, so file contents never reach the string.
        return "HttpRequestInfo(method=$method, domain=$domain, path=$path, params=$params, files=${files.keys})"
    }

    /** HTTPメソッド */
    enum class Method(val hasBody: Boolean) {
        GET(hasBody = false),
        POST(hasBody = true),
        PUT(hasBody = true),
        DELETE(hasBody = false);

        companion object {
            /**
             * Matching ignores case, so "get" gives GET. valueOf throws IllegalArgumentException
             * for an unknown name.
             */
            fun from(method: String): Method = valueOf(method.uppercase())
        }
    }

    companion object {
        /**
         * HTTPリクエスト情報を生成
         *
         * パス中の `{name}` はパラメータの値で置換し、残りのパラメータを params に入れる。
         */
        fun create(
                method: Method,
                domain: String,
                path: String,
                param: AttributeMap,
                token: String,
                multipart: Boolean = false,
        ): HttpRequestInfo {
            val encoder = Encoder.DEFAULT_ENCODER

            val mutableParams = mutableMapOf<String, JsonElement>()
            val files = mutableMapOf<String, MultipartFile>()
            var pathString = path

            // The checks run in order: file part, then path placeholder, then body or query
            // parameter. A file value is never encoded or substituted.
            param.forEach { (key, attr) ->
                val name = key.name
                // A file (an empty optional one gives none) goes in a part of its own.
                val file = ((attr as? Optional<*>)?.orElse(null) ?: attr).let { (it as? Encoder.Encodable)?.encoded() }
                if (file is MultipartFile) {
                    files[name] = file
                    return@forEach
                }
                val encoded = encoder.encode(attr)

                // パスにプレースホルダーが含まれる場合は置換
                val isParam = "{$name}" in pathString
                // Every occurrence is replaced, e.g. "users/{id}" with id = 12 gives "users/12".
                // The key is then left out of params.
                if (isParam) {
                    val valueString = (encoded as? JsonPrimitive)?.content ?: encoded.toString()
                    pathString = pathString.replace("{$name}", valueString)
                    return@forEach
                }

                // null の値は送らない
                if (encoded != JsonNull) {
                    mutableParams[name] = encoded
                }
            }

            // The token is added after the loop, so it overwrites any attribute also named
            // "token".
            if (token.isNotEmpty()) {
                mutableParams["token"] = JsonPrimitive(token)
            }

            return HttpRequestInfo(
                    method = method,
                    domain = domain,
                    path = pathString.replace("^/".toRegex(), ""),
                    params = JsonObject(mutableParams),
                    multipart = multipart,
                    files = files,
            )
        }
    }
}
