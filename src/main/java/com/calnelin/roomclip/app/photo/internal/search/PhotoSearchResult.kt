/*
 * Shows photo search results as a three-column lazy grid that opens other screens when tapped.
 * PhotoSearchResult waits on the initial load through LoadingBox, then builds click handlers that
 * send tracking logs and open screens. It passes those handlers to PhotoSearchResultMain.
 * PhotoSearchResultMain feeds the in-feed ad list and the ad states of visible cells into
 * LoadInFeedAds, and it removes any ad that LoadInFeedAds hands back. It then lays out full-width
 * header rows for related keywords and articles, followed by the result cells, which
 * SearchResultGridItem draws by item type.
 */
package com.calnelin.roomclip.app.photo.internal.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentActivity
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material.Text

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.ad.external.InFeedAdGridSmall
import com.calnelin.roomclip.app.ad.external.LoadInFeedAds
import com.calnelin.roomclip.app.item.external.ItemPhotoGridSmall
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInsertAdsRequestInfo
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.infinitescroll.LazyVerticalGrid
import com.calnelin.roomclip.controllers.activities.MagActivity
import com.calnelin.roomclip.generated.api.HouseAdCreativeId
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.MagPostId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.tracking.PhotoSearchResultPageTracker
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker
import com.calnelin.roomclip.utils.EventUtils

/**
 * Entry point that builds the grid state and the handlers once the load finishes; onSetIsTop lets
 * the caller know whether the grid is scrolled to its first cell.
 */
@Composable
internal fun PhotoSearchResult(
    params: SearchParams.Photo,
    initialLoad: InitialLoad<PhotoSearchResultState>,
    pageActionTracker: PhotoSearchResultPageTracker,
    activity: FragmentActivity,
    contentPadding: PaddingValues,
    onSetIsTop: (Boolean) -> Unit,
) {
    LoadingBox(initialLoad, Modifier, true) { state ->
        val listState = rememberLazyGridState()
        // Keyed on Unit, so the collector starts once for this composition; snapshotFlow emits
        // only when the boolean changes, so onSetIsTop fires on each crossing of the top, not on
        // every scroll frame.
        LaunchedEffect(Unit) {
            snapshotFlow { listState.firstVisibleItemIndex == 0 }
                .collect { onSetIsTop(it) }
        }
        // Runs only when showLoginRequestDialog returns false; the new query appends the chosen
        // keyword to the current one with a space, so "sofa" plus "white" opens a search for "sofa
        // white", with the screen transition animation turned off.
        val onRelatedKeyword: (Int, String) -> Unit = { index, addKeyword ->
            if (!EventUtils.showLoginRequestDialog(activity)) {
                val sectionTracker = pageActionTracker.relatedKeywords.at(index, addKeyword)
                sectionTracker.sectionItem.sendLog(null)
                SearchResultFragment.openFromRelatedKeyword("${params.keyword} $addKeyword")
                    .execute(activity)
                activity.overridePendingTransition(0, 0)
            }
        }
        val onArticle: (Int, MagPostId) -> Unit = { index, magId ->
            val sectionTracker = pageActionTracker.articles.at(index, magId)
            sectionTracker.sectionItem.sendLog(null)
            MagActivity.openMagDetail(RcURI.magDetail(magId), magId).execute(activity)
        }
        // Unlike the keyword handler, this one logs the tap before the login check. The photo
        // detail pager gets only Photo cells, converted to integer ids, so [Photo 10, Item, Ad,
        // Photo 12] becomes [10, 12]. It also gets the next cursor and a page loader so it can
        // keep paging past what the grid holds.
        val onPhoto: (Int, PhotoId) -> Unit = { index, photoId ->
            val sectionTracker = pageActionTracker.photos.at(index, photoId)
            sectionTracker.sectionItem.sendLog(null)
            if (!EventUtils.showLoginRequestDialog(activity)) {
                val photos = state.resultData.photos
                PhotoDetailOpenAction.createOpenAction(
                    photoId,
                    ArrayList(photos.mapNotNull {
                        (it as? SearchResultData.GridItem.Photo)?.photoId?.convertToIntegerValue()
                    }),
                    state.resultData.next,
                    GetSearchResultsApi.photoDetailPageLoader(params),
                    PhotoDetailPagerInsertAdsRequestInfo.searchResult(params.keyword),
                ).execute(activity)
            }
        }
        val onItem: (Int, ItemId) -> Unit = { index, itemId ->
            val sectionTracker = pageActionTracker.items.at(index, itemId)
            sectionTracker.sectionItem.sendLog(null)
            ItemOpenActions.openItemDetail(itemId).execute(activity, null)
        }
        // Sends nothing itself; it returns the tracker that the ad cell uses for its own logging.
        val onHouseAd: (Int, HouseAdCreativeId) -> SimpleSectionTracker = { index, id ->
            pageActionTracker.photoAds.at(index, id)
        }
        PhotoSearchResultMain(
            state = state,
            listState = listState,
            contentPadding = contentPadding,
            onRelatedKeyword = onRelatedKeyword,
            onArticle = onArticle,
            onPhoto = onPhoto,
            onItem = onItem,
            onHouseAd = onHouseAd,
        )
    }
}

