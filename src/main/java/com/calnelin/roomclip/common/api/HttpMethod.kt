/*
 * Lists the supported HTTP verbs; from matches names case-insensitively and throws for any other
 * name.
 */
package com.calnelin.roomclip.common.api

import java.util.Locale

internal enum class HttpMethod {
    GET, POST, PUT, DELETE;

    companion object {
        fun from(method: String): HttpMethod {
            return valueOf(method.uppercase(Locale.ENGLISH))
        }
    }
}
