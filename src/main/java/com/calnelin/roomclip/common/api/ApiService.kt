/*
 * Sends API requests through injected callbacks and turns each HTTP reply into decoded JSON or an
 * exception. Every public request path goes through doRequest, which builds an HttpRequestInfo,
 * hands it to onSendRequest and passes the reply to handleResponse. The decoder is chosen by
 * response format: decodeResponseV1 for the status/error/data/auth envelope, and decodeResponse
 * otherwise. handleResponse reports the login state to onCompleteRequest along with the base URL.
 * The result's data object is then decoded with an AbstractDecodeInfo, or turned into plain Kotlin
 * maps, lists and scalars by toNativeValueMap.
 */
package com.calnelin.roomclip.common.api

import android.content.Context
import com.calnelin.roomclip.common.failsafe.MaintenanceModeException
import com.calnelin.roomclip.common.failsafe.RcNetworkException
import com.calnelin.roomclip.infrastructure.apiref.AbstractDecodeInfo
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Encoder
import com.calnelin.roomclip.infrastructure.apiref.decodeJson
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import rx.Single

/**
 * throwIfNotAuthorized only affects v1 decoding, where a logged-out reply then throws instead of
 * returning Unauthorized; onSendRequest must return an HttpResponseInfo, because doRequest casts
 * its result.
 */
class ApiService(
    private val domain: String,
    private val throwIfNotAuthorized: Boolean,
    private val onSendRequest: suspend (HttpRequestInfo) -> Any?,
    private val onCompleteRequest: (String, Boolean) -> Unit,
    val onLoadToken: suspend (ApiToken) -> String,
) {
    /**
     * Thrown on HTTP 401, or by v1 decoding when the login is required but auth.is_login is not
     * true; it carries the raw response body.
     */
    class AuthenticationRequiredException(val responseJson: String) : Exception()
    /**
     * Built from a v1 error object: a missing message or type becomes the text "null", and a
     * missing or non-numeric rc_code becomes -1.
     */
    class ApiException(
        val httpStatus: Int,
        rcMessage: String,
        val rcCode: Int,
        private val type: String
    ) : RuntimeException("HTTP: $httpStatus, RC_CODE: $rcCode, $type: $rcMessage")

    /**
     * Always returns a ResponseJson, and callers cast to it; a null token is sent as an empty
     * string.
     */
    private suspend fun doRequest(
        method: HttpRequestInfo.Method,
        path: String,
        token: String?,
        attributes: AttributeMap,
        responseV1: Boolean,
        multipart: Boolean = false,
    ): Any {
        // Decoder for the response body, depending on the response format version
        val handler: (json: String, httpStatus: Int, path: String) -> ResponseJson = if (responseV1) {
            { json, httpStatus, _ -> decodeResponseV1(json, httpStatus, throwIfNotAuthorized) }
        } else {
            { json, httpStatus, path -> decodeResponse(json, httpStatus, path) }
        }
        val req = HttpRequestInfo.create(
            method = method,
            domain = domain,
            path = path,
            param = attributes,
            token = token ?: "",
            multipart = multipart,
        )
        /**
         * This cast sits outside handleResponse's try, so a wrong return type from onSendRequest
         * is not wrapped in RcNetworkException.
         */
        val response = onSendRequest(req) as HttpResponseInfo
        val baseUrl = req.baseUrl
        return handleResponse(
            url = req.path,
            info = response,
            decodeResponse = handler,
        ) {
            // it is false when the result is Unauthorized and true for any other decoded result.
            onCompleteRequest(baseUrl, it)
        }
    }

    suspend fun <T> request(
        apiDescription: ApiDescription,
        param: CompositeValue,
        responseV1: Boolean,
        decoder: AbstractDecodeInfo<T, *>,
    ): T {
        val method = HttpRequestInfo.Method.from(apiDescription.method)
        // The response format comes from apiDescription.isV1, and no token is sent.
        val res = doRequest(method, apiDescription.url, null, param.attributeMap, apiDescription.isV1) as ResponseJson
        // Only the data object is decoded: for v1 it is the "data" field, or an empty object when
        // that field is missing; otherwise it is the whole body object.
        return decoder.decodeJson(res.data)
    }

    suspend fun request(
        method: HttpRequestInfo.Method,
        path: String,
        token: String?,
        param: AttributeMap,
        responseV1: Boolean,
    ): Any {
        val data = doRequest(method, path, token, param, responseV1) as ResponseJson
        return toNativeValueMap(data.data)
    }

    /** Like [request], but sent as multipart/form-data, so the attributes may hold files */
    fun requestMultipart(method: String, path: String, apiToken: ApiToken?, attributes: AttributeMap): Single<Any> = rxSingle {
        // With a null apiToken no token is sent; otherwise onLoadToken turns it into the token
        // string.
        val token = apiToken?.let { onLoadToken(it) }
        // Multipart replies are always decoded in the v1 envelope format.
        val data = doRequest(HttpRequestInfo.Method.from(method), path, token, attributes, true, multipart = true) as ResponseJson
        toNativeValueMap(data.data)
    }

    companion object {
        /** The Java form of [ApiService.Companion.from] */
        @JvmStatic
        @JvmOverloads
        @JvmName("from")
        fun fromContext(context: Context, isSecure: Boolean = true): ApiService = from(context, isSecure)

        /**
         * Java entry point named createWithoutLoggingFrom; unlike fromContext, isSecure has no
         * default here.
         */
        @JvmStatic
        @JvmName("createWithoutLoggingFrom")
        fun createWithoutLoggingFromContext(context: Context, isSecure: Boolean): ApiService = createWithoutLoggingFrom(context, isSecure)
    }
}

