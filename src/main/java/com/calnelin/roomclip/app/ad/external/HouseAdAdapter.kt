/*
 * Wraps one fetched house ad so views can report clicks, impressions and rejections, and carries
 * creative data of type T for display. Each report call is subscribed with a background
 * subscriber, and a failure is only recorded through ErrorReport, never passed back to the caller.
 * The companion fetch starts a request and hands either the resulting adapter or a failure to the
 * caller's callbacks. It also runs a timer that records a load-time error if the request takes too
 * long.
 */
package com.calnelin.roomclip.app.ad.external

import android.app.Activity
import android.content.Context
import com.calnelin.roomclip.app.ad.internal.AdLoadTimeException
import com.calnelin.roomclip.app.ad.internal.AdRejectException
import com.calnelin.roomclip.app.ad.internal.AdReportException
import com.calnelin.roomclip.app.ad.internal.AdTransitionHandler
import com.calnelin.roomclip.app.ad.internal.AdType
import com.calnelin.roomclip.app.ad.internal.callClickEventApi
import com.calnelin.roomclip.app.ad.internal.callImpressionApi
import com.calnelin.roomclip.app.ad.internal.callRejectApi
import com.calnelin.roomclip.app.ad.internal.fetchInFeedAd
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.generated.api.HouseAdLocation
import com.calnelin.roomclip.generated.api.HouseAdRequestData
import java.util.concurrent.TimeUnit
import rx.Observable

internal class HouseAdAdapter<T>(
    val adData: HouseAdData,
    val creativeData: T,
) {
    fun onClick(activity: Activity, clickUrl: String) {
        // The click report is fired without waiting for it. The transition below runs right away,
        // so navigation happens even if the report fails.
        adData.creativeId.callClickEventApi(activity, adData.unitId, adData.campaignId, adData.adLocation)
            .subscribe(RxSupport.backgroundSubscriber { error ->
                ErrorReport.recordException(AdReportException.clickError(error))
            })
        AdTransitionHandler(activity, adData.adLocation).onClick(clickUrl, adData.creativeId)
    }

    fun recordImpression(context: Context) {
        adData.creativeId.callImpressionApi(context, adData.unitId, adData.campaignId, adData.adLocation)
            .subscribe(RxSupport.backgroundSubscriber { error ->
                ErrorReport.recordException(AdReportException.impressionError(error))
            })
    }

    fun rejectCreative(context: Context) {
        adData.creativeId.callRejectApi(context).subscribe(RxSupport.backgroundSubscriber { error ->
            ErrorReport.recordException(AdRejectException.error(error))
        })
    }

    /**
     * S is whatever the caller uses to identify the slot being filled, and it is handed back
     * unchanged to either method.
     */
    interface AdCallbacks<S, T> {
        fun onAdLoaded(adViewData: S, adAdapter: HouseAdAdapter<T>)
        fun onAdFailedToLoad(adViewData: S)
    }

    companion object {
        fun <S> fetchInFeedAd(
            context: Context,
            adViewData: S,
            adRequestData: HouseAdRequestData,
            location: HouseAdLocation,
            callbacks: AdCallbacks<S, GridInFeedAdViewHolder.CreativeData>,
        ) {
            // Reports a load-time error after 20 seconds unless the request finishes first.
            val watchDog = Observable.timer(20, TimeUnit.SECONDS).doOnCompleted {
                ErrorReport.recordException(
                    AdLoadTimeException.create(AdType.HOUSE_AD)
                )
            }.subscribe()
            // Both the success path and the error path unsubscribe the timer before calling back.
            // A request still pending after 20 seconds gets the load-time error recorded, but it
            // still delivers its result later.
            adRequestData.fetchInFeedAd(context, location)
                .doOnSuccess { adAdapter ->
                    watchDog.unsubscribe()
                    callbacks.onAdLoaded(adViewData, adAdapter)
                }.subscribe(RxSupport.backgroundSubscriber {
                    watchDog.unsubscribe()
                    callbacks.onAdFailedToLoad(adViewData)
                })
        }
    }
}
