/*
 * Builds the state for the sign-up name step. At construction it reads the account type, e-mail
 * and credentials from the saved state, picks the matching sign-up call and gives the state an
 * onSignup callback. That callback sends the entered name through definitiveSignup, which supplies
 * the agreement flag to the chosen call.
 */
package com.calnelin.roomclip.app.user.internal.signup

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api

internal class SignUpNameInputViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle
): RcViewModel(app) {
    /**
     * A missing key yields 0, which takes the e-mail and password branch.
     */
    val accountType: Int = savedStateHandle.get<Int?>("sfauasqlsf") ?: 0
    val state: SignUpNameInputState

    init {
        // accountType must already be set here because createSignupCall branches on it. The
        // credentials are captured once rather than read on each sign-up.
        val createSignupCall = createSignupCall(savedStateHandle, app, savedStateHandle.get<String>("email") ?: "")
        state = SignUpNameInputState(
            scope = scope,
            onSignup = { name: String ->
                definitiveSignup(name, app) { agreementUpdate ->
                    return@definitiveSignup createSignupCall(name, agreementUpdate)
                }
            }
        )
    }

    // Account type 3 signs up with a Google ID token, anything else with e-mail and password.
    private fun createSignupCall(
        savedStateHandle: SavedStateHandle,
        application: Application,
        email: String
    ): suspend (String, Boolean) -> DefinitiveSignupResult = if (accountType == 3) {
        // A missing token becomes an empty string and is still passed on.
        val googleIdToken: String = savedStateHandle.get<String>("google_id_token") ?: ""
        ({ name: String, agreementUpdate: Boolean ->
            val api = application.api
            definitiveSignupByGoogle(api, name, email, googleIdToken, agreementUpdate, application)
        })
    } else {
        val password: String = savedStateHandle.get<String>("password") ?: ""
        ({ name: String, agreementUpdate: Boolean ->
            val api = application.api
            definitiveSignupByEmailAndPassword(api, name, email, password, agreementUpdate, application)
        })
    }
}
