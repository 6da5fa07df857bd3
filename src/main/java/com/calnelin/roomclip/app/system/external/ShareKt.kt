/*
 * Rewrites a link's query so that the app's own campaign tags replace any incoming utm_
 * parameters, while every other parameter is kept and re-encoded.
 */
package com.calnelin.roomclip.app.system.external

import com.calnelin.roomclip.infrastructure.misc.URLEnc
import com.calnelin.roomclip.infrastructure.misc.getQueryMap
import java.net.URI

private val GA_PARAM_KEYS = listOf(
    "utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content"
)

internal fun URI.updateGaParam(): URI {
    // Strips everything from the first '?' to the end, including any fragment after it. The query
    // is rebuilt below from getQueryMap.
    val url = toString().replace(Regex("\\?.*"), "")
    val paramMap = getQueryMap().toMutableMap()
    GA_PARAM_KEYS.forEach {
        paramMap.remove(it)
    }
    // With no other parameters left, the query is just the two campaign tags.
    val newQueryParam = if (paramMap.isEmpty()) {
        "utm_campaign=app_sns_share&utm_medium=social"
    } else {
        val paramBuilder = StringBuilder()
        paramMap.forEach {
            val encKey = URLEnc.encode(it.key)
            val encValue = URLEnc.encode(it.value)
            if (paramBuilder.isBlank()) {
                paramBuilder.append("$encKey=$encValue")
            } else {
                paramBuilder.append("&$encKey=$encValue")
            }
        }
        // For example, if the map left after removal is {id=5}, the result ends with
        // ?id=5&utm_campaign=app_sns_share&utm_medium=social.
        paramBuilder.append("&utm_campaign=app_sns_share&utm_medium=social")
    }
    return URI.create("$url?$newQueryParam")
}
