/*
 * Holds the state for the top part of a photo detail screen: an optional photo, a tracker for the
 * toggle button, an optional section for location markers, and the status of the similar-item
 * search. The nested PhotoData converts a PhotoDetailData into per-image states, each holding that
 * image's list of marker badges. The badgeTrackerAt methods build view trackers for markers from
 * the private section. Equality and hashing cover all four constructor values, so the private
 * section counts too.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.app.item.external.ItemBadgeCoordinate
import com.calnelin.roomclip.app.photo.external.ItemBadgeState
import com.calnelin.roomclip.app.photo.external.PhotoImageState
import com.calnelin.roomclip.app.photo.external.SimilarItemSearchStatus
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker.Section
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker.ViewTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoComponent.PhotoImage
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.QuestionId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker

internal class PhotoDetailTopState(
  val photoData: PhotoData?,
  val toggleButtonTracker: ViewTracker?,
  private val markersSection: Section?,
  val similarItemSearchState: SimilarItemSearchStatus?
) {
  /**
   * Yields null when there is no markers section; otherwise it builds a tracker keyed by the bar
   * index and item id and logs a view as "item_location_marker".
   */
  fun badgeTrackerAt(barIndex: Int, itemId: ItemId): ViewTracker? =
    markersSection?.let {
      SimpleSectionTracker(markersSection, barIndex, Value.of(itemId))
        .view("item_location_marker")
    }

  /**
   * Same as the item overload, but keyed by a question id and logged as
   * "question_location_marker".
   */
  fun badgeTrackerAt(barIndex: Int, questionId: QuestionId): ViewTracker? =
    markersSection?.let {
      SimpleSectionTracker(markersSection, barIndex, Value.of(questionId))
        .view("question_location_marker")
    }

  class PhotoData(
    val photoId: PhotoId,
    val takerId: UserId,
    val images: List<PhotoImageState>
  ) {

    /**
     * For each image, item badges come first and question badges follow, each placed at the center
     * of its location marker. A null item or question list adds no badges, so an image with 2 item
     * coordinates and null questions gets 2 badges.
     */
    constructor(photoDetailData: PhotoDetailData) : this(
      photoDetailData.photoInfo.photoId,
      photoDetailData.photoInfo.takerId,
      photoDetailData.images.map { photoImage: PhotoImage ->
        PhotoImageState(
          photoImage.image,
          (photoImage.itemCoordinates?.map {
            ItemBadgeState.Item(
              it.itemId,
              ItemBadgeCoordinate(it.locationMarker.centerX, it.locationMarker.centerY)
            )
          } ?: emptyList<ItemBadgeState.Item>())
            + (photoImage.questions?.map {
            ItemBadgeState.Question(
              it.questionId,
              ItemBadgeCoordinate(it.locationMarker.centerX, it.locationMarker.centerY)
            )
          }
            ?: emptyList())
        )
      }
    )

    /**
     * Compares the id, taker and image list; list equality is element-wise and order-sensitive, so
     * the same images in another order are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PhotoData) return false

      if (photoId != other.photoId) return false
      if (takerId != other.takerId) return false
      if (images != other.images) return false

      return true
    }

    /**
     * Combines the same three fields as equals with the usual multiplier of 31, so equal values
     * hash alike.
     */
    override fun hashCode(): Int {
      var result = photoId.hashCode()
      result = 31 * result + takerId.hashCode()
      result = 31 * result + images.hashCode()
      return result
    }

    override fun toString(): String =
      "PhotoData(photoId=$photoId, takerId=$takerId, images=$images)"
  }

  /**
   * Includes the private markersSection, so two states that differ only in their section are not
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PhotoDetailTopState) return false

    if (photoData != other.photoData) return false
    if (toggleButtonTracker != other.toggleButtonTracker) return false
    if (markersSection != other.markersSection) return false
    if (similarItemSearchState != other.similarItemSearchState) return false

    return true
  }

  /**
   * Null fields contribute 0 before being mixed with the multiplier of 31, matching the
   * null-tolerant comparisons in equals.
   */
  override fun hashCode(): Int {
    var result = photoData?.hashCode() ?: 0
    result = 31 * result + (toggleButtonTracker?.hashCode() ?: 0)
    result = 31 * result + (markersSection?.hashCode() ?: 0)
    result = 31 * result + (similarItemSearchState?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "PhotoDetailTopState(photoData=$photoData, toggleButtonTracker=$toggleButtonTracker, markersSection=$markersSection, similarItemSearchState=$similarItemSearchState)"
}
