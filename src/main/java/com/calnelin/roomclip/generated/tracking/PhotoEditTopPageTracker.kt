/*
 * Logs the PhotoEditTop screen, which passes null as its page value to the base. It has four
 * button handles and a photos section whose rows are addressed only by position.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker

class PhotoEditTopPageTracker(delegate: Delegate) :
    AbstractActionTracker(pageName, null, delegate) {

    companion object : PageDescription("PhotoEditTop")

    val filterButton = view("filter_button")
    val trimmingButton = view("trimming_button")
    val nextButton = view("next_button")
    val backButton = view("back_button")

    class Photos(private val section: Section) {
        /**
         * Rows carry a null value, so a row is told apart only by its index.
         */
        fun at(position: Int): SimpleSectionTracker =
            SimpleSectionTracker(section, position, null)
    }

    val photos: Photos = Photos(section("photos"))
}
