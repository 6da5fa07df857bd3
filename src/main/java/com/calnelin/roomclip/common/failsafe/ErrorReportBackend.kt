/*
 * Implements ErrorReport's backend on Firebase Crashlytics, or on Logcat when created with isDebug
 * true. Custom keys, the collection switch and the user ID always go to Crashlytics; only
 * exceptions and log messages switch on the flag.
 */
package com.calnelin.roomclip.common.failsafe

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ErrorReportBackend(private val isDebug: Boolean): ErrorReport.Backend {
  private val crashlytics = FirebaseCrashlytics.getInstance()


  override fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
    crashlytics.setCrashlyticsCollectionEnabled(enabled)
  }

  override fun setCustomKey(
    key: String,
    value: String
  ) {
    crashlytics.setCustomKey(key, value)
  }

  override fun showMemoryInfo(): String {
    val runtime = Runtime.getRuntime()
    val maxHeap = runtime.maxMemory()
    val currentHeap = runtime.totalMemory()
    val usedHeap = runtime.totalMemory() - runtime.freeMemory()

    // Integer division rounds down to whole megabytes, so e.g. 1,572,864 bytes reports as 1. The
    // result reads "used(allocated) / max MB".
    val used = usedHeap / (1024 * 1024)
    val current = currentHeap / (1024 * 1024)
    val max = maxHeap / (1024 * 1024)

    return "$used($current) / $max MB"
  }


  override fun recordException(
    tag: String,
    exception: Throwable) {
    if (isDebug) {
      Log.e(tag, "logException", exception)
    }
    else {
      crashlytics.recordException(exception)
    }
  }

  // アプリ中のログ
  override fun log(
    level: ErrorReport.Level,
    tag: String,
    message: String,
  ) {

    if (isDebug) {
      val priority = when (level) {
        ErrorReport.Level.Info -> Log.INFO
        ErrorReport.Level.Warn -> Log.WARN
        ErrorReport.Level.Error -> Log.ERROR
      }
      Log.println(priority, tag, message)
    }
    else {
      // Crashlytics logs carry no level here, so the level is dropped and the tag becomes a
      // prefix, e.g. "Api:message".
      crashlytics.log("$tag:$message")
    }
  }

  override fun setUserId(userId: String) {
    crashlytics.setUserId(userId)
  }
}
