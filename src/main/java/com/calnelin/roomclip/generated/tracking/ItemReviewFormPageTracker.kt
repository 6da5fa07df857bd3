/*
 * Tracks the item review form for one item, keyed by that item's id. The form has two view-level
 * trackers and no sections.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemId

class ItemReviewFormPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
): AbstractActionTracker(
    pageName = Companion.pageName,
    value = value,
    delegate = delegate
) {
    constructor(itemId: ItemId, delegate: AbstractActionTracker.Delegate) : this(
        value = valueOf(itemId),
        delegate = delegate
    )

    /**
     * The constructor reads Companion.pageName, so the page name is declared once here and can be
     * reached from the class itself without an instance.
     */
    companion object : AbstractActionTracker.PageDescription("ItemReviewForm")

    /**
     * Property initializers run in declaration order during construction, after the superclass
     * constructor has run.
     */
    val isAnonymousButton = view("is_anonymous_button")

    val reiviewPostButton = view("reiview_post_button")

}
