/*
 * Describes one banner slot: its unit id, size, log label and the view that shows it.
 */
package com.calnelin.roomclip.app.ad.external

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView

interface BannerAd {
    val adUnitId: String
    val logLabel: String
    val adSize: AdSize
    var adView: PublisherAdView
}
