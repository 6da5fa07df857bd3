/*
 * Models each row of the photo detail list as one subtype of a sealed class, so a `when` over
 * Entry can cover every row kind. Each subtype gives RecyclerViewItem an itemIdentifier and an
 * itemState. Most kinds use a fixed text identifier, so rows of one kind share it. RelatedPhoto
 * and EventSection instead key on their own ids, so several of them can stand apart in one list.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreen
import com.calnelin.roomclip.generated.api.PhotoDetailFull
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem.Unique
import com.calnelin.roomclip.views.modeules.comment.CommentEntry

internal sealed class Entry : RecyclerViewItem {
    class MainPhotoData(val detail: PhotoDetailData?) : Entry() {
        override val itemIdentifier = "main photo entry"

        /**
         * Wrapping detail in a one-element list keeps the state non-null even when detail is null.
         * The list's equality then follows detail's own equality.
         */
        override val itemState = listOf(detail)
    }
    /**
     * Border declares neither member here and relies on Unique for them.
     */
    object Border : Entry(), Unique

    class BottomItems(val bottomItemsData: PhotoDetailBottomItemsData,
                      val mainPhotoId: PhotoId): Entry() {
        override val itemIdentifier = "bottom items entry"

        override val itemState
            get() = bottomItemsData
    }

    class SubHeader(val title: String) : Entry() {
        override val itemIdentifier = "sub header entry"

        override val itemState
            get() = title
    }

    data class Tags(val tags: List<PhotoDetailFull.Tags>) : Entry() {
        override val itemIdentifier = "tags entry"

        /**
         * Because Tags is a data class, returning this makes the state compare by the tags list.
         */
        override val itemState
            get() = this
    }

    class CommentSummary(val comments: List<CommentEntry>,
                         val commentCount: Int,
                         val mainPhotoId: PhotoId,
                         val isMyPhoto: Boolean) : Entry() {
        override val itemIdentifier = "comment summary entry"

        /**
         * Only comments form the state, so a change in commentCount or isMyPhoto alone leaves it
         * equal.
         */
        override val itemState
            get() = comments
    }

    class RelatedPhoto(private val item: RelatedContents.Photo) : Entry() {
        override val itemState: RelatedContents.Photo
            get() = item

        /**
         * Keying on the photo id gives each related photo its own identity. For example, two
         * different photos never share an identifier.
         */
        override val itemIdentifier: Int
            get() = item.photoId.convertToIntegerValue()

        val image: Image
            get() = item.image

        val photoId: PhotoId
            get() = item.photoId
    }

    class MonitorsSection(
            val monitors: List<PhotoDetailFull.ParticipatedMonitor>
    ) : Entry() {
        override val itemIdentifier = "monitors section entry"

        override val itemState
            get() = monitors
    }

    data class ArticlesContent(
            val headerTitle: String,
            val articles: List<GetPhotoDetailScreen.Article>
    ) : Entry() {
        override val itemIdentifier = "articles content"

        override val itemState
            get() = articles
    }

    data class BannerContent(
            val headerTitle: String,
            val image: Image,
            val url: String
    ) : Entry() {
        override val itemIdentifier = "banner content"

        override val itemState
            get() = this
    }

    data class SupposedItemTagSummary(
            val mainPhotoId: PhotoId,
            val supposedItems: List<GetPhotoDetailScreen.Item>,
            val supposedItemScore: Int
    ) : Entry() {
        override val itemIdentifier = "item tag summary entry"

        override val itemState
            get() = this
    }

    class EventSection(
            val eventId: EventId,
            val image: Image,
            val title: String,
            val subtitle: String?,
            val isPr: Boolean
    ) : Entry() {
        /**
         * The sponsor becomes the subtitle, and isPr is true only when a sponsor exists. For
         * example, sponsor null gives subtitle null and isPr false.
         */
        constructor(event: GetPhotoDetailScreen.Event) : this(
                event.eventId,
                event.image,
                event.title,
                event.sponsor,
                event.sponsor != null
        )

        override val itemIdentifier: Any
            get() = eventId

        /**
         * isPr is left out, but when built from an event it follows from subtitle being null or
         * not.
         */
        override val itemState
            get() = listOf(eventId, image, title, subtitle)
    }

    data class QuestionButton(
            val mainPhotoId: PhotoId,
            val takerId: UserId
    ) : Entry() {
        override val itemIdentifier = "question button entry"

        /**
         * As a data class, the state compares by mainPhotoId and takerId.
         */
        override val itemState
            get() = this
    }
}
