/*
 * Shows an item's reviews in a Compose screen and handles the screen's actions: reporting a review
 * sends an API request on a background scope, and tapping a user or photo opens that page. While
 * the activity is alive, it listens for "helpful" changes broadcast from elsewhere and applies
 * them to the reviews held by the view model. The listener is registered in onCreate and removed
 * in onDestroy. The companion builds the launch action that carries the item id.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.os.Bundle
import androidx.activity.compose.setContent
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PutItemReviewReportButton
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.ItemDetailReviewsPageTracker
import com.calnelin.roomclip.utils.receivers.ItemDetailReviewHelpfulChangeBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import kotlinx.coroutines.launch

class ItemReviewsActivity : RcActivity(), ItemDetailReviewHelpfulChangeBroadcastReceiver.OnChangeItemDetailHelpfulListener {

    private val vm by rcViewModels<ItemReviewsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes this activity as the listener so that onChangeWasHelpful receives changes, and
        // pairs with the unregister call in onDestroy.
        ApplicationBroadcastManager.getInstance().registerItemDetailReviewHelpfulChangeBroadcastReceiver(this, this)

        // The tracker needs the item id, and the !! throws a NullPointerException if the view
        // model has none when the activity is created.
        vm.tracker = ItemDetailReviewsPageTracker(vm.itemId!!, pageTypes.mainPage())

        setContent {
            RcTheme {
                ItemDetailReviewsScreen(
                    initialLoad = vm.initialLoad,
                    onPostReport = { itemReviewId ->
                        backgroundScope.launch {
                            // The request runs fire-and-forget: its result is not observed, and
                            // nothing on the screen is updated from it here.
                            PutItemReviewReportButton(api).request(itemReviewId)
                        }
                    },
                    onOpenUserPage = { userId ->
                        MyPageActivity.open(userId).execute(this)
                    },
                    onOpenPhotoDetail = { photoId ->
                        PhotoDetailOpenAction.single(photoId).execute(this)
                    },
                    doFinish = {
                        finish()
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes the receivers registered for this activity in onCreate.
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
    }

    // Mirrors a "helpful" change made elsewhere onto the matching loaded review.
    override fun onChangeWasHelpful(id: ItemReviewId, wasHelpful: Boolean) {
        // A change is dropped if the initial load has no value yet, and every loaded review with
        // the matching id is updated, not only the first.
        vm.initialLoad.valueOfInitialLoad?.reviews?.let { reviews ->
            for (review in reviews) {
                if (review.reviewId == id) {
                    review.forceUpdateHelpful(wasHelpful)
                }
            }
        }
    }

    companion object {
        fun open(itemId: ItemId): OpenAction = OpenAction.of(
            ItemReviewsActivity::class.java,
            Bundle().apply {
                // The item id travels under the key "ItemId", so any reader must use the same key.
                putSerializable("ItemId", itemId)
            }
        )
    }
}
