/*
 * Hosts the item detail page: it reads the product id from the launch extras, builds the page
 * tracker, gives it to the view model and sets the Compose screen. A private viewState combines
 * the analytics parameters from the initial load with whether the activity is resumed. Each real
 * change that leaves it active with parameters logs a view event and posts a browsing-history
 * record in the background. Broadcast listeners registered in onCreate and removed in onDestroy
 * keep the want flag and the review helpful marks in step with changes from elsewhere. Two
 * top-level helpers open the shop site and post browsing history.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemConversionEventLogger
import com.calnelin.roomclip.app.item.external.ItemTransitionLogger
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.browser.ExternalBrowser
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.GaItemInfo
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemIdOrOldProductId
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PostRcsItemBrowsingHistory
import com.calnelin.roomclip.generated.tracking.ItemDetailPageTracker
import com.calnelin.roomclip.utils.receivers.ItemDetailReviewHelpfulChangeBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.WantChangedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ItemDetailActivity :
    RcActivity(),
    WantChangedBroadcastReceiver.OnWantChangedListener,
    ItemDetailReviewHelpfulChangeBroadcastReceiver.OnChangeItemDetailHelpfulListener {
    companion object {
        private const val KEY_PRODUCT_ID = "product_id"
        private const val KEY_PHOTO_ID = "photo_id"

        /**
         * Builds the launch action; open and onCreate must share these keys, and onCreate casts
         * the product id extra to a non-null type, so any launch must supply it.
         */
        fun open(
            productId: ItemIdOrOldProductId,
            photoId: PhotoId?,
        ): OpenAction {
            val args = Bundle().apply {
                putSerializable(KEY_PRODUCT_ID, productId)
                putSerializable(KEY_PHOTO_ID, photoId)
            }
            return OpenAction.of(ItemDetailActivity::class.java, args)
        }
    }

    data class ItemViewState(
        val param: GaItemInfo?,
        val active: Boolean,
    )

    internal val vm by rcViewModels<ItemDetailViewModel>()

    lateinit var pageActionTracker: ItemDetailPageTracker
    private var viewState = ItemViewState(param = null, active = false)
        set(value) {
            // Equal values are dropped, so repeated onResume calls or identical param emissions
            // log nothing; for example, params arriving while paused log once, when onResume sets
            // active to true.
            if (field == value) {
                return
            }
            field = value
            if (value.active) {
                value.param?.let {
                    ItemConversionEventLogger.viewItem(this, it)
                    // Runs on backgroundScope and returns without recording when the view model
                    // has no current state or no userId, so in that case the view event is logged
                    // but no history is posted.
                    backgroundScope.launch {
                        val state = vm.currentState ?: return@launch
                        vm.userId ?: return@launch
                        val it = state.response.itemId
                        recordBrowsingHistory(it, api)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val productId = intent.getSerializableExtra(ItemDetailActivity.KEY_PRODUCT_ID) as ItemIdOrOldProductId
        pageActionTracker = ItemDetailPageTracker(
            productId,
            pageTypes.mainPage(),
        )
        // Assigned before setPageContent, so the view model already holds the tracker when the
        // content is set.
        vm.pageActionTracker = pageActionTracker
        setPageContent(vm)
        ApplicationBroadcastManager.getInstance().apply {
            registerWantChangedReceiver(this@ItemDetailActivity)
            registerItemDetailReviewHelpfulChangeBroadcastReceiver(this@ItemDetailActivity, this@ItemDetailActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
    }

    private fun setPageContent(model: ItemDetailViewModel) {
        setContent {
            RcTheme {
                // ItemViewState.param の収集
                LaunchedEffect(Unit) {
                    // snapshotFlow emits again whenever the Compose state read here changes; each
                    // value is copied into viewState, whose setter ignores repeats.
                    snapshotFlow { model.initialLoad.valueOfInitialLoad?.response?.gaParams }
                        .onEach {
                            viewState = viewState.copy(param = it)
                        }
                        .collect()
                }
                ItemDetailScreen(
                    initialLoad = model.initialLoad,
                    activity = this@ItemDetailActivity,
                    cartButtonTracker = pageActionTracker.cartButton,
                    onClickBack = {
                        finish()
                    },
                )
                // wantStateToNotify の収集
                val currentState by rememberUpdatedState(model.currentState)
                // Keyed on currentState, so the collector restarts whenever the view model exposes
                // a new state object.
                LaunchedEffect(currentState) {
                    snapshotFlow { currentState?.wantStateToNotify }
                        .onEach { isWant ->
                            isWant?.let {
                                onFinishWant(it)
                                // Clearing the flag after the toast keeps the same notice from
                                // showing twice; the null that follows is skipped by let.
                                currentState?.wantStateToNotify = null
                            }
                        }
                        .collect()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Marking the page inactive lets the next onResume count as a change and log the view
        // again.
        viewState = viewState.copy(active = false)
    }

    override fun onResume() {
        super.onResume()
        viewState = viewState.copy(active = true)
    }

    fun onFinishWant(want: Boolean) {
        Toast.makeText(
            this,
            getString(if (want) R.string.ITEM_DETAIL_WANT_ADDED else R.string.ITEM_DETAIL_WANT_REMOVED),
            Toast.LENGTH_SHORT,
        ).show()
        // Only adding an item shows the provisional-user dialog, and only when showDialogIfNeeded
        // decides to.
        if (want) ProvisionalUserDialogs.want().showDialogIfNeeded(this)
    }

    override fun onWantChanged(itemId: ItemId, wantedStatus: Boolean) {
        val currentState = vm.currentState ?: return
        // Broadcasts for other items are ignored, and so are statuses that already match, so
        // resetWant runs only on a real change; the check expects want.state to hold a WantInfo.
        if (itemId != currentState.response.itemId) return
        if ((currentState.want.state as ItemDetailState.WantInfo).isWanted == wantedStatus) return
        currentState.resetWant(wantedStatus)
    }

    override fun onChangeWasHelpful(
        reviewId: ItemReviewId,
        wasHelpful: Boolean,
    ) {
        // Does nothing while no state is loaded.
        vm.currentState?.onReceiveUpdateHelpful(reviewId, wasHelpful)
    }
}

fun openShopSite(activity: Activity, itemId: ItemId, url: String) {
    // The conversion is logged before the url is handed to the external browser.
    ItemTransitionLogger.sendConversionLog(activity, itemId)
    ExternalBrowser.open(url).execute(activity)
}

internal suspend fun recordBrowsingHistory(id: ItemId, service: ApiService) {
    PostRcsItemBrowsingHistory(service).request(id)
}
