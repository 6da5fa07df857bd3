/*
 * Wraps Firebase Crashlytics as one app-wide reporter. Log lines and exceptions go to logcat in
 * the DEBUG environment and to Crashlytics otherwise. Custom keys, the user id and response log
 * lines always go to Crashlytics, whatever the environment.
 */
package com.calnelin.roomclip.common.tracking

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calnelin.roomclip.utils.Define

object CrashReporting {
    fun init() {
        crashlytics.also{
            it.isCrashlyticsCollectionEnabled = true
            it.setCustomKey("ApiDomain", Define.API_DOMAIN_URL)
        }
    }

    private val TAG: String
        get() = CrashReporting::class.java.simpleName
    /**
     * This is fetched when the object is first used, so the Firebase app must already be set up by
     * then.
     */
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    fun log(priority: Int, tag: String, message: String) {
        if (Define.env == Define.Environment.DEBUG) {
            Log.println(priority, tag, message)
        } else {
            crashlytics.log("$tag:$message")
        }
    }

    /** The form older callers use: CrashReporting.get().logException(e). */
    @JvmStatic
    fun get(): CrashReporting = this

    fun logException(throwable: Throwable) = recordException(throwable)

    fun recordException(throwable: Throwable) {
        if (Define.env == Define.Environment.DEBUG) {
            Log.e(TAG, "logException", throwable)
        } else {
            crashlytics.recordException(throwable)
        }
    }

    fun setActivityAllocation(allocations: String) {
        crashlytics.setCustomKey("ActivityAllocation", allocations)
    }

    fun logResponse(taskClass: Class<*>, param: String, status: Int, contentLength: Long) {
        val className = taskClass.simpleName.let {
            // Class names longer than 40 characters are cut to their first 40.
            if (it.length <= 40) it else it.substring(0, 40)
        }
        val result = "status: $status, contentLength:$contentLength"
        crashlytics.log("$className($param) → $result")
    }

    fun recordUserAgent(userAgent: String) {
        crashlytics.setCustomKey("LastApiUserAgent", userAgent)
    }

    fun setTotalSize() {
        // JVM のメモリ情報
        // Set heap and used memory to crashlytics
        val rt = Runtime.getRuntime()
        val totalMemory = rt.maxMemory() / 1048576L
        val heapMemory = rt.totalMemory() / 1048576L
        // This is used heap, allocated minus free. For example, with a 512 MB max, 256 MB
        // allocated and 64 MB free, the key becomes "192(256) / 512 MB".
        val freeMemory = (rt.totalMemory() - rt.freeMemory()) / 1048576L
        crashlytics.setCustomKey("Memory", "$freeMemory($heapMemory) / $totalMemory MB")
    }

    fun recordUserId(userId: String?) {
        // A null id is sent as an empty string.
        crashlytics.setUserId(userId.orEmpty())
    }
}
