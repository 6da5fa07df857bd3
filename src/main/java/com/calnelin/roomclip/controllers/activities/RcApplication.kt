/*
 * Sets up the app process. On creation it starts error reporting, Firebase analytics and
 * messaging, and builds the shared LocalServices container. It then runs start-up cleanup and
 * initialisers that depend on that container. The image tracker and cookie store handed out
 * through the provider interfaces both come from the container, and Coil asks this class for its
 * singleton image loader. Static helpers recover this instance from an activity, application or
 * context.
 */
package com.calnelin.roomclip.controllers.activities

import android.app.Activity
import android.app.Application
import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.calnelin.roomclip.app.item.external.MessageConfig
import com.calnelin.roomclip.app.item.external.ShopifyManager
import com.calnelin.roomclip.app.notification.external.RcNotificationChannel
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.app.system.external.UserActionPreferences
import com.calnelin.roomclip.app.system.external.UserConfigPreferences
import com.calnelin.roomclip.common.api.CookieStoreManager
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.image.coilImageLoader
import com.calnelin.roomclip.common.image.ImageLoader
import com.calnelin.roomclip.common.misc.RcVideoConfig
import com.calnelin.roomclip.common.tracking.ApplicationLeakMonitor
import com.calnelin.roomclip.common.tracking.ImageTracker
import com.calnelin.roomclip.utils.UserDefault

import coil3.SingletonImageLoader

class RcApplication : RcDeprecatedApplication(),
    ImageTracker.Provider,
    CookieStoreManager.Provider, SingletonImageLoader.Factory {

    /**
     * Reads the lateinit localServices, so calling this or getCookieStoreManager before onCreate
     * assigns it throws UninitializedPropertyAccessException.
     */
    override val imageTracker: ImageTracker
        get() = localServices.imageTracker
    override fun getCookieStoreManager(): CookieStoreManager = localServices.cookieStoreManager

    /**
     * Coil calls this to build its singleton loader, which is built from this application rather
     * than the passed context.
     */
    override fun newImageLoader(context: Context): coil3.ImageLoader {
        return coilImageLoader(this)
    }

    override fun onCreate() {
        super.onCreate()
        ErrorReport.init()
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        // Must come before updateUserIdForTracking and the action logger call below, because both
        // read localServices.
        localServices = LocalServices.create(this)

        ApplicationLeakMonitor(this).start()

        updateUserIdForTracking(this)
        UserActionPreferences(this).cleanUp()
        UserConfigPreferences(this).cleanUp()
        ImageLoader.clearOldCache(this)
        localServices.actionLogger.onAppLaunch()
        RcNotificationChannel.init(this)
        rcVideoConfig = RcVideoConfig(this)
        MessageConfig.init(this)
        ShopifyManager.init(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // This only requests a collection, and the runtime may ignore it.
        System.gc()
    }

    /**
     * Passes the same stored user id, which may be null, to both the error reporter and the action
     * logger.
     */
    fun updateUserIdForTracking(context: Context) {
        val userId: String? = UserDefault.getUserIdStr(context)
        ErrorReport.recordUserId(userId)
        localServices.actionLogger.setUserId(userId)
    }

    /**
     * Both are assigned only in onCreate, and the private setters stop other classes from
     * replacing them.
     */
    lateinit var localServices: LocalServices
        private set
    lateinit var rcVideoConfig: RcVideoConfig
        private set


    companion object {
        @JvmStatic
        fun get(activity: Activity): RcApplication {
            return get(activity.application)
        }

        @JvmStatic
        fun get(application: Application): RcApplication {
            // Throws ClassCastException if the process's application object is not an
            // RcApplication.
            return application as RcApplication
        }

        @JvmStatic
        fun getFromContext(context: Context): RcApplication {
            return context.applicationContext as RcApplication
        }
    }
}
