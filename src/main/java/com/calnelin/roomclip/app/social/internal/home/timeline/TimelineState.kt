/*
 * Keeps the timeline's entries in a Compose snapshot list, so each change is observed by readers
 * of dataList. Every update rewrites or drops entries in place through replaceAll or removeIf.
 * Only Photo entries are ever matched, and entries of other kinds pass through unchanged.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId

internal class TimelineState(initialDataList: List<TimelineItemInfo>) {
    /**
     * The initial list is copied, so later changes to it do not reach this state.
     */
    val dataList: SnapshotStateList<TimelineItemInfo> = initialDataList.toMutableStateList()

    /**
     * Appends at the end without checking for photo IDs already present.
     */
    fun addItems(newItems: List<TimelineItemInfo>) {
        dataList.addAll(newItems)
    }

    fun updatePhoto(
        photoId: PhotoId,
        converter: (TimelineItemInfo.Photo) -> TimelineItemInfo
    ) = dataList.replaceAll {
        if (it !is TimelineItemInfo.Photo || it.photoId != photoId) {
            it
        } else {
            converter(it)
        }
    }

    /**
     * Renames the taker on every photo that user took and leaves all other fields as they were.
     */
    fun updateUserName(userId: UserId, name: String) {
        dataList.replaceAll {
            if (it is TimelineItemInfo.Photo && it.taker.userId == userId) {
                it.copy(taker = it.taker.copy(name = name))
            } else {
                it
            }
        }
    }

    /**
     * Changes only photos taken by userId; photos by other users keep the item.
     */
    fun untagItemsFromUserPhotos(itemId: ItemId, userId: UserId) {
        dataList.replaceAll {
            if (it is TimelineItemInfo.Photo && it.taker.userId == userId) {
                it.excludingItem(itemId)
            } else {
                it
            }
        }
    }

    fun removeByPhotoId(photoId: PhotoId) {
        // Removes every matching photo, not just the first.
        dataList.removeIf { it is TimelineItemInfo.Photo && it.photoId == photoId }
    }

    fun removeByUserId(userId: UserId) {
        dataList.removeIf { it is TimelineItemInfo.Photo && it.taker.userId == userId }
    }

    /**
     * Scans the whole list on each call.
     */
    fun exists(photoId: PhotoId) = dataList
        .any { it is TimelineItemInfo.Photo && it.photoId == photoId }
}
