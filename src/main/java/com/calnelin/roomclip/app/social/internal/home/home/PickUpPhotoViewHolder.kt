/*
 * Binds one pick-up grid cell. It loads the cell image at width 320 and, on a tap, logs the tap
 * through the tracker before opening photo detail at the tapped photo. The detail screen gets the
 * current ID list, the cursor and a loader that fetches later home pages for paging. The paging
 * data must come from the same list the cells show, or detail paging will not match the grid.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInsertAdsRequestInfo
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.image.ImageLoadingView
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.infrastructure.misc.await

/**
 * PickUpビューでのフォトセルViewHolder
 */
internal class PickUpPhotoViewHolder(private val photoView: ImageLoadingView) :
  RecyclerView.ViewHolder(photoView) {

  /**
   * 表示バインド
   */
  fun bind(
    activity: Activity,
    photoId: PhotoId,
    imageUrl: Image,
    pagingData: PhotoDetailPagingData,
    actionTracker: PickUpPhotoSectionActionTracker
  ) {

    // 下地画像のセット
    photoView.setImage(activity.imageLoader.from(imageUrl, 320))
    // A new loader is built on each bind. It fetches the page after the given cursor and waits for
    // it with await. Entries without a photo ID are dropped, so only photo IDs and the next cursor
    // reach detail paging.
    val pageLoader: PhotoDetailPageLoader = PhotoDetailPageLoader.from {context, nextCursorMark ->
      GetHomeScreenApi.getNextContentsData(
        context,
        nextCursorMark,
        null
      )
        .map { contentsViewModel ->
          PageData(
            contentsViewModel.pickUpPhotoList.mapNotNull { it.photoId },
            contentsViewModel.nextCursorMark
          )
        }
        .await()
    }
    photoView.setOnClickListener(
      actionTracker.photoImage.onClick {
        // The ID list is copied into an ArrayList so that the action gets its own list.
        PhotoDetailOpenAction.createOpenAction(
          photoId,
          ArrayList(pagingData.photoIdList),
          pagingData.nextCursorMark,
          pageLoader,
          PhotoDetailPagerInsertAdsRequestInfo.homeTop()
        ).execute(activity)
      })
  }

  /**
   * フォト詳細画面表示に必要な情報
   * @param photoIdList 該当フォトとそれ以外を含む対象フォトIDのリスト
   * @param nextCursorMark 対象フォトIDのリストに次ページがある場合のネクストカーソル
   */
  data class PhotoDetailPagingData(
    val photoIdList: List<Int>,
    val nextCursorMark: String?
  )

  companion object {
    /**
     * フォトグリッドタイプのセルViewHolderのファクトリーメソッド
     */
    fun create(activity: Activity, viewGroup: ViewGroup): PickUpPhotoViewHolder {
      val view: View = LayoutInflater.from(activity)
        .inflate(R.layout.photo_grid_noborder, viewGroup, false)
      // The cast requires the layout root to be an ImageLoadingView; any other root would throw
      // ClassCastException here.
      return PickUpPhotoViewHolder(view as ImageLoadingView)
    }
  }
}
