/*
 * Tracks taps on one item inside a photo detail section, identified by the section, the item's
 * index and its item id.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.ItemId

class PhotoDetailItemSectionActionTracker(section: AbstractActionTracker.Section, index: Int, itemId: ItemId) : AbstractActionTracker(section, index, itemId) {
    val itemView: ViewTracker = view("item")
}
