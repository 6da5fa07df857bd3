/*
 * Classifies a URI by checking, in order, the app's custom scheme, a missing host, site hosts,
 * item-site hosts and a fixed set of social hosts. The first match wins.
 */
package com.calnelin.roomclip.app.system.external

import com.calnelin.roomclip.utils.Define
import java.net.URI

private fun isSnsHost(host: String): Boolean {
    val checkList = listOf(
        Regex("^(www\\.)?instagram\\.com$"), // INSTAGRAM
        Regex("^(t|vt|www)\\.tiktok\\.com$"), // TIK_TOK
        Regex("^twitter\\.com$"), // TWITTER
        Regex("^www\\.youtube\\.com$") // YOUTUBE
    )
    return checkList.any { it.containsMatchIn(host) }
}

fun URI.getType(): URIType {
    return when {
        // The scheme test comes first, so roomclip-app links are classed even without a host. A
        // null scheme is tested as an empty string.
        Regex("^roomclip-app").containsMatchIn(scheme ?: "") -> URIType.ROOMCLIP_APP_SCHEMA
        host == null -> URIType.OTHER
        Regex("^((dev\\.)?roomclip\\.jp|${Define.MAIN_HOST_REG})$").containsMatchIn(host) -> URIType.ROOMCLIP
        Regex("^(dev\\.)?roomclip-item\\.jp$").containsMatchIn(host) -> URIType.ROOMCLIP_ITEM
        // Each social pattern is anchored at both ends, so subdomains other than those listed fall
        // through to OTHER.
        isSnsHost(host) -> URIType.SUPPORT_SNS
        else -> URIType.OTHER
    }
}
