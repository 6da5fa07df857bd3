/*
 * Holds what the top image needs: the photo's id, taker and images, a tracker for the location
 * toggle, a private marker section, and an optional similar-item search status. PhotoData can be
 * built from PhotoDetailData by converting each image. The two badgeTrackerAt overloads build a
 * view tracker for one marker from the shared section, the marker's index and its id.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.app.photo.external.PhotoImageState
import com.calnelin.roomclip.app.photo.external.SimilarItemSearchStatus
import com.calnelin.roomclip.app.photo.external.toPhotoImageState
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.QuestionId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker

data class PhotoDetailTopImageState(
    val photoData: PhotoData,

    val toggleButtonTracker: AbstractActionTracker.ViewTracker,

    private val markersSection: AbstractActionTracker.Section,

    val similarItemSearchState: SimilarItemSearchStatus?
) {

    data class PhotoData(
        val photoId: PhotoId,
        val takerId: UserId,
        val images: List<PhotoImageState>
    ) {
        /**
         * Keeps the image order of PhotoDetailData, so pager page indexes match positions in
         * images.
         */
        constructor(
            photoDetailData: PhotoDetailData
        ) : this(
            photoId = photoDetailData.photoInfo.photoId,
            takerId = photoDetailData.photoInfo.takerId,
            images = photoDetailData.images.map { image -> image.toPhotoImageState() }
        )
    }

    /**
     * Builds a new tracker on every call. Index 3 with an item id gives a view named
     * "item_location_marker" at position 3 within markersSection.
     */
    fun badgeTrackerAt(
        index: Int,
        itemId: ItemId,
    ): AbstractActionTracker.ViewTracker =
        SimpleSectionTracker(markersSection, index, ActionLog.Value.of(itemId))
            .view("item_location_marker")

    /**
     * Same as the item overload except that the value is a question id and the view is named
     * "question_location_marker".
     */
    fun badgeTrackerAt(
        index: Int,
        questionId: QuestionId,
    ): AbstractActionTracker.ViewTracker =
        SimpleSectionTracker(markersSection, index, ActionLog.Value.of(questionId))
            .view("question_location_marker")
}
