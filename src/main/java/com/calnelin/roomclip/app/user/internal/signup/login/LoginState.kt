/*
 * Runs an email login in the given scope and exposes Compose-observable state: showProgressDialog
 * stays true while the suspend login call runs, and result holds its last outcome.
 */
package com.calnelin.roomclip.app.user.internal.signup.login

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoginState(
    private val scope: CoroutineScope,
    private val onStartEmailLogin: suspend (email: String, password: String) -> EmailLoginResult,
) {
    var showProgressDialog by mutableStateOf(false)
        private set
    var result by mutableStateOf<EmailLoginResult?>(null)

    /**
     * The finally block resets the flag even when the call throws or is cancelled, and result then
     * keeps its earlier value.
     */
    fun startEmailLogin(email: String, password: String) {
        scope.launch {
            showProgressDialog = true
            try {
                result = onStartEmailLogin(email, password)
            } finally {
                showProgressDialog = false
            }
        }
    }
}
