/*
 * Feeds a RecyclerView with related-search suggestion rows. setState takes a State built from the
 * API's related categories, turns its visible queries into Entry items and submits them to the
 * ListAdapter for diffing. Each bound row gets its text and a click listener that the caller
 * builds from the row position and entry.
 */
package com.calnelin.roomclip.app.item.internal.itemsearch

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.calnelin.roomclip.databinding.ItemSearchResultListSuggestionItemBinding
import com.calnelin.roomclip.generated.api.GetItemSearchResultScreen
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

class ItemSearchSuggestionsAdapter(
    private val activity: Activity,
    private val onClickItem: (Int, Entry) -> View.OnClickListener,
) : ListAdapter<ItemSearchSuggestionsAdapter.Entry, BindingViewHolder<ItemSearchResultListSuggestionItemBinding>>(
    RecyclerViewItem.itemCallback(),
) {
    data class State(
        val queries: List<String>, // 最初に表示されるqueries
        val hiddenQueries: List<String>?, // 隠されているqueries。nullの場合は最初の表示で全てが表示されている/もしくは該当データなし
        val position: Int,
    ) {
        constructor(categories: GetItemSearchResultScreen.RelatedCategories) : this(
            queries = categories.firstSuggestions.map { it.name },
            hiddenQueries = categories.otherSuggestions?.map { it.name },
            position = categories.position,
        )

        /**
         * Appends the hidden queries after the visible ones and clears hiddenQueries; e.g. queries
         * [a, b] with hidden [c] gives [a, b, c] and null, and a second call changes nothing.
         */
        fun expanded(): State = copy(
            queries = queries + (hiddenQueries ?: emptyList()),
            hiddenQueries = null,
        )
    }

    /**
     * The message is both identity and content, so two suggestions with the same text count as the
     * same item when the list is diffed.
     */
    class Entry(val message: String) : RecyclerViewItem {
        override val itemIdentifier: Any
            get() = message

        override val itemState: Any
            get() = message
    }

    private var state: State? = null

    fun setState(state: State?) {
        this.state = state
        // A null state submits an empty list, which clears every row.
        submitList(state?.queries.orEmpty().map { Entry(it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSearchResultListSuggestionItemBinding> {
        val binding = ItemSearchResultListSuggestionItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        return BindingViewHolder.of(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemSearchResultListSuggestionItemBinding>, position: Int) {
        val entry = getItem(position)
        holder.binding.setMessage(entry.message)
        holder.binding.setOnClick(onClickItem.invoke(position, entry))
    }
}
