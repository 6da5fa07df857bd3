/*
 * Declares the tracked buttons and sections of the photo detail screen under the name
 * "PhotoDetailView", keyed by the photo id. Each field is registered once, when the tracker is
 * constructed, through the view and section helpers of AbstractActionTracker.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.PhotoId

class PhotoDetailActionTracker(photoId: PhotoId, delegate: AbstractActionTracker.Delegate) : AbstractActionTracker("PhotoDetailView", photoId, delegate) {
    val userButton: ViewTracker = view("user_button")
    val itemMarkerToggleButton: ViewTracker = view("item_marker_toggle_button")
    val itemLocationMarkers: Section = section("location_markers")
    val likeButton: ViewTracker = view("like_button")
    val saveButton: ViewTracker = view("save_button")
    val takersItem: Section = section("takers_item")
    val supposedItem: Section = section("supposed_item")
    /**
     * The tag section is private, so it is still registered here but cannot be reached from
     * outside this class.
     */
    private val tag: Section = section("tag")
    val referringButton: ViewTracker = view("referring_button")
    val referredButton: ViewTracker = view("referred_button")
    val commentSummary: Section = section("comment_summary")
    val relatedItem: Section = section("related_item")
    val monitors: Section = section("monitors")
    val questionButton: ViewTracker = view("question_button")
    val relatedPhotos: Section = section("related_photos")
}
