/*
 * Copies a photo's id and image path from EventDetail.EventPhoto for the photo grid.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import com.calnelin.roomclip.generated.api.EventDetail

class EventDetailPhoto(photo: EventDetail.EventPhoto) {
    val photoId = photo.photoId
    val imagePath = photo.imagePath
}
