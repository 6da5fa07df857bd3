/*
 * Hosts the similar item search screen by reading state from the view model and drawing the screen
 * in the app theme. On search it logs a button event, then opens the result screen with the chosen
 * search info, and onFinish closes this activity.
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch

import android.os.Bundle
import androidx.activity.compose.setContent
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.tracking.SimilarIItemAreaSelectPageTracker

class SimilarItemSearchActivity : RcActivity() {
    private val vm by rcViewModels<SimilarItemSearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the view model has no search status yet, so that status must be present before
        // this activity is created.
        val photoId = vm.similarItemSearchStatus!!.photoId
        val recorder = SimilarIItemAreaSelectPageTracker(photoId, pageTypes.mainPage())

        setContent {
            RcTheme {
                SimilarItemSearchScreen(
                    info = vm.imageLoadInfo,
                    photoIndex = vm.photoIndex,
                    status = vm.similarItemSearchStatus,
                    onFinish = { finish() },
                    onSearch = { sameItemSearchInfo ->
                        recorder.searchButton.sendLog(null)
                        SimilarItemSearchResultActivity.open(
                            sameItemSearchInfo,
                        ).execute(this)
                    },
                )
            }
        }
    }
}
