/*
 * Declares the analytics tracker for the onboarding layout selection page, whose only section
 * lists keywords and whose page value is null.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class OnboardingLayoutSelectPageTracker private constructor(value: ActionLog.Value?, delegate: AbstractActionTracker.Delegate) : AbstractActionTracker("OnboardingLayoutSelect", value, delegate) {

    class Keywords internal constructor(private val section: Section) {
        /**
         * Rows are keyed by the keyword text itself, converted with valueOfKeyword rather than
         * valueOf; each call yields a new tracker for that position and word.
         */
        fun at(index: Int, keyword: String) = SimpleSectionTracker(section, index, valueOfKeyword(keyword))
    }

    val keywords = Keywords(section("keywords"))

    constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)
}
