/*
 * Outcome of a definitive sign-up: a message for the name field, or the new user's id.
 */
package com.calnelin.roomclip.app.user.internal.signup

import com.calnelin.roomclip.generated.api.UserId

sealed interface DefinitiveSignupResult {
    /**
     * [userName]のバリデーションに失敗した場合
     */
    class Failure(val nameMessage: String) : DefinitiveSignupResult
    /**
     * In definitiveSignup, only this case saves the id and name.
     */
    class Success(val userId: UserId) : DefinitiveSignupResult
}
