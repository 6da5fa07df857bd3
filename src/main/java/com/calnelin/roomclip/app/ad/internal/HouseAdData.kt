/*
 * Holds one house ad as an immutable value: its unit, campaign and creative ids, the placement it
 * appears in, two image strings and the click target.
 */
package com.calnelin.roomclip.app.ad.internal

import com.calnelin.roomclip.generated.HouseAdCampaignId
import com.calnelin.roomclip.generated.HouseAdCreativeId
import com.calnelin.roomclip.generated.HouseAdUnitId

/**
 * As a data class, two instances with equal fields compare equal, and copy can change single
 * fields.
 */
data class HouseAdData(
    val unitId: HouseAdUnitId,
    val adLocation: AdLocation,
    val campaignId: HouseAdCampaignId,
    val creativeId: HouseAdCreativeId,
    val mainImage: String,
    val badgeImage: String,
    val clickUrl: String,
)
