package com.calnelin.roomclip.app.photo.internal.search

import androidx.compose.runtime.Composable

import android.view.ViewGroup

import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.common.ui.ViewHolderView

/**
 * Wraps the related keywords view holder for Compose, rebinding the current keywords and click
 * handler on each update.
 */
@Composable
fun RelatedKeywordsListItem(
    relatedKeywords: List<SearchResultData.RelatedKeyword>,
    onClick: (String, SearchParams.Tab) -> Unit,
) {
    return ViewHolderView(
        createView = { it: ViewGroup -> RelatedKeywordsViewHolder.create(it.context) },
        update = {
            it.bind(relatedKeywords, onClick)
        }
    )
}
