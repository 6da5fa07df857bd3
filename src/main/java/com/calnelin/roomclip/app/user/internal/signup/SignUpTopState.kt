/*
 * Holds the Compose-observable state of email sign-up: a progress flag, the latest validation
 * result and a real-time-validation flag. Local checks write the result through
 * setLocalValidationResult, while startEmailSignup runs the injected suspend validator on the
 * given scope, shows progress around it and stores whatever result it returns.
 */
package com.calnelin.roomclip.app.user.internal.signup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignUpTopState(
    private val scope: CoroutineScope,
    private val onStartEmailSignup: suspend (email: String, password: String) ->
        EmailSignupValidationResult,
) {
    /**
     * The setter is private, so only startEmailSignup toggles the dialog.
     */
    var showProgressDialog: Boolean by mutableStateOf(false)
        private set

    var result: EmailSignupValidationResult? by mutableStateOf(null)

    var isStartedRealTimeValidation by mutableStateOf(false)

    fun setLocalValidationResult(isLocal: Boolean, emailMessage: String?, passwordMessage: String?) {
        // Any message gives a Failure; for example, an email message with a null password message
        // gives Failure(isLocal, message, null). Two null messages clear the result to null.
        result = if (emailMessage != null || passwordMessage != null) {
            EmailSignupValidationResult.Failure(isLocal, emailMessage, passwordMessage)
        } else {
            null
        }
    }

    fun startEmailSignup(email: String, password: String) {
        scope.launch {
            showProgressDialog = true
            try {
                result = onStartEmailSignup(email, password)
            } finally {
                showProgressDialog = false
            }
        }
    }
}
