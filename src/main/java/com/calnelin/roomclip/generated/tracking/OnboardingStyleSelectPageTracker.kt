/*
 * Declares the analytics tracker for the onboarding style selection page, with the same keyword
 * section shape as the layout page under a different page name.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class OnboardingStyleSelectPageTracker private constructor(value: ActionLog.Value?, delegate: AbstractActionTracker.Delegate) : AbstractActionTracker("OnboardingStyleSelect", value, delegate) {

    class Keywords internal constructor(private val section: Section) {
        /**
         * Each call builds a fresh SimpleSectionTracker from the keywords section, the row index
         * and the keyword string passed through valueOfKeyword.
         */
        fun at(index: Int, keyword: String) = SimpleSectionTracker(section, index, valueOfKeyword(keyword))
    }

    val keywords = Keywords(section("keywords"))

    constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)
}
