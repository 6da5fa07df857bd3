/*
 * Wraps the house ad endpoints as Rx calls. Click, impression and reject calls each build a
 * request parameter object whose transport issues the HTTP call through ApiService and decodes the
 * reply, then discard the decoded body and expose only completion or failure. The in-feed fetch
 * sends the request data plus the signed-in user id, if any, and turns the reply into an adapter
 * holding tracking ids and the images and link to draw. An empty reply body becomes an
 * AdLoadException in the returned Single.
 */
package com.calnelin.roomclip.app.ad.internal

import android.content.Context
import android.util.Log
import com.calnelin.roomclip.app.ad.external.GridInFeedAdViewHolder
import com.calnelin.roomclip.app.ad.external.HouseAdAdapter
import com.calnelin.roomclip.app.ad.external.HouseAdData
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.api.GetHouseAdView
import com.calnelin.roomclip.generated.api.HouseAdCampaignId
import com.calnelin.roomclip.generated.api.HouseAdCreativeId
import com.calnelin.roomclip.generated.api.HouseAdLocation
import com.calnelin.roomclip.generated.api.HouseAdRequestData
import com.calnelin.roomclip.generated.api.HouseAdUnitId
import com.calnelin.roomclip.generated.api.PostHouseAdReject
import com.calnelin.roomclip.generated.api.PostHouseAdReportUtilityClick
import com.calnelin.roomclip.generated.api.PostHouseAdReportUtilityImpression
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.UserDefault
import rx.Completable
import rx.Single

/**
 * Reports a click for this creative; the receiver is the creative id, while unit, campaign and
 * location come from the caller so the server can match the click to the shown slot.
 */
fun HouseAdCreativeId.callClickEventApi(
  context: Context,
  unitId: HouseAdUnitId,
  campaignId: HouseAdCampaignId,
  adLocation: HouseAdLocation,
): Completable {
  Log.i("HouseAd", "recording click")
  return PostHouseAdReportUtilityClick
      .Param { map: AttributeMap ->
        ApiService.from(context)
            .request("POST", "/v1/1808/utilities/house_ad_report_utility/click", map)
            .map { Decodable.decode(PostHouseAdReportUtilityClick.Response.DECODE_INFO, it) }
      }
      .userId(UserDefault.getUserIdNum(context)?.let { UserId(it) })
      .unitId(unitId)
      .campaignId(campaignId)
      .creativeId(this)
      .location(adLocation)
      .build()
      .toCompletable()
}

/**
 * Records an impression with the same parameter set as the click report, sent to the impression
 * endpoint instead.
 */
fun HouseAdCreativeId.callImpressionApi(
  context: Context,
  unitId: HouseAdUnitId,
  campaignId: HouseAdCampaignId,
  adLocation: HouseAdLocation
): Completable {
  Log.i("HouseAd", "recording impression")
  return PostHouseAdReportUtilityImpression
      .Param { map: AttributeMap ->
        ApiService.from(context)
            .request("POST", "/v1/1808/utilities/house_ad_report_utility/impression", map)
            .map { Decodable.decode(PostHouseAdReportUtilityImpression.Response.DECODE_INFO, it) }
      }
      .userId(UserDefault.getUserIdNum(context)?.let { UserId(it) })
      .unitId(unitId)
      .campaignId(campaignId)
      .creativeId(this)
      .location(adLocation)
      .build()
      .toCompletable()
}

/**
 * Asks the server to stop showing this creative; only the creative id is sent, with no user, unit
 * or location.
 */
fun HouseAdCreativeId.callRejectApi(
  context: Context
): Completable {
  return PostHouseAdReject
      .Param { map: AttributeMap ->
        ApiService.from(context)
            .request("POST", "/v1/2003/components/house_ad_reject", map)
            .map { Decodable.decode(PostHouseAdReject.Response.DECODE_INFO, it) }
      }
      .creativeId(this)
      .build()
      .toCompletable()
}

/**
 * Fetches one in-feed house ad for the given request data. The location is not sent here but is
 * carried into the adapter so later click and impression reports use the same location.
 */
internal fun HouseAdRequestData.fetchInFeedAd(
  context: Context,
  location: HouseAdLocation
): Single<HouseAdAdapter<GridInFeedAdViewHolder.CreativeData>> {
  return GetHouseAdView
      .Param { map: AttributeMap ->
        ApiService.from(context)
            .request("GET", "/v1/1810/components/house_ad_view", map)
            .map { Decodable.decode(GetHouseAdView.Response.DECODE_INFO, it) }
      }
      .params(this)
      .userId(UserDefault.getUserIdNum(context)?.let { UserId(it) })
      .build()
      .map { response -> toAdapter(response, location) }
}

private fun toAdapter(response: GetHouseAdView.Response, location: HouseAdLocation): HouseAdAdapter<GridInFeedAdViewHolder.CreativeData> {
  // A reply without a body means no ad is available for this slot, so it is reported as a load
  // failure instead of producing an empty adapter.
  val body = response.body ?: throw AdLoadException.create(AdType.HOUSE_AD, "Ad was not returned.")

  // Splits the reply into tracking data, used for click, impression and reject calls, and creative
  // data, which holds the main image, optional badge and click target that the grid cell shows.
  return HouseAdAdapter(
      adData = HouseAdData(
          unitId = body.unitId,
          adLocation = location,
          campaignId = body.campaignId,
          creativeId = body.creativeId),
      creativeData = GridInFeedAdViewHolder.CreativeData(
          mainImageUrl = body.mainImage,
          badgeImageUrl = body.badgeImage,
          clickUrl = body.clickUrl))
}
