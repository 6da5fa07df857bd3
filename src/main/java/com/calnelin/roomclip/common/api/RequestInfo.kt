/*
 * Describes one API call as a method, a base URL and a parameter map. create fills {name}
 * placeholders in the path template and keeps the remaining parameters, which are later sent
 * either as a JSON body or as query pairs.
 */
package com.calnelin.roomclip.common.api

import android.content.Context
import android.util.Log
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.Encoder
import com.calnelin.roomclip.utils.Define
import mb.B_2
import mb.u_2

internal class RequestInfo(val method: HttpMethod, private val baseUrl: u_2, private val param: Map<String, Any?>) {

    fun createPostBody(context: Context): B_2 {
        val json = ServiceProvider.get(context).gson.u(param)
        Log.v(TAG, "sending: ${param.keys}")
        return B_2.a.c(json!!, MIME_TYPE_JSON)
    }

    fun createUrl(): u_2 {
        return baseUrl
    }

    /**
     * Null-valued parameters are left out of the query; other values are added using toString.
     */
    fun createUrlWithQuery(): u_2 {
        return baseUrl.j().apply {
            param.forEach {
                it.value?.let { value ->
                    c(it.key, value.toString())
                }
            }
        }.d()
    }

    companion object {
        fun create(method: HttpMethod, path: String, param: AttributeMap, token: String): RequestInfo {
            val domain = Define.API_DOMAIN_URL
            val encoder = Encoder.DEFAULT_ENCODER
            var finalPath: String = path

            val dict = mutableMapOf<String, Any?>()
            param.forEach {
                val name = it.key.name
                val enc = encoder.encode(it.value)
                val rep = "{$name}"
                // Values with a placeholder in the path are substituted there instead of sent as parameters
                if (finalPath.contains(rep)) {
                    // If the encoded value is null, the placeholder stays in the path and the
                    // parameter is dropped entirely.
                    enc?.let { e ->
                        finalPath = finalPath.replace(rep, e.toString())
                    }
                } else {
                    dict[name] = enc
                }
            }
            // An empty token adds nothing; a non-empty token replaces any parameter named token.
            if (token.isNotEmpty()) {
                dict["token"] = token
            }
            // Only one leading slash is stripped, so /photos/{id} with id 5 becomes photos/5 under
            // the domain.
            val uri = u_2.k.f(domain)!!.j().a("^/".toRegex().replace(finalPath, "")).d()
            return RequestInfo(method, uri, dict)
        }
    }
}
