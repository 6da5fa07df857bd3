package com.calnelin.roomclip.common.api

import android.content.Context
import com.calnelin.roomclip.infrastructure.apiref.AbstractDecodeInfo
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.decodeJson
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import rx.Single

/**
 * Sends API calls through injected callbacks, so transport, token loading and completion reporting
 * stay outside this class.
 */
class ApiService(
    private val domain: String,
    private val throwIfNotAuthorized: Boolean,
    private val onSendRequest: suspend (HttpRequestInfo) -> Any?,
    private val onCompleteRequest: (String, Boolean) -> Unit,
    val onLoadToken: suspend (ApiToken) -> String,
) {
    class AuthenticationRequiredException(val responseJson: String) : Exception()
    class ApiException(
        val httpStatus: Int,
        rcMessage: String,
        val rcCode: Int,
        private val type: String
    ) : RuntimeException("HTTP: $httpStatus, RC_CODE: $rcCode, $type: $rcMessage")

    /**
     * Returns the decoded ResponseJson, typed as Any; callers cast it back. The handler decides
     * how the body is parsed and when errors are thrown.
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
        /**
         * A null token becomes an empty string, because HttpRequestInfo.create takes a non-null
         * token.
         */
        val req = HttpRequestInfo.create(
            method = method,
            domain = domain,
            path = path,
            param = attributes,
            token = token ?: "",
            multipart = multipart,
        )
        /**
         * onSendRequest must return an HttpResponseInfo, or this cast throws ClassCastException.
         */
        val response = onSendRequest(req) as HttpResponseInfo
        val baseUrl = req.baseUrl
        return handleResponse(
            url = req.path,
            info = response,
            decodeResponse = handler,
        ) {
            // Receives the base URL together with the Boolean result that handleResponse reports
            // for this request.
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
        // Converts the decoded data into a plain native value map for callers that work without
        // typed decoders.
        return toNativeValueMap(data.data)
    }

    /**
     * Rx form for callers without coroutines; it expects the V1 response format. The token, when
     * given, is resolved inside the Single, so loading it suspends and any failure reaches the
     * subscriber.
     */
    fun request(method: String, path: String, apiToken: ApiToken?, attributes: AttributeMap): Single<Any> = rxSingle {
        request(
            method = HttpRequestInfo.Method.from(method),
            path = path,
            token = apiToken?.let { onLoadToken(it) },
            param = attributes,
            responseV1 = true,
        )
    }

    fun request(method: String, path: String, attributes: AttributeMap): Single<Any> =
        request(method, path, null, attributes)

    /** Like [request], but sent as multipart/form-data, so the attributes may hold files */
    fun requestMultipart(method: String, path: String, apiToken: ApiToken?, attributes: AttributeMap): Single<Any> = rxSingle {
        val token = apiToken?.let { onLoadToken(it) }
        val data = doRequest(HttpRequestInfo.Method.from(method), path, token, attributes, true, multipart = true) as ResponseJson
        toNativeValueMap(data.data)
    }

    companion object {
        /** The Java form of [ApiService.Companion.from] */
        @JvmStatic
        @JvmOverloads
        @JvmName("from")
        fun fromContext(context: Context, isSecure: Boolean = true): ApiService = from(context, isSecure)
    }
}
