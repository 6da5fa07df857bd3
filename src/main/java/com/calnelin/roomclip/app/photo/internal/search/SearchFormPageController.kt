/*
 * Runs a search form page: a search box with a completion dropdown, above a list of suggestion
 * categories. Each typed keyword goes into a Compose state that a coroutine watches through
 * snapshotFlow; after a 100 ms pause it asks the API for suggestions when the input is one
 * character or shorter, and for completions otherwise, then passes the result to setResult, which
 * fills both adapters. A second job loads results for the starting keyword and is cancelled once
 * the user types different text. Submitting or tapping a keyword calls onCompleteForm with the
 * keyword and where it came from.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ProductCategoriesActivity
import com.calnelin.roomclip.app.photo.external.SearchFormParams
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.design.RcDividerItemDecoration
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.common.design.safeDrawingLayoutMargin
import com.calnelin.roomclip.common.design.safeDrawingTopSpacer
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.failsafe.UnhandledErrors
import com.calnelin.roomclip.common.failsafe.isConnectionError
import com.calnelin.roomclip.databinding.SearchFormItemSearchBinding
import com.calnelin.roomclip.databinding.SearchFormPageBinding
import com.calnelin.roomclip.generated.api.GetSearchFormCompletion
import com.calnelin.roomclip.generated.api.GetSearchSuggestions
import com.calnelin.roomclip.generated.api.GetSearchSuggestionsScreen
import com.calnelin.roomclip.generated.api.SearchKeyword
import com.calnelin.roomclip.generated.api.SearchLocation
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.utils.SharedPreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal class SearchFormPageController(
    private val binding: SearchFormPageBinding,
    private val fragment: Fragment,
    val params: SearchFormParams,
    private val onCompleteForm: (String, SearchLocation) -> Unit,
    private val onClickUpButton: View.OnClickListener?
) {
    private val activity get() = fragment.requireActivity()
    /**
     * Held as Compose snapshot state so snapshotFlow in init emits each new value; starts from the
     * keyword passed in params.
     */
    private var inputKeyword by mutableStateOf(params.keyword)
    private val topAdapter = TopRecommendsAdapter()
    private val completionAdapter = CompletionAdapter()
    /**
     * Kept so onKeywordChanged can cancel the starting load once the user types different text,
     * which stops its setResult call from running afterwards.
     */
    private var initialLoadJob: Job? = null

    init {
        binding.searchTopEdittext.root.safeDrawingLayoutMargin()
        binding.searchTopRecyclerview.safeDrawingViewPadding()
        binding.statusBarGuardView.safeDrawingTopSpacer()

        SearchBoxController(binding.searchTopEdittext).run {
            initAsForm(params, completionAdapter, ::onKeywordChanged, ::onSearchSubmitted)
            setInputLeftIconToBack(activity, onClickUpButton)
        }
        binding.searchTopRecyclerview.run {
            adapter = topAdapter
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(RcDividerItemDecoration(activity))
        }

        // 入力内容に対応する
        val apiService = activity.api
        // Runs in the view lifecycle scope, so the collection stops when the fragment's view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            @OptIn(ExperimentalCoroutinesApi::class)
            try {
                // flatMapLatest cancels the previous inner block when a newer keyword arrives, so
                // delay(100) works as a debounce: typing "ab" then "abc" within 100 ms cancels the
                // "ab" block before its request starts.
                snapshotFlow { inputKeyword }.flatMapLatest {
                    // ここで debounce と connectionErrorの処理
                    delay(100)
                    try {
                        setShowListFromInput(apiService, it)
                        flowOf(Unit)
                    } catch (exception: Throwable) {
                        // A connection error yields an empty flow, so collection goes on and the
                        // next keyword is still handled; any other error leaves the flow and
                        // reaches UnhandledErrors, which ends the collection.
                        if (exception.isConnectionError()) emptyFlow() else throw exception
                    }
                }.collect()
            } catch (e: Throwable) {
                UnhandledErrors.handle(e)
            }
        }
        // Separate from the keyword flow, so any failure here, connection errors included, goes
        // straight to UnhandledErrors.
        initialLoadJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            try {
                setShowListFromInput(apiService, params.keyword)
            } catch (e: Throwable) {
                UnhandledErrors.handle(e)
            }
        }
        binding.searchTopEdittext.searchInputTextarea.requestFocus()
    }

    private fun onKeywordChanged(text: String) {
        // Text equal to the current keyword leaves the starting load running; only a real change
        // cancels it.
        if (text != inputKeyword) initialLoadJob?.cancel()
        inputKeyword = text
    }

    private fun onSearchSubmitted(text: String) {
        // Submitting from the keyboard or button reports the searchButton location, while taps on
        // list rows report searchFormDropdown.
        onCompleteForm(text, SearchLocation.searchButton())
    }

    private fun deleteHistory() {
        // The dialog has an empty title; history is cleared only when the positive button is
        // pressed.
        ConfirmationDialog.create(
            "",
            activity.getString(R.string.SEARCH_HISTORY_DELETE),
            activity.getString(R.string.SEARCH_DELETE_HISTORY_CONFIRM)
        ).setOnPositiveClickListener { topAdapter.deleteHistory() }
            .show(activity)
    }

    /**
     * Completion carries the dropdown response for longer input, and Suggest carries the category
     * data shown for empty or one-character input.
     */
    internal sealed class State {
        data class Completion(val result: GetSearchFormCompletion.Response) : State()

        data class Suggest(
            val motivations: List<GetSearchSuggestions.CMSearchMotivation>,
            val highlights: List<GetSearchSuggestionsScreen.Keywords>
        ) : State()
    }

    internal fun setResult(se: State) {
        val searchBoxController = SearchBoxController(binding.searchTopEdittext)
        // Height before the update, the start point for the resize animation.
        val h0 = searchBoxController.binding.searchInputRoot.measuredHeight
        when (se) {
            is State.Completion -> completionAdapter.setResult(se.result.body?.map { KeywordState(it) }
                ?: emptyList())

            else -> completionAdapter.setResult(emptyList())
        }
        // Reads the count from the search box's list adapter, and shows the dropdown only when
        // that list has at least one row.
        val count = searchBoxController.binding.searchInputListview.adapter?.itemCount ?: 0
        searchBoxController.binding.setShowListView(count > 0)
        // Applies the pending binding now, so that measureHeight sees the new list visibility
        // rather than the old one.
        searchBoxController.binding.executePendingBindings()
        val h1 = searchBoxController.measureHeight()
        searchBoxController.animate(h0, h1)

        val hasSuggest = se is State.Suggest
        // The category list is shown only for Suggest; a Completion result hides it but leaves
        // topAdapter's previous data in place.
        binding.setShowListView(hasSuggest)
        binding.executePendingBindings()

        if (hasSuggest) {
            se as State.Suggest
            // Each menu keyword takes the motivation name as its subtitle, so name "Kitchen" with
            // keyword "shelf" shows "shelf" and searches "Kitchen shelf".
            val motivations = se.motivations.map { motivation ->
                Category(
                    motivation.name,
                    motivation.menus.map { KeywordState(it, motivation.name) },
                    isHistory = false
                )
            }
            // Highlight keywords are plain strings, so the display text and the searched keyword
            // are the same.
            val highlights = se.highlights.map { keywords ->
                Category(
                    keywords.subtitle,
                    keywords.keywords.map { KeywordState(it, it) },
                    isHistory = false
                )
            }
            topAdapter.setData(motivations, highlights)
        }
    }

    internal suspend fun setShowListFromInput(apiService: ApiService, text: String) {
        // Runs on the main thread, because setResult changes views and adapters.
        withContext(Dispatchers.Main.immediate) {
            // "", " ", "  " and "a" all get suggestions; "ab" gets completions.
            if (text.isBlank() || text.length <= 1) {
                val suggest = GetSearchSuggestions(apiService).request()
                // Highlighted keywords are fetched only for photo search; other params get an
                // empty list.
                val hi = if (params !is SearchFormParams.Photo) emptyList()
                else GetSearchSuggestionsScreen(apiService).request().highlightedKeyWords
                    ?: emptyList()
                setResult(State.Suggest(suggest.body.motivations ?: emptyList(), hi))
            } else {
                setResult(State.Completion(GetSearchFormCompletion(apiService).request(text)))
            }
        }
    }

    /**
     * displayText is shown in the row, and keyword is what onCompleteForm receives when the row is
     * tapped.
     */
    private data class KeywordState(
        val displayText: String,
        val keyword: String
    ) {
        /**
         * With no subtitle both fields are the keyword's value; with subtitle "Kitchen" and value
         * "shelf" the result is ("shelf", "Kitchen shelf").
         */
        constructor(
            searchKeyword: SearchKeyword,
            subtitle: String? = null
        ) : this(
            searchKeyword.value,
            subtitle?.let { "$it ${searchKeyword.value}" } ?: searchKeyword.value
        )
    }

    private data class Category(
        val title: String,
        val keywords: List<KeywordState>,
        val isHistory: Boolean
    ) : RecyclerViewItem {
        /**
         * The title is the identity for diffing, and the whole data class is the state, so a
         * category whose keywords change counts as the same item with new content.
         */
        override val itemIdentifier: Any get() = title
        override val itemState: Any get() = this
    }

    /**
     * The fixed row at the top of the category list, which opens product categories.
     */
    object ItemSearch : RecyclerViewItem.Unique

    /**
     * サジェストリスト
     */
    private inner class TopRecommendsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            // 0 marks the search row and 1 marks any category; onCreateViewHolder uses the same
            // numbers.
            return when (data[position]) {
                is ItemSearch -> 0
                else -> 1
            }
        }

        /**
         * Read once when the adapter is created, up to 20 entries; afterwards it changes only when
         * deleteHistory empties it.
         */
        private var searchHistory: List<String> = run {
            val max = 20
            SharedPreferencesManager(activity).readTagSearchHistory(max)
        }

        private var motivations = emptyList<Category>()
        private var highlights = emptyList<Category>()

        fun deleteHistory() {
            SharedPreferencesManager(activity).deleteTagSearchHistory()
            // The old list is saved before the change, so doUpdate can compare old and new.
            val previousItems = data
            searchHistory = emptyList()
            RecyclerViewItem.doUpdate(this, previousItems, data)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> BindingViewHolder.of(
                    SearchFormItemSearchBinding.inflate(activity.layoutInflater, parent, false)
                )

                1 -> CategoryViewHolder(activity, parent)
                else -> error("意図しない viewType: $viewType")
            }
        }

        /**
         * Rebuilt on every access in this order: search row, highlights, history, motivations.
         * History is left out when it is empty. With 2 highlights, 3 history entries and 4
         * motivations it gives 1 + 2 + 1 + 4 = 8 items.
         */
        private val data: List<RecyclerViewItem>
            get() {
                val historyCategory = searchHistory
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        Category(
                            activity.getString(R.string.SEARCH_HISTORY),
                            it.map { keyword -> KeywordState(keyword, keyword) },
                            isHistory = true
                        )
                    }
                return listOf(ItemSearch) +
                        highlights +
                        listOfNotNull(historyCategory) +
                        motivations
            }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = data[position]
            // The search row's button opens ProductCategoriesActivity; category rows fall to the
            // else branch and pass their Category to the nested list.
            when (val binding = BindingViewHolder.binding(holder)) {
                is SearchFormItemSearchBinding -> if (item is ItemSearch) {
                    binding.setOnClickCategories {
                        ProductCategoriesActivity.open().execute(activity)
                    }
                }

                else -> if (holder is CategoryViewHolder && item is Category) {
                    holder.bind(item)
                }
            }
        }

        fun setData(motivations: List<Category>, highlights: List<Category>) {
            val previousItems = data
            this@TopRecommendsAdapter.motivations = motivations
            this@TopRecommendsAdapter.highlights = highlights
            RecyclerViewItem.doUpdate(this, previousItems, data)
        }
    }

    /**
     * Each category row holds a nested RecyclerView with its own CategoryAdapter; bind swaps the
     * category it shows.
     */
    private inner class CategoryViewHolder(rootView: View)
        : RecyclerView.ViewHolder(rootView) {

        constructor(activity: Activity, group: ViewGroup) : this(
            activity.layoutInflater.inflate(R.layout.search_form_category, group, false)
        )

        private val adapter = CategoryAdapter()

        init {
            rootView.requireViewById<RecyclerView>(R.id.search_top_recyclerview).apply {
                adapter = this@CategoryViewHolder.adapter
                layoutManager = LinearLayoutManager(activity)
            }
        }

        fun bind(entry: Category) {
            adapter.setCategory(entry)
        }
    }

    private inner class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Placeholder until bind is called; it gives a single header row with an empty title.
         */
        private var category: Category = Category("", emptyList(), isHistory = false)

        fun setCategory(category: Category) {
            this.category = category
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                SubHeaderViewHolder(activity)
            } else KeywordViewHolder(activity, parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is KeywordViewHolder) {
                // Row 0 is the header, so keyword i sits at position i + 1.
                holder.bind(category.keywords[position - 1])
            } else if (holder is SubHeaderViewHolder) {
                holder.title(category.title)
                // Only the history category gets the delete button, which opens the controller's
                // confirmation dialog.
                if (category.isHistory) {
                    holder.textButton(R.string.SEARCH_DELETE_HISTORY_BUTTON) { deleteHistory() }
                } else {
                    holder.clearButton()
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) 0 else 1
        }

        override fun getItemCount(): Int {
            return category.keywords.size + 1 // ゼロ番目はカテゴリタイトル
        }
    }

    /**
     * 補完リスト
     */
    private inner class CompletionAdapter() : RecyclerView.Adapter<KeywordViewHolder>() {
        /**
         * Replaced as a whole on each setResult and redrawn in full, with no diffing.
         */
        private var data: List<KeywordState> = emptyList()
        fun setResult(result: List<KeywordState>) {
            data = result
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
            holder.bind(data[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): KeywordViewHolder =
            KeywordViewHolder(activity, parent)
    }

    private inner class KeywordViewHolder(private val rootView: View)
        : RecyclerView.ViewHolder(rootView) {

        constructor(activity: Activity, group: ViewGroup) : this(
            activity.layoutInflater.inflate(R.layout.search_form_keyword_item, group, false)
        )

        private val textView = rootView.requireViewById<TextView>(R.id.text_view)

        fun bind(entry: KeywordState) {
            textView.text = entry.displayText
            // Tapping a row in either the completion list or a category list sends the keyword,
            // not the display text, with the searchFormDropdown location.
            rootView.setOnClickListener {
                onCompleteForm(entry.keyword, SearchLocation.searchFormDropdown())
            }
        }
    }
}
