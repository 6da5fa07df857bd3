/*
 * Holds one HTTP response's status code and body text together.
 */
package com.calnelin.roomclip.common.api

data class HttpResponseInfo(
    val status: Int,
    val body: String,
)
