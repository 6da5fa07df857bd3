/*
 * Loads the home screen feed from the API and turns each response into view models, optionally
 * starting in-feed ad requests for photos that carry ad request data. Both public entry points
 * share param, which sends a GET to the home screen endpoint with the request map and decodes the
 * body. getNextContentsData also sets a cursor mark to ask for a later page. In the same map step
 * that builds the first-page or next-page model, each listed photo with ad data starts a fetch
 * whose results go to the supplied callbacks. Null callbacks skip ad fetching entirely.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import android.content.Context
import com.calnelin.roomclip.app.ad.external.GridInFeedAdViewHolder
import com.calnelin.roomclip.app.ad.external.HouseAdAdapter
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.api.GetHomeScreen
import com.calnelin.roomclip.generated.api.HouseAdLocation
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import rx.Single

internal object GetHomeScreenApi {

    /**
     * Starts one fetch per view model whose adRequestData is non-null. For example, three photos
     * with ad data on only one make a single call. The list itself is left unchanged.
     */
    private fun fetchInFeedAd(
            context: Context,
            list: List<PickUpPhotoViewModel>,
            callbacks: HouseAdAdapter.AdCallbacks<PickUpPhotoViewModel, GridInFeedAdViewHolder.CreativeData>?) {
        if (callbacks != null) {
            for (viewModel in list) {
                val adRequestData = viewModel.adRequestData
                if (adRequestData != null) {
                    val location = HouseAdLocation.homeListedPhotos()
                    HouseAdAdapter.fetchInFeedAd(context, viewModel, adRequestData, location, callbacks)
                }
            }
        }
    }

    /**
     * The ad fetches run inside the Single's map, so they start only after a response decodes
     * successfully.
     */
    private fun createContentsData(context: Context, callbacks: HouseAdAdapter.AdCallbacks<PickUpPhotoViewModel, GridInFeedAdViewHolder.CreativeData>?, response: GetHomeScreen.Response): PickUpContentsViewModel {
        val contentsData = PickUpContentsViewModel.create(context, response)
        fetchInFeedAd(context, contentsData.pickUpPhotoList, callbacks)
        return contentsData
    }

    private fun createNextContentsData(context: Context, callbacks: HouseAdAdapter.AdCallbacks<PickUpPhotoViewModel, GridInFeedAdViewHolder.CreativeData>?, response: GetHomeScreen.Response): PickUpContentsViewModel.NextPageContentsData {
        val nextPageData = PickUpContentsViewModel.createNextPageViewModel(response)
        fetchInFeedAd(context, nextPageData.pickUpPhotoList, callbacks)
        return nextPageData
    }

    /**
     * A new Param is built on every call, so a cursor set by getNextContentsData applies only to
     * that request.
     */
    private fun param(context: Context): GetHomeScreen.Param<Single<GetHomeScreen.Response>> =
        GetHomeScreen.Param { map ->
            ApiService
                .from(context)
                .request("GET", "/v1/2001/screens/home_screen", map)
                .map { Decodable.decode(GetHomeScreen.Response.DECODE_INFO, it) }
        }

    fun getContentsData(context: Context, callbacks: HouseAdAdapter.AdCallbacks<PickUpPhotoViewModel, GridInFeedAdViewHolder.CreativeData>?): Single<PickUpContentsViewModel> =
        param(context).build().map { createContentsData(context, callbacks, it) }

    fun getNextContentsData(
        context: Context,
        nextCursorMark: String,
        callbacks: HouseAdAdapter.AdCallbacks<PickUpPhotoViewModel, GridInFeedAdViewHolder.CreativeData>?,
    ): Single<PickUpContentsViewModel.NextPageContentsData> =
        param(context).nextCursorMark(nextCursorMark).build().map { createNextContentsData(context, callbacks, it) }
}
