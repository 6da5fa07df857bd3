/*
 * Drives the account deactivation screen by checking input, launching repository calls in
 * viewModelScope and turning their callbacks into values on two LiveData streams, one for
 * deactivation and one for logout. Each stream is set to InProgress first and then gets its final
 * state from the callback the repository invokes.
 */
package com.calnelin.roomclip.app.user.internal.settings.account.deactivation

import android.app.Activity
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.app.user.external.UserInfoValidator

import kotlinx.coroutines.launch

internal class AccountDeactivationViewModel(
    app: Application,
) : RcViewModel(app) {
    private val _deactivationState = MutableLiveData<AccountDeactivationState>()
    val deactivationState: LiveData<AccountDeactivationState>
        get() = _deactivationState

    private val _logoutState = MutableLiveData<LogoutState>()
    val logoutState: LiveData<LogoutState>
        get() = _logoutState

    /**
     * The repository has no fields, so this one instance can serve both operations and repeated
     * calls.
     */
    private val repository: AccountDeactivationRepositoryImpl = AccountDeactivationRepositoryImpl()

    fun deactivation(activity: Activity, email: String, reason: String) {
        viewModelScope.launch {
            _deactivationState.value = AccountDeactivationState.InProgress
            repository.deactivation(
                activity = activity,
                email = email,
                reason = reason,
                onSuccess = { _deactivationState.value = AccountDeactivationState.PostSuccess },
                onFailure = { _deactivationState.value = AccountDeactivationState.PostError },
                onConnectionError = { _deactivationState.value = AccountDeactivationState.ConnectionError },
            )
        }
    }

    fun logout(activity: Activity) {
        // Set before launching, so observers see InProgress on the calling thread before the
        // coroutine starts.
        _logoutState.value = LogoutState.InProgress
        viewModelScope.launch {
            repository.logout(
                activity = activity,
                onSuccess = { _logoutState.value = LogoutState.PostSuccess },
                onConnectionError = { _logoutState.value = LogoutState.ConnectionError },
            )
        }
    }

    /**
     * Returns the first error found or null when both inputs pass; the email check runs first on
     * trimmed text, while the reason is only checked for emptiness, so a reason of spaces alone
     * passes.
     */
    fun validate(email: String, reason: String): UserInfoValidator.ValidationError? {
        UserInfoValidator.validateEmail(email.trim())?.let { return it }
        if (reason.isEmpty()) {
            return UserInfoValidator.ValidationError(R.string.INPUT_HAS_BLANK)
        }
        return null
    }
}
