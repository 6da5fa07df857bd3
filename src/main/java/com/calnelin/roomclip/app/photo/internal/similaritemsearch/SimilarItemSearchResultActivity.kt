/*
 * Shows the similar-item search results for a cropped area of a photo, taking its search settings
 * from the view model's SimilarItemSearchInfo. The screen reports three kinds of user action back
 * through callbacks. An item tap is logged to the page tracker and then opens item detail. A back
 * action finishes the activity. A genre change rewrites the child genre filter and reloads through
 * the view model's InitialLoad. Other screens start this activity through open().
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.tracking.SimilarItemSearchResultPageTracker

internal class SimilarItemSearchResultActivity : RcActivity() {
    private val vm by rcViewModels<SimilarItemSearchResultViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the activity starts without the info extra that open() puts in; the
        // tracker is built once per onCreate from the photo id.
        val mainPage = vm.similarItemSearchInfo!!.let {
            SimilarItemSearchResultPageTracker(
                it.photoId,
                pageTypes.mainPage(),
            )
        }
        setContent {
            RcTheme {
                val initialLoad = vm.initialLoad
                val info = vm.similarItemSearchInfo!!
                val imageInfo = vm.similarItemSearchInfo!!.imageInfo
                // remember keeps the same lambda across recompositions until mainPage or the
                // activity changes.
                val onItemClick: (Int, ItemId) -> Unit =
                    remember(mainPage, this) {
                        { index, itemId ->
                            mainPage.items.at(index, itemId).sectionItem.sendLog(null)
                            ItemOpenActions.openItemDetail(itemId).execute(this, null)
                        }
                    }
                val onBack: () -> Unit =
                    remember(this) {
                        {
                            finish()
                        }
                    }
                val onGenreChange: (String?) -> Unit =
                    remember(this) {
                        {
                            // A null genre sets the filter to [] and a chosen one such as "sofa"
                            // to ["sofa"]; the loader sends an empty list as null, meaning no
                            // child filter.
                            vm.similarItemSearchInfo!!.genreChild = it?.let { listOf(it) }.orEmpty()
                            // The genre is written before load() because the loader reads
                            // genreChild when it runs.
                            vm.initialLoad.load()
                        }
                    }

                SimilarItemSearchResultScreen(
                    initialLoad = initialLoad,
                    searchInfo = info,
                    imageInfo = imageInfo,
                    onItemClick = onItemClick,
                    onFinish = onBack,
                    onReload = onGenreChange,
                )
            }
        }
    }

    companion object {
        /**
         * The bundle key must match the one the view model reads from its SavedStateHandle.
         */
        fun open(info: SimilarItemSearchInfo): OpenAction = OpenAction.of(
            SimilarItemSearchResultActivity::class.java,
            Bundle().apply {
                putSerializable("SimilarItemSearchInfo", info)
            }
        )
    }
}
