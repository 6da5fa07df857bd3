/*
 * Page-level tracker for SearchResultView, keyed by the search keyword, which defines the
 * related_keywords, articles and photos sections. actionLogValue limits keyword values here and in
 * the keyword section tracker.
 */
package com.calnelin.roomclip.app.photo.internal.search

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class SearchResultPageActionTracker(keyword: String, delegate: AbstractActionTracker.Delegate): AbstractActionTracker("SearchResultView", actionLogValue(keyword), delegate) {
    val relatedKeywords = section("related_keywords")
    val articles = section("articles")
    private val photos = section("photos")
}

/**
 * 値の最大文字数が100文字なのでそれを超えない範囲で文字列の変数を設定します
 */
internal fun actionLogValue(keyword: String): ActionLog.Value? = if (keyword.length > 100) {
    // For example, a 150-character keyword keeps only its first 100 characters, while one of
    // exactly 100 goes through the else branch unchanged.
    ActionLog.Value.of(keyword.substring(0, 100))
} else {
    ActionLog.Value.of(keyword)
}
