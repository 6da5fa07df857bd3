/*
 * Logs the article inserted as an ad inside the photo detail pager. The public constructor turns
 * the article URL into the page's log value through valueOfUrl, and three view handles cover the
 * article's buttons.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class PhotoDetailPagerInsertAdArticlePageTracker private constructor(value: ActionLog.Value?, delegate: Delegate) :
    AbstractActionTracker(pageName, value, delegate) {

    constructor(url: String, delegate: Delegate) : this(valueOfUrl(url), delegate)

    companion object : PageDescription("PhotoDetailPagerInsertAdArticle")

    val eyecatchButton = view("eyecatch_button")
    val seeMoreButton = view("see_more_button")
    val shareButton = view("share_button")
}
