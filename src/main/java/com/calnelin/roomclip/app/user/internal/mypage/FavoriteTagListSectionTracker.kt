package com.calnelin.roomclip.app.user.internal.mypage

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.api.TagId

/**
 * One tracker per favorite tag row, carrying the row's section, position index and tag id as its
 * value.
 */
class FavoriteTagListSectionTracker(section: Section, index: Int, value: TagId) : AbstractActionTracker<TagId>(section, index, value) {
    val sectionItem: ViewTracker = view("section_item")
    val deleteButton: ViewTracker = view("delete_button")
}
