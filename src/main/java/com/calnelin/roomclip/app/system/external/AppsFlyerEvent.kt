/*
 * Sends fixed-name AppsFlyer events, one function per user action, each passing the Application
 * and a constant event name to AppsFlyer.trackEvent.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Application

import com.calnelin.roomclip.common.tracking.AppsFlyer

object AppsFlyerEvent {
    fun saveToFolder(application: Application) {
        AppsFlyer.trackEvent(application, "rc_save_to_folder")
    }

    fun postLike(application: Application) {
        AppsFlyer.trackEvent(application, "rc_like")
    }

    fun postPhoto(application: Application) {
        AppsFlyer.trackEvent(application, "rc_photo_post")
    }

    fun viewCommerceSite(application: Application) {
        AppsFlyer.trackEvent(application, "rc_commerce_site_view")
    }

    /**
     * Registration and search use af_ prefixed names, while the other actions use rc_ names.
     */
    fun completeRegistration(application: Application) {
        AppsFlyer.trackEvent(application, "af_complete_registration")
    }

    fun searchPhoto(application: Application) {
        AppsFlyer.trackEvent(application, "af_search")
    }
}
