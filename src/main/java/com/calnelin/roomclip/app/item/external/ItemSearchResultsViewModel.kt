/*
 * Holds the state of an item search results screen and loads its pages through
 * GetItemSearchResultScreen. initParams has to run first: it puts the search params and a page
 * tracker into uiState, the loaders read params from uiState, and every mediator source requires a
 * current value. The first load replaces the result and adjusts the filter, paging appends more
 * items and moves the cursor, and updateFilter swaps the params and marks the result outdated
 * until resetResult clears it. sharedUiState mirrors uiState for the shared search tab and sends
 * filter-open requests through onOpenFilterEvent.
 */
package com.calnelin.roomclip.app.item.external

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import com.calnelin.roomclip.app.item.internal.itemsearch.ItemSearchSuggestionsAdapter
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.app.photo.external.SearchResultTabViewModel
import com.calnelin.roomclip.app.photo.external.SearchResultTabViewModel.SharedUiState
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.design.loading.PagingLoad
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.ActionTrackerFactory
import com.calnelin.roomclip.generated.api.GetItemSearchResultScreen
import com.calnelin.roomclip.generated.tracking.ItemSearchResultsPageTracker
import com.calnelin.roomclip.views.loading.RefreshLoad
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ItemSearchResultsViewModel(app: Application) : RcViewModel(app), SearchResultTabViewModel {
    /**
     * Whole screen state; result stays null until the first load arrives, and resetResult sets it
     * back to null.
     */
    data class SearchUiState(
        val params: SearchParams.Item,
        val initialLoadState: InitialLoad.LoadingState?,
        val pageActionTracker: ItemSearchResultsPageTracker,
        val resultOutdated: Boolean,
        val result: SearchResult?,
        val prefecture: GetItemSearchResultScreen.Prefecture?,
        val collectionName: String?,
    )

    /**
     * One accumulated result set; next is the cursor that PagingLoad passes back as the page of
     * the following request.
     */
    data class SearchResult(
        val list: List<GetItemSearchResultScreen.Item>,
        val next: String?,
        val relatedCategory: ItemSearchSuggestionsAdapter.State?,
        val noItemInfo: GetItemSearchResultScreen.NoItemInfo?,
        val itemCount: Int?,
        val topSuggestedKeywords: GetItemSearchResultScreen.TopSuggestedKeywords?,
    )

    /**
     * Set only in initParams and reused by updateFilter to build a fresh tracker.
     */
    private lateinit var trackerFactory: ActionTrackerFactory
    /**
     * Requests the first page with the keyword and filter of the current params, and hands the
     * response's items.next on as the paging cursor.
     */
    val initialLoad: InitialLoad<PageData<GetItemSearchResultScreen.Response>> = InitialLoad(scope) {
        val response = GetItemSearchResultScreen(api).request(
            query = params.keyword,
            isInStock = params.filter.isInStock,
            isFreeShipping = params.filter.isFreeShipping,
            priceGe = params.filter.priceGe,
            priceLe = params.filter.priceLe,
            rcsCollectionId = params.filter.rcsCollectionId,
        )
        PageData(
            response,
            response.items.next,
        )
    }
    val pagingLoad: PagingLoad<GetItemSearchResultScreen.Items> =
        PagingLoad(initialLoad) {
            // Same query and filter as the first load, plus the cursor PagingLoad supplies as it;
            // only the items part of the response is kept.
            val response = GetItemSearchResultScreen(api).request(
                query = params.keyword,
                isInStock = params.filter.isInStock,
                isFreeShipping = params.filter.isFreeShipping,
                priceGe = params.filter.priceGe,
                priceLe = params.filter.priceLe,
                rcsCollectionId = params.filter.rcsCollectionId,
                page = it
            )
            PageData(
                response.items,
                response.items.next
            )
        }
    val refreshLoad = RefreshLoad(initialLoad)

    val uiState = MediatorLiveData<SearchUiState>().apply {
        addSource(initialLoad) { pageData ->
            val curState = requireNotNull(value)
            // A missing item list counts as empty.
            val items = pageData.data.items.list.orEmpty()
            val nextCursor = pageData.next
            val newResult = SearchResult(
                list = items,
                next = nextCursor,
                relatedCategory = pageData.data.relatedCategories?.let {
                    ItemSearchSuggestionsAdapter.State(it)
                },
                noItemInfo = pageData.data.noItemInfo,
                itemCount = pageData.data.itemsCount,
                topSuggestedKeywords = pageData.data.topSuggestedKeywords,
            )
            // For example, a filter with isFreeShipping true and a response prefecture whose
            // prefectureId is null yields isFreeShipping false, while every other filter field is
            // kept.
            val filter = curState.params.filter
            val prefecture = pageData.data.filter.prefecture
            // Free shipping stays selected only while the response reports a prefecture
            val newParams = curState.params.copy(
                filter = filter.copy(isFreeShipping = filter.isFreeShipping && prefecture.prefectureId != null)
            )

            value = curState.copy(
                params = newParams,
                result = newResult,
                prefecture = pageData.data.filter.prefecture,
                collectionName = pageData.data.filter.collection?.name
            )
        }
        addSource(initialLoad.loadingState) {
            val curState = requireNotNull(value)
            value = curState.copy(initialLoadState = it)
        }

        // Appends the new page to the current list and replaces the cursor; this relies on the
        // first load having already set result, since the !! throws on null.
        addSource(pagingLoad) {
            val curState = requireNotNull(value)
            val curResult = curState.result!!
            value = curState.copy(
                result = curResult.copy(
                    list = curResult.list + it.list.orEmpty(),
                    next = it.next
                )
            )
        }
    }

    fun expandRelatedCategories() {
        val curState = requireNotNull(uiState.value)
        val curResult = curState.result
        val newState = curState.copy(
            result = curResult?.run {
                // Without related categories the result is returned unchanged, and a null result
                // stays null.
                val s = relatedCategory ?: return@run this
                copy(
                    relatedCategory = s.expanded(),
                )
            }
        )
        uiState.value = newState
    }

    val onOpenFilterEvent = MutableSharedFlow<Unit>()

    override val sharedUiState = MediatorLiveData<SharedUiState>().apply {
        addSource(uiState) {
            value = SharedUiState(
                params = it.params,
                page = it.pageActionTracker.page,
                onOpenFilterEvent = {
                    scope.launch {
                        onOpenFilterEvent.emit(Unit)
                    }
                }
            )
        }
    }

    /**
     * Both getters throw if read before initParams has set uiState.
     */
    val params: SearchParams.Item get() = uiState.value!!.params
    val tracker: ItemSearchResultsPageTracker get() = uiState.value!!.pageActionTracker

    fun initParams(initialParams: SearchParams.Item, trackerFactory: ActionTrackerFactory) {
        // Only the first call takes effect; later calls keep the existing state, tracker and
        // trackerFactory.
        if (uiState.value != null) {
            return
        }

        this.trackerFactory = trackerFactory

        uiState.value = SearchUiState(
            initialParams,
            initialLoadState = null,
            pageActionTracker = ItemSearchResultsPageTracker(
                keyword = initialParams.trackingText,
                delegate = trackerFactory.invoke()
            ),
            resultOutdated = false,
            result = null,
            prefecture = null,
            collectionName = null,
        )
    }

    fun resetResult() {
        (uiState.value as? SearchUiState)?.let {
            // Only an outdated result is cleared, together with its flag; in any other case the
            // state is left as it is.
            if (it.resultOutdated) {
                uiState.value = it.copy(
                    resultOutdated = false,
                    result = null
                )
            }
        }
    }

    /**
     * Stores the new filter and a new tracker built from the new trackingText, then marks the
     * result outdated; it does not start a request itself.
     */
    fun updateFilter(filter: SearchParams.Item.Filter) {
        val curState = requireNotNull(uiState.value)
        val newParams = curState.params.copy(filter = filter)
        val newState = curState.copy(
            params = newParams,
            pageActionTracker = ItemSearchResultsPageTracker(
                keyword = newParams.trackingText,
                delegate = trackerFactory.invoke()
            ),
            resultOutdated = true
        )
        uiState.value = newState
    }
}
