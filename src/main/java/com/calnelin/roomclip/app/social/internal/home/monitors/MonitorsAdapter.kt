/*
 * Shows monitor entries in a RecyclerView in up to three sections (open, under review and ended),
 * each with a sub-header, plus a paging row when more pages exist. replaceAll copies a
 * MonitorsTabData page into three backing lists. The items getter rebuilds the full row list from
 * those lists on every call, so getItemCount, getItemViewType and onBindViewHolder all read the
 * same derived layout. Row kinds travel as ViewType ordinals, which onCreateViewHolder turns back
 * into the matching holder. Tapping a monitor opens its click URL and posts a click log in the
 * background.
 */
package com.calnelin.roomclip.app.social.internal.home.monitors

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.ArticleView
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.HomeMonitorsTabListItemBinding
import com.calnelin.roomclip.databinding.HomeMonitorsTabListItemNoMonitorBinding
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PostLogUtilityMonitorClick
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.StaticViewHolder
import kotlinx.coroutines.launch

internal class MonitorsAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns ordinals of these values and onCreateViewHolder maps them back
     * through values(), so both sides must use this enum.
     */
    private enum class ViewType {
        MONITOR, NO_MONITOR, NO_REVIEWING, START_MONITOR_SUB_HEADER, REVIEWING_MONITOR_SUB_HEADER, END_MONITOR_SUB_HEADER, NEXT_PAGE, BORDER
    }

    /**
     * Stays true until replaceAll sees a non-blank next token; while it is false, a NextPage row
     * is appended after the sections.
     */
    private var isLast = true

    /**
     * Backing lists for the three sections; replaceAll clears and refills them, and the items
     * getter reads them.
     */
    private var openList: MutableList<MonitorInfo> = mutableListOf()
    private var reviewingList: MutableList<MonitorInfo> = mutableListOf()
    private var closedList: MutableList<MonitorInfo> = mutableListOf()

    /**
     * Monitor rows expose monitorId as itemIdentifier and their MonitorInfo as itemState; every
     * other row is a singleton object marked Unique.
     */
    private sealed class ViewItem : RecyclerViewItem {
        // isTopOfCategory is true only for the first monitor in its section; hasEnded is true only
        // for rows built from closedList.
        data class Monitor(val item: MonitorInfo, val isTopOfCategory: Boolean, val hasEnded: Boolean = false) : ViewItem() {
            override val itemIdentifier: MonitorId get() = item.monitorId
            override val itemState: MonitorInfo get() = item
        }
        object NoMonitor : ViewItem(), RecyclerViewItem.Unique
        object NoReviewing : ViewItem(), RecyclerViewItem.Unique
        object StartMonitorSubHeader : ViewItem(), RecyclerViewItem.Unique
        object ReviewingMonitorSubHeader : ViewItem(), RecyclerViewItem.Unique
        object EndMonitorSubHeader : ViewItem(), RecyclerViewItem.Unique
        object NextPage : ViewItem(), RecyclerViewItem.Unique
        object Border : ViewItem(), RecyclerViewItem.Unique
    }

    /**
     * Returns null for out-of-range positions and non-monitor rows, so onBindViewHolder skips
     * headers, borders, placeholders and the paging row.
     */
    private fun getItem(position: Int): ViewItem.Monitor? {
        return if (items.isNotEmpty() && items.size - 1 >= position && items[position] is ViewItem.Monitor) items[position] as? ViewItem.Monitor else null
    }

    /**
     * Built fresh on each access. It stays empty when all three lists are empty, so no headers or
     * paging row show then. Example: open=[A,B], reviewing=[], closed=[C] with more pages gives
     * StartHeader, A, B, Border, ReviewingHeader, NoReviewing, Border, EndHeader, C, NextPage.
     */
    private val items: List<ViewItem>
        get() {
            val result = mutableListOf<ViewItem>()

            if (openList.isNotEmpty() || reviewingList.isNotEmpty() || closedList.isNotEmpty()) {

                result.add(ViewItem.StartMonitorSubHeader)
                // An empty open section still gets its header, followed by a NoMonitor
                // placeholder.
                if (openList.isEmpty()) {
                    result.add(ViewItem.NoMonitor)
                } else {
                    result.addAll(openList.mapIndexed { index, monitorInfo ->
                        ViewItem.Monitor(monitorInfo, index == 0, false)
                    })
                }
                result.add(ViewItem.Border)

                result.add(ViewItem.ReviewingMonitorSubHeader)
                if (reviewingList.isEmpty()) {
                    result.add(ViewItem.NoReviewing)
                } else {
                    result.addAll(reviewingList.mapIndexed { index, monitorInfo ->
                        ViewItem.Monitor(monitorInfo, index == 0, false)
                    })
                }

                // Unlike the other two sections, the ended section is left out entirely when
                // closedList is empty, together with its border and header.
                if (closedList.isNotEmpty()) {
                    result.add(ViewItem.Border)
                    result.add(ViewItem.EndMonitorSubHeader)
                    result.addAll(closedList.mapIndexed { index, monitorInfo ->
                        ViewItem.Monitor(monitorInfo, index == 0, true)
                    })
                }

                if (!isLast) {
                    result.add(ViewItem.NextPage)
                }
            }
            return result
        }

    override fun getItemViewType(position: Int): Int {
        // Any row not matched by the branches above is a Monitor and maps to MONITOR.
        return when (items[position]) {
            is ViewItem.NextPage -> ViewType.NEXT_PAGE.ordinal
            is ViewItem.StartMonitorSubHeader -> ViewType.START_MONITOR_SUB_HEADER.ordinal
            is ViewItem.ReviewingMonitorSubHeader -> ViewType.REVIEWING_MONITOR_SUB_HEADER.ordinal
            is ViewItem.EndMonitorSubHeader -> ViewType.END_MONITOR_SUB_HEADER.ordinal
            is ViewItem.NoMonitor -> ViewType.NO_MONITOR.ordinal
            is ViewItem.NoReviewing -> ViewType.NO_REVIEWING.ordinal
            is ViewItem.Border -> ViewType.BORDER.ordinal
            else -> ViewType.MONITOR.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = BindingViewHolder.binding(holder)
        // Only Monitor rows need binding; every other row gets its content when its holder is
        // created.
        val item = getItem(position) ?: return

        if (binding is HomeMonitorsTabListItemBinding) {
            item.item.let { monitor ->
                with(binding) {
                    articleView.title = monitor.title
                    articleView.subTitle = monitor.provider
                    articleView.imageLoader = activity.imageLoader.from(monitor.eyeCatchUrl)
                    // The first monitor of a section gets no top padding; every other monitor gets
                    // 8dp.
                    articleView.topPadding = if (item.isTopOfCategory) ArticleView.TopPadding.Dp0 else ArticleView.TopPadding.Dp8
                    // Only the last row of the whole list gets 16dp. When a NextPage row is
                    // present, that last row is the paging row, so every monitor keeps 8dp.
                    articleView.bottomPadding =
                        if (this@MonitorsAdapter.itemCount - 1 == position) ArticleView.BottomPadding.Dp16 else ArticleView.BottomPadding.Dp8
                    // The listener captures this row's monitor, so when a recycled holder is
                    // rebound, the listener is replaced with one for the new monitor.
                    articleView.setOnClickListener {
                        URIHandler.handle(monitor.clickUrl).openAction().execute(activity)
                        sendLog(monitor.monitorId)
                    }

                    isTopOfEndList = item.isTopOfCategory
                    hasEnded = item.hasEnded
                }
            }
        }
    }

    /**
     * The request is launched in backgroundScope, so the tap does not wait for it and its result
     * is not read here.
     */
    private fun sendLog(id: MonitorId) {
        backgroundScope.launch {
            PostLogUtilityMonitorClick(activity.api).request(id)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal produced by getItemViewType; the else branch covers MONITOR.
        return when (ViewType.values()[viewType]) {
            ViewType.NEXT_PAGE -> PagingViewHolder.create(activity)
            ViewType.START_MONITOR_SUB_HEADER -> SubHeaderViewHolder.create(activity, R.string.HOME_MONITORS_OPEN_MONITOR_SUB_HEADER)
            ViewType.REVIEWING_MONITOR_SUB_HEADER -> SubHeaderViewHolder.create(activity, R.string.HOME_MONITORS_REVIEWING_SUB_HEADER)
            ViewType.END_MONITOR_SUB_HEADER -> SubHeaderViewHolder.create(activity, R.string.HOME_MONITORS_CLOSED_MONITOR_SUB_HEADER)
            ViewType.NO_MONITOR -> NoMonitorViewHolder(activity, parent, R.string.HOME_MONITORS_NO_MONITOR)
            ViewType.NO_REVIEWING -> NoMonitorViewHolder(activity, parent, R.string.HOME_MONITORS_NO_REVIEWING)
            ViewType.BORDER -> StaticViewHolder(LayoutInflater.from(activity).inflate(R.layout.rc_border, parent, false))
            else -> BindingViewHolder.of(HomeMonitorsTabListItemBinding.inflate(LayoutInflater.from(activity), parent, false))
        }
    }

    fun replaceAll(data: MonitorsTabData) {
        // Takes a snapshot of the old rows before the lists are mutated, so doUpdate receives both
        // the old and the new layouts.
        val oldItems = items
        // A null or blank next token marks the last page, so no paging row is shown.
        isLast = data.next == null || data.next.isBlank()
        openList.clear()
        openList.addAll(data.openMonitors)
        reviewingList.clear()
        reviewingList.addAll(data.reviewingMonitors)
        closedList.clear()
        closedList.addAll(data.closedMonitors)

        // Passes the old and rebuilt row lists to RecyclerViewItem.doUpdate together with this
        // adapter.
        RecyclerViewItem.doUpdate(this, oldItems, items)
    }

    /**
     * Placeholder row shown for an empty open or reviewing section, with the text it was given.
     */
    private class NoMonitorViewHolder : RecyclerView.ViewHolder {

        constructor(binding: HomeMonitorsTabListItemNoMonitorBinding, text: String) : super(binding.root) {
            binding.text = text
        }

        /**
         * Inflates the no-monitor layout and resolves textId to a string before delegating to the
         * binding constructor.
         */
        constructor(activity: Activity, parent: ViewGroup, @StringRes textId: Int) : this(
            HomeMonitorsTabListItemNoMonitorBinding.inflate(LayoutInflater.from(activity), parent, false),
            activity.getString(textId)
        )
    }
}
