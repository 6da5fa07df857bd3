/*
 * Holds an email login's outcome: the user's id on success, a message on failure.
 */
package com.calnelin.roomclip.app.user.internal.signup.login

import com.calnelin.roomclip.generated.api.UserId

sealed class EmailLoginResult {
	class Success(val userId: UserId) : EmailLoginResult()
	class Failure(val message: String) : EmailLoginResult()
}
