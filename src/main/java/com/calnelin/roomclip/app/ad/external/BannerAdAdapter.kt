/*
 * Stateless helpers around a PublisherAdView. The usual order is createAdView, then loadAd, then
 * recordImpression once the banner is shown. Resume and pause follow the host's lifecycle, and
 * destroy comes last. loadAd installs a listener that shows or hides the view, logs load failures
 * and a 20-second timeout, and sends open and close events to analytics.
 */
package com.calnelin.roomclip.app.ad.external

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.calnelin.roomclip.app.ad.internal.AdLoadException
import com.calnelin.roomclip.app.ad.internal.AdLoadTimeException
import com.calnelin.roomclip.app.ad.internal.AdType
import com.calnelin.roomclip.common.tracking.CrashReporting
import com.calnelin.roomclip.utils.GASendEvent
import java.util.concurrent.TimeUnit
import rx.Observable

object BannerAdAdapter {

    fun createAdView(context: Context, adSize: AdSize, adUnitId: String): PublisherAdView {
        return PublisherAdView(context).apply {
            setAdSizes(adSize)
            setAdUnitId(adUnitId)
            // With manual impressions on, an impression is counted only when recordImpression
            // calls recordManualImpression.
            setManualImpressionsEnabled(true)
        }
    }

    fun loadAd(adView: PublisherAdView, gaLabel: String) {
        // The timer is unsubscribed only in onAdFailedToLoad and onAdLoaded, so it logs a timeout
        // if neither callback fires within 20 seconds.
        val timerSubscriber = Observable.timer(20, TimeUnit.SECONDS)
            .doOnCompleted {
                CrashReporting.get().logException(AdLoadTimeException.create(AdType.BANNER_AD))
            }
            .subscribe()

        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                timerSubscriber.unsubscribe()
                // Visibility is changed only in the two load callbacks. Until one of them fires,
                // the view keeps whatever visibility the caller set.
                adView.visibility = View.GONE
                val msg = when (errorCode) {
                    AdRequest.ERROR_CODE_INTERNAL_ERROR -> "Something happened internally."
                    AdRequest.ERROR_CODE_INVALID_REQUEST -> "The ad request was invalid."
                    AdRequest.ERROR_CODE_NETWORK_ERROR -> "The ad request was unsuccessful due to network connectivity."
                    // No fill is not reported
                    AdRequest.ERROR_CODE_NO_FILL -> null
                    else -> "Unknown error happened."
                }

                // A null message means a no-fill, which hides the view without logging an
                // exception.
                if (msg != null) {
                    CrashReporting.get().logException(AdLoadException.create(AdType.BANNER_AD, msg))
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                timerSubscriber.unsubscribe()
                adView.visibility = View.VISIBLE
            }

            override fun onAdOpened() {
                super.onAdOpened()
                sendGA(adView.context, "onAdOpened", gaLabel)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                sendGA(adView.context, "onAdClosed", gaLabel)
            }
        }
        // Each call replaces the listener and sends a fresh, empty request. A second loadAd
        // therefore starts a second timer, and the first timer is never unsubscribed.
        val publisherAdRequest = PublisherAdRequest.Builder().build()
        adView.loadAd(publisherAdRequest)
    }

    fun recordImpression(adView: PublisherAdView, gaLabel: String) {
        sendGA(adView.context, "recordImpression", gaLabel)
        adView.recordManualImpression()
    }

    fun resume(adView: PublisherAdView) {
        adView.resume()
    }

    fun pause(adView: PublisherAdView) {
        adView.pause()
    }

    fun destroy(adView: PublisherAdView) {
        adView.destroy()
    }

    private fun sendGA(context: Context, label: String, gaLabel: String) {
        // Every banner event uses the same category. Individual banners can only be told apart by
        // gaLabel.
        GASendEvent.run(context, "RelatedPhotosBannerAd", label, gaLabel)
    }
}
