/*
 * Builds action-log handles for the PhotoDetail screen. The public constructor turns a PhotoId
 * into the page's log value, which the base AbstractActionTracker receives with the page name and
 * delegate. Each button becomes a view handle, created once at construction. Each list on the page
 * gets a wrapper around its section, whose at(position, id) builds a fresh row tracker from the
 * section, the index and a value derived from the row's id. Comments and related photos use their
 * own row tracker classes, so controls inside a row are created on a tracker for that one row.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.CommentId
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PhotoId

/**
 * Private, so code outside this class can only create the tracker from a PhotoId.
 */
class PhotoDetailPageTracker private constructor(value: ActionLog.Value?, delegate: Delegate) :
    AbstractActionTracker(pageName, value, delegate) {

    constructor(photoId: PhotoId, delegate: Delegate) : this(valueOf(photoId), delegate)

    companion object : PageDescription("PhotoDetail")

    val userButton = view("user_button")
    val followButton = view("follow_button")
    val shareButton = view("share_button")
    val muteButton = view("mute_button")
    val unmuteButton = view("unmute_button")
    val disableCommentsButton = view("disable_comments_button")
    val enableCommentsButton = view("enable_comments_button")
    val reportButton = view("report_button")
    val tagsEditButton = view("tags_edit_button")
    val secondaryUseButton = view("secondary_use_button")
    val deleteButton = view("delete_button")
    val itemMarkerToggleButton = view("item_marker_toggle_button")
    val similarItemSearchButton = view("similar_item_search_button")
    val saveButton = view("save_button")
    val likeButton = view("like_button")
    val commentButton = view("comment_button")
    val itemAddButton = view("item_add_button")
    val likesButton = view("likes_button")
    val referringButton = view("referring_button")
    val referredButton = view("referred_button")
    val eventButton = view("event_button")
    val allItemsButton = view("all_items_button")
    val allCommentsButton = view("all_comments_button")
    val questionButton = view("question_button")
    val bannerContentButton = view("banner_content_button")

    /**
     * Unlike the other wrappers, this one keeps its section public and has no at method.
     */
    class LocationMarkers(val section: Section)

    class Monitors(private val section: Section) {
        // Each call builds a new tracker; for example, at(2, id) gives a SimpleSectionTracker for
        // the monitors section at index 2 carrying valueOf(id).
        fun at(position: Int, monitorId: MonitorId): SimpleSectionTracker =
            SimpleSectionTracker(section, position, AbstractActionTracker.valueOf(monitorId))
    }

    /**
     * TakersItems and SupposedItems have the same shape and the same ItemId key; only the section
     * name given below tells their rows apart.
     */
    class TakersItems(private val section: Section) {
        fun at(position: Int, itemId: ItemId): SimpleSectionTracker =
            SimpleSectionTracker(section, position, AbstractActionTracker.valueOf(itemId))
    }

    class SupposedItems(private val section: Section) {
        fun at(position: Int, itemId: ItemId): SimpleSectionTracker =
            SimpleSectionTracker(section, position, AbstractActionTracker.valueOf(itemId))
    }

    class Tags(private val section: Section)

    class Comments(private val section: Section) {
        fun at(position: Int, commentId: CommentId): CommentsSectionTracker =
            CommentsSectionTracker(section, position, AbstractActionTracker.valueOf(commentId))
    }

    /**
     * Uses the section-and-position base constructor rather than the page one, so the views
     * declared inside, such as its user_button, are created on a tracker for one comment row.
     */
    class CommentsSectionTracker(
        section: Section,
        position: Int,
        value: ActionLog.Value?,
    ) : AbstractActionTracker(section, position, value) {
        val userButton = view("user_button")
        val receiverUserButton = view("receiver_user_button")
        val textLink = view("text_link")
        val questionButton = view("question_button")
    }

    class ArticlesContent(private val section: Section) {
        /**
         * Rows here are keyed by URL through valueOfUrl instead of by a typed id.
         */
        fun at(position: Int, url: String): SimpleSectionTracker =
            SimpleSectionTracker(section, position, AbstractActionTracker.valueOfUrl(url))
    }

    class RelatedPhotos(private val section: Section) {
        fun at(position: Int, photoId: PhotoId): RelatedPhotosSectionTracker =
            RelatedPhotosSectionTracker(section, position, AbstractActionTracker.valueOf(photoId))
    }

    class RelatedPhotosSectionTracker(
        section: Section,
        position: Int,
        value: ActionLog.Value?,
    ) : AbstractActionTracker(section, position, value) {
        val sectionItem = view("section_item")
        val userButton = view("user_button")
    }

    /**
     * Each wrapper is created once with its own section name, after the view handles, because
     * property initializers run in declaration order.
     */
    val locationMarkers: LocationMarkers = LocationMarkers(section("location_markers"))

    val monitors: Monitors = Monitors(section("monitors"))

    val takersItems: TakersItems = TakersItems(section("takers_items"))

    val supposedItems: SupposedItems = SupposedItems(section("supposed_items"))

    val tags: Tags = Tags(section("tags"))

    val comments: Comments = Comments(section("comments"))

    val articlesContent: ArticlesContent = ArticlesContent(section("articles_content"))

    val relatedPhotos: RelatedPhotos = RelatedPhotos(section("related_photos"))
}
