/*
 * Turns home timeline responses into feed rows: photo posts plus two kinds of user-list panels.
 * Data from two API shapes, GetTimeline.Body and GetTimelineScreen feed items, enters through
 * Photo's secondary constructors and the companion's of(). Private extension helpers at the bottom
 * map comments, images and tags. Photo's updaters return copies and keep fields they don't touch.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import androidx.compose.foundation.pager.PagerState
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemBadgeCoordinate
import com.calnelin.roomclip.app.photo.external.ItemBadgeState
import com.calnelin.roomclip.app.photo.external.PhotoImageState
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.generated.api.GetTimeline
import com.calnelin.roomclip.generated.api.GetTimelineScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoComponent
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TimelinePhoto
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.FixupPlace
import java.text.ParseException
import java.util.Date

internal sealed class TimelineItemInfo {

    /**
     * tagsOrNull keeps the possibly null list as received, while tags always gives callers a
     * non-null list.
     */
    data class Photo(
        val photoId: PhotoId,
        val images: List<PhotoImageState>,
        val taker: UserIconInfo,
        val reactions: PhotoComponent.Reactions,
        private val tagsOrNull: List<PhotoComponent.TagChip>?,
        val firstComment: PhotoComponent.CommentBox?,
        val items: List<ItemIconInfo>?,
        val elementType: String?,
        val createdTime: Date,
        val sharingUserInfo: SharingUserInfo?,
        val prefixLabels: GetTimelineScreen.SuggestedPhoto.PrefixLabels?,
        val pagerState: PagerState = object : PagerState() {
            /**
             * pageCount reads the images list captured when this default object was built. copy()
             * passes this same object on unless a new one is given.
             */
            override val pageCount: Int
                get() = images.size
        },
    ) : TimelineItemInfo() {

        val tags: List<PhotoComponent.TagChip>
            get() = tagsOrNull ?: emptyList()

        // Always builds exactly one image. Empty tag, item and saved-folder lists become null, and
        // duplicate folder ids are removed. Parsing the created date can throw ParseException.
        // This source has no sharing user or prefix labels.
        @Throws(ParseException::class)
        constructor(entity: GetTimeline.Body, elementType: String?) : this(
            photoId = entity.photoInfo.photoId,
            images = listOf(entity.toPhotoImageInfo()),
            taker = UserIconInfo(entity.takerInfo),
            reactions = PhotoComponent.Reactions(
                likeCount = entity.scores.likes,
                hasLiked = entity.hasLiked,
                savedFolderIds = entity.clipedFolders?.ifEmpty { null }?.map { it.folderId }?.distinct(),
                commentCount = entity.scores.comments,
            ),
            tagsOrNull = entity.tags.nullIfEmpty()?.map { it!!.toTagChip() },
            firstComment = entity.comments?.firstOrNull()?.toCommentBox(),
            items = entity.items.nullIfEmpty()?.map { ItemIconInfo(it!!) },
            elementType = elementType,
            createdTime = entity.photoInfo.created.toCalendar().time,
            sharingUserInfo = null,
            prefixLabels = null,
        )

        // Unlike the GetTimeline.Body constructor, empty lists are kept as received rather than
        // turned into null. Tag names are localized, and created.value is passed to Date(long),
        // which reads it as epoch milliseconds.
        constructor(
            entity: GetTimelineScreen.Photo,
            prefixLabels: GetTimelineScreen.SuggestedPhoto.PrefixLabels?,
            elementType: String?,
        ) : this(
            photoId = entity.photoId,
            images = entity.photoImages.map { it.toPhotoImageInfo() },
            taker = UserIconInfo(entity.takerInfo),
            reactions = PhotoComponent.Reactions(
                likeCount = entity.reactions.likeCount,
                hasLiked = entity.reactions.hasLiked,
                savedFolderIds = entity.reactions.savedFolderIds?.distinct(),
                commentCount = entity.reactions.commentCount,
            ),
            tagsOrNull = entity.tags?.map {
                it.copy(
                    name = localizeTag(it.name),
                )
            },
            firstComment = entity.comment,
            items = entity.items?.map { ItemIconInfo(it) },
            elementType = elementType,
            createdTime = Date(entity.created.value),
            sharingUserInfo = entity.sharingUser?.let { SharingUserInfo(it.userId, it.name) },
            prefixLabels = prefixLabels,
        )

        // Removes the item from the item list and its badges from every image. Example: items [A,
        // B] without A gives [B], and without B as well gives null rather than an empty list. When
        // items is already null, this instance is returned as is and its badges are left
        // unchanged.
        fun excludingItem(itemId: ItemId): Photo {
            val items = items ?: return this
            val newItems = items.filter {
                it.itemId != itemId
            }.ifEmpty { null }

            val images = images.map {
                val itemBadgeStates = it.itemBadgeStates.filter {
                    // Keeps badges that are not Item badges, and Item badges that point at a
                    // different item.
                    it !is ItemBadgeState.Item || it.itemId != itemId
                }
                it.copy(itemBadgeStates = itemBadgeStates)
            }

            return copy(
                items = newItems,
                images = images,
            )
        }

        // Returning this when the state already matches avoids making an equal copy.
        fun withFollow(isFollowing: Boolean): Photo {
            if (taker.isFollowing == isFollowing) return this

            return copy(
                taker = taker.copy(
                    isFollowing = isFollowing,
                )
            )
        }

        // The guard stops a repeated call from counting twice. Example: 5 likes, liking gives 6. A
        // count of 0 with hasLiked true, unliking gives max(-1, 0) = 0.
        fun withLike(like: Boolean): Photo {
            if (reactions.hasLiked == like) return this

            val likeCount = if (like) {
                reactions.likeCount + 1
            } else {
                maxOf(reactions.likeCount - 1, 0)
            }

            return copy(
                reactions = reactions.copy(
                    likeCount = likeCount,
                    hasLiked = like,
                )
            )
        }

        // Refreshes the server-derived fields from a TimelinePhoto. photoId, elementType,
        // createdTime, sharingUserInfo, prefixLabels and pagerState carry over. Reactions are
        // taken as received, without removing duplicate folder ids as the constructors do.
        fun withTimelinePhoto(entity: TimelinePhoto): Photo {
            val images = entity.photoImages.map { it.toPhotoImageInfo() }
            val taker = UserIconInfo(entity.takerInfo)
            val reactions = entity.reactions
            val tags = entity.tags?.map {
                it.copy(
                    name = localizeTag(it.name),
                )
            }
            val firstComment = entity.comment
            val items = entity.items?.map { ItemIconInfo(it) }

            return copy(
                images = images,
                taker = taker,
                reactions = reactions,
                tagsOrNull = tags,
                firstComment = firstComment,
                items = items,
            )
        }
    }

    /**
     * A panel of newly joined users, whose "more" action opens the new-user grid.
     */
    data class NewComers(
        val state: TimelineUserListViewState,
    ) : TimelineItemInfo() {

        constructor(users: List<GetTimelineScreen.User>) : this(
            state = TimelineUserListViewState(
                titleRes = R.string.HOME_TIMELINE_NEWUSER_TITLE,
                users = users,
                moreOpenAction = GridUserListActivity.openNewUser(),
            ),
        )
    }

    /**
     * A panel of users who are posting photos again, whose "more" action opens the matching grid.
     */
    data class ReturningPhotoTaker(
        val state: TimelineUserListViewState,
    ) : TimelineItemInfo() {

        constructor(users: List<GetTimelineScreen.User>) : this(
            state = TimelineUserListViewState(
                titleRes = R.string.HOME_TIMELINE_RETURNING_PHOTO_TAKERS_TITLE,
                users = users,
                moreOpenAction = GridUserListActivity.openReturningPhotoTaker(),
            ),
        )
    }

    companion object {

        /**
         * Plain and suggested photos both get elementType "2", and only suggested ones carry
         * prefix labels. The when has no else branch, so a new FeedItem subtype won't compile
         * until it is mapped here.
         */
        fun of(item: GetTimelineScreen.FeedItem): TimelineItemInfo {
            return when (item) {
                is GetTimelineScreen.FeedItem.Photo -> Photo(item.value, prefixLabels = null, elementType = "2")
                is GetTimelineScreen.FeedItem.SuggestedPhoto -> Photo(item.value.photo, item.value.prefixLabels, elementType = "2")
                is GetTimelineScreen.FeedItem.Newcomers -> NewComers(item.value)
                is GetTimelineScreen.FeedItem.ReturningPhotoTakers -> ReturningPhotoTaker(item.value)
            }
        }
    }
}

