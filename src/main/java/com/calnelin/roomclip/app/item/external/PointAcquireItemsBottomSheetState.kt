/*
 * Converts a GetPointAcquireItemsScreen.Response into values for the bottom sheet. Each property
 * is a read-only val backed by mutableStateOf. Each is set once from the response and has no
 * setter, so it stays fixed for the life of the instance.
 */
package com.calnelin.roomclip.app.item.external

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import com.calnelin.roomclip.generated.api.GetPointAcquireItemsScreen

class PointAcquireItemsBottomSheetState(response: GetPointAcquireItemsScreen.Response) {
    /**
     * Only itemId and image are kept from each item. A null list becomes an empty list, so callers
     * never see null.
     */
    val photoItems: List<PointAcquireItem> by mutableStateOf(
        response.photoPost.items?.map { item -> PointAcquireItem(item.itemId, item.image) } ?: listOf()
    )

    val reviewItems: List<PointAcquireItem> by mutableStateOf(
        response.reviewPost.items?.map { item -> PointAcquireItem(item.itemId, item.image) } ?: listOf()
    )

    val photoTitle: String? by mutableStateOf(response.photoPost.header.title)

    val photoSupplementaryText: String? by mutableStateOf(response.photoPost.header.supplementaryText)

    val reviewTitle: String? by mutableStateOf(response.reviewPost.header.title)

    val reviewSupplementaryText: String? by mutableStateOf(response.reviewPost.header.supplementaryText)
}
