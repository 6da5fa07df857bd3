/*
 * Feeds the news list in a RecyclerView. It keeps the loaded entries plus two flags and rebuilds
 * the displayed item list from them on every call: an empty view, a no-contents cell, or the news
 * entries followed by a paging footer. Each mutator snapshots the old items before changing state,
 * then passes old and new lists to `RecyclerViewItem.doUpdate`. The view type is an enum ordinal
 * chosen from the item kind and the news detail type, and `onCreateViewHolder` maps it back to a
 * holder.
 */
package com.calnelin.roomclip.app.social.internal.news

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.design.NoContentsViewHolder
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.generated.api.GetNewsScreen
import com.calnelin.roomclip.generated.api.GetNewsScreenDetailInfo
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

internal class NewsViewAdapter(
    private val activity: LandingActivity,
    private val actionTracker: NewsActionTracker,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A news item's identifier is its `newsId`, and its state is the whole entry. The other cases
     * are single objects.
     */
    private sealed class Item : RecyclerViewItem {
        object EmptyView : Item(), RecyclerViewItem.Unique
        object Footer : Item(), RecyclerViewItem.Unique
        data class News(private val item: GetNewsScreen.News) : Item() {
            override val itemIdentifier: String get() = item.newsId
            override val itemState: GetNewsScreen.News get() = item
        }

        object NoContents : Item(), RecyclerViewItem.Unique
    }

    private enum class ViewType {
        EMPTY_VIEW, NO_CONTENTS,       // 空セル表示用
        NEWS_LINK, NEWS_RIGHT_IMAGE, NEWS_BANNER, // お知らせ
        NEXT_PAGE  // 次ページ読み込み用
    }

    /**
     * The order of this list is the display order of the news rows.
     */
    private val dataList: MutableList<GetNewsScreen.News> = mutableListOf()
    /**
     * When this flag is true it overrides everything else: only the empty view is shown.
     */
    private var shouldShowEmptyView: Boolean = false

    /**
     * Starts as true, so no footer appears before the first page arrives.
     */
    var isLast: Boolean = true
        private set

    /**
     * Returns null for positions past the news, such as the footer position.
     */
    private fun getData(position: Int): GetNewsScreen.News? {
        if (dataList.isEmpty() || position > dataList.lastIndex) {
            return null
        }
        return dataList[position]
    }

    /**
     * Precedence is: empty view, then no-contents, then news. For example, 3 entries with `isLast`
     * false give 4 items, with the footer at position 3.
     */
    private fun getItems(): List<Item> {
        return mutableListOf<Item>().apply {
            if (shouldShowEmptyView) {
                add(Item.EmptyView)
                return@apply
            }
            if (dataList.isEmpty()) {
                add(Item.NoContents)
                return@apply
            }
            addAll(dataList.map { Item.News(it) })
            if (!isLast) {
                add(Item.Footer)
            }
        }
    }

    fun replaceAll(newData: NewsViewData) {
        // The old items must be captured before the state changes, or the update would compare the
        // new list with itself.
        val oldItems = getItems()
        shouldShowEmptyView = false
        // A null or blank `next` token marks the last page. For example, `""` gives true (no
        // footer), while a non-blank token gives false (footer appended).
        isLast = (newData.next == null || newData.next.isBlank())
        dataList.clear()
        dataList.addAll(newData.news)
        RecyclerViewItem.doUpdate(this, oldItems, getItems())
    }

    /**
     * Appends the page to the existing entries instead of replacing them. The next token again
     * decides whether the footer shows.
     */
    fun addAll(addData: NewsViewData) {
        val oldItems = getItems()
        shouldShowEmptyView = false
        isLast = (addData.next == null || addData.next.isBlank())
        dataList.addAll(addData.news)
        RecyclerViewItem.doUpdate(this, oldItems, getItems())
    }

    fun showEmptyView() {
        val oldItems = getItems()
        shouldShowEmptyView = true
        // Forcing `isLast` to true ensures no footer can follow the empty view.
        isLast = true
        dataList.clear()
        dataList.addAll(emptyList())
        RecyclerViewItem.doUpdate(this, oldItems, getItems())
    }

    /**
     * The item list is rebuilt on every call, so this count always reflects the current state.
     */
    override fun getItemCount(): Int = getItems().size

    override fun getItemViewType(position: Int): Int =
        when (val item = getItems()[position]) {
            is Item.EmptyView -> ViewType.EMPTY_VIEW
            is Item.NoContents -> ViewType.NO_CONTENTS
            is Item.Footer -> ViewType.NEXT_PAGE
            is Item.News -> {
                // The position can index `dataList` directly because news items start at position
                // 0 whenever they are shown.
                val data = getData(position)
                val detailInfo = data?.detailInfo
                when {
                    detailInfo is GetNewsScreenDetailInfo.RightImageValue -> ViewType.NEWS_RIGHT_IMAGE
                    detailInfo is GetNewsScreenDetailInfo.BannerValue -> ViewType.NEWS_BANNER
                    else -> ViewType.NEWS_LINK
                }
            }
        }.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (ViewType.values()[viewType]) {
        ViewType.EMPTY_VIEW -> NewsEmptyViewHolder.create(activity)
        ViewType.NO_CONTENTS -> NoContentsViewHolder.create(
            activity,
            R.string.NEWS_EMPTY_MESSAGE
        )

        ViewType.NEWS_LINK -> NewsLinkViewHolder(activity, actionTracker, parent)
        ViewType.NEWS_RIGHT_IMAGE -> NewsRightImageViewHolder(activity, actionTracker, parent)
        ViewType.NEWS_BANNER -> NewsBannerViewHolder(activity, actionTracker, parent)
        ViewType.NEXT_PAGE -> PagingViewHolder.create(activity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Non-news positions get null here, but only the three news holders are bound, so the
        // other holders receive nothing.
        val data = getData(position)
        when (holder) {
            is NewsLinkViewHolder -> {
                holder.bind(data)
            }

            is NewsRightImageViewHolder -> {
                holder.bind(data)
            }

            is NewsBannerViewHolder -> {
                holder.bind(data)
            }
        }
    }

    /**
     * This reflects only the loaded entries, so it is also true while the empty view is shown.
     */
    val isEmpty: Boolean
        get() = dataList.isEmpty()
}
