/*
 * Lets the user pick a birth year from a list running from 1901 to the current year, with a
 * not-selected entry first. The screen is opened through open, whose extras onCreate reads back to
 * choose between two modes. In search mode the choice goes back through a local broadcast. In edit
 * mode a changed choice is sent as a profile modification request, then announced as a
 * ProfileUpdate broadcast. Both modes finish the activity afterwards.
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
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask
import com.calnelin.roomclip.utils.UserDefault

import kotlinx.coroutines.launch

import java.util.Calendar

class ProfileBirthViewActivity : RcActivity(true) {
    private val foregroundScope by foregroundScopes()


    //listデータ生成
    private fun getListStrings(): List<String> {
        // Index 0 holds the not-selected label, so the years start at index 1.
        val dataSet = ArrayList<String>()
        //未選択 追加
        dataSet.add(getString(R.string.NOT_SELECTED))
        // One past the current year because until excludes its end: if the current year is Y, the
        // list ends at Y.
        val latest = Calendar.getInstance().get(Calendar.YEAR) + 1
        val first = 1901
        for (eachYear in first until latest) {
            dataSet.add(eachYear.toString())
        }
        return dataSet
    }

    /**
     * Holds the profile's birth year at launch so updateBirthYear can skip the request when
     * nothing changed.
     */
    private var originallySelectedYear: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isSearch = intent.getBooleanExtra("isSearch", false)
        // Requires the profile extra that open supplies; a missing one makes this cast throw.
        val intentProfileModel = intent.getSerializableExtra("profile") as UserProfileEntity

        val openedContent = intent.getStringExtra("content")
        originallySelectedYear = intentProfileModel.birthYear

        // InitialLoad builds the list on lifecycleScope.
        val load = InitialLoad(lifecycleScope) {
            ProfileListState(
                80,
                getListStrings()
            )
        }

        setContent {

            ProfileList(
                initialLoad = load,
                title = getString(R.string.BIRTH),
                initialSelectedItem = openedContent,
                onDone = {
                    if (isSearch) {
                        //検索 = intentで値を返す
                        updateSearchBirthYear(it ?: "")
                    } else {
                        //編集 = APIで値を保存
                        updateBirthYear(it)
                    }
                },
                onBack = {
                    finish()
                }
            )
        }
    }

    //プロフィール設定
    private fun updateBirthYear(birthYear: String?) {
        val task = ProfileModifyingHttpAsyncTask(this)


        // An unchanged choice, including null against null, closes the screen with no request and
        // no broadcast.
        if (birthYear == originallySelectedYear) {
            finish()
            return
        }

        foregroundScope.launch {
            // A null choice is stored and sent as an empty string.
            val profileEntity = ProfileUpdate().apply { this.birthYear = birthYear ?: "" }
            val git = ProfileModifyingHttpRequestDto::class.java.newInstance()
            git.birth = birthYear ?: ""
            git.userId = UserDefault.getUserId(applicationContext).toInt()

            // The broadcast and finish come after this call in the same coroutine.
            task.doExec(git)

            //プロフィール値変更BCを送信
            profileEntity.broadCast(applicationContext)

            finish()
        }
    }

    //検索条件の変更時にはBCを送信
    private fun updateSearchBirthYear(birthYear: String) {
        // Receivers identify the changed field by the localized birth label in column, with the
        // year, or an empty string, in content.
        val intent = Intent("content_changed")
        intent.putExtra("column", getString(R.string.BIRTH))
        intent.putExtra("content", birthYear)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }

    companion object {
        /**
         * These bundle keys must match the extras read in onCreate.
         */
        fun open(
            content: String?,
            profile: UserProfileEntity,
            isSearch: Boolean
        ) = OpenAction.of(
            ProfileBirthViewActivity::class.java, bundleOf(
                "content" to content,
                "profile" to profile,
                "isSearch" to isSearch
            )
        )
    }
}
