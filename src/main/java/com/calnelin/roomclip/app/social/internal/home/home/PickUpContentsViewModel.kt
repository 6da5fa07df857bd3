/*
 * Builds and updates the state of the pick-up home section from home screen responses. create
 * turns a first-page response into photo cell models, popular topics and at most one top house ad
 * adapter: a banner for a BannerValue detail, a video for a VideoValue detail.
 * createNextPageViewModel keeps only the cursor and photos of a later page, and mergeNextPageData
 * appends them to the existing state. Every copy or merge builds a new instance and carries
 * extendV2Info over by hand, because that mutable field is not a constructor parameter.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import android.content.Context
import com.calnelin.roomclip.app.ad.external.HouseAdAdapter
import com.calnelin.roomclip.app.ad.external.HouseAdData
import com.calnelin.roomclip.generated.api.GetHomeScreen
import com.calnelin.roomclip.generated.api.GetHomeScreenHouseAdTopDetail
import com.calnelin.roomclip.generated.api.GetHomeScreenV2
import com.calnelin.roomclip.generated.api.HouseAdLocation
import com.calnelin.roomclip.generated.api.ImageUrl

/**
 * PickUpビュー用ViewModel
 */
internal class PickUpContentsViewModel private constructor(
  /**
   * 次のページがあるならnull以外
   */
  val nextCursorMark: String?,
  val popularTopics: List<GetHomeScreen.PopularTopic>,
  val pickUpPhotoList: List<PickUpPhotoViewModel>,
  val bannerHouseAdAdapter: HouseAdAdapter<TopBannerCreativeData>?,
  val videoHouseAdAdapter: HouseAdAdapter<TopVideoViewModel>?
) {

  /**
   * ホーム画面V2 APIのレスポンス
   * (レスポンスが得られるまではnull)
   */
  var extendV2Info: GetHomeScreenV2.Response? = null

  /**
   * Replaces only the photo list and keeps the cursor, topics and both ad adapters.
   */
  fun copyWithPhotoList(pickUpPhotoList: List<PickUpPhotoViewModel>): PickUpContentsViewModel {
    val model =
      PickUpContentsViewModel(
        nextCursorMark,
        popularTopics,
        pickUpPhotoList,
        bannerHouseAdAdapter,
        videoHouseAdAdapter
      )
    // extendV2Info is set after construction because the constructor does not take it; without
    // this line the copy would fall back to null, as if the V2 response had not arrived yet.
    model.extendV2Info = extendV2Info
    return model
  }

  /**
   * Replaces only the video ad adapter, so passing null removes the video ad and keeps everything
   * else.
   */
  fun copyWithVideo(videoHouseAdAdapter: HouseAdAdapter<TopVideoViewModel>?): PickUpContentsViewModel {
    val model =
      PickUpContentsViewModel(
        nextCursorMark,
        popularTopics,
        pickUpPhotoList,
        bannerHouseAdAdapter,
        videoHouseAdAdapter
      )
    model.extendV2Info = extendV2Info
    return model
  }

  fun mergeNextPageData(nextPageData: NextPageContentsData): PickUpContentsViewModel {
    // Existing photos come first and the new page follows, so 20 loaded cells plus 10 new ones
    // give 30 with the new ones at the end; duplicates are not removed.
    val mergedList = pickUpPhotoList + nextPageData.pickUpPhotoList
    // The cursor comes from the new page, so a null cursor there marks the merged state as having
    // no further page.
    val mergedContentsViewModel =
      PickUpContentsViewModel(
        nextPageData.nextCursorMark,
        popularTopics,
        mergedList,
        bannerHouseAdAdapter,
        videoHouseAdAdapter
      )
    mergedContentsViewModel.extendV2Info = extendV2Info
    return mergedContentsViewModel
  }

  /**
   * Carries only what a later page adds; topics and top ads of later pages are not kept.
   */
  class NextPageContentsData(
    val nextCursorMark: String?,
    val pickUpPhotoList: List<PickUpPhotoViewModel>
  )

  data class TopBannerCreativeData(val mainImage: ImageUrl, val clickUrl: String)

  companion object {
    fun create(context: Context, response: GetHomeScreen.Response): PickUpContentsViewModel {
      var bannerHouseAdAdapter: HouseAdAdapter<TopBannerCreativeData>? = null
      var videoHouseAdAdapter: HouseAdAdapter<TopVideoViewModel>? = null
      // When the response has no top house ad, both adapters stay null.
      val houseAdTopResponse = response.body.houseAdTop
      if (houseAdTopResponse != null) {
        // The same tracking data feeds whichever adapter is built, and the location is always home
        // top.
        val data =
          HouseAdData(
            houseAdTopResponse.unitId,
            HouseAdLocation.homeTop(),
            houseAdTopResponse.campaignId,
            houseAdTopResponse.creativeId
          )
        when (val detail = houseAdTopResponse.detail) {
          is GetHomeScreenHouseAdTopDetail.BannerValue -> {
            val creative = TopBannerCreativeData(detail.value.imagePath, detail.value.linkUrl)
            bannerHouseAdAdapter = HouseAdAdapter(data, creative)
          }
          is GetHomeScreenHouseAdTopDetail.VideoValue -> {
            // The video model can come back null; in that case neither a video nor a banner
            // adapter is set.
            val creative =
              TopVideoViewModel.create(context, houseAdTopResponse.creativeId, detail.value)
            if (creative != null) {
              videoHouseAdAdapter = HouseAdAdapter(data, creative)
            }
          }
        }
      }
      // A null photo list becomes an empty list, so the section shows no cells rather than
      // failing.
      return PickUpContentsViewModel(
        response.nextCursorMark,
        response.body.popularTopics,
        (response.body.photos ?: emptyList()).map { PickUpPhotoViewModel.create(it) },
        bannerHouseAdAdapter = bannerHouseAdAdapter,
        videoHouseAdAdapter = videoHouseAdAdapter
      )
    }

    fun createEmpty(): PickUpContentsViewModel {
      return PickUpContentsViewModel(
        nextCursorMark = null,
        popularTopics = emptyList(),
        pickUpPhotoList = emptyList(),
        bannerHouseAdAdapter = null,
        videoHouseAdAdapter = null
      )
    }

    /**
     * Builds only the data that mergeNextPageData needs, with the same null-to-empty handling of
     * photos as create.
     */
    fun createNextPageViewModel(response: GetHomeScreen.Response): NextPageContentsData {
      return NextPageContentsData(
        response.nextCursorMark,
        (response.body.photos ?: emptyList()).map { PickUpPhotoViewModel.create(it) }
      )
    }
  }
}
