/*
 * Completes sign-up on the server, either by email and password or by a Google account, and maps
 * each response to DefinitiveSignupResult. Both paths log the applink tracking info when the
 * response carries it, before they read the result. The Google path checks the user name locally
 * first. After a successful Google sign-up, it marks the Google connection as Connected.
 */
package com.calnelin.roomclip.app.user.internal.signup

import android.content.Context
import com.calnelin.roomclip.app.user.external.ApplinkTrackingLogger
import com.calnelin.roomclip.app.user.external.GoogleConnectionState
import com.calnelin.roomclip.app.user.external.GoogleConnectionStatus
import com.calnelin.roomclip.app.user.external.UserInfoValidator
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.generated.api.PostPromoteByGoogleButton
import com.calnelin.roomclip.generated.api.PostRegisterByGoogleButton
import com.calnelin.roomclip.generated.api.PostRegisterEmailAndPasswordButton

internal suspend fun definitiveSignupByEmailAndPassword(
    service: ApiService,
    userName: String,
    email: String,
    password: String,
    usePost: Boolean,
    context: Context
): DefinitiveSignupResult {
    // Sends userName, email and password to the register endpoint, and passes usePost on
    // unchanged.
    val r = PostRegisterEmailAndPasswordButton(service).request(userName, email, password, usePost)
    r.gaApplinkTrackingInfo?.let { ApplinkTrackingLogger.log(context, it) }
    return when (val result = r.result) {
        is PostRegisterEmailAndPasswordButton.Result.Failure -> {
            // Only the failure's name message reaches the caller; this path does no local user
            // name check before the request.
            DefinitiveSignupResult.Failure(result.value.nameMessage)
        }
        is PostRegisterEmailAndPasswordButton.Result.RegisteredUserId -> {
            DefinitiveSignupResult.Success(result.value)
        }
    }
}

internal suspend fun definitiveSignupByGoogle(
    service: ApiService,
    userName: String,
    googleEmail: String,
    googleUniqueId: String,
    usePost: Boolean,
    context: Context
): DefinitiveSignupResult {
    // A non-null result means the name is invalid, so its message is returned before any request
    // is sent.
    val userIdResult = UserInfoValidator.validateUserName(userName)
    if (userIdResult != null) {
        return DefinitiveSignupResult.Failure(userIdResult.getMessage(context))
    }

    // When usePost is false, the Google account is promoted; when it is true, the user is
    // registered and the fourth argument is always the literal true.
    val userId = if (!usePost) {
        PostPromoteByGoogleButton(service).request(
            userName,
            googleEmail,
            googleUniqueId
        ).let {
            it.gaApplinkTrackingInfo?.let { ApplinkTrackingLogger.log(context, it) }
            it.userId
        }
    } else {
        PostRegisterByGoogleButton(service).request(
            userName,
            googleEmail,
            googleUniqueId,
            true
        ).let {
            it.gaApplinkTrackingInfo?.let { ApplinkTrackingLogger.log(context, it) }
            when (val r = it.result) {
                is PostRegisterByGoogleButton.Result.EmailAddressAlreadyExist -> {
                    // error throws IllegalStateException, so this branch never yields a user id.
                    error("事前のメールアドレス確認処理を通過しないルートがあります。調査してください。")
                }
                is PostRegisterByGoogleButton.Result.RegisteredUserId -> {
                    r.value
                }
            }
        }
    }
    // This runs only after a user id has been obtained, so the Connected state is never written
    // after a failed sign-up.
    GoogleConnectionStatus(context).value = GoogleConnectionState.Connected
    return DefinitiveSignupResult.Success(userId)
}