/**
 * Ignores the requested resize width and always yields the single given URL.
 */
internal fun imageLoadInfo(url: String) = object : ImageLoadInfo {
    override fun urls(forResize: Int): Iterable<String> = listOf(url)
}

/**
 * Tag names go through FixupPlace.enToJa only when the locale language is "ja". Otherwise they
 * pass through unchanged.
 */
internal fun localizeTag(s: String): String = if (NSLocale.lang() == "ja") {
    FixupPlace.enToJa(s)
} else {
    s
}

/**
 * Keeps the receiver's own collection type, and turns an empty collection into null so that ?.map
 * calls skip it.
 */
private fun <T : Collection<*>> T.nullIfEmpty(): T? = ifEmpty { null }

/**
 * A null comment or name becomes "" and an empty receiver list becomes null.
 */
private fun GetTimeline.Comments.toCommentBox() = PhotoComponent.CommentBox(
    comment = comment ?: "",
    userName = name ?: "",
    isShopPage = isShopPage,
    receivers = receivers
        ?.ifEmpty { null }
        ?.map {
            // Receiver ids go through convertToIntegerValue before being wrapped in UserId.
            PhotoComponent.CommentBox.Receiver(
                userId = UserId(it.receiverId.convertToIntegerValue()),
                name = it.receiverName ?: ""
            )
        },
)

/**
 * Each item coordinate becomes an Item badge placed at its marker's center. If there are no
 * coordinates, the image gets no badges.
 */
private fun PhotoComponent.PhotoImage.toPhotoImageInfo() = PhotoImageState(
    image = image,
    itemBadgeStates = itemCoordinates?.map { coordinate ->
        ItemBadgeState.Item(
            itemId = coordinate.itemId,
            coordinate = coordinate.locationMarker.let {
                ItemBadgeCoordinate(it.centerX, it.centerY)
            }
        )
    } ?: emptyList(),
)

/**
 * Only items with a photoLocationMarker produce badges. mapNotNull drops the others, so item icons
 * can outnumber badges.
 */
private fun GetTimeline.Body.toPhotoImageInfo() = PhotoImageState(
    image = photoInfo.imageInfo(),
    itemBadgeStates = items.mapNotNull { item ->
        item.photoLocationMarker?.let { marker ->
            ItemBadgeState.Item(item.itemId, ItemBadgeCoordinate(marker.centerX, marker.centerY))
        }
    }
)

/**
 * Tag names are localized here too, so both API shapes show the same tag text.
 */
private fun GetTimeline.Tags.toTagChip() = PhotoComponent.TagChip(
    tagId = tagId,
    name = localizeTag(name)
)
