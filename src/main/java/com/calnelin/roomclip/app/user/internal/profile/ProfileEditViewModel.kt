/*
 * Reads a profile type and title from saved state, loads the edit screen for that type, and saves
 * the user's selection back. The type chosen here picks both the screen request and which form
 * field `updateProfile` fills.
 */
package com.calnelin.roomclip.app.user.internal.profile

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetProfileEditScreen
import com.calnelin.roomclip.generated.api.PutUserProfileForm

import kotlinx.coroutines.launch

class ProfileEditViewModel(private val app: Application, savedStateHandle: SavedStateHandle) : RcViewModel(app) {
    /**
     * Throws if the "ProfileType" entry is missing (`!!`) or matches no enum value (`first`).
     */
    val profileType = GetProfileEditScreen.ProfileType.entries.first { it.value == savedStateHandle.get<Any>("ProfileType")!! }
    val title = savedStateHandle.get<String>("Title")!!
    val initialLoad = InitialLoad(scope) { GetProfileEditScreen(this@ProfileEditViewModel.api).request(profileType).run(::ProfileScreenState) }

    fun updateProfile(selectedItems: List<String>, doOnFinish: () -> Unit) {
        scope.launch {
            val api = PutUserProfileForm(this@ProfileEditViewModel.api)

            when (profileType) {
                // Housing takes one value: the first selected item, or an empty string when
                // nothing is selected.
                GetProfileEditScreen.ProfileType.Housing -> api.request(housing = selectedItems.firstOrNull() ?: "")
                GetProfileEditScreen.ProfileType.ReformedLocations -> api.request(reformedLocations = selectedItems)
                GetProfileEditScreen.ProfileType.Pets -> api.request(pets = selectedItems)
            }

            // Runs only after the request returns, so if the request throws, `doOnFinish` is never
            // called.
            doOnFinish()
        }
    }
}
