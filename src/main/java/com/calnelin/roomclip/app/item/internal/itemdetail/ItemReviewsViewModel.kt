/*
 * Loads an item's reviews into an ItemDetailReviewsState through InitialLoad and attaches a
 * callback that sends a helpful vote to the API and then broadcasts it. The item id comes from
 * saved state, and the tracker is read inside the load block.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.app.item.external.ItemReviewHelpfulUpdatedEvents
import com.calnelin.roomclip.generated.api.GetItemReviewsScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PutItemReviewHelpfulButton
import com.calnelin.roomclip.generated.tracking.ItemDetailReviewsPageTracker
import com.calnelin.roomclip.utils.UserDefault

class ItemReviewsViewModel(app: Application, savedStateHandle: SavedStateHandle) : RcViewModel(app) {
    /**
     * Null when the saved state has no "ItemId" entry.
     */
    val itemId: ItemId? = savedStateHandle.get<ItemId>("ItemId")

    /**
     * Must be assigned before the load block runs, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var tracker: ItemDetailReviewsPageTracker

    val initialLoad = InitialLoad<ItemDetailReviewsState>(scope) {
        val screen = GetItemReviewsScreen(api)
        val response = screen.request(itemId!!)
        // Guests and provisional users cannot report
        val enableReport =
          !(UserDefault.getInstance().isGuestUser || UserDefault.isProvisionalUser(app))

        // The helpful event is posted only after the PUT request returns, so listeners see the
        // vote after the server call.
        ItemDetailReviewsState(
          reviews = response,
          onUpdateHelpful = { itemReviewId, helpfulBool ->
              val button = PutItemReviewHelpfulButton(api)
              button.request(helpfulBool, itemReviewId)
              ItemReviewHelpfulUpdatedEvents.post(app.broadcaster, itemReviewId to helpfulBool)
          },
          canMarkHelpful = enableReport,
          scope = scope,
          tracker = tracker,
        )
    }
}
