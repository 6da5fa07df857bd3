/*
 * Shows a Compose screen for editing one profile field. When the user confirms, the chosen items
 * go to the view model to be saved, and the callback it runs sends a local broadcast with the new
 * value and then closes the activity. The companion builds the action that opens this activity
 * with the profile type and title.
 */
package com.calnelin.roomclip.app.user.internal.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.tracking.firebase.OpenAction

class ProfileEditActivity :
    RcActivity(true) {

    private val vm: ProfileEditViewModel by rcViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent() {
            ProfileScreen(
                vm = vm,
                title = vm.title,
                onDone = { selectedItems ->
                    vm.updateProfile(selectedItems) {
                        // Runs only inside the callback given to updateProfile, so listeners are
                        // told only when that callback is invoked, not when Done is pressed.
                        broadCast(selectedItems)
                        finish()
                    }
                },
                onBack = { finish() }
            )
        }
    }

    private fun broadCast(newValues: List<String>) {
        Intent("additional_profile_changed").apply {
            putExtra("profile_type", vm.profileType.value)
            // Items are joined into one string, so ["a", "b"] is sent as "a・b".
            putExtra("new_value", newValues.joinToString("・"))
        }.also {
            LocalBroadcastManager.getInstance(this).sendBroadcast(it)
        }
    }

    companion object {
        /**
         * Puts profileType and title into the launch bundle under the keys "ProfileType" and
         * "Title".
         */
        fun open(profileType: String, title: String): OpenAction = OpenAction.of(
            ProfileEditActivity::class.java,
            bundleOf(
                "ProfileType" to profileType,
                "Title" to title
            )
        )
    }
}
