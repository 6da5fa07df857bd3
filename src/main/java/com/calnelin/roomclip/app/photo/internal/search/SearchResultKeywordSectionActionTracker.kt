/*
 * Tracks one keyword entry in a section, with the keyword shortened to at most 100 characters by
 * actionLogValue.
 */
package com.calnelin.roomclip.app.photo.internal.search

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker

class SearchResultKeywordSectionActionTracker(section: Section, index: Int, keyword: String) : AbstractActionTracker(section, index, actionLogValue(keyword)) {
    val keyword = view("keyword")
}
