/*
 * Parses a URI's raw query into a map of decoded names to values; pieces without "=" are dropped,
 * and a repeated name keeps its last value.
 */
package com.calnelin.roomclip.infrastructure.misc

import java.net.URI

fun URI.getQueryMap(): Map<String, String> =
    mutableMapOf<String, String>().apply {
        this@getQueryMap.rawQuery?.split("&").orEmpty().forEach {
            val pair = it.split("=", limit = 2)
            if (pair.size == 2) {
                put(URLEnc.decode(pair[0]), URLEnc.decode(pair[1]))
            }
        }
    }

fun URI.getQueryParameter(key: String): String? =
    getQueryMap()[key]
