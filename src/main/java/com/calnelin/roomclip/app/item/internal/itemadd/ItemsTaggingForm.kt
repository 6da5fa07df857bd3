/*
 * Collects where items sit on a photo's images and sends them in one request. Each PhotoImage
 * turns its items into id and center-point pairs. post passes those pairs, the photo id and the
 * list of attached item ids to PostItemsTaggingForm.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.app.Activity
import com.calnelin.roomclip.app.item.external.ItemBadgeCoordinate
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.generated.api.AspItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PostItemsTaggingForm

class ItemsTaggingForm(
    private val photoId: PhotoId,
    private val attachedAspItemIds: List<AspItemId>,
    private val photoImages: List<PhotoImage>
) {

    /**
     * Suspends until the request returns. photoImages keeps its order, so there is one form entry
     * per image in the same sequence.
     */
    suspend fun post(activity: Activity) = PostItemsTaggingForm(activity.api).request(
        photoId,
        photoImages.map { it.toFormParam() },
        attachedAspItemIds
    )

    /**
     * Records where an added item was picked from; rows built by the monitor list tag their dialog
     * info with MONITOR.
     */
    enum class Source {
        SEARCH,
        PURCHASED,
        HISTORY,
        EXISTING,
        MONITOR,
    }

    data class PhotoImage(private val items: List<Item>) {

        fun toFormParam() = PostItemsTaggingForm.PhotoImage(items.map { item ->
            PostItemsTaggingForm.ItemCoordinate(
                aspItemId = item.aspItemId,
                locationMarker = PostItemsTaggingForm.LocationMarker(
                    centerX = item.coordinate.centerX,
                    centerY = item.coordinate.centerY
                )
            )
        })

        data class Item(
            val aspItemId: AspItemId,
            val coordinate: ItemBadgeCoordinate,
        )
    }
}
