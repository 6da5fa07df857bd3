/*
 * Parses a URI's raw query into a decoded name-to-value map and looks up single parameters in it.
 */
package com.calnelin.roomclip.infrastructure.util

import java.net.URI

fun URI.getQueryParameter(key: String): String? {
    return getQueryMap()[key]
}

fun URI.getQueryMap(): Map<String, String> {
    val results = mutableMapOf<String, String>()
    (rawQuery?.split("&") ?: emptyList()).forEach { query ->
        query.split("=", limit = 2).let {
            // Pieces without "=" are dropped, and a repeated name keeps its last value.
            if (it.size == 2) {
                val name = URLEnc.decode(it[0])
                val value = URLEnc.decode(it[1])
                results[name] = value
            }
        }
    }
    return results
}
