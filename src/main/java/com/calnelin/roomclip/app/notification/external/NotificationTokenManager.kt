/*
 * Sends the device's FCM token, together with the logged-in user ID and device details, to the API
 * on background coroutines. postToken fetches the current token from Firebase, while update uses a
 * token passed in by the caller; both then call postUserDeviceInfo. That function requires a
 * device name and an app version, builds an API token from the user ID and posts all of them to
 * the user device endpoint.
 */
package com.calnelin.roomclip.app.notification.external

import android.app.Application

import com.google.firebase.messaging.FirebaseMessaging
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.tracking.GooglePlayServiceAvailability
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.DeviceType
import com.calnelin.roomclip.generated.api.PostUserDevice
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.utils.ApiTokenUtils

import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

object NotificationTokenManager {

    /**
     * FCMトークンと連携しかユーザーIDを送信する。
     */
    fun postToken(application: Application, loginUserId: UserId?) {
        GooglePlayServiceAvailability.log(application, "Notification")
        backgroundScope.launch {
            // The null check runs inside the launched coroutine, so postToken itself returns
            // normally even when no user is logged in.
            loginUserId ?: throw IllegalArgumentException("Not logged in.")
            val fcmToken: String = try {
                val task = FirebaseMessaging.getInstance()
                    .token
                task.await() ?: throw IllegalArgumentException("Fcm token is null.")
            } catch (e: Throwable) {
                ErrorReport.recordException(e)
                ""
            }
            postUserDeviceInfo(application, loginUserId, fcmToken)
        }
    }

    /**
     * 新しいトークンでデバイス情報を送信する。
     */
    fun update(application: Application, newToken: String, loginUserId: UserId) {
        backgroundScope.launch {
            postUserDeviceInfo(application, loginUserId, newToken)
        }
    }
}

/**
 * ユーザーのデバイス情報をAPIに送信する
 */
private suspend fun postUserDeviceInfo(application: Application, loginUserId: UserId, newToken: String) {
    val deviceName = DeviceUtils.getDeviceName()
    val appVersion = DeviceUtils.getAppVersionName(application) ?: ""
    // A missing device name or app version throws before any API token is built or request is
    // sent.
    if (deviceName.isEmpty() || appVersion.isEmpty()) {
        throw IllegalStateException("device_name and app_version are required.")
    }

    // The API token is built from the user ID's integer value and awaited before the request,
    // which carries it together with the FCM token.
    val apiToken = ApiTokenUtils.createUserDeviceInfoPostToken(loginUserId.convertToIntegerValue())
        .tryEncode(RcApplication.get(application))
        .await()
    PostUserDevice(application.api)
        .request(loginUserId, DeviceType.Android, deviceName, appVersion, apiToken, newToken)
}
