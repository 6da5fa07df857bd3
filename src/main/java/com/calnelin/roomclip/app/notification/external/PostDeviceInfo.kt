/*
 * Registers this device's push notification token with the server for a logged-in user. post
 * returns an error Completable when no user id is given. Otherwise postUserDeviceInfo reads the
 * device name and app version and fails early if either is empty. It then builds a PostUserDevice
 * request whose Function sends a token-bearing POST to /users/{user_id}/devices and decodes the
 * reply. Callers only learn of completion or failure, because toCompletable drops the decoded
 * response.
 */
package com.calnelin.roomclip.app.notification.external

import android.app.Application

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.DeviceType
import com.calnelin.roomclip.generated.PostUserDevice
import com.calnelin.roomclip.generated.UserId
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.infrastructure.apiref.Function
import com.calnelin.roomclip.utils.ApiTokenUtils

import rx.Completable
import rx.Single

internal object PostDeviceInfo {

    fun post(notificationToken: String, application: Application, id: UserId?): Completable {
        return when (id) {
            null -> {
                Completable.error(RuntimeException("Not logged in."))
            } else -> {
                postUserDeviceInfo(notificationToken, application, id).toCompletable()
            }
        }
    }

    private fun postUserDeviceInfo(notificationToken: String, application: Application, id: UserId): Single<PostUserDevice.Response> {
        val deviceName = DeviceUtils.getDeviceName()
        // A null version name becomes "" so that the required-field check below rejects it too.
        val appVersionName = DeviceUtils.getAppVersionName(application)
                ?: ""
        if (deviceName.isEmpty() || appVersionName.isEmpty()) {
            return Single.error(RuntimeException("device_name and app_version are required."))
        }
        return PostUserDevice.Param(Function {
            // The request token is created inside the request Function from the numeric form of
            // the user id.
            val token = ApiTokenUtils.createUserDeviceInfoPostToken(id.convertToIntegerValue())
            ApiService.from(application)
                    .request("POST", "/users/{user_id}/devices", token, it)
                    .map { Decodable.decode(PostUserDevice.Response.DECODE_INFO, it) }
        })
                .userId(id)
                .clientType(DeviceType.android())
                .deviceName(deviceName)
                .appVersion(appVersionName)
                .deviceToken(notificationToken)
                .build()
    }
}
