/*
 * Declares the analytics tracker for one favorite-tag list row, built from a section, row index
 * and tag id, with view trackers for the row and its delete button.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.api.TagId

class FavoriteTagListSectionTracker(section: AbstractActionTracker.Section, index: Int, value: TagId) : AbstractActionTracker(section, index, value) {
    /**
     * Each view tracker is created once at construction, keyed by a fixed name.
     */
    val sectionItem: AbstractActionTracker.ViewTracker = view("section_item")
    val deleteButton: AbstractActionTracker.ViewTracker = view("delete_button")
}
