/*
 * Shows the monitors a photo took part in as a list of article cards, one per entry. setEntries
 * swaps in a new list and passes the old and new lists to RecyclerViewItem.doUpdate. Each card
 * opens that monitor's photo list after a login check, and clicks are tracked by position and
 * monitor id.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.monitor

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.app.social.external.ArticleView
import com.calnelin.roomclip.app.social.external.ArticleViewHolder
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PhotoDetailFull.ParticipatedMonitor
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.utils.EventUtils

class PhotoDetailMonitorListAdapter(
    private val activity: Activity,
    private val section: PhotoDetailPageTracker.Monitors,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    data class Entry(
        val id: MonitorId,
        val title: String,
        val subtitle: String,
        val image: String,
    ) : RecyclerViewItem {
        constructor(it: ParticipatedMonitor) : this(
            id = it.monitorId,
            title = it.title,
            subtitle = it.provider,
            image = it.eyecatch,
        )
        /**
         * Rows are matched by monitor id, while a change to any displayed field counts as a state
         * change.
         */
        override val itemIdentifier: Any get() = id
        override val itemState: Any get() = listOf(id, title, subtitle, image)
    }

    private var entries: List<Entry> = listOf()

    override fun getItemCount(): Int = entries.count()

    override fun getItemViewType(position: Int): Int = 0 // 1種類しかない

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ArticleViewHolder.create(activity)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        // ArticleViewHolder is the only holder that onCreateViewHolder makes, so this branch
        // handles every row.
        when (holder) {
            is ArticleViewHolder -> {
                holder.bind(
                    imageLoader = activity.imageLoader.fromUrl(entry.image),
                    title = entry.title,
                    subTitle = entry.subtitle,
                    listener = section.at(position, entry.id).sectionItem.onClick {
                        // If the login dialog is shown, the monitor page is not opened.
                        if (EventUtils.showLoginRequestDialog(activity)) return@onClick
                        MonitorPhotoListActivity.open(entry.id).execute(activity)
                    },
                    topPadding = if (position == 0) ArticleView.TopPadding.Dp0 else ArticleView.TopPadding.Dp8,
                )
            }
        }
    }

    fun setEntries(newEntries: List<Entry>) {
        val oldEntries = entries
        // The new list is assigned before doUpdate runs, so the adapter already reports the new
        // entries when it is called.
        entries = newEntries
        RecyclerViewItem.doUpdate(this, oldEntries, entries)
    }
}
