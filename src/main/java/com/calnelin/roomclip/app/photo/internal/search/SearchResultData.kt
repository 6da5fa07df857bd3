/*
 * Holds one page of search results, built from either the regular search response or the
 * onboarding search response, and joins pages into one. Both create functions turn missing
 * response lists into empty lists and set isLast when the next cursor is null or empty. merge
 * appends a new page's grid items to the earlier ones, taking the cursor from the new page while
 * keeping the first page's keywords, articles and count.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.text.TextUtils

import com.calnelin.roomclip.app.ad.external.InFeedAdState
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.GetOnboardingSearch
import com.calnelin.roomclip.generated.api.GetSearchResultsScreen
import com.calnelin.roomclip.generated.api.HouseAdRequestData
import com.calnelin.roomclip.generated.api.MagPostId
import com.calnelin.roomclip.generated.api.PhotoId

internal data class SearchResultData(
        val photos: List<GridItem>,
        val relatedKeywords: List<RelatedKeyword>,
        val articles: List<Article>?,
        val next: String?,
        val isLast: Boolean,
        val photoCount: Int) {

    data class Article(val title: String, val image: String, val id: MagPostId) {
        constructor(article: GetSearchResultsScreen.Article) : this(
                title = article.title,
                image = article.eyecatch,
                id = article.articleId
        )
    }

    data class RelatedKeyword(val value: String)

    /**
     * Grid cells come in three kinds, photos, in-feed ads and other items, kept in response order.
     */
    sealed class GridItem {
        data class Photo(val photoId: PhotoId, val photoImage: Image) : GridItem() {
            constructor(photo: GetSearchResultsScreen.Photo) : this(photo.photoId, photo.photoImage)
        }
        data class InFeedAd(val state: InFeedAdState) : GridItem() {
            constructor(adRequestData: HouseAdRequestData) : this(InFeedAdState(adRequestData))
        }
        data class Item(val value: GetSearchResultsScreen.Item) : GridItem()
    }

    companion object {
        fun create(response: GetSearchResultsScreen.Response): SearchResultData {
            return SearchResultData(
                    photos = response.gridElements?.map {
                        // Each response element maps one to one onto a grid item; missing
                        // gridElements or relatedKeywords give empty lists, but missing articles
                        // stay null.
                        when (it) {
                            is GetSearchResultsScreen.GridElement.HouseAd -> GridItem.InFeedAd(it.value)
                            is GetSearchResultsScreen.GridElement.Item -> GridItem.Item(it.value)
                            is GetSearchResultsScreen.GridElement.Photo -> GridItem.Photo(it.value)
                        }
                    }.orEmpty(),
                    relatedKeywords = response.relatedKeywords?.map { RelatedKeyword(it.value) }.orEmpty(),
                    articles = response.articles?.map { Article(it) },
                    next = response.next,
                    isLast = TextUtils.isEmpty(response.next),
                    photoCount = response.resultPhotosCount
            )
        }

        /**
         * Onboarding responses carry no articles, so articles is null, and the cursor comes from
         * nextCursorMark.
         */
        fun create(response: GetOnboardingSearch.Response): SearchResultData {
            return SearchResultData(
                    photos = response.body.photos?.map { GridItem.Photo(it.photoId, it.photoImage) }.orEmpty(),
                    relatedKeywords = response.body.relatedKeywords?.map { RelatedKeyword(it.value) }.orEmpty(),
                    articles = null,
                    next = response.nextCursorMark,
                    isLast = TextUtils.isEmpty(response.nextCursorMark),
                    photoCount = response.body.resultPhotosNumber
            )
        }

        /**
         * Order matters, since baseData's items come first. For example, merging a 20-item page
         * with a 20-item next page gives 40 items plus the second page's cursor and isLast, while
         * photoCount keeps the first page's value.
         */
        fun merge(baseData: SearchResultData, newData: SearchResultData): SearchResultData {
            val photos = mutableListOf<GridItem>()
            photos.addAll(baseData.photos)
            photos.addAll(newData.photos)
            return SearchResultData(photos.toList(),
                    baseData.relatedKeywords,
                    baseData.articles,
                    newData.next,
                    newData.isLast,
                    baseData.photoCount
                    )
        }
    }
}
