package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId

/**
 * The only public way in is the secondary constructor taking a UserId, so every page tracker made
 * outside this class carries a user value; this private one accepts the already converted value.
 */
class MypagePageTracker private constructor(value: ActionLog.Value?, delegate: AbstractActionTracker.Delegate) : AbstractActionTracker("Mypage", value, delegate) {
    /**
     * Properties initialise in declaration order after the AbstractActionTracker constructor has
     * run, so the view and section calls here run against a completed superclass constructor.
     */
    val shareButton = view("share_button")
    val blockButton = view("block_button")
    val muteButton = view("mute_button")
    val unmuteButton = view("unmute_button")
    val disableCommentsButton = view("disable_comments_button")
    val enableCommentsButton = view("enable_comments_button")
    val unblockButton = view("unblock_button")
    val followButton = view("follow_button")
    val settingButton = view("setting_button")
    val showroomCustomUrlButton = view("showroom_custom_url_button")
    val allPhotosButton = view("all_photos_button")
    val foldersButton = view("folders_button")
    val followingsButton = view("followings_button")
    val followersButton = view("followers_button")
    val allItemsButton = view("all_items_button")
    val pointBalanceButton = view("point_balance_button")
    val orderHistoriesButton = view("order_histories_button")
    val productInquiriesButton = view("product_inquiries_button")
    val likesButton = view("likes_button")
    val wantsButton = view("wants_button")
    val favoriteTagsButton = view("favorite_tags_button")
    val countryEditButton = view("country_edit_button")
    val regionEditButton = view("region_edit_button")
    val styleEditButton = view("style_edit_button")
    val jobEditButton = view("job_edit_button")
    val genderEditButton = view("gender_edit_button")
    val birthEditButton = view("birth_edit_button")
    val layoutEditButton = view("layout_edit_button")
    val areaEditButton = view("area_edit_button")
    val websiteEditButton = view("website_edit_button")
    val descriptionEditButton = view("description_edit_button")

    class BlockDialog internal constructor(private val section: Section) {
        // Block and unblock dialogs share one row tracker type keyed by the target user's id; only
        // the section name they are built from differs.
        fun at(index: Int, userId: UserId) = BlockUnblockDialogSectionTracker(section, index, valueOf(userId))
    }

    class UnblockDialog internal constructor(private val section: Section) {
        fun at(index: Int, userId: UserId) = BlockUnblockDialogSectionTracker(section, index, valueOf(userId))
    }

    /**
     * Per-row tracker that hands section, index and value to the base constructor and adds views
     * for the row item, the no-photo button and the camera button.
     */
    class CoverPhotosSectionTracker internal constructor(section: Section, index: Int, value: ActionLog.Value?) : AbstractActionTracker(section, index, value) {
        val sectionItem = view("section_item")
        val noPhotoButton = view("no_photo_button")
        val cameraButton = view("camera_button")
    }

    class CoverPhotos internal constructor(private val section: Section) {
        /**
         * Cover photo rows are keyed by a tag id, whereas showroom cover photos below are keyed by
         * a photo id and use the shared SimpleSectionTracker without extra views.
         */
        fun at(index: Int, tagId: TagId) = CoverPhotosSectionTracker(section, index, valueOf(tagId))
    }

    class ShowroomCoverPhotos internal constructor(private val section: Section) {
        fun at(index: Int, photoId: PhotoId) = SimpleSectionTracker(section, index, valueOf(photoId))
    }

    class ItemsSectionTracker internal constructor(section: Section, index: Int, value: ActionLog.Value?) : AbstractActionTracker(section, index, value) {
        val sectionItem = view("section_item")
    }

    class Items internal constructor(private val section: Section) {
        fun at(index: Int, itemId: ItemId) = ItemsSectionTracker(section, index, valueOf(itemId))
    }

    class ShowroomUserPhotosSectionTracker internal constructor(section: Section, index: Int, value: ActionLog.Value?) : AbstractActionTracker(section, index, value) {
        val sectionItem = view("section_item")
    }

    class ShowroomUserPhotos internal constructor(private val section: Section) {
        fun at(index: Int, photoId: PhotoId) = ShowroomUserPhotosSectionTracker(section, index, valueOf(photoId))
    }

    val blockDialog = BlockDialog(section("block_dialog"))
    val unblockDialog = UnblockDialog(section("unblock_dialog"))
    val coverPhotos = CoverPhotos(section("cover_photos"))
    val showroomCoverPhotos = ShowroomCoverPhotos(section("showroom_cover_photos"))
    val items = Items(section("items"))
    val showroomUserPhotos = ShowroomUserPhotos(section("showroom_user_photos"))


    /**
     * Converts the user id with valueOf before delegating, so the private constructor receives the
     * converted value rather than the raw id.
     */
    constructor(userId: UserId, delegate: AbstractActionTracker.Delegate) : this(valueOf(userId), delegate)
}
