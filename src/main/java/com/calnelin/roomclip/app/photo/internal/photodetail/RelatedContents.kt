/*
 * Models entries in a related-contents list, with Photo as the one subtype shown; create turns the
 * API's related-photo entries into Photo entries.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.PhotoDetailFull
import com.calnelin.roomclip.generated.api.PhotoId

sealed class RelatedContents {
  companion object {
    /**
     * A null list yields an empty list, and entries lacking a photo id or an image are dropped.
     * For example, three entries where one has no image give two Photo entries, in their original
     * order.
     */
    fun create(list: List<PhotoDetailFull.RelatedPhotos>?) : List<RelatedContents> {
      return list?.mapNotNull { relatedPhotos ->
        if (relatedPhotos.photoId != null && relatedPhotos.photoImage != null) {
          Photo(relatedPhotos.photoId, relatedPhotos.photoImage)
        } else {
          null
        }
      } ?: emptyList()
    }
  }

  class Photo(val photoId: PhotoId, val image: Image) : RelatedContents() {
    /**
     * Two photos are equal when both the id and the image are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Photo) return false

      if (photoId != other.photoId) return false
      if (image != other.image) return false

      return true
    }

    override fun hashCode(): Int {
      var result = photoId.hashCode()
      result = 31 * result + image.hashCode()
      return result
    }

    override fun toString(): String = "Photo(photoId=$photoId, image=$image)"
  }
}
