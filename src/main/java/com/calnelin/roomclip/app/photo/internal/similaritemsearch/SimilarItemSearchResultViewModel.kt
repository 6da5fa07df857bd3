/*
 * Loads similar-item search results for the SimilarItemSearchInfo found in saved state. Each run
 * of the InitialLoad loader first logs a custom analytics event and then requests matches. The
 * request carries the largest image URL, the crop corners and the genre filters. The child genres
 * from the first result are stored and handed to every later state. This keeps the genre choices
 * stable when a reload narrows the filter.
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.misc.RcSupportedPhotoSize
import com.calnelin.roomclip.common.tracking.firebase.CustomEventLogger
import com.calnelin.roomclip.generated.api.GetSameItemSearchResultScreen
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.UserDefault

internal class SimilarItemSearchResultViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
) : RcViewModel(app) {

    val similarItemSearchInfo = savedStateHandle.get<SimilarItemSearchInfo>("SimilarItemSearchInfo")

    // Child genres of an earlier result, passed on to later loads
    private var baseGenres: List<String>? = null

    /**
     * The loader runs on the first load and again on every reload the activity triggers, logging
     * each time.
     */
    val initialLoad = InitialLoad(scope = scope, loader = {
        similarItemSearchInfo?.also {
            generalEventLog(
                app = app,
                photoId = it.photoId,
                photoIndex = it.photoIndex,
                x1 = it.topStart.x,
                y1 = it.topStart.y,
                x2 = it.bottomEnd.x,
                y2 = it.bottomEnd.y,
                childGenre = it.genreChild?.getOrNull(0),
            )
        }
        SimilarItemSearchResultState(
            childGenres = baseGenres,
            apiItems = GetSameItemSearchResultScreen(api).request(
                imageUrl = similarItemSearchInfo!!.imageInfo.urls(RcSupportedPhotoSize.INSTANCE.max).first(),
                cropTopStart = GetSameItemSearchResultScreen.Position(
                    x = similarItemSearchInfo!!.topStart.x.toDouble(),
                    y = similarItemSearchInfo!!.topStart.y.toDouble()
                ),
                cropBottomEnd = GetSameItemSearchResultScreen.Position(
                    x = similarItemSearchInfo!!.bottomEnd.x.toDouble(),
                    y = similarItemSearchInfo!!.bottomEnd.y.toDouble()
                ),
                parentGenre = similarItemSearchInfo!!.genreParent,
                childGenres = similarItemSearchInfo!!.genreChild?.takeIf { it.isNotEmpty() }
            ),
        ).also { baseGenres = it.childGenres }
    })

    private fun generalEventLog(
        app: Application,
        photoId: PhotoId,
        photoIndex: Int,
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        childGenre: String?,
    ) {
        // All values are strings: user_id becomes "null" when no user id is stored, and
        // child_genre becomes "" when no genre is set.
        val params = mapOf(
            "photo_id" to "${photoId.value}",
            "photo_index" to "$photoIndex",
            "user_id" to UserDefault.getUserIdNum(app)
                ?.let { UserId(it.toInt()).value }
                .toString(),
            "x1" to "$x1",
            "y1" to "$y1",
            "x2" to "$x2",
            "y2" to "$y2",
            "child_genre" to (childGenre ?: ""),
        )
        // Sent under the event name "similar_item_search" with the parameters above.
        CustomEventLogger(app).log("similar_item_search", params)
    }
}
