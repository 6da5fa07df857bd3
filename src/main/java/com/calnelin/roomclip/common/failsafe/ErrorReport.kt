/*
 * Acts as the central error-reporting facade, with every call going through one Backend instance.
 * init creates that instance as a non-debug ErrorReportBackend and turns collection on. Every
 * other function reads the lateinit backend, so calling any of them before init throws
 * UninitializedPropertyAccessException. API responses, exceptions, custom keys and user IDs all
 * reach the backend as logs or keys.
 */
package com.calnelin.roomclip.common.failsafe

import com.calnelin.roomclip.utils.Define
import kotlin.reflect.KClass

object ErrorReport {
  enum class Level {
    Info, Warn, Error
  }
  interface Backend {
    fun setCrashlyticsCollectionEnabled(enabled: Boolean)
    fun setCustomKey(key: String, value: String)
    fun showMemoryInfo(): String
    fun recordException(
      tag: String,
      exception: Throwable,
    )
    fun log(
      level: Level,
      tag: String,
      message: String,
    )
    fun setUserId(userId: String)
  }

  private lateinit var crashlytics: Backend

  // Must be before usage.
  fun init() {
    crashlytics = ErrorReportBackend(isDebug = false)

    crashlytics.setCrashlyticsCollectionEnabled(true)
    crashlytics.setCustomKey("ApiDomain", Define.API_DOMAIN_URL)
  }

  fun recordUserAgent(userAgent: String) {
    crashlytics.setCustomKey("LastApiUserAgent", userAgent)
  }

  fun logResponse(
    taskClass: KClass<*>,
    param: String,
    status: Int,
    contentLength: Long,
  ) {
    // The class name is capped at 40 characters, so e.g. a 55-character qualified name keeps only
    // its first 40.
    val className = (taskClass.qualifiedName ?: "(unknown class)")
      .take(40)
    val responseMessage = "status: $status, contentLength:$contentLength"

    crashlytics.log(
      level = Level.Info,
      tag = "Api",
      message = "$className($param) → $responseMessage",
    )
  }

// region Thin wrapper -------------------------------------------------------------------------

  fun recordException(exception: Throwable) {
    crashlytics.recordException("CrashReporting", exception)
  }

  fun setActivityAllocation(allocations: String) {
    crashlytics.setCustomKey("ActivityAllocation", allocations)
  }

  fun setTotalSize() {
    // Stores the backend's memory summary under the Memory key as it is at the moment of this
    // call.
    crashlytics.setCustomKey("Memory",crashlytics.showMemoryInfo())
  }

  // endregion

// region Logging levels -----------------------------------------------------------------------

  fun info(
    tag: String,
    message: String,
  ) {
    crashlytics.log(Level.Info, tag, message)
  }

  fun warn(
    tag: String,
    message: String,
  ) = crashlytics.log(Level.Warn, tag, message)

  fun error(
    tag: String,
    message: String,
  ) = crashlytics.log(Level.Error, tag, message)

  fun recordUserId(userId: String?) {
    // null is mapped to an empty string because the backend's setUserId takes a non-null String.
    crashlytics.setUserId(userId ?: "")
  }
}
//endregion
