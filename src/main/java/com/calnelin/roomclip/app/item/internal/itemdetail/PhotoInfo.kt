/*
 * Pairs a photo's id with its image in one value.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.PhotoId

data class PhotoInfo(
  val photoId: PhotoId,
  val image: Image
)
