package com.calnelin.roomclip.common.api

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.http.withCharset
import io.ktor.util.appendAll

import java.nio.charset.Charset

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ApiServiceBackend(private val client: HttpClient) {
    /**
     * Returns the raw response from execute(), typed as Any so that ApiService can cast it.
     */
    suspend fun call(info: HttpRequestInfo, headers: List<Pair<String, String>>): Any {
        return HttpStatement(
            HttpRequestBuilder().apply {
                // Parses the method by its enum name, so each Method name must match an HTTP verb
                // such as GET or POST.
                method = HttpMethod.parse(info.method.name)
                url {
                    takeFrom(info.baseUrl)
                    // A null queryParams adds no query parameters.
                    parameters.appendAll(info.queryParams ?: emptyMap())
                }
                headers {
                    appendAll(*headers.toTypedArray())
                }
                // Only methods that carry a body get the JSON-encoded params and the UTF-8 JSON
                // content type.
                if (info.method.hasBody) {
                    val params = Json.encodeToString(info.params)
                    contentType(ContentType.Application.Json.withCharset(Charset.forName("UTF-8")))
                    setBody(params)
                }
            },
            client
        ).execute()
    }
}
