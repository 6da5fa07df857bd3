/*
 * Sends the house ad requests: one that fetches an ad for a location, and two that report an ad's
 * impression and click. Each call builds a generated Param around a Function that turns the
 * parameter map into a request through ApiService.from(context). That Function decodes the reply
 * with the response's DECODE_INFO, and build() then yields the Rx stream. Every request carries
 * the signed-in user's id when UserDefault has one; otherwise userId receives null.
 */
package com.calnelin.roomclip.app.ad.internal

import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.GetHouseAdView
import com.calnelin.roomclip.generated.HouseAdCampaignId
import com.calnelin.roomclip.generated.HouseAdCreativeId
import com.calnelin.roomclip.generated.HouseAdLocation
import com.calnelin.roomclip.generated.HouseAdRequestData
import com.calnelin.roomclip.generated.HouseAdUnitId
import com.calnelin.roomclip.generated.PostHouseAdReportUtilityClick
import com.calnelin.roomclip.generated.PostHouseAdReportUtilityImpression
import com.calnelin.roomclip.generated.UserId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.infrastructure.apiref.Function
import com.calnelin.roomclip.utils.UserDefault
import rx.Completable
import rx.Single

// The house ad calls of AdAdapter, on the generated (Java) API classes; HouseAdApi.kt holds the
// same calls for HouseAdAdapter on generated.api.

private fun userIdOf(context: Context) = UserDefault.getUserIdNum(context)?.let { UserId(it) }

/** Fetches one house ad for adLocation; a response without an ad fails with AdLoadException. */
fun fetchAd(adRequestData: HouseAdRequestData, context: Context, adLocation: AdLocation): Single<HouseAdData> =
    GetHouseAdView.Param(Function { map ->
        ApiService.from(context).request("GET", "/v1/1810/components/house_ad_view", map)
            .map { Decodable.decode(GetHouseAdView.Response.DECODE_INFO, it) }
    })
        .params(adRequestData)
        .userId(userIdOf(context))
        .build()
        .map { response ->
            val body = response.body ?: throw AdLoadException.create(AdType.HOUSE_AD, "Ad was not returned.")
            // adLocation comes from the caller's argument, not from the response; every other
            // field is copied from the body unchanged.
            HouseAdData(body.unitId, adLocation, body.campaignId, body.creativeId, body.mainImage, body.badgeImage, body.clickUrl)
        }

/**
 * The decoded reply is dropped by toCompletable, so the caller learns only whether the report
 * succeeded or failed.
 */
fun recordImpression(
    creativeId: HouseAdCreativeId,
    context: Context,
    unitId: HouseAdUnitId,
    campaignId: HouseAdCampaignId,
    location: HouseAdLocation,
): Completable = PostHouseAdReportUtilityImpression.Param(Function { map ->
    ApiService.from(context).request("POST", "/v1/1808/utilities/house_ad_report_utility/impression", map)
        .map { Decodable.decode(PostHouseAdReportUtilityImpression.Response.DECODE_INFO, it) }
})
    .userId(userIdOf(context))
    .unitId(unitId)
    .campaignId(campaignId)
    .creativeId(creativeId)
    .location(location)
    .build()
    .toCompletable()

/**
 * Builds the same request as recordImpression from the same ids, but sends it to the click
 * endpoint.
 */
fun recordClickEvent(
    creativeId: HouseAdCreativeId,
    context: Context,
    unitId: HouseAdUnitId,
    campaignId: HouseAdCampaignId,
    location: HouseAdLocation,
): Completable = PostHouseAdReportUtilityClick.Param(Function { map ->
    ApiService.from(context).request("POST", "/v1/1808/utilities/house_ad_report_utility/click", map)
        .map { Decodable.decode(PostHouseAdReportUtilityClick.Response.DECODE_INFO, it) }
})
    .userId(userIdOf(context))
    .unitId(unitId)
    .campaignId(campaignId)
    .creativeId(creativeId)
    .location(location)
    .build()
    .toCompletable()
