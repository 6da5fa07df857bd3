/*
 * Parses the URL from a Pinpoint push once, reads the push and device IDs from its query, and
 * builds an openable URL without them. A URL that URI.create rejects is reported and leaves uri
 * null, after which every method returns null.
 */
package com.calnelin.roomclip.app.notification.internal

import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.infrastructure.misc.URLEnc
import com.calnelin.roomclip.infrastructure.misc.getQueryMap
import com.calnelin.roomclip.infrastructure.misc.getQueryParameter
import java.net.URI

internal class PinpointUrl(url: String) {

    private var uri: URI?

    init {
        uri =
        try {
            URI.create(url)
        } catch (exception: Exception) {
            // Parse failures are recorded rather than thrown, so a malformed URL still lets the
            // notification be built.
            ErrorReport.recordException(exception)
            null
        }
    }

    fun pushId(): String? {
        return uri ?. let { it.getQueryParameter("k")}
    }

    fun deviceId() : String? {
        return uri ?. let { it.getQueryParameter("d") }
    }

    // プッシュID (k) と端末ID (d) を除いた URL を組み立てる
    fun openUrl(): String? {
        if (uri == null) {
            return null
        }

        // A URL with no path, a blank path or just "/" gives null, so PinpointIntent.url stores no
        // "open_url" extra.
        if (uri ?. path == null || uri!!.path.isBlank() || uri ?. path == "/") {
            return null
        }

        val queryParameter = StringBuilder()
        uri ?. getQueryMap()
            ?. filter { it.key != "k" && it.key != "d" }
            ?. forEach {
                if (!queryParameter.isBlank()) {
                    queryParameter.append("&")
                }
                queryParameter.append("${it.key}=${URLEnc.encode(it.value)}")
            }

        // Cuts everything from the first "?" of the full URI string, which also drops any
        // fragment; the fragment is appended again below.
        val path: StringBuilder = StringBuilder(uri.toString().replace("\\?.*".toRegex(), ""))

        if (!queryParameter.isBlank()) {
            path.append("?")
                    .append(queryParameter)
        }

        if (uri?.fragment != null && !uri!!.fragment.isBlank()) {
            path.append("#")
                    .append(uri?.fragment)
        }

        return path.toString()
    }
}
