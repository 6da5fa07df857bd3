/*
 * Result of checking email sign-up input: either one error message per field and a dialog flag, or
 * the accepted email and password.
 */
package com.calnelin.roomclip.app.user.internal.signup

sealed class EmailSignupValidationResult {
    class Failure(
        val showDialog: Boolean,
        val emailMessage: String?,
        val passwordMessage: String?,
    ) : EmailSignupValidationResult()

    class Success(val email: String, val password: String) : EmailSignupValidationResult()
}
