/*
 * Connects LoginState to the login API. The view model's scope runs the request, and the supplied
 * lambda posts the email and password, logs applink tracking info when the response has it, and
 * maps the response result to EmailLoginResult.
 */
package com.calnelin.roomclip.app.user.internal.signup.login

import android.app.Application
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.app.user.external.ApplinkTrackingLogger
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.generated.api.PostLoginByEmailAndPasswordButton

internal class LoginViewModel(
    app: Application,
) : RcViewModel(app) {

    private val _state = LoginState(
        scope = scope,
        onStartEmailLogin = { email, password ->
            val button = PostLoginByEmailAndPasswordButton(this.api)
            val response = button.request(email, password, rcGuestUser = true)

            if (response.gaApplinkTrackingInfo != null) {
                // Logging runs before the result is mapped, so it happens for both the user-id and
                // the error-message responses.
                ApplinkTrackingLogger.log(
                    app,
                    response.gaApplinkTrackingInfo,
                )
            }

            return@LoginState when (val result = response.result) {
                is PostLoginByEmailAndPasswordButton.Result.LoginUserId ->
                    EmailLoginResult.Success(userId = result.value)

                is PostLoginByEmailAndPasswordButton.Result.ErrorMessage ->
                    EmailLoginResult.Failure(message = result.value)
            }
        },
    )
    /**
     * Gives read-only access to the private state, returning the same instance on every read.
     */
    val state: LoginState
        get() = _state
}
