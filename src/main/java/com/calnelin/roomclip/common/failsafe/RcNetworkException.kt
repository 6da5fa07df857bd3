/*
 * Builds network exceptions with readable messages for failed API calls and CDN fetches; the
 * private constructor leaves the companion factories as the only way to create one.
 */
package com.calnelin.roomclip.common.failsafe

class RcNetworkException private constructor(message: String? = null, cause: Throwable? = null): RuntimeException(message, cause) {
  companion object {
    private fun apiMessage(route: String, header: String, response: String): String =
      route + "\n\n--------> " + header + "\n" + response.replace(Regex("^(.{1024}).*"), "$1…")

    private fun message(cause: Throwable): String =
      cause::class.simpleName + ": " + cause.message

    fun apiError(path: String, response: String, throwable: Throwable): RcNetworkException =
      RcNetworkException(apiMessage(path, message(throwable), response.replace(Regex("\\{.*"), "{…}")))

    fun apiError(path: String, statusCode: Int, response: String): RcNetworkException =
      RcNetworkException(apiMessage(path, "STATUS: $statusCode", response))

    fun cdnError(throwable: Throwable, url: String): RcNetworkException =
      RcNetworkException(message(throwable) + ", url: " + url)
  }
}
