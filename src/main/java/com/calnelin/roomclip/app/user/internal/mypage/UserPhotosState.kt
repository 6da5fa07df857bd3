/*
 * Keeps a user's photo list in Compose state so readers of items see updates. The infinite-scroll
 * loader fetches the photos for a key, appends them, and returns the following key. deletePhoto
 * removes entries by id.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import androidx.compose.runtime.mutableStateOf
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.ui.infinitescroll.InfiniteScroll
import com.calnelin.roomclip.generated.api.PhotoId

class UserPhotosState(
  photos: List<Photo>,
  initialNextKey: String?,
  loadNext: suspend (String) -> Pair<List<Photo>, String?>,
) {
  data class Photo(
    val photoId: PhotoId,
    val image: Image,
    val isMultiple: Boolean,
  )

  private val itemsState = mutableStateOf(photos)
  val items get() = itemsState.value
  private fun setItems(value: List<Photo>) { itemsState.value = value }

  /**
   * A null key returned here is handed back to InfiniteScroll as the next key.
   */
  val infiniteScroll = InfiniteScroll(initialNextKey) {
    val (newPhotos, nextKey) = loadNext(it)
    setItems(items + newPhotos)
    nextKey
  }

  fun deletePhoto(photoId: PhotoId) {
    setItems(items.filter { it.photoId != photoId })
  }
}
