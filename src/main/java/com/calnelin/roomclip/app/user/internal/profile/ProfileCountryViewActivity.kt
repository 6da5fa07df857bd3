/*
 * Lets the user pick a country from a list fetched from the server, then either saves it to their
 * profile or hands it back to a search screen. onCreate reads the extras and builds an InitialLoad
 * that fetches the list and puts a not-selected entry first. It passes that load to the
 * ProfileList composable, whose done callback goes to updateCountry or updateSearchCountry
 * depending on the isSearch extra. Every done or back path ends by finishing the activity.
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
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.models.dtos.params.CountryListHttpRequestDto
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.CountryListHttpResultDto
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.models.logics.async.CountryListHttpAsyncTask
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch

internal class ProfileCountryViewActivity : RcActivity(true) {

    private val foregroundScope by foregroundScopes()
    /**
     * Label selected by default once the list loads; if the fetched names lack it, index 0, the
     * not-selected entry, is used instead.
     */
    private val defaultSelectedItem = "Japan"
    /**
     * Filled from the profile extra in onCreate; updateCountry compares the choice against it to
     * skip saving an unchanged value.
     */
    private var originallySelectedCountry: String? = null

    companion object {

        /**
         * These extra keys must match the ones onCreate reads: content is the current selection,
         * profile the user's entity and isSearch chooses how done is handled.
         */
        fun open(country: String?, profile: UserProfileEntity, isSearch: Boolean): OpenAction {
            return OpenAction.of(
                ProfileCountryViewActivity::class.java,
                bundleOf(
                    "content" to country,
                    "profile" to profile,
                    "isSearch" to isSearch
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isSearch = intent.getBooleanExtra("isSearch", false)
        // The cast throws if the profile extra is missing or is another type.
        val profile = intent.getSerializableExtra("profile") as UserProfileEntity
        val country = intent.getStringExtra("content")
        val initialLoad = InitialLoad(lifecycleScope) {
            val countryListResult = CountryListHttpAsyncTask(this@ProfileCountryViewActivity).doExec(
                CountryListHttpRequestDto()
            )
            val listItems = createSelectionList(countryListResult)

            // For example, the list [not selected, A, Japan] gives index 2.
            val selectedIndex = listItems.indexOf(defaultSelectedItem)

            ProfileListState(
                defaultSelectedIndex = if (selectedIndex >= 0) { selectedIndex } else { 0 },
                list = listItems
            )
        }
        originallySelectedCountry = profile.country

        setContent {
            ProfileList(
                initialLoad = initialLoad,
                title = getString(R.string.COUNTRY),
                initialSelectedItem = country,
                onDone = {
                    if (isSearch) {
                        // A null choice is sent to the search screen as an empty string.
                        updateSearchCountry(it ?: "")
                    } else {
                        updateCountry(it)
                    }
                },
                onBack = {
                    finish()
                })
        }
    }

    /**
     * Index 0 always holds the not-selected label, so each fetched name sits one position later
     * than in countryList.
     */
    private fun createSelectionList(result: CountryListHttpResultDto): List<String> = buildList {
        val countryList = result.countryList
        add(getString(R.string.NOT_SELECTED))
        countryList.map { entity -> entity.countryName }.forEach { countryName -> add(countryName) }
    }

    private fun updateCountry(content: String?) {
        val task = ProfileModifyingHttpAsyncTask(this)

        // When the string form of the choice equals the profile's original country, the screen
        // closes without sending a request.
        if (content.toString() == originallySelectedCountry) {
            finish()
            return
        }

        foregroundScope.launch {
            val profileUpdate = ProfileUpdate()

            val dto = ProfileModifyingHttpRequestDto()
            if (content == null) {
                dto.country = ""
                profileUpdate.country = ""
            } else {
                dto.country = content.toString()
                profileUpdate.country = content.toString()
            }
            // Region is cleared on both the request and the broadcast whenever a new country is
            // saved.
            dto.region = ""
            profileUpdate.region = ""
            dto.userId = UserDefault.getUserId(applicationContext).toInt()

            // The request finishes before the broadcast, so listeners hear of the change only
            // after doExec returns.
            task.doExec(dto)

            profileUpdate
                .broadCast(applicationContext)
            finish()
        }
    }

    private fun updateSearchCountry(content: String?) {
        // 検索画面に選択した情報を送信
        val intent = Intent("content_changed")
        // Receivers of content_changed use the COUNTRY string in column to tell which field
        // changed.
        intent.putExtra("column", getString(R.string.COUNTRY))
        intent.putExtra("content", content)
        val lbm = LocalBroadcastManager.getInstance(this)
        lbm.sendBroadcast(intent)
        finish()
    }
}
