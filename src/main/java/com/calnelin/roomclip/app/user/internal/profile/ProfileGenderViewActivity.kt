/*
 * Shows a fixed list of gender labels and handles the user's pick in one of two modes, chosen by
 * the "isSearch" extra. In profile mode the label's list position is the gender code. That code is
 * sent through `ProfileModifyingHttpAsyncTask`, announced with a `ProfileUpdate` broadcast, and
 * then the screen closes. In search mode the chosen label text is sent as a local
 * "content_changed" broadcast instead. `onCreate` must store the profile's current gender before
 * any pick, so an unchanged choice can close without a request.
 */
package com.calnelin.roomclip.app.user.internal.profile

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.external.ProfileUpdate
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask
import com.calnelin.roomclip.utils.UserDefault

import kotlinx.coroutines.launch

class ProfileGenderViewActivity : RcActivity(true) {
    private var originallySelectedGender: Int? = null
    private val foregroundScope by foregroundScopes()

    /**
     * Order matters, because the index in this list is the gender code stored and sent. For
     * example, the FEMALE label gives 2 and NOT_SELECTED gives 0.
     */
    private fun getListStrings(): List<String> = listOf(
        getString(R.string.NOT_SELECTED),
        getString(R.string.MALE),
        getString(R.string.FEMALE),
        getString(R.string.OTHER),
    )

    private fun updateGender(content: String?) {
        val asyncTask = ProfileModifyingHttpAsyncTask(this)

        // A null pick maps to 0. Text that is not in the list gives -1 from `indexOf`.
        val selectedGender = content?.let { getListStrings().indexOf(it) } ?: 0

        // If the profile had gender 1 and the user picks MALE (index 1), the screen just closes
        // and no request is sent.
        if (originallySelectedGender != null && selectedGender == originallySelectedGender) {
            finish()

            return
        }

        foregroundScope.launch {
            ProfileUpdate().apply {
                gender = selectedGender
            }.let { process ->
                val params = ProfileModifyingHttpRequestDto::class.java.newInstance().apply {
                    gender = selectedGender
                    userId = UserDefault.getUserId(applicationContext).toInt()
                }
                asyncTask.doExec(params)
                // The broadcast and `finish` follow the request in the same coroutine, so they
                // happen only after `doExec` returns.
                process.broadCast(applicationContext)

                finish()
            }
        }
    }

    private fun updateSearchGender(content: String) {
        // Nothing is saved in search mode. Receivers get the localized GENDER label as "column"
        // and the picked text as "content"; a null pick arrives as an empty string.
        val intent = Intent("content_changed")
        intent.putExtra("column", getString(R.string.GENDER))
        intent.putExtra("content", content)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isSearch = intent.getBooleanExtra("isSearch", false)
        // The cast throws if the "profile" extra is absent or of another type, so callers should
        // start this screen through `open`.
        val profile = intent.getSerializableExtra("profile") as UserProfileEntity
        val selectedContent = intent.getStringExtra("content")

        originallySelectedGender = profile.gender

        val initialLoad = InitialLoad(lifecycleScope) { ProfileListState(list = getListStrings()) }
        setContent {
            val title = getString(R.string.GENDER)
            // Keyed on `isSearch` and the activity, so recomposition keeps passing the same lambda
            // to `ProfileList`.
            val update = remember(isSearch, this) {
                val fn: (String?) -> Unit = { content ->
                    if (isSearch) updateSearchGender(content ?: "") else updateGender(content)
                }

                fn
            }
            val finish = remember(this) {
                val fn: () -> Unit = { finish() }

                fn
            }
            ProfileList(
                initialLoad,
                title,
                selectedContent,
                update,
                finish,
            )
        }
    }

    companion object {
        /**
         * These bundle keys must match the extras read in `onCreate`.
         */
        fun open(content: String?, profile: UserProfileEntity, isSearch: Boolean): OpenAction = OpenAction.of(ProfileGenderViewActivity::class.java, bundleOf("content" to content, "profile" to profile, "isSearch" to isSearch))
    }
}
