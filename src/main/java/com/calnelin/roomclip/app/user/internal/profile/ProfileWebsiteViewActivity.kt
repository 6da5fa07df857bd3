package com.calnelin.roomclip.app.user.internal.profile

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.external.ProfileUpdate
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask
import com.calnelin.roomclip.utils.StringUtils
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch

/**
 * Opening this screen requires a signed-in user.
 */
class ProfileWebsiteViewActivity : RcActivity(requireAuthByDefault = true) {
    companion object {
        fun open(content: String?, profile: UserProfileEntity) =
            OpenAction.of(
                ProfileWebsiteViewActivity::class.java,
                bundleOf(
                    "content" to content,
                    "profile" to profile,
                )
            )
    }

    private val foregroundScope by foregroundScopes()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keyboard is forced open because the screen exists only to edit this one field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // Two tabs stand for an empty website.
        val website = intent.getStringExtra("content").let {
            // The two-tab marker becomes null, and orEmpty() then shows it as an empty field.
            if (it == "\t\t") null else it
        }

        setContent {
            ProfileWebsiteScreen(
                website = website.orEmpty(),
                onBackClick = { finish() },
                onClickUpdate = this::updateWebSite
            )
        }
    }

    private fun updateWebSite(content: String) {
        val profileModifyingHttpAsyncTask = ProfileModifyingHttpAsyncTask(this)
        val profileUpdate = ProfileUpdate()
        val context = applicationContext
        var url = content
        val urlFormatValidity = StringUtils.checkUrlFormatValidity(url)

        // Only these three results stop the update with an alert; any other result goes on, with a
        // scheme possibly added below.
        if (urlFormatValidity === StringUtils.UrlFormatValidation.CONTAINS_2_BYTES
            || urlFormatValidity === StringUtils.UrlFormatValidation.CONTAINS_SPACE
            || urlFormatValidity === StringUtils.UrlFormatValidation.NOT_HTTP
        ) {
            showErrorAlert(urlFormatValidity.getMessageId())
            return
        } else if (!url.startsWith("http://")
            && !url.startsWith("https://")
            && url != ""
        ) {
            // A non-empty address without a scheme defaults to http.
            url = String.format("http://%s", url)
        }

        foregroundScope.launch {
            profileUpdate.website = url

            val params = ProfileModifyingHttpRequestDto()
            params.setWebsite(url)
            // The stored user id is narrowed to Int here; a value past Int range would wrap.
            params.setUserId(UserDefault.getUserId(context).toInt())
            doExec(profileModifyingHttpAsyncTask, params)

            profileUpdate.broadCast(context)
            // Finishing only after doExec and the broadcast keeps the screen open until the
            // request has run and listeners have been told.
            finish();
        }
    }

    fun showErrorAlert(stringId: Int) {
        SingleOptionAlertDialog.show(this, "", getString(stringId))
    }
}
