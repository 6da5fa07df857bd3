/*
 * Wires SignUpTopState to the server. Its validator calls PostValidateEmailAndPasswordButton on
 * the view model's scope as a guest user. A response without a failure becomes Success with the
 * entered credentials. Otherwise it becomes a Failure that asks for a dialog and carries the
 * server's email and password messages.
 */
package com.calnelin.roomclip.app.user.internal.signup

import android.app.Application
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.generated.api.PostValidateEmailAndPasswordButton

public class SignUpTopViewModel(app: Application) : RcViewModel(app) {
    /**
     * メールアドレスでの新規登録のstate
     *
     * 登録開始時に [PostValidateEmailAndPasswordButton] でサーバー側のバリデーションを行い、その結果をstateとして扱う。
     */
    val state: SignUpTopState = SignUpTopState(
        scope = scope,
        onStartEmailSignup = { email, password ->
            val result = PostValidateEmailAndPasswordButton(this.api)
                .request(
                    email = email,
                    password = password,
                    rcGuestUser = true,
                )
            if (result.failure == null) {
                // Success returns the same email and password that were validated, so the caller
                // can continue with them.
                EmailSignupValidationResult.Success(
                    email = email,
                    password = password,
                )
            } else {
                // Server failures always pass showDialog = true. Local checks pass their isLocal
                // flag in the same first argument.
                EmailSignupValidationResult.Failure(
                    showDialog = true,
                    emailMessage = result.failure.emailMessage,
                    passwordMessage = result.failure.passwordMessage,
                )
            }
        }
    )
}