/**
 * APIレスポンスJSONをデコード
 *
 * ステータスコードを考慮してレスポンスを処理
 */
internal fun decodeResponse(body: String, status: Int, url: String): ResponseJson {
    // 401 is checked before the general 300+ case, so it raises the authentication exception
    // instead of a generic API error; 5xx never reaches here because handleResponse stops it
    // first.
    if (status == 401) {
        throw ApiService.AuthenticationRequiredException(body)
    }
    if (status >= 300) {
        throw RcNetworkException.apiError(url, status, body)
    }
    // A body that is not a JSON object fails this parse or cast, and handleResponse wraps that
    // failure with the body.
    val jsonElement = Json.parseToJsonElement(body)
    return ResponseJson.Success(jsonElement as JsonObject)
}

/**
 * v1形式（status / error / data / auth）のAPIレスポンスJSONをデコード
 *
 * status が true でなければ ApiException を投げる。
 * 未ログインの場合、loginRequired なら AuthenticationRequiredException を投げ、
 * そうでなければ Unauthorized を返す。
 */
internal fun decodeResponseV1(body: String, status: Int, loginRequired: Boolean): ResponseJson {
    val jsonElement = Json.parseToJsonElement(body)
    val jsonObject = jsonElement as JsonObject
    val statusValue = jsonObject["status"] as? JsonPrimitive
    // A missing status, or one that does not read as true, counts as a failure.
    val success = statusValue?.let { it.booleanOrNull } == true
    if (!success) {
        // A missing or non-object error field makes this cast throw.
        val error = jsonObject["error"] as JsonObject
        val errorMessage = (error["message"] as? JsonPrimitive)?.content ?: "null"
        val errorCode = (error["rc_code"] as? JsonPrimitive)?.content?.toIntOrNull() ?: -1
        val errorType = (error["type"] as? JsonPrimitive)?.content ?: "null"
        throw ApiService.ApiException(status, errorMessage, errorCode, errorType)
    }

    // Missing data or auth objects become empty ones, and a missing is_login counts as logged out.
    // For example, {"status":true,"data":{},"auth":{"is_login":false}} with loginRequired false
    // returns Unauthorized.
    val dataElement = jsonObject["data"] as? JsonObject ?: JsonObject(emptyMap())
    val auth = jsonObject["auth"] as? JsonObject ?: JsonObject(emptyMap())
    val loggedIn = (auth["is_login"] as? JsonPrimitive)?.let { it.booleanOrNull } ?: false
    if (loggedIn) {
        return ResponseJson.Success(dataElement)
    }
    if (loginRequired) {
        throw ApiService.AuthenticationRequiredException(body)
    }
    return ResponseJson.Unauthorized(dataElement)
}

/** HTTPレスポンスを処理し、ログイン状態を通知する */
internal inline fun handleResponse(
    url: String,
    info: HttpResponseInfo,
    decodeResponse: (String, Int, String) -> ResponseJson,
    onLoginStateUpdate: (Boolean) -> Unit
): ResponseJson =
    when {
        // 503 is tested before the general 5xx case so that maintenance mode gets its own
        // exception.
        info.status == 503 -> throw MaintenanceModeException()
        info.status >= 500 -> {
            info.let {
                val ex = RcNetworkException.apiError(url, it.status, it.body)
                throw ex
            }
        }
        else ->
            try {
                info.let {
                    decodeResponse(it.body, it.status, url)
                }
        } catch (e: SerializationException) {
            // Malformed JSON and bodies of the wrong JSON shape are both reported as API errors
            // that include the body.
            info.let { throw RcNetworkException.apiError(url, it.body, e) }
        } catch (e: ClassCastException) {
            info.let { throw RcNetworkException.apiError(url, it.body, e) }
        } catch (e: ApiService.AuthenticationRequiredException) {
            // Logged-out state is reported before rethrowing, because the also block below does
            // not run when an exception is thrown.
            onLoginStateUpdate(false)
            throw e
        }
    }.also {
        // Unauthorized 以外はログイン中として扱う
        onLoginStateUpdate(it !is ResponseJson.Unauthorized)
    }

/**
 * The top level of json must be an object, or the cast throws.
 */
fun <T : CompositeValue> ApiService.Companion.jsonDecode(
    json: String,
    decodeInfo: CompositeValue.Description<T>
): T = decodeInfo.decodeJson(Json.parseToJsonElement(json) as JsonObject)

fun ApiService.Companion.jsonEncode(param: Any): String =
    Json.encodeToString<JsonElement>(Encoder.DEFAULT_ENCODER.encode(param))

/** JSON要素をKotlinの値（null / List / Map / String / 数値 / Boolean）に変換 */
private fun toNativeValue(element: JsonElement): Any? =
    when (element) {
        // JsonNull is matched before JsonPrimitive, because JsonNull is itself a primitive.
        JsonNull -> null
        is JsonArray -> element.map { toNativeValue(it) }
        is JsonObject -> toNativeValueMap(element)
        is JsonPrimitive ->
            if (element.isString) {
                element.content
            } else {
                // Non-string primitives are tried in order: Boolean, Int, Long, Double. For
                // example, 3 becomes an Int, 3000000000 becomes a Long, and 1.5 becomes a Double.
                element.booleanOrNull ?: element.intOrNull ?: element.longOrNull ?: element.doubleOrNull
            }
    }

/**
 * Keys are kept as they are, and values are converted recursively.
 */
internal fun toNativeValueMap(jsonObject: JsonObject): Map<String, Any?> =
    jsonObject.mapValues { toNativeValue(it.value) }
