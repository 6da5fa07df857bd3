/*
 * Wraps one fetched house ad. The companion starts a fetch for a given location and reports the
 * result through AdCallbacks, passing the caller's view data back unchanged. While the fetch runs,
 * a 20-second timer is active. Once loaded, an instance exposes the ad's images and reports
 * impressions and clicks. Errors from those reports are logged to CrashReporting and are not
 * passed back to the caller.
 */
package com.calnelin.roomclip.app.ad.external

import android.app.Activity
import android.content.Context
import com.calnelin.roomclip.app.ad.internal.AdLoadTimeException
import com.calnelin.roomclip.app.ad.internal.AdLocation
import com.calnelin.roomclip.app.ad.internal.AdReportException
import com.calnelin.roomclip.app.ad.internal.AdTransitionHandler
import com.calnelin.roomclip.app.ad.internal.AdType
import com.calnelin.roomclip.app.ad.internal.HouseAdData
import com.calnelin.roomclip.app.ad.internal.fetchAd
import com.calnelin.roomclip.app.ad.internal.recordClickEvent
import com.calnelin.roomclip.app.ad.internal.recordImpression
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.tracking.CrashReporting
import com.calnelin.roomclip.generated.HouseAdRequestData
import com.calnelin.roomclip.generated.api.HouseAdCreativeId as ApiHouseAdCreativeId
import com.calnelin.roomclip.generated.api.HouseAdLocation as ApiHouseAdLocation
import com.calnelin.roomclip.utils.GAUtils
import java.util.concurrent.TimeUnit
import rx.Observable

class AdAdapter(private val adData: HouseAdData) {

    /**
     * Both callbacks receive the same adViewData object that was given to the fetch, so the caller
     * can tell which slot a result belongs to.
     */
    interface AdCallbacks {
        fun onAdLoaded(adViewData: Any, adAdapter: AdAdapter)
        fun onAdFailedToLoad(adViewData: Any)
    }

    companion object {

        fun fetchAdForSearchResults(context: Context, adViewData: Any, adRequestData: HouseAdRequestData, callbacks: AdCallbacks) {
            fetchAd(context, adViewData, adRequestData, AdLocation.SEARCH_RESULT_PHOTOS, callbacks)
        }

        fun fetchAdForHome(context: Context, adViewData: Any, adRequestData: HouseAdRequestData, callbacks: AdCallbacks) {
            fetchAd(context, adViewData, adRequestData, AdLocation.HOME_LISTED_PHOTOS, callbacks)
        }

        /**
         * The timer only logs. It never cancels the fetch. Both outcomes unsubscribe it, so the
         * timeout is logged only if neither success nor failure arrives within 20 seconds.
         */
        private fun fetchAd(context: Context, AdViewData: Any, adRequestData: HouseAdRequestData, adLocation: AdLocation, callbacks: AdCallbacks) {
            val timerSubscriber = Observable.timer(20, TimeUnit.SECONDS)
                .doOnCompleted {
                    CrashReporting.get().logException(AdLoadTimeException.create(AdType.HOUSE_AD))
                }
                .subscribe()

            // This calls the imported top-level fetchAd(request, context, location), not this
            // private overload; the two differ in parameter order and count.
            fetchAd(adRequestData, context, adLocation)
                .doOnSuccess { houseAdData ->
                    timerSubscriber.unsubscribe()
                    // A new AdAdapter is built for each successful fetch, and the caller owns it
                    // for the later impression and click calls.
                    callbacks.onAdLoaded(AdViewData, AdAdapter(houseAdData))
                }
                .subscribe(RxSupport.backgroundSubscriber {
                    timerSubscriber.unsubscribe()
                    callbacks.onAdFailedToLoad(AdViewData)
                })
        }
    }

    val mainImage: String
        get() = adData.mainImage

    val badgeImage: String
        get() = adData.badgeImage

    /**
     * The report is fire-and-forget: nothing is returned, and a failure is only logged as an
     * impression error.
     */
    fun recordImpression(context: Context) {
        recordImpression(adData.creativeId, context, adData.unitId, adData.campaignId, adData.adLocation.convertHouseAdLocation())
                .subscribe(RxSupport.backgroundSubscriber {
                    CrashReporting.get().logException(AdReportException.impressionError(it))
                })
    }

    fun onClick(activity: Activity) {
        // The analytics event is sent first and synchronously, so it is recorded even if the click
        // report below fails.
        GAUtils.sendInfeedAdConfirmed(activity, adData.creativeId, adData.adLocation.gaLabel)

        recordClickEvent(adData.creativeId, activity, adData.unitId, adData.campaignId, adData.adLocation.convertHouseAdLocation())
                .subscribe(RxSupport.backgroundSubscriber {
                    CrashReporting.get().logException(AdReportException.clickError(it))
                })

        // The transition handler works on the generated.api forms of the location and creative id.
        val location = when (adData.adLocation) {
            // The when is used as an expression, so it must cover every AdLocation; a new location
            // will not compile until it is mapped here and in convertHouseAdLocation.
            AdLocation.HOME_LISTED_PHOTOS -> ApiHouseAdLocation.homeListedPhotos()
            AdLocation.SEARCH_RESULT_PHOTOS -> ApiHouseAdLocation.searchResultPhotos()
        }
        AdTransitionHandler(activity, location)
                .onClick(adData.clickUrl, ApiHouseAdCreativeId.decode(adData.creativeId.value))
    }
}
