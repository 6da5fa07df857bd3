/*
 * Plain holder grouping a photo's id, its supposed items, a separately supplied item count and the
 * page tracker.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.generated.api.GetPhotoDetailScreen
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker

internal class PhotoDetailSupposedItemsSummaryState(
    val photoId: PhotoId,
    val supposedItems: List<GetPhotoDetailScreen.Item>,
    val supposedItemCount: Int,
    val tracker: PhotoDetailPageTracker
)
