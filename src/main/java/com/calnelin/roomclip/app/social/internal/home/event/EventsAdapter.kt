/*
 * Shows a paged list of events as a RecyclerView, split into an open section and a closed section.
 * updateEvents stores each fetched page and the next cursor, then updateEntries rebuilds the flat
 * entries list and hands the old and new lists to RecyclerViewItem.doUpdate. getItemViewType turns
 * each entry kind into a number, and onCreateViewHolder uses that number to pick a holder.
 * onBindViewHolder fills a holder only when the holder and the entry types match. The item count
 * and all binding read entries, so it should change only through updateEntries.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import android.app.Activity
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.EventOpenAction
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.EventsEventBinding
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.EventStatusType
import com.calnelin.roomclip.generated.api.GetEvents
import com.calnelin.roomclip.generated.api.ImgUrl
import com.calnelin.roomclip.generated.tracking.EventListPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.StaticViewHolder
import com.calnelin.roomclip.utils.EventUtils

class EventsAdapter(
    private val activity: Activity,
    private val progressMonitor: ProgressMonitor,
    private val eventsSection: EventListPageTracker.Events
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val events = mutableListOf<EventInfo>()
    /**
     * Cursor for the next page. When it is non-null, updateEntries adds a Progress row at the end.
     */
    private var next: GetEvents.NextCursorMark? = null

    private var entries = emptyList<Entry>()

    /**
     * Copies only the fields the rows need from a response event. It is a plain class, so two
     * instances with the same fields are not equal.
     */
    private class EventInfo(response: GetEvents.Event) {
        val eventId: EventId = response.contestId
        val bannerImageURL: ImgUrl? = response.image
        val startDateStr: DateStr = DateStr(response.startTime)
        val judgeDateStr: DateStr = DateStr(response.judgeTime)
        val leftSeconds: Int = response.leftSeconds
        val status: EventStatusType = response.status
    }

    private enum class HeaderType {
        OpenEvents,
        ClosedEvents
    }

    private sealed class Entry : RecyclerViewItem {
        object Progress : Entry(), RecyclerViewItem.Unique

        /**
         * The identifier is the event id, and the state is the EventInfo instance itself.
         */
        data class Event(val info: EventInfo) : Entry() {
            override val itemIdentifier = info.eventId
            override val itemState = info
        }

        data class SubHeader(val type: HeaderType) : Entry() {
            override val itemIdentifier = type
            override val itemState = type
        }

        object Border : Entry(), RecyclerViewItem.Unique
    }

    private fun updateEntries() {
        val oldEntries = entries
        val newEntries = mutableListOf<Entry>()

        // The key is true only for Open, so Judging and Closed events share the second section.
        // Order within each group follows the events list.
        events.groupBy {
            it.status == EventStatusType.Open
        }.let { groups ->

            newEntries.add(Entry.SubHeader(HeaderType.OpenEvents))
            groups[true]?.forEach {
                newEntries.add(Entry.Event(it))
            }

            newEntries.add(Entry.Border)

            newEntries.add(Entry.SubHeader(HeaderType.ClosedEvents))
            groups[false]?.forEach {
                newEntries.add(Entry.Event(it))
            }
        }

        if (next != null) {
            newEntries.add(Entry.Progress)
        }

        entries = newEntries
        RecyclerViewItem.doUpdate(this, oldEntries, newEntries)
    }

    override fun getItemCount(): Int {
        return entries.size
    }

    /**
     * These numbers must match the branches in onCreateViewHolder, which throws on any other
     * value.
     */
    override fun getItemViewType(i: Int): Int {
        val entry = entries[i]
        return when (entry) {
            is Entry.Event -> 0
            is Entry.SubHeader -> 1
            is Entry.Border -> 2
            is Entry.Progress -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The binding check is paired with the entry type, so a holder reused for a different
        // entry kind is left untouched.
        val binding = BindingViewHolder.binding(holder)
        val entry = entries[i]

        if (binding is EventsEventBinding && entry is Entry.Event) {
            val data = entry.info
            val context = holder.itemView.context
            // A null image hides the view, so a recycled holder does not show the previous
            // event's banner.
            binding.bannerImageView.visibility = if (data.bannerImageURL != null) View.VISIBLE else View.INVISIBLE
            data.bannerImageURL?.let { imageURL ->
                binding.bannerImageView.run {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.rc_image_background))
                    setImage(activity.imageLoader.fromUrl(imageURL.value))
                }
            }
            val leftSeconds = data.leftSeconds
            // 604,800 seconds is seven days. For example, leftSeconds = 86,400 gives red countdown
            // text, while -1 or 700,000 gives black start-to-judging period text.
            if (0 <= leftSeconds && leftSeconds < 604_800) {
                // 一週間以内
                binding.dateTextView.setTextColor(ContextCompat.getColor(context, R.color.text_red_primary))
                binding.dateTextSpannable = EventDetailSupport.buildTimeLimitSpannable(leftSeconds, context)

            } else {
                binding.dateTextView.setTextColor(ContextCompat.getColor(context, R.color.text_black_primary))
                val startDateStr = data.startDateStr
                val judgeDateStr = data.judgeDateStr
                binding.dateTextSpannable = SpannableString(EventDetailSupport.buildEventPeriodText(startDateStr, judgeDateStr, context))
            }

            // Open sets the drawable to null, which clears a badge left by a recycled row.
            binding.badgeImageView.setImageDrawable(when (data.status) {
                EventStatusType.Open -> null
                EventStatusType.Judging -> ContextCompat.getDrawable(context, R.drawable.event_badge_judging)
                EventStatusType.Closed -> ContextCompat.getDrawable(context, R.drawable.event_badge_end)
            })

            // The tracking item uses the adapter position i captured at bind time, together with
            // the event id.
            binding.setOnClickCard(eventsSection.at(i, data.eventId).sectionItem.onClick {

                // 外部ユーザーアクセスチェック: ログインの要求処理を行う
                if (EventUtils.showLoginRequestDialog(activity)) {
                    return@onClick
                }

                EventOpenAction.createDetailOpenAction(data.eventId.value.toString()).execute(activity)
            })

        } else if (holder is SubHeaderViewHolder && entry is Entry.SubHeader) {
            holder.title(when (entry.type) {
                HeaderType.OpenEvents -> activity.getString(R.string.EVENT_LIST_OPEN_EVENTS_TITLE)
                HeaderType.ClosedEvents -> activity.getString(R.string.EVENT_LIST_FINISHED_EVENTS_TITLE)
            })

        } else if (holder is PagingViewHolder && entry is Entry.Progress) {
            // The loading state is read from the monitor only when this row is bound.
            holder.setOnLoad(progressMonitor.isInProgress())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = LayoutInflater.from(parent.context).let { inflater ->
        when (viewType) {
            0 -> EventsEventBinding.inflate(inflater, parent, false).let { BindingViewHolder.of(it) }
            // The title given here is replaced in onBindViewHolder based on the header type.
            1 -> SubHeaderViewHolder.create(parent.context, R.string.EVENT_LIST_OPEN_EVENTS_TITLE)
            2 -> inflater.inflate(R.layout.events_separator, parent, false).let { StaticViewHolder(it) }
            3 -> PagingViewHolder.create(activity)
            else -> error("不明なviewTypeです: $viewType")
        }
    }

    /**
     * With reset set to true, earlier pages are dropped first. Otherwise the new events are
     * appended as they arrive, with no check for duplicates.
     */
    fun updateEvents(response: GetEvents.Response, reset: Boolean) {
        if (reset) {
            events.clear()
        }
        events.addAll(response.body.map(::EventInfo))
        next = response.nextCursorMark // ページング処理の続きの情報
        updateEntries()
    }
}