@Composable
private fun PhotoSearchResultMain(
    state: PhotoSearchResultState,
    listState: LazyGridState,
    contentPadding: PaddingValues,
    onRelatedKeyword: (Int, String) -> Unit,
    onArticle: (Int, MagPostId) -> Unit,
    onPhoto: (Int, PhotoId) -> Unit,
    onItem: (Int, ItemId) -> Unit,
    onHouseAd: (Int, HouseAdCreativeId) -> SimpleSectionTracker,
) {
    // Grid key of a photo cell: its position in the result's photo list (lazy keys must fit in a Bundle).
    data class PhotoIndex(val index: Int) : java.io.Serializable

    // Re-evaluated whenever the snapshot state read by state.inFeedAds() changes; the flows below
    // are remembered, so LoadInFeedAds keeps receiving the same flow objects across
    // recompositions.
    val inFeedAds = derivedStateOf {
        state.inFeedAds()
    }
    // Maps visible cells back to ad states through their PhotoIndex key. Header rows carry no such
    // key and are skipped, and an index past the end of photos yields null through getOrNull.
    val adIndexes = derivedStateOf {
        listState.layoutInfo.visibleItemsInfo.mapNotNull {
            (it.key as? PhotoIndex)?.let { index ->
                (state.resultData.photos.getOrNull(index.index) as? SearchResultData.GridItem.InFeedAd)?.state
            }
        }
    }
    LoadInFeedAds(
        remember { snapshotFlow { inFeedAds.value } },
        remember { snapshotFlow { adIndexes.value } },
    ) {
        // Receives each ad that LoadInFeedAds reports and removes it from the state, which drops
        // its cell from photos.
        state.removeAd(it)
    }
    with(state.resultData) {
        // When photos is empty, only the message appears, even if related keywords or articles
        // exist.
        if (photos.isEmpty()) {
            Text(
                text = stringResource(R.string.NO_PICS_YET),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding)
                    .wrapContentSize(),
                color = RcColor.textBlackPrimary,
                textAlign = TextAlign.Center,
            )
        } else {
            // Fixed at three columns with 1dp gaps; paging on scroll is driven by
            // state.infiniteScroll.
            LazyVerticalGrid(
                infiniteScroll = state.infiniteScroll,
                columns = GridCells.Fixed(3),
                state = listState,
                contentPadding = contentPadding,
                horizontalArrangement = Arrangement.spacedBy(1.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                // Each header section spans all three columns and sits below a 16dp spacer.
                if (relatedKeywords.isNotEmpty()) {
                    item(span = { GridItemSpan(3) }) {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    item(span = { GridItemSpan(3) }) {
                        RelatedKeywordsListItem(relatedKeywords, onRelatedKeyword)
                    }
                }
                // A null articles value skips the section, but an empty list still adds its
                // spacer.
                if (articles != null) {
                    item(span = { GridItemSpan(3) }) {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    itemsIndexed(
                        items = articles,
                        span = { _, _ -> GridItemSpan(3) },
                    ) { index, mag ->
                        ArticleListItem(mag) { onArticle(index, mag.id) }
                    }
                }
                item(span = { GridItemSpan(3) }) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Each cell's key and callback index are its position in photos, which is the same
                // index the page trackers receive.
                itemsIndexed(
                    items = photos,
                    key = { index, _ ->
                        PhotoIndex(index)
                    },
                ) { index, item ->
                    SearchResultGridItem(index, item, onPhoto, onItem, onHouseAd)
                }
            }
        }
    }
}

/** One cell of the result grid: a photo, an item, or an in-feed ad once its creative has loaded. */
@Composable
private fun SearchResultGridItem(
    index: Int,
    item: SearchResultData.GridItem,
    onPhoto: (Int, PhotoId) -> Unit,
    onItem: (Int, ItemId) -> Unit,
    onHouseAd: (Int, HouseAdCreativeId) -> SimpleSectionTracker,
) {
    // An ad cell is given a null adapter until its creative is set; the id the ad cell passes back
    // is turned into its tracker through onHouseAd.
    when (item) {
        is SearchResultData.GridItem.Photo -> PhotoGridSmall(item.photoImage) { onPhoto(index, item.photoId) }
        is SearchResultData.GridItem.Item ->
            ItemPhotoGridSmall(item.value.image, item.value.label) { onItem(index, item.value.itemId) }
        is SearchResultData.GridItem.InFeedAd ->
            InFeedAdGridSmall(item.state.creative?.adAdapter) { onHouseAd(index, it) }
    }
}
