/*
 * Holds the four identifiers used by house ad reporting. The click and impression calls pass all
 * four, while the reject call uses only the creative id.
 */
package com.calnelin.roomclip.app.ad.external

import com.calnelin.roomclip.generated.api.HouseAdCampaignId
import com.calnelin.roomclip.generated.api.HouseAdCreativeId
import com.calnelin.roomclip.generated.api.HouseAdLocation
import com.calnelin.roomclip.generated.api.HouseAdUnitId

internal data class HouseAdData(
    val unitId: HouseAdUnitId,
    val adLocation: HouseAdLocation,
    val campaignId: HouseAdCampaignId,
    val creativeId: HouseAdCreativeId,
)
