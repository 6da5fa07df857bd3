/*
 * Converts an API photo image into UI state, turning each item coordinate and each question into a
 * badge at its marker's center.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.app.item.external.ItemBadgeCoordinate
import com.calnelin.roomclip.generated.api.PhotoComponent

fun PhotoComponent.PhotoImage.toPhotoImageState(): PhotoImageState {
    val itemBadgeStates = itemCoordinates?.map { itemCoordinate ->
        ItemBadgeState.Item(
            itemId = itemCoordinate.itemId,
            coordinate = ItemBadgeCoordinate(
                itemCoordinate.locationMarker.centerX,
                itemCoordinate.locationMarker.centerY
            )
        )
    }
    val questionBadgeStates = questions?.map { question ->
        ItemBadgeState.Question(
            questionId = question.questionId,
            coordinate = ItemBadgeCoordinate(
                question.locationMarker.centerX,
                question.locationMarker.centerY
            )
        )
    }
    // Missing lists count as empty, and item badges come before question badges; for example, two
    // items and null questions give a list of two Item badges.
    return PhotoImageState(
        image,
        (itemBadgeStates ?: listOf()) + (questionBadgeStates ?: listOf())
    )
}
