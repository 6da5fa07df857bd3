/*
 * Lets the user pick a room layout from a fixed list, then either saves it to their profile or
 * passes it back to a search screen. open packs the previous content, the profile and an isSearch
 * flag into extras, which onCreate reads before handing an InitialLoad-backed list state to
 * ProfileList. In search mode a choice goes out as a local "content_changed" broadcast. Otherwise
 * it goes out as an HTTP request followed by a ProfileUpdate broadcast. Each path finishes the
 * activity.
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

internal class ProfileLayoutViewActivity() : RcActivity(true) {

    companion object {
        /**
         * The keys used here must match the ones onCreate reads: "content", "profile" and
         * "isSearch".
         */
        fun open(contents: String?, profile: UserProfileEntity, isSearch: Boolean) =
            OpenAction.of(ProfileLayoutViewActivity::class.java, bundleOf(
                "content" to contents,
                "profile" to profile,
                "isSearch" to isSearch
            ))
    }

    private val foregroundScope by foregroundScopes()
    /**
     * Set in onCreate from the profile, so updateLayout can skip the request when the choice has
     * not changed.
     */
    private var originallySelectedLayout: String? = null

    /**
     * Index 0 is the localized not-selected entry, which matches ProfileListState's default
     * selected index of 0.
     */
    private fun getListStrings(): List<String> {
        return listOf(
            getString(R.string.NOT_SELECTED),
            "1R", "1K", "1DK", "1LDK",
            "2K", "2DK", "2LDK",
            "3K", "3DK", "3LDK",
            "4K", "4DK", "4LDK",
            getString(R.string.OTHER))
    }

    private fun updateLayout(layout: String?) {
        val task = ProfileModifyingHttpAsyncTask(this)
        // Matching the stored layout exactly, including both being null, closes the screen without
        // sending anything.
        if (layout == originallySelectedLayout) {
            finish()
            return
        }
        foregroundScope.launch {
            val profileUpdate = ProfileUpdate()
            val dto = ProfileModifyingHttpRequestDto()
            // A null choice clears the layout by sending an empty string in both the request and
            // the broadcast.
            if (layout == null) {
                dto.layout = ""
                profileUpdate.layout = ""
            } else {
                // Under the "ja" locale the label goes through FixupProfile.layoutJaToEn before it
                // is stored; other locales send it unchanged.
                val l = if(NSLocale.lang() == "ja") {FixupProfile.layoutJaToEn(layout)} else layout
                dto.layout = l
                profileUpdate.layout = l
            }
            dto.userId = UserDefault.getUserId(applicationContext).toInt()
            task.doExec(dto)
            // Inside this coroutine the broadcast and finish run only after doExec has returned.
            profileUpdate.broadCast(applicationContext)
            finish()
        }
    }

    private fun updateSearchLayout(layout: String) {
        val intent = Intent("content_changed")
        intent.putExtra("column", getString(R.string.LAYOUT))
        intent.putExtra("content", layout)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isSearch = intent.getBooleanExtra("isSearch", false)
        // A missing "profile" extra makes this cast throw, so the activity must be started through
        // open.
        val profileEntity = intent.getSerializableExtra("profile") as UserProfileEntity
        val prevValue = intent.getStringExtra("content")

        originallySelectedLayout = profileEntity.layout

        val vm = InitialLoad<ProfileListState>(lifecycleScope) {
            val list = getListStrings()
            ProfileListState(list = list)
        }
        setContent {
            val header = getString(R.string.LAYOUT)

            ProfileList(
                vm,
                header,
                prevValue,
                onDone = { str ->
                    if (isSearch) {
                        // In search mode a null choice becomes an empty content string, and the
                        // profile is never modified.
                        updateSearchLayout(str ?: "")
                    } else {
                        updateLayout(str)
                    }
                    Unit
                },
                onBack = {
                    finish()
                })
        }
    }
}
