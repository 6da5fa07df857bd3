/*
 * Shows in-feed ads from Compose: one composable hosts a grid ad view holder bound to the current
 * Activity, and the other collects ad flows while composed, fetching listed ads and reporting
 * visible ones as displayed.
 */
package com.calnelin.roomclip.app.ad.external

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.calnelin.roomclip.common.ui.ViewHolderView
import com.calnelin.roomclip.generated.api.HouseAdCreativeId
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker
import kotlinx.coroutines.flow.Flow

@Composable
internal fun InFeedAdGridSmall(
    adapter: HouseAdAdapter<GridInFeedAdViewHolder.CreativeData>?,
    makeTracker: (HouseAdCreativeId) -> SimpleSectionTracker
) {
    // Requires an Activity host, because any other context makes this cast throw.
    val ctx = LocalContext.current as Activity
    ViewHolderView(
        factory = { parent -> GridInFeedAdViewHolder.create(parent.context, parent) }
    ) { bind(ctx, adapter, makeTracker) }
}

@Composable
internal fun LoadInFeedAds(
    ads: Flow<List<InFeedAdState>>,
    visibleAds: Flow<List<InFeedAdState>>,
    onRemoveAd: (InFeedAdState) -> Unit
) {
    val ctx = LocalContext.current
    // Keyed on the flow, so a new flow instance restarts collection, and every emission re-reports
    // each listed ad that has a creative.
    LaunchedEffect(visibleAds) {
        visibleAds.collect { list -> list.forEach { it.creative?.onDisplayAd(ctx) } }
    }
    LaunchedEffect(ads) {
        ads.collect { list -> list.forEach { it.fetch(ctx, onRemoveAd) } }
    }
}
