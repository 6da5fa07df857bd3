/*
 * Holds one instance each of the app-wide photo logging, cookie, login-state, image tracking,
 * analytics, start-state and version services, all built together from the Application. The
 * constructor is private, so instances come only from create. The lookup functions return the
 * instance that RcApplication holds, reached from an activity, a context, an application or a
 * composition, so callers share it instead of building their own.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.calnelin.roomclip.app.photo.external.PhotoViewLogger
import com.calnelin.roomclip.common.api.CookieStoreManager
import com.calnelin.roomclip.common.api.LoginStateTracker
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.misc.AppStartStateManager
import com.calnelin.roomclip.common.tracking.ImageTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLogger
import com.calnelin.roomclip.common.tracking.firebase.CustomEventLogger
import com.calnelin.roomclip.common.tracking.firebase.PageLocationGenerator
import com.calnelin.roomclip.controllers.activities.RcApplication
import kotlinx.coroutines.launch

/**
 * Local services instantiated by application-scoped farm.
 */
class LocalServices private constructor(application: Application) {

    val photoViewLogger: PhotoViewLogger
    val cookieStoreManager: CookieStoreManager
    val loginStateTrackerForHttpAsyncTask: LoginStateTracker
    val imageTracker: ImageTracker
    val actionLogger: ActionLogger
    val pageLocationGenerator: PageLocationGenerator
    val customEventLogger: CustomEventLogger
    val startStateManager: AppStartStateManager
    val appVersionObserver: AppVersionObserver

    /**
     * Construction has side effects: the photo view logger is started and the image tracker's
     * reporting loop is launched before the constructor returns. Each call to create therefore
     * starts this work again.
     */
    init {
        val photoViewLogger = PhotoViewLogger(application)
        photoViewLogger.start()
        this.photoViewLogger = photoViewLogger
        this.cookieStoreManager = CookieStoreManager(application)
        this.loginStateTrackerForHttpAsyncTask = LoginStateTracker(application)

        val imageTracker = ImageTracker(application)
        // The loop runs in backgroundScope, not in any activity scope, so it is not cancelled when
        // a screen is destroyed.
        backgroundScope.launch { imageTracker.startReportingLoop() }
        this.imageTracker = imageTracker

        actionLogger = ActionLogger(application)
        pageLocationGenerator = PageLocationGenerator()
        customEventLogger = CustomEventLogger(application)
        startStateManager = AppStartStateManager()
        appVersionObserver = AppVersionObserver(application)
    }


    companion object {
        fun create(application: Application): LocalServices {
            return LocalServices(application)
        }

        @JvmStatic
        fun get(activity: Activity): LocalServices {
            return RcApplication.get(activity).localServices
        }

        val current: LocalServices
            @Composable
            get() = getFromContext(LocalContext.current)

        @JvmStatic
        fun getFromContext(context: Context): LocalServices {
            return RcApplication.getFromContext(context).localServices
        }

        @JvmStatic
        fun get(application: Application): LocalServices = RcApplication.get(application).localServices
    }
}
