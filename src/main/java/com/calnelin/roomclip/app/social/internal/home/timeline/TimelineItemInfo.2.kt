package com.calnelin.roomclip.app.social.internal.home.timeline

import com.calnelin.roomclip.app.item.external.ItemBadgeCoordinate
import com.calnelin.roomclip.app.photo.external.ItemBadgeState
import com.calnelin.roomclip.app.photo.external.PhotoImageState
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.generated.api.GetTimeline
import com.calnelin.roomclip.generated.api.PhotoComponent
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.FixupPlace

/**
 * The URL is returned for every resize request, so no resized variant is ever chosen.
 */
internal fun imageLoadInfo(url: String) = object : ImageLoadInfo {
    override fun urls(forResize: Int): Iterable<String> = listOf(url)
}

/**
 * Tags are only translated when the device language is Japanese; other languages keep the server
 * text.
 */
private fun localizeTag(s: String): String = if (NSLocale.lang() == "ja") {
    FixupPlace.enToJa(s)
} else {
    s
}

private fun <T : Collection<*>> T.nullIfEmpty(): T? = ifEmpty { null }

private fun GetTimeline.Comments.toCommentBox() = PhotoComponent.CommentBox(
    comment = comment ?: "",
    name = name ?: "",
    isShopPage = isShopPage,
    receivers = receivers
        ?.ifEmpty { null }
        ?.map {
            PhotoComponent.CommentBox.Receiver(
                userId = UserId(it.receiverId.convertToIntegerValue()),
                name = it.receiverName ?: ""
            )
        },
)

private fun PhotoComponent.PhotoImage.toPhotoImageInfo() = PhotoImageState(
    photoImage = image,
    itemIds = itemCoordinates?.map { coordinate ->
        ItemBadgeState.Item(
            itemId = coordinate.itemId,
            coordinate = coordinate.locationMarker.let {
                ItemBadgeCoordinate(it.centerX, it.centerY)
            }
        )
    } ?: emptyList(),
)

/**
 * Items without a photo location marker are dropped, because a badge cannot be drawn without a
 * position.
 */
private fun GetTimeline.Body.toPhotoImageInfo() = PhotoImageState(
    photoImage = photoInfo.imageInfo(),
    itemIds = items.mapNotNull { item ->
        item.photoLocationMarker?.let { marker ->
            ItemBadgeState.Item(item.itemId, ItemBadgeCoordinate(marker.centerX, marker.centerY))
        }
    }
)

private fun GetTimeline.Tags.toTagChip() = PhotoComponent.TagChip(
    tagId = tagId,
    name = localizeTag(name)
)
