/*
 * Loads the review form for one item through InitialLoad on the view model's scope, requesting the
 * form screen for the given itemId and wrapping the response in a new ItemReviewFormState.
 */
package com.calnelin.roomclip.app.item.internal.review

import android.app.Application
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetItemReviewFormScreen
import com.calnelin.roomclip.generated.api.ItemId

class ItemReviewFormViewModel(app: Application, itemId: ItemId) : RcViewModel(app) {
    val initialLoad = InitialLoad(scope) {
        val screen = GetItemReviewFormScreen(api)
        val response = screen.request(itemId)
        return@InitialLoad ItemReviewFormState(response)
    }
}
