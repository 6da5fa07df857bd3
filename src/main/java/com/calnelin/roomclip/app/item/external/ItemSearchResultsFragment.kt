/*
 * Shows item search results in one RecyclerView whose rows are built from a flat list of Entry
 * values. The view model, owned by the parent fragment, publishes uiState. Each update either
 * restarts the initial load when the result is outdated, or makes Adapter.setItems rebuild the
 * entry list and hand the old and new lists to RecyclerViewItem.doUpdate. Each Entry subtype maps
 * to one view type, and binding checks the holder or binding class together with the entry type
 * before filling views. Taps are reported through vm.tracker before opening item detail, a new
 * search or the filter bottom sheet.
 */
package com.calnelin.roomclip.app.item.external

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.internal.itemsearch.ItemSearchFilterBottomSheet
import com.calnelin.roomclip.app.item.internal.itemsearch.ItemSearchSuggestionsAdapter
import com.calnelin.roomclip.app.item.internal.itemsearch.PriceText
import com.calnelin.roomclip.app.item.internal.itemsearch.TopSuggestedKeywordState
import com.calnelin.roomclip.app.item.internal.itemsearch.TopSuggestedKeywordsView
import com.calnelin.roomclip.app.photo.external.SearchCounterController
import com.calnelin.roomclip.app.photo.external.SearchOpenAction
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.app.photo.external.SearchResultTabInfo
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.NoContentsViewHolder
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.ui.NestedScrollSupportView
import com.calnelin.roomclip.databinding.ItemGridMediumRowBinding
import com.calnelin.roomclip.databinding.ItemSearchResultBinding
import com.calnelin.roomclip.databinding.ItemSearchResultListFilterBinding
import com.calnelin.roomclip.databinding.ItemSearchResultListLoadingBinding
import com.calnelin.roomclip.databinding.ItemSearchResultListMessageBinding
import com.calnelin.roomclip.databinding.ItemSearchResultListSuggestionsBinding
import com.calnelin.roomclip.generated.api.GetItemSearchResultScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemIdOrOldProductId
import com.calnelin.roomclip.generated.api.ItemImage
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.SpacerViewHolder
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.actionTrackerFactory
import com.calnelin.roomclip.common.design.loading.bind
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.views.loading.updateFromState
import com.calnelin.roomclip.views.loading.initWithInitialLoad
import com.calnelin.roomclip.views.loading.bind as bindRefresh
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ItemSearchResultsFragment :
    RcFragment(R.layout.item_search_result) {
    /**
     * The view model is requested with the parent fragment as owner, so it is not tied to this
     * fragment's own owner.
     */
    private val vm: ItemSearchResultsViewModel by rcViewModels(ownerProducer = { requireParentFragment() })

    /**
     * Assigned first thing in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemSearchResultBinding

    /**
     * Each subtype is one row kind, and the sealed hierarchy lets getItemViewType's when cover
     * every case without an else branch.
     */
    sealed class Entry : RecyclerViewItem {
        /**
         * Placed at index 0 of every list setItems builds, which is the position the scroll
         * listener tests to decide whether the list is at its top.
         */
        object TopMarker : Entry(), RecyclerViewItem.Unique

        data class TopSuggestedKeywords(
            val title: String,
            val items: List<TopSuggestedKeywordState>,
        ) : Entry(), RecyclerViewItem {
            /**
             * The identifier is a constant, so every instance shares it, and setItems adds at most
             * one per list; only items, not title, feeds itemState.
             */
            override val itemIdentifier: Any get() = ""
            override val itemState: Any get() = items

            /**
             * Maps the API keywords to TopSuggestedKeywordState, carrying each keyword's image and
             * using its name as the keyword text.
             */
            constructor(items: GetItemSearchResultScreen.TopSuggestedKeywords) : this(
                title = items.title,
                items = items.keywords.map {
                    TopSuggestedKeywordState(
                        image = it.image,
                        keyword = it.name,
                    )
                },
            )
        }

        data class Filter(
            val title: String?,
            val collectionName: String?,
        ) : Entry() {
            /**
             * A constant identifier like TopSuggestedKeywords; setItems adds at most one filter
             * row per list.
             */
            override val itemIdentifier get() = Unit
            override val itemState: Any get() = listOf(title, collectionName)

            companion object {
                // Returns null when no filter is set and collectionName is null, so no filter row
                // appears. Example: in stock plus priceGe 1000 with no priceLe gives a title of
                // the in-stock label, " | ", then the formatted 1000 followed by "〜".
                fun of(filter: SearchParams.Item.Filter, collectionName: String?, context: Context): Filter? {
                    val elements = mutableListOf<String>()
                    if (filter.isInStock) {
                        elements.add(context.getString(R.string.ITEM_SEARCH_FILTER_IN_STOCK))
                    }
                    if (filter.isFreeShipping) {
                        elements.add(context.getString(R.string.ITEM_SEARCH_FILTER_FREE_SHIPPING))
                    }
                    val priceGe = filter.priceGe
                    val priceLe = filter.priceLe
                    // The "〜" marks the open end of a range: both bounds print "low〜high", only a
                    // lower bound prints "low〜", only an upper bound prints "〜high".
                    if (priceGe != null && priceLe != null) {
                        elements.add(
                            PriceText.formatPrice(priceGe.toInt()) +
                                "〜" +
                                PriceText.formatPrice(priceLe.toInt()),
                        )
                    } else if (priceGe != null) {
                        elements.add(PriceText.formatPrice(priceGe.toInt()) + "〜")
                    } else if (priceLe != null) {
                        elements.add("〜" + PriceText.formatPrice(priceLe.toInt()))
                    }
                    // A collection name alone is enough to keep the row, even when no filter
                    // element was added.
                    val hasEntry = elements.isNotEmpty() || collectionName != null
                    return if (hasEntry)
                        // takeIf turns an empty join into null, so a row kept only for its
                        // collection name has a null title instead of an empty one.
                        Filter(title = elements.joinToString(" | ").takeIf { it.isNotEmpty() }, collectionName = collectionName)
                    else null
                }
            }
        }

        /**
         * One row of two products; the second slot is null only for the last row of an odd-sized
         * list.
         */
        data class Item2Column(
            val items: Pair<Item, Item?>,
            val isRelatedItems: Boolean,
        ) : Entry() {
            /**
             * Combines both product ids with the related flag, so the same products listed as
             * related items and as normal results get different identifiers; itemState is the
             * whole data class, so any field change counts.
             */
            override val itemIdentifier: Any get() = items.toList().map { it?.productId } + isRelatedItems
            override val itemState: Any get() = this

            companion object {
                /**
                 * chunked(2) never yields an empty chunk, so pair[0] always exists. Example: 5
                 * items give 3 rows, and the last is (item5, null); an empty list gives no rows.
                 */
                fun from(data: List<GetItemSearchResultScreen.Item>, isRelatedItems: Boolean): List<Item2Column> {
                    return data.chunked(2) { pair ->
                        val item1 = Item(pair[0])
                        val item2 = pair.getOrNull(1)?.let { Item(it) }
                        Item2Column(items = item1 to item2, isRelatedItems = isRelatedItems)
                    }
                }
            }

            data class Item(
                val productId: ItemIdOrOldProductId,
                val image: ItemImage,
                val title: String,
                private val maker: String,
                val pricePrefix: String,
                val price: String,
                val pointBack: String?,
                private val photos: List<Image>,
                val photoCount: Int,
                val itemId: ItemId,
                val shippingCost: GetItemSearchResultScreen.ShippingCost?,
                val coupon: String?,
                val variant: GetItemSearchResultScreen.Variant?,
            ) {
                /**
                 * Splits display price text into a leading label and the numeric part, so the two
                 * can be styled separately.
                 */
                data class ParsedPriceText(
                    val prefix: String?,
                    val price: String,
                ) {
                    companion object {
                        /**
                         * The prefix is every character before the first digit, and the price runs
                         * from that digit to the end. "from ¥1,200" gives prefix "from ¥" and
                         * price "1,200"; text with no digit does not match.
                         */
                        private val priceTextPattern = Regex("^([^0-9]*)([0-9].*)$")
                        fun parse(priceText: String): ParsedPriceText? {
                            // Returns null when the text does not match, including text with a
                            // line break after the first digit, because '.' does not match line
                            // breaks here.
                            val groups = priceTextPattern.matchEntire(priceText)?.groupValues ?: return null
                            return ParsedPriceText(
                                prefix = groups[1],
                                price = groups[2],
                            )
                        }
                    }
                }

                /**
                 * When parsing fails, the prefix becomes "" and the whole text is kept as the
                 * price. Missing photos give an empty list and a count of 0.
                 */
                constructor(data: GetItemSearchResultScreen.Item) : this(
                    productId = data.itemId.toItemIdOrOldProductId(),
                    image = data.image,
                    title = data.name,
                    maker = data.maker,
                    pricePrefix = ParsedPriceText.parse(data.price)?.prefix ?: "",
                    price = ParsedPriceText.parse(data.price)?.price ?: data.price,
                    pointBack = data.pointBack,
                    photos = (data.photos?.list ?: emptyList()).map { it.image },
                    photoCount = data.photos?.count ?: 0,
                    itemId = data.itemId,
                    shippingCost = data.shippingCost,
                    coupon = data.coupon,
                    variant = data.variant,
                )
            }
        }

        /**
         * Appended last only when the result has a next page; it is shown with PagingViewHolder.
         */
        object Next : Entry(), RecyclerViewItem.Unique

        /**
         * Appears only in the no-match case, between spacers and above the related items.
         */
        object Message : Entry(), RecyclerViewItem.Unique

        /**
         * The numbers are the heights passed to SpacerViewHolder.height in onCreateViewHolder
         * (view types 7 to 9).
         */
        object Space16 : Entry(), RecyclerViewItem.Unique
        object Space32 : Entry(), RecyclerViewItem.Unique
        object Space40 : Entry(), RecyclerViewItem.Unique

        /**
         * Wraps the initial-load state; binding pushes it into the loading layout with
         * updateFromState.
         */
        data class Progress(val state: InitialLoad.LoadingState) : Entry() {
            override val itemIdentifier get() = Unit
            override val itemState: Any get() = state
        }

        data class Suggestions(
            val title: String,
            val suggestions: ItemSearchSuggestionsAdapter.State,
        ) : Entry() {
            /**
             * Unlike the other entries, these are stored values computed once at construction; the
             * title doubles as the identifier.
             */
            override val itemIdentifier: Any = title
            override val itemState: Any = this
        }
    }

    /**
     * An inner class because it reads vm, the fragment's context and the activity when it creates
     * and binds holders.
     */
    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replaced wholesale by setItems, which keeps the previous list only long enough to diff
         * against it.
         */
        private var entries = emptyList<Entry>()

        /**
         * These numbers must match the branches in onCreateViewHolder; a type returned here
         * without a branch there ends in IllegalArgumentException.
         */
        override fun getItemViewType(position: Int): Int =
            when (entries[position]) {
                is Entry.Item2Column -> 0
                is Entry.Next -> 2
                is Entry.Filter -> 3
                is Entry.Message -> 4
                is Entry.Progress -> 5
                is Entry.Suggestions -> 6
                is Entry.Space16 -> 7
                is Entry.Space32 -> 8
                is Entry.Space40 -> 9
                is Entry.TopSuggestedKeywords -> 10
                is Entry.TopMarker -> 11
            }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            LayoutInflater.from(this@ItemSearchResultsFragment.context).run {
                when (viewType) {
                    0 -> BindingViewHolder.of(ItemGridMediumRowBinding.inflate(this, parent, false))
                    1 -> NoContentsViewHolder.create(this@ItemSearchResultsFragment.context, R.string.NO_ITEMS)
                    2 -> PagingViewHolder.create(this@ItemSearchResultsFragment.context)
                    3 -> BindingViewHolder.of(ItemSearchResultListFilterBinding.inflate(this, parent, false))
                    4 -> BindingViewHolder.of(ItemSearchResultListMessageBinding.inflate(this, parent, false))
                    // The loading layout is tied to vm.initialLoad once, when the holder is
                    // created; later binds only push the current state.
                    5 -> BindingViewHolder.of(ItemSearchResultListLoadingBinding.inflate(this, parent, false)).also {
                        it.binding.loadingLayout.initWithInitialLoad(vm.initialLoad)
                    }
                    6 -> BindingViewHolder.of(ItemSearchResultListSuggestionsBinding.inflate(this, parent, false)).also {
                        // One suggestions adapter per holder. A tap logs the index and message,
                        // then opens a new search whose params are copied from the current ones
                        // with the tapped message.
                        it.binding.recyclerView.adapter = ItemSearchSuggestionsAdapter(requireActivity()) { index, other ->
                            vm.tracker.relatedCategories.at(index, other.message).sectionItem.onClick {
                                val nextParams = vm.params.copy(other.message)
                                SearchOpenAction.openSearchResultFragment(nextParams).execute(requireActivity())
                            }
                        }
                        it.binding.recyclerView.layoutManager = LinearLayoutManager(this@ItemSearchResultsFragment.context)
                    }
                    7 -> SpacerViewHolder.height(16f, this@ItemSearchResultsFragment.requireContext())
                    8 -> SpacerViewHolder.height(32f, this@ItemSearchResultsFragment.requireContext())
                    9 -> SpacerViewHolder.height(40f, this@ItemSearchResultsFragment.requireContext())
                    // The composition is disposed only when the view tree's lifecycle is
                    // destroyed, not when the row is detached from the window, so it survives
                    // RecyclerView detaching and reattaching the row.
                    10 -> TopSuggestedKeywordsView.ViewHolder(
                        TopSuggestedKeywordsView.Compose(requireContext()).apply {
                            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        },
                    )
                    // A one-unit spacer set to GONE, used for TopMarker so position 0 holds a row
                    // without visible content.
                    11 -> SpacerViewHolder(1, this@ItemSearchResultsFragment.requireContext())
                        .also { it.itemView.visibility = View.GONE }
                    else -> throw IllegalArgumentException("bad viewType: $viewType")
                }
            }

        override fun getItemCount() = entries.size

        /**
         * Each branch checks both the holder or binding class and the entry type; if they do not
         * match, that branch does nothing.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = entries[position]
            val binding = BindingViewHolder.binding(holder)
            if (binding is ItemGridMediumRowBinding && entry is Entry.Item2Column) {
                // INVISIBLE rather than GONE keeps the second slot in the layout when a row has
                // only one product.
                binding.photo2.root.visibility = if (entry.items.second != null) View.VISIBLE else View.INVISIBLE
                // zip pairs each cell binding with its product; inside the lambda, the cell
                // binding shadows the row binding.
                listOf(binding.photo1, binding.photo2).zip(entry.items.toList()) { binding, item ->
                    if (item != null) {
                        binding.setName(item.title)
                        binding.setPricePrefix(item.pricePrefix)
                        binding.setPrice(item.price)
                        binding.setPointBack(item.pointBack)
                        // The photo count is shown only when positive; otherwise null is passed.
                        binding.setPhotoCount(if (item.photoCount > 0) item.photoCount.toString() else null)

                        if (item.image.image640 != null) {
                            binding.image.setImage(imageLoader.fromUrl(item.image.image640))
                        } else {
                            binding.image.setNoImage()
                        }

                        // When shipping cost is missing, only the text is cleared; the highlight
                        // flag is not set in that branch.
                        if (item.shippingCost != null) {
                            binding.setShippingCostText(item.shippingCost.text)
                            binding.setIsShippingCostHighlight(item.shippingCost.highlightPrice)
                        } else {
                            binding.setShippingCostText(null)
                        }

                        // Both cells of a row are logged with the same adapter position, which
                        // counts every row above, including the marker, spacers and the filter
                        // row.
                        val productId = item.itemId.toItemIdOrOldProductId()
                        val track = if (entry.isRelatedItems)
                            vm.tracker.relatedItems.at(position, productId) else
                            vm.tracker.items.at(position, productId)
                        // The tracker's onClick wraps navigation, so opening item detail goes
                        // through the tracked handler and passes the params' item referer.
                        binding.setOnClick(track.sectionItem.onClick {
                            ItemOpenActions
                                .openItemDetail(item.productId, item.itemId)
                                .execute(requireActivity(), vm.params.itemReferer)
                        })

                        binding.setCouponText(item.coupon)
                        binding.setVariantText(item.variant?.text)
                        // show at most three colors
                        binding.setShowVariantIcons(item.variant?.colorVariantImages != null)
                        // At most three color images are shown. Slot i is visible only if image i
                        // exists, and INVISIBLE keeps the slot's space when it does not.
                        listOf(binding.variantImage1, binding.variantImage2, binding.variantImage3)
                            .forEachIndexed { i, imageView ->
                                val image = item.variant?.colorVariantImages?.getOrNull(i)
                                imageView.visibility = if (image != null) View.VISIBLE else View.INVISIBLE
                                if (image != null) {
                                    imageView.setImage(
                                        imageLoader.from(image, 48),
                                    )
                                }
                            }
                        binding.setShowMoreVariantsIcon(item.variant?.hasMoreColors ?: false)
                        // Applies the bound values now instead of on the next frame, so a recycled
                        // row is not measured with the previous item's data.
                        binding.executePendingBindings()
                    }
                }
            }
            if (binding is ItemSearchResultListFilterBinding && entry is Entry.Filter) {
                binding.title = entry.title
                binding.collectionName = entry.collectionName
                binding.onClick = View.OnClickListener {
                    openFilter()
                }
            }
            if (binding is ItemSearchResultListSuggestionsBinding && entry is Entry.Suggestions) {
                binding.setTitle(entry.title)
                // The cast holds because view type 6 always gets an ItemSearchSuggestionsAdapter
                // in onCreateViewHolder.
                val adapter = binding.recyclerView.adapter as ItemSearchSuggestionsAdapter
                // The see-more button gets a handler only when hiddenQueries is non-null;
                // otherwise null is passed. Tapping it asks the view model to expand the related
                // categories.
                binding.setOnClickSeeMore(if (entry.suggestions.hiddenQueries != null) {
                    vm.tracker.relatedCategoriesViewMoreButton.onClick {
                        vm.expandRelatedCategories()
                    }
                } else null)
                adapter.setState(entry.suggestions)
            }
            if (binding is ItemSearchResultListLoadingBinding && entry is Entry.Progress) {
                binding.loadingLayout.updateFromState(entry.state)
            }
            // This holder has no data binding, so the check is on the holder class instead.
            if (holder is TopSuggestedKeywordsView.ViewHolder && entry is Entry.TopSuggestedKeywords) {
                val activity = requireActivity()
                holder.bind(
                    entry.title,
                    entry.items,
                    { keywordText, position ->
                        vm.tracker.topSuggestedKeywords
                            .at(position, keywordText)
                            .sectionItem
                            .sendLog(null)
                        SearchOpenAction.openSearchResultFragment(
                            vm.params.copy(keywordText),
                        ).execute(activity)
                    },
                    { topSuggestScrollability },
                    { topSuggestScrollability = it },
                )
            }
        }

        /**
         * Starts as Scrollability(false, false) and is shared by whichever holder currently shows
         * the top keywords.
         */
        private var topSuggestScrollability = NestedScrollSupportView.Scrollability(false, false)

        /**
         * Builds one of three layouts. With a null result: marker, filter row, then progress if a
         * load state exists. With an empty result: message and related items. Otherwise: keywords,
         * filter and product rows.
         */
        fun setItems(
            result: ItemSearchResultsViewModel.SearchResult?,
            collectionName: String?,
            filter: SearchParams.Item.Filter,
            initialLoadState: InitialLoad.LoadingState?,
        ) {
            // Captured before entries is reassigned, so doUpdate can compare the previous list
            // with the new one.
            val oldEntries = entries
            val mainItems = Entry.Filter.of(
                filter = filter,
                collectionName = collectionName,
                context = requireContext(),
            )

            entries = if (result == null) {
                listOfNotNull(
                    Entry.TopMarker,
                    mainItems,
                    initialLoadState?.let { Entry.Progress(it) },
                )
            } else if (result.list.isEmpty()) {
                // no item match case
                val proposedItems = Entry.Item2Column.from(
                    data = result.noItemInfo?.relatedItems ?: emptyList(),
                    isRelatedItems = true,
                )
                // With a filter row, a 32 spacer follows it; without one, a 40 spacer takes its
                // place before the message.
                listOfNotNull(
                    Entry.TopMarker,
                    *(if (mainItems != null) arrayOf(mainItems, Entry.Space32) else arrayOf(Entry.Space40)),
                    Entry.Message,
                    Entry.Space40,
                    *proposedItems.toTypedArray(),
                )
            } else {
                val topSuggestedKeywords = result.topSuggestedKeywords?.let { entity ->
                    Entry.TopSuggestedKeywords(entity)
                }

                // Drops products with a repeated productId, keeping the first occurrence, before
                // pairing them into rows.
                val allItems = result.list.distinctBy { it.productId }
                val allItemEntries: MutableList<Entry> = Entry.Item2Column.from(
                    data = allItems,
                    isRelatedItems = false,
                ).toMutableList()

                // Example: 7 products make 4 rows. A position of 2 places the block after the
                // second row, and a position of 10 is capped at 4.
                if (result.relatedCategory != null) {
                    val entry = Entry.Suggestions(
                        title = getString(R.string.ITEM_SEARCH_SEARCH_BY_RELATED_CATEGORY),
                        suggestions = result.relatedCategory,
                    )
                    // Inserts the related-category block at a server-given index within the item
                    // rows, counted in two-item rows, not in products. An index larger than the
                    // row count places the block after the last row.
                    allItemEntries.add(
                        index = result.relatedCategory.position.coerceAtMost(allItemEntries.size),
                        element = entry,
                    )
                }

                val newEntries = listOfNotNull(
                    Entry.TopMarker,
                    topSuggestedKeywords,
                    mainItems,
                    Entry.Space16,
                    *allItemEntries.toTypedArray(),
                )
                // The paging row is added only when the result reports a next page.
                if (result.next != null) newEntries + Entry.Next else newEntries
            }

            // Hands the previous and new entries to RecyclerViewItem.doUpdate to update the
            // adapter.
            RecyclerViewItem.doUpdate(this, oldEntries, entries)
        }
    }

    /**
     * Opens the filter sheet in the parent's fragment manager, passing the tracker's page
     * location. It is reached both from the filter row and from the view model's open-filter
     * event.
     */
    private fun openFilter() {
        ItemSearchFilterBottomSheet
            .open()
            .execute(vm.tracker.page.location, parentFragmentManager)
    }

    /**
     * The order matters: params are set on the view model before observers and loads start, and
     * the initial load is triggered last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ItemSearchResultBinding.bind(view)

        // The parent must implement SearchResultTabInfo; any other parent fails this cast with
        // ClassCastException.
        val tab = requireParentFragment() as SearchResultTabInfo

        vm.initParams(
            SearchParams.Item(tab.searchParams, requireContext()),
            actionTrackerFactory,
        )

        val adapter = Adapter()
        val searchCounterController = SearchCounterController(binding.counter)

        binding.recyclerView.safeDrawingViewPadding(top = false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // With change animations off, rows whose state changed are rebound in place without a
        // cross-fade.
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }

        vm.uiState.observe(viewLifecycleOwner) { state ->
            if (state.resultOutdated) {
                // An outdated result triggers a fresh initial load and clears the old result,
                // instead of rendering it.
                vm.initialLoad.load()
                vm.resetResult()
            } else {
                adapter.setItems(
                    result = state.result,
                    collectionName = state.collectionName,
                    filter = state.params.filter,
                    initialLoadState = state.initialLoadState,
                )
                // A null result counts as 0, and the counter is shown only for a positive count.
                val count = state.result?.itemCount ?: 0
                binding.counter.setMessage(getString(R.string.ITEM_SEARCH_RESULT_ITEM_COUNT, count))
                searchCounterController.setShouldShow(count > 0)
            }
        }

        // Each open-filter event is logged on the filter-button tracker before the sheet opens;
        // collection stops with the view lifecycle.
        vm.onOpenFilterEvent
            .onEach {
                vm.tracker.filterButton.sendLog(null)
                openFilter()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The list counts as at its top only while position 0, the TopMarker row, is
                // completely visible.
                val isAtTop = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                searchCounterController.setTop(isAtTop)
            }
        })

        // If the login-request dialog is shown, the whole view is hidden and paging, refresh and
        // the initial load are skipped; the observers above stay registered.
        if (EventUtils.showLoginRequestDialog(requireContext())) {
            binding.root.visibility = View.GONE
            return
        }

        // Paging and pull-to-refresh are bound to the view lifecycle before the first load starts.
        binding.recyclerView.bind(vm.pagingLoad, viewLifecycleOwner)
        binding.swipeRefreshView.bindRefresh(vm.refreshLoad, viewLifecycleOwner)
        vm.initialLoad.load()
    }
}
