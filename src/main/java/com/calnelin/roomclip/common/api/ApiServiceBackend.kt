/*
 * Builds and executes one ktor request from an HttpRequestInfo and returns the raw HttpResponse
 * without checking its status. Query parameters go on the URL, and the caller's headers are added
 * as given. The body is multipart form data when multipart is set, a UTF-8 JSON object when the
 * method has a body, and absent otherwise.
 */
package com.calnelin.roomclip.common.api

import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.http.withCharset

import java.nio.charset.Charset

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

class ApiServiceBackend(private val client: HttpClient) {
    /**
     * Returns the raw response from execute().
     */
    suspend fun call(info: HttpRequestInfo, headers: List<Pair<String, String>>): HttpResponse {
        return HttpStatement(
            HttpRequestBuilder().apply {
                method = HttpMethod.parse(info.method.name)
                url {
                    takeFrom(info.baseUrl)
                    // When queryParams is null, no query parameters are added; they are appended
                    // for multipart requests as well.
                    info.queryParams?.forEach { (name, value) -> parameters.append(name, value) }
                }
                headers {
                    headers.forEach { (name, value) -> append(name, value) }
                }
                if (info.multipart) {
                    setBody(MultiPartFormDataContent(formData {
                        // Primitive values are sent as their bare content, so JsonPrimitive("a")
                        // becomes a and not "a"; other values are sent as their JSON text.
                        info.params.forEach { (name, value) -> append(name, (value as? JsonPrimitive)?.content ?: value.toString()) }
                        info.files.forEach { (name, file) ->
                            append(name, file.bytes, Headers.build {
                                append(HttpHeaders.ContentType, file.mimeType)
                                // The file's filename is taken from its form field name.
                                append(HttpHeaders.ContentDisposition, "filename=\"$name\"")
                            })
                        }
                    }))
                } else if (info.method.hasBody) {
                    // The multipart check comes first, so a multipart request never gets a JSON
                    // body.
                    val params = Json.encodeToString(info.params)
                    contentType(ContentType.Application.Json.withCharset(Charset.forName("UTF-8")))
                    setBody(params)
                }
            },
            client
        ).execute()
    }
}
