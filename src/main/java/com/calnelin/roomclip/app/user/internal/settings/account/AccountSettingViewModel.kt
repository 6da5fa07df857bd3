/*
 * Holds the account settings screen's state. init builds an InitialLoad that fetches the profile
 * through the repository into userProfile, so init must be called before initialLoadState is read.
 * postProfileData sets InProgress right away, then maps the repository's success, duplicate and
 * failure callbacks onto postState. A successful save also updates the locally stored name and
 * broadcasts it. validate runs the shared validators in a fixed order and returns only the first
 * error it finds.
 */
package com.calnelin.roomclip.app.user.internal.settings.account

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calnelin.roomclip.app.item.external.ShopifyManager
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.app.user.external.UserInfoValidator
import com.calnelin.roomclip.app.user.external.UserNameUpdatedEvents
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.utils.SharedPreferencesManager
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch

internal class AccountSettingViewModel(
    app: Application,
): RcViewModel(app) {

    private val repository = ProfileRepositoryImpl()

    private val _userProfile: MutableLiveData<UserProfileEntity> = MutableLiveData<UserProfileEntity>()
    private val _postState = MutableLiveData<AccountSettingScreenState>()
    val postState: LiveData<AccountSettingScreenState> get() = _postState
    val userProfile: LiveData<UserProfileEntity> get() = _userProfile

    private lateinit var _initialLoadState: InitialLoad<Unit>
    val initialLoadState: InitialLoad<Unit> get() = _initialLoadState

    fun init(context: Context) {
        // The load block writes the fetched profile into _userProfile, which the activity observes
        // to fill the form.
        _initialLoadState = InitialLoad(scope) {
            _userProfile.value = loadProfileData(context)
        }
    }

    private suspend fun loadProfileData(context: Context): UserProfileEntity {
        return repository.fetchProfile(context)
    }

    fun postProfileData(activity: Activity, name: String, email: String, password: String) {
        // This is set synchronously, before the coroutine starts, so the activity shows its
        // progress dialog and sets dialogShown before any result state can arrive.
        _postState.value = AccountSettingScreenState.InProgress
        viewModelScope.launch {
            // On success, PostSuccess is emitted before the stored name is updated, so observers
            // see the success first.
            repository.postProfile(activity, name, email, password,
                onSuccess = {
                    _postState.value = AccountSettingScreenState.PostSuccess
                    updateStoredName(activity, name)
                }, onDuplicate = {
                    _postState.value = AccountSettingScreenState.PostError
                }, onFailure = {
                    _postState.value = AccountSettingScreenState.ConnectionError
                }
            )
        }
    }

    /**
     * The Elvis chain stops at the first non-null error. For example, an invalid name combined
     * with an invalid email returns only the name error. A null result means all three values
     * passed.
     */
    fun validate(name: String, email: String, password: String): UserInfoValidator.ValidationError? {
        return with(UserInfoValidator) {
            validateUserName(name)
                ?: validateEmail(email)
                ?: validateUpdatePassword(password)
        }
    }

    /**
     * Brings the locally stored copies of the name in line with the one just saved and notifies
     * listeners through UserNameUpdatedEvents. It is called only from the success callback.
     */
    private fun updateStoredName(activity: Activity, name: String) {
        val spManager = SharedPreferencesManager(activity)
        spManager.setUserName(name)
        UserDefault.setUserName(name, activity)
        ShopifyManager.resetCartToNoCache()
        UserNameUpdatedEvents.post(activity.broadcaster, name)
    }

}
