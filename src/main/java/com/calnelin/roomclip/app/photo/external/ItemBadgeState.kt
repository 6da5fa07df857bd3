/*
 * Describes a photo badge: the sealed parent keeps the coordinate and its two subclasses add an
 * item id or a question id, so a when over them is exhaustive.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.app.item.external.ItemBadgeCoordinate
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.QuestionId

sealed class ItemBadgeState(
    val coordinate: ItemBadgeCoordinate
){
    class Item(
        val itemId: ItemId,
        coordinate: ItemBadgeCoordinate
    ): ItemBadgeState(coordinate)

    class Question(
        val questionId: QuestionId,
        coordinate: ItemBadgeCoordinate
    ): ItemBadgeState(coordinate)
}
