/*
 * One loaded news page: its entries, a next token (null or blank means last page), and two
 * importance flags.
 */
package com.calnelin.roomclip.app.social.internal.news

import com.calnelin.roomclip.common.design.loading.Page
import com.calnelin.roomclip.generated.api.GetNewsScreen

internal class NewsViewData(
    val news: List<GetNewsScreen.News>,
    override val next: String?,
    val hasImportantContents: Boolean,
    val hasUnreadImportant: Boolean,
) : Page<String>
