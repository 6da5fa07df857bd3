/*
 * Builds runtime exceptions that describe failed API or CDN requests. The constructor is private,
 * so they are made only through the three factory functions. API messages share one layout: the
 * path, a blank line, an arrow line with the failure detail, then the response body.
 */
package com.calnelin.roomclip.common.network

class RcNetworkException private constructor(
    message: String? = null,
    cause: Throwable? = null
): RuntimeException(message, cause) {
    companion object {
        private fun apiMessage(path: String, detail: String, body: String): String {
            return "$path\n\n" +
                    "--------> $detail\n" +
                    body.replace(
                        Regex("^(.{1024}).*"),
                        "\$1…",
                    )
        }

        private fun message(e: Throwable): String = e.javaClass.getName() + ": " + e.message

        fun apiError(path: String, response: String, throwable: Throwable): RcNetworkException {
            return RcNetworkException(
                message = apiMessage(
                    path,
                    message(throwable),
                    response.replace(Regex("\\{.*"), "{…}")
                )
            )
        }

        fun apiError(path: String, status: Int, response: String): RcNetworkException {
            return RcNetworkException(
                message = apiMessage(path, "STATUS: $status", response)
            )
        }

        fun cdnError(e: Throwable, url: String): RcNetworkException {
            return RcNetworkException(
                message = "${message(e)}, url: $url",
            )
        }
    }
}
