/*
 * Tracks one in-feed house ad slot for search result photos in Compose state, so UI that reads
 * creative recomposes when an ad arrives or is dropped. fetch requests an ad only while no
 * creative is held. Success stores a CreativeState, and failure calls onRemoveAd and clears the
 * creative. CreativeState records an impression once per creative.
 */
package com.calnelin.roomclip.app.ad.external

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import android.content.Context
import com.calnelin.roomclip.generated.api.HouseAdLocation
import com.calnelin.roomclip.generated.api.HouseAdRequestData

internal class InFeedAdState(
    private val requestData: HouseAdRequestData,

) {
    private val creativeState: MutableState<CreativeState?> = mutableStateOf(null)
    var creative: CreativeState?
        get() = creativeState.value
        set(value) {
            creativeState.value = value
        }

    fun fetch(context: Context, onRemoveAd: (InFeedAdState) -> Unit) {
        // Because fetch is skipped when a creative exists, a loaded ad is kept and not replaced by
        // later fetch calls.
        if (creative == null) {
            val callbacks = object :
                HouseAdAdapter.AdCallbacks<InFeedAdState, GridInFeedAdViewHolder.CreativeData> {
                override fun onAdLoaded(
                    adViewData: InFeedAdState,
                    adAdapter: HouseAdAdapter<GridInFeedAdViewHolder.CreativeData>
                ) {
                    adViewData.creative = CreativeState(adAdapter)
                }

                override fun onAdFailedToLoad(adViewData: InFeedAdState) {
                    onRemoveAd(adViewData)
                    adViewData.creative = null
                }
            }
            HouseAdAdapter.fetchInFeedAd(
                context = context,
                adViewData = this,
                adRequestData = requestData,
                location = HouseAdLocation.searchResultPhotos(),
                callbacks = callbacks
            )
        }
    }

    class CreativeState(val adAdapter: HouseAdAdapter<GridInFeedAdViewHolder.CreativeData>) {

        private val displayedState = mutableStateOf(false)

        private var isDisplayed: Boolean
            get() = displayedState.value
            set(value) {
                displayedState.value = value
            }

        /**
         * isDisplayed starts false for each CreativeState, so the first call records the
         * impression and later calls return at once. A new CreativeState from another load starts
         * again at false.
         */
        fun onDisplayAd(context: Context) {
            if (isDisplayed) {
                return
            }
            isDisplayed = true
            adAdapter.recordImpression(context)
        }
    }
}
