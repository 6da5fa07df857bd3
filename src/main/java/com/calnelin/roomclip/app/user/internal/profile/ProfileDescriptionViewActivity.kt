package com.calnelin.roomclip.app.user.internal.profile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask
import com.calnelin.roomclip.app.user.external.ProfileUpdate
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch

class ProfileDescriptionViewActivity : RcActivity(true){

    companion object {
        /**
         * The description may be null. The profile is put in the bundle but is not read by this
         * activity's onCreate.
         */
        fun open(description: String?, profile: UserProfileEntity): OpenAction{
            return OpenAction.of(
                ProfileDescriptionViewActivity::class.java,
                bundleOf(
                    "content" to description,
                    "profile" to profile
                )
            )
        }
    }

    private val foregroundScope by foregroundScopes()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A "content" extra of exactly two tab characters is shown as an empty description, and a
        // missing extra stays null at this point.
        var description: String? =
            if ("\t\t" == intent.getStringExtra("content")) {
                ""
            } else {
                intent.getStringExtra("content")
            }
        setContent {
            ProfileDescriptionScreen(
                if(description == null) "" else description,
                onBack = {
                    finish()
                },
                updateProfile = {
                    updateDescription(it)
                }
            )
        }
    }

    private fun updateDescription(description: String) {
        val logic = ProfileModifyingHttpAsyncTask(this)
        foregroundScope.launch {
            val profileUpdate = ProfileUpdate()
            profileUpdate.description = description
            val dto = ProfileModifyingHttpRequestDto()
            dto.description = description
            dto.userId = UserDefault.getUserId(applicationContext).toInt()
            doExec(logic, dto)
            // The broadcast runs only after doExec returns, so listeners are notified once the
            // request step has finished.
            profileUpdate.broadCast(applicationContext)
            // The activity closes after the broadcast. Because the coroutine runs in the
            // foreground scope, leaving the screen earlier may stop it before these steps run.
            finish()
        }
    }
}
