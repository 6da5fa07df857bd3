/*
 * Shows a job picker for the user profile as a Compose ProfileList filled with localized job
 * labels. The launching intent decides what a pick does: in search mode it is sent as a local
 * "content_changed" broadcast tagged with the job column label; otherwise it is saved through a
 * profile-modifying task and announced with a ProfileUpdate broadcast. Every pick, and every back
 * press, closes the screen. The open function writes the intent extras that onCreate reads back.
 */
package com.calnelin.roomclip.app.user.internal.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.external.ProfileUpdate
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask
import com.calnelin.roomclip.utils.FixupProfile
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch

class ProfileJobViewActivity : RcActivity(true) {
    private val foregroundScope by foregroundScopes()

    /**
     * Job held by the profile passed in; updateJob compares each pick against it to decide whether
     * a request is needed.
     */
    private var originallySelectedJob: String? = null

    /**
     * Labels in the order they are shown to the user as choices.
     */
    private fun getListStrings(): List<String> {
        return listOf(
            getString(R.string.NOT_SELECTED),
            getString(R.string.HOUSEWIFE_HOUSEHUSBAND),
            getString(R.string.STUDENT),
            getString(R.string.RELATED_INTERIOR),
            getString(R.string.ARCHITECT),
            getString(R.string.COSMETIC_BEAUTY),
            getString(R.string.FASHION),
            getString(R.string.IT),
            getString(R.string.AGRICULTURE_FORESTRY_FISHERY),
            getString(R.string.OTHERS)
        )
    }

    private fun updateJob(job: String?) {
        val task = ProfileModifyingHttpAsyncTask(this)
        // An unchanged pick, including null against a null job, just closes the screen without
        // sending anything.
        if (job == originallySelectedJob) {
            finish()
        } else {
            foregroundScope.launch {
                val update = ProfileUpdate()
                val dto = ProfileModifyingHttpRequestDto::class.java.newInstance()
                // A null pick clears the job, so both the request and the broadcast carry an empty
                // string.
                if (job != null) {
                    // Japanese job labels are sent to the server in their English form
                    dto.job = if (NSLocale.lang() == "ja") FixupProfile.jobJaToEn(job) else job
                    // The broadcast gets the converted value, so listeners see the same string
                    // that is sent.
                    update.job = dto.job
                } else {
                    update.job = ""
                    dto.job = ""
                }
                dto.userId = UserDefault.getUserId(applicationContext).toInt()
                // The request runs first, then listeners are notified, then the screen closes, all
                // within the foreground-scoped coroutine.
                task.doExec(dto)
                update.broadCast(applicationContext)
                finish()
            }
        }
    }

    /**
     * Search mode sends no request; a null pick arrives here as an empty string.
     */
    private fun updateSearchJob(job: String) {
        var i = Intent("content_changed")
        i.putExtra("column", getString(R.string.JOB))
        i.putExtra("content", job)
        LocalBroadcastManager.getInstance(this).sendBroadcast(i)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var isSearch = intent.getBooleanExtra("isSearch", false)
        // The non-null cast throws if the "profile" extra is missing or of another type.
        val profileEntity = intent.getSerializableExtra("profile") as UserProfileEntity
        // Preselects the list item; this value can differ from the profile's own job, which is
        // what updateJob compares against.
        val currentSelectedJob = intent.getStringExtra("content")
        originallySelectedJob = profileEntity.job
        val state = InitialLoad(lifecycleScope) {
            ProfileListState(list = getListStrings())
        }

        setContent {
            ProfileList(
                state,
                title = getString(R.string.JOB),
                initialSelectedItem = currentSelectedJob,
                onDone = {
                    if (isSearch) updateSearchJob(it ?: "")
                    else updateJob(it)
                },
                onBack = { finish() }
            )
        }
    }

    companion object {
        /**
         * These keys must match the extras that onCreate reads.
         */
        fun open(currentJob: String?, profile: UserProfileEntity, isSearch: Boolean): OpenAction {
            return OpenAction.of(
                ProfileJobViewActivity::class.java,
                bundleOf(
                    "content" to currentJob,
                    "profile" to profile,
                    "isSearch" to isSearch
                )
            )
        }
    }
}
