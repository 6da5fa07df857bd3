/*
 * Models one grid cell of the pick-up section from a listed photo. create marks the cell as
 * in-feed when the photo carries house ad request data and keeps that data, with no ad adapter
 * yet. createInfeed later copies such a model and attaches a loaded ad adapter, leaving every
 * other field unchanged.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import com.calnelin.roomclip.app.ad.external.GridInFeedAdViewHolder
import com.calnelin.roomclip.app.ad.external.HouseAdAdapter
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.GetHomeScreen
import com.calnelin.roomclip.generated.api.HouseAdRequestData
import com.calnelin.roomclip.generated.api.PhotoId

/**
 * PickUpビューの中の写真グリッドセルViewModel
 */
internal class PickUpPhotoViewModel
private constructor(
  val photoId: PhotoId?,
  val imageUrl: Image?,
  val isInFeed: Boolean,
  /** データがあれば連続フィード広告の開始位置のアイテムになり得る */
  internal val adRequestData: HouseAdRequestData?,
  val adAdapter: HouseAdAdapter<GridInFeedAdViewHolder.CreativeData>?
) {

  companion object {
    fun create(photo: GetHomeScreen.ListedPhotos): PickUpPhotoViewModel {
      // isInFeed and adRequestData both come from houseAd, so a cell is in-feed exactly when it
      // has request data.
      return PickUpPhotoViewModel(
        photo.photoId,
        photo.photoImage,
        isInFeed = photo.houseAd != null,
        photo.houseAd,
        adAdapter = null
      )
    }

    fun createInfeed(
      model: PickUpPhotoViewModel,
      adAdapter: HouseAdAdapter<GridInFeedAdViewHolder.CreativeData>
    ): PickUpPhotoViewModel {
      return PickUpPhotoViewModel(
        model.photoId,
        model.imageUrl,
        isInFeed = model.isInFeed,
        model.adRequestData,
        adAdapter
      )
    }
  }
}
