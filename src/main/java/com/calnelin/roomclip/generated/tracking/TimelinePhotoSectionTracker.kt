/*
 * Row tracker for one timeline photo. It holds views for that row's user, photo, item marker
 * toggle, location marker, item, save, like, tag and comment controls.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

/**
 * The constructor takes a position and hands it to the base tracker as its index, so position 5 is
 * logged as index 5.
 */
class TimelinePhotoSectionTracker(
    section: Section,
    position: Int,
    value: ActionLog.Value?
) : AbstractActionTracker(
    section = section,
    index = position,
    value = value
) {

    val userButton: ViewTracker = view("user_button")

    val photo: ViewTracker = view("photo")

    val itemMarkerToggleButton: ViewTracker = view("item_marker_toggle_button")

    val locationMarkerButton: ViewTracker = view("location_marker_button")

    val itemButton: ViewTracker = view("item_button")

    val save: ViewTracker = view("save")

    val likeButton: ViewTracker = view("like_button")

    val tagButton: ViewTracker = view("tag_button")

    val commentButton: ViewTracker = view("comment_button")
}
