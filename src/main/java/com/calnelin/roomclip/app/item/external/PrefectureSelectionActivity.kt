/*
 * Shows a list of prefectures, lets the user pick one and returns that choice to the screen that
 * opened it. The list is fetched through InitialLoad. When it arrives, onCreate installs an
 * adapter whose selection callback is onSelectPrefecture. That callback posts the choice to the
 * server, sets RESULT_OK with the id under the "prefecture_id" extra, and finishes. Contract is
 * how callers launch this activity and read that extra back into a Result.
 */
package com.calnelin.roomclip.app.item.external

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.PrefectureSelectionActivityBinding
import com.calnelin.roomclip.generated.api.GetPrefecturesScreen
import com.calnelin.roomclip.generated.api.PostUserPrefectureUpdateButton
import com.calnelin.roomclip.generated.api.PrefectureId
import com.calnelin.roomclip.generated.tracking.PrefecturesSettingPageTracker
import com.calnelin.roomclip.views.loading.bind

import kotlinx.coroutines.launch

class PrefectureSelectionActivity : RcActivity() {
    private val scope by foregroundScopes()

    /**
     * Runs on the foreground scope. setResult and finish happen only after request(id) returns, so
     * if the request throws, the activity stays open and no result is set.
     */
    private fun onSelectPrefecture(id: PrefectureId) {
        scope.launch {
            val screen = PostUserPrefectureUpdateButton(api)
            screen.request(id)

            setResult(
                RESULT_OK,
                Intent().apply {
                    // This key must match the one parseResult reads in Contract.
                    putExtra("prefecture_id", id)
                }
            )
            finish()
        }
    }

    private val initialLoad = InitialLoad(lifecycleScope) {
        GetPrefecturesScreen(api).request()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tracker = PrefecturesSettingPageTracker(pageTypes.mainPage())

        val binding =
            DataBindingUtil.setContentView<PrefectureSelectionActivityBinding>(
                this,
                R.layout.prefecture_selection_activity
            )

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.safeDrawingViewPadding(top = false)

        // Each time the observer receives a response, a new adapter is built and given the fetched
        // prefectures.
        initialLoad.observe(this) { response ->
            binding.recyclerView.adapter = PrefectureSelectionListAdapter(
                false,
                tracker.prefectures::at,
                ::onSelectPrefecture
            ).also {
                it.prefectures = response.prefectures
            }
        }
        binding.loadingLayout.bind(
            initialLoad,
            this
        )
    }

    data class Result(val prefectureId: PrefectureId?)

    object Contract : ActivityResultContract<Unit, Result?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return OpenAction.intent(
                context,
                PrefectureSelectionActivity::class.java,
                Bundle()
            )
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): Result? {
            // Any result code other than RESULT_OK, such as a cancel, yields null instead of a
            // Result. An OK result with a missing or non-PrefectureId extra gives a Result whose
            // prefectureId is null.
            return if (resultCode == Activity.RESULT_OK) {
                Result(
                    prefectureId = intent?.getSerializableExtra("prefecture_id") as? PrefectureId
                )
            } else {
                null
            }
        }
    }
}
