/*
 * Registers a provisional user through two chained network calls. It fetches provisional key
 * settings, hashes their expiry time and salt into a token, then sends that token with the same
 * expiry time, OS type and app version, emitting the registration response.
 */
package com.calnelin.roomclip.app.user.external

import android.app.Activity
import com.calnelin.roomclip.app.user.internal.provisionalregister.GetProvisionalKeySettingsApi
import com.calnelin.roomclip.app.user.internal.provisionalregister.RegisterUserWithProvisionalApi
import com.calnelin.roomclip.generated.api.OSType
import com.calnelin.roomclip.generated.api.RegisterUserWithProvisional
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.misc.PassCrypt
import rx.Single

object UserRegistration {
    /**
     * Provisional API によるユーザ登録を行います
     */
    fun withProvisionalApi(activity: Activity): Single<RegisterUserWithProvisional.Response> {
        // The registration request is built only after the settings call succeeds; an error from
        // it passes straight to the caller.
        return GetProvisionalKeySettingsApi.param(activity).build().flatMap {
            // The hash input puts the expiry time first, so expiry 100 with salt "ab" hashes
            // "100ab".
            val salt = PassCrypt.sha256Hash(it.body.expiredTime.toString() + it.body.salt)
            RegisterUserWithProvisionalApi.param(activity)
                    .isProvisional(1)
                    .expiredTime(it.body.expiredTime)
                    .token(salt)
                    .os(OSType.android())
                    .appversion(DeviceUtils.getAppVersionName(activity))
                    .build()
        }
    }
}
