/*
 * Runs the signup in the given scope and exposes the progress flag and the outcome as Compose
 * state. The result stays null until a call returns.
 */
package com.calnelin.roomclip.app.user.internal.signup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SignUpNameInputState(
    private val scope: CoroutineScope,
    private val onSignup: suspend (String) -> DefinitiveSignupResult
) {
    var result: DefinitiveSignupResult? by mutableStateOf(null)
    var showProgressDialog by mutableStateOf(false)
        private set

    /**
     * Each call launches its own coroutine, and the last one to return sets result.
     */
    fun signup(name: String) {
        scope.launch {
            showProgressDialog = true
            try {
                result = onSignup(name)
            } finally {
                // Runs even if onSignup throws or is cancelled; result then keeps its previous
                // value.
                showProgressDialog = false
            }
        }
    }
}
