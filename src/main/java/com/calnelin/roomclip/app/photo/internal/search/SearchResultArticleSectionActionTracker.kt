/*
 * Tracks one article entry in a search result section by its index and MagPostId, and defines a
 * view named "article".
 */
package com.calnelin.roomclip.app.photo.internal.search

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.MagPostId

class SearchResultArticleSectionActionTracker(section: AbstractActionTracker.Section, index: Int, articleId: MagPostId): AbstractActionTracker(section, index, articleId) {
    val article = view("article")
}
