/*
 * Shows award-winning photos grouped by event in a RecyclerView, loaded page by page. Each call to
 * update adds a page of GetAwards events, or replaces them, and saves the next cursor.
 * updateEntries then turns the events into a flat Entry list: an event header, the event's awards
 * two per row, and a separator between events. A footer is added while a cursor remains.
 * onCreateViewHolder and onBindViewHolder turn each entry into its view and attach tracked click
 * handlers that open the event, the photo detail or the user's page.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.social.external.EventOpenAction
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.databinding.EventAwardsAwardsRowBinding
import com.calnelin.roomclip.databinding.EventAwardsEventBinding
import com.calnelin.roomclip.generated.api.AwardId
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.GetAwards
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.EventAwardsPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.StaticViewHolder
import com.calnelin.roomclip.utils.EventUtils

/**
 * The activity is used for inflating views, loading images and starting navigation. The footer
 * reads progressMonitor when bound. The two tracker sections wrap every click handler so that each
 * tap is tracked before the navigation runs.
 */
internal class EventAwardsAdapter(
    private val activity: Activity,
    private val progressMonitor: ProgressMonitor,
    private val eventSection: EventAwardsPageTracker.Events,
    private val awardSection: EventAwardsPageTracker.Awards,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cursor for the next page, taken from the last response. When it is non-null, updateEntries
     * adds the Footer entry.
     */
    private var next: String? = null

    /**
     * Raw events from all loaded pages, kept in load order. Entries are always rebuilt from this
     * list and are never edited directly.
     */
    private val events = mutableListOf<GetAwards.Event>()
    /**
     * Always replaced by a new list and never mutated. This keeps the snapshot in updateEntries
     * valid as the old side of the update.
     */
    private var entries = listOf<Entry>()

    /**
     * RecyclerViewItem.doUpdate uses itemIdentifier and itemState to match old and new entries.
     * Separator and Footer are marked Unique instead.
     */
    private sealed class Entry : RecyclerViewItem {
        data class Event(val info: EventInfo) : Entry() {
            override val itemIdentifier: EventId = info.eventId
            override val itemState = info
        }

        data class AwardsRow(val awards: List<AwardInfo>) :
            Entry() {
            /**
             * A row is identified by the ids of both of its awards in order. Moving an award into
             * a different row therefore counts as a different row.
             */
            override val itemIdentifier: List<AwardId> = awards.map { it.awardId }
            override val itemState = awards
        }

        object Separator : Entry(),
            RecyclerViewItem.Unique

        object Footer : Entry(),
            RecyclerViewItem.Unique
    }

    /**
     * The event title is the Japanese title when NSLocale.lang() is "ja" and the English title for
     * any other language. The end of the displayed period comes from judgeTime.
     */
    private class EventInfo(eventResponse: GetAwards.Event) {
        val eventId = eventResponse.contestId
        val eventTitle = when (NSLocale.lang()) {
            "ja" -> eventResponse.titleJa
            else -> eventResponse.titleEn
        }
        val imageURL = eventResponse.image
        val startTime = com.calnelin.roomclip.common.apiref.DateStr(
            eventResponse.startTime
        )
        val endTime = com.calnelin.roomclip.common.apiref.DateStr(
            eventResponse.judgeTime
        )
    }

    /**
     * dummyAwardTitle is the localized title of the award that shares this award's row. It is null
     * when the award has no partner.
     */
    private class AwardInfo(awardResponse: GetAwards.AwardInfo, val dummyAwardTitle: String?) {
        val awardId = awardResponse.awardId
        val photoId = awardResponse.photoInfo.photoId
        val userId = awardResponse.takerInfo.userId
        val image = awardResponse.photoInfo.imagePath
        val userImage = awardResponse.takerInfo.image
        val userName = awardResponse.takerInfo.name
        val awardTitle = when (NSLocale.lang()) {
            "ja" -> awardResponse.titleJa
            else -> awardResponse.titleEn
        }
    }

    /**
     * If EventUtils.showLoginRequestDialog returns true, the method returns before opening the
     * user page. The event and photo click handlers use the same check.
     */
    private fun moveToUserPage(id: UserId) {
        if (EventUtils.showLoginRequestDialog(activity)) return
        MyPageActivity.open(id.convertToIntegerValue())
            .execute(activity)
    }

    /**
     * Example: a non-final event with three awards a0, a1, a2 produces Event, AwardsRow[a0, a1],
     * AwardsRow[a2] and then Separator.
     */
    private fun updateEntries() {
        val oldEntries = entries

        val newEntries = mutableListOf<Entry>()
        for (event in events) {
            newEntries += Entry.Event(EventInfo(event))

            newEntries += event.awards
                .mapIndexed { index, value ->
                    // Each award carries the title of the other award in its row as its dummy title
                    val pair = when (index % 2) {
                        // Even indexes pair with the next award and odd indexes with the previous
                        // one. In the example, a0 and a1 pair with each other. a2 looks for index
                        // 3, finds nothing, and gets a null dummy title.
                        0 -> event.awards.getOrNull(index + 1)
                        else -> event.awards.getOrNull(index - 1)
                    }
                    val dummyAwardTitle = pair?.let {
                        when (NSLocale.lang()) {
                            "ja" -> it.titleJa
                            else -> it.titleEn
                        }
                    }
                    AwardInfo(value, dummyAwardTitle)
                }
                .chunked(2)
                .map(Entry::AwardsRow)

            // Adds the separator after every event except the last one, so the list never ends
            // with a separator. This line only runs inside the loop, so events is not empty when
            // last() is called.
            when (events.last()) {
                event -> {}
                else -> newEntries += Entry.Separator
            }
        }

        if (next != null) {
            newEntries += Entry.Footer
        }

        // The new list is assigned before doUpdate runs, so adapter callbacks made during the
        // update read the new entries.
        entries = newEntries
        RecyclerViewItem.doUpdate(this, oldEntries, newEntries)
    }

    override fun getItemCount() = entries.size

    /**
     * These numbers must match the branches of onCreateViewHolder. Any other number makes
     * onCreateViewHolder throw an error.
     */
    override fun getItemViewType(position: Int) = when (val entry = entries[position]) {
        is Entry.Event -> 0
        is Entry.AwardsRow -> 1
        is Entry.Separator -> 2
        is Entry.Footer -> 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return when (viewType) {
            0 -> {
                val binding = EventAwardsEventBinding.inflate(inflater, parent, false)
                BindingViewHolder.of(binding)
            }
            1 -> {
                val binding = EventAwardsAwardsRowBinding.inflate(inflater, parent, false)
                BindingViewHolder.of(binding)
            }
            2 -> {
                val binding = inflater.inflate(R.layout.event_awards_separator, parent, false)
                StaticViewHolder(binding)
            }
            3 -> PagingViewHolder.create(activity)
            else -> error("不明なviewTypeです: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onBindViewHolder checks both the binding type and the entry type in each branch. A
        // holder that does not match any branch, such as the separator, is left unchanged.
        val binding = BindingViewHolder.binding(holder)
        val entry = entries[position]

        when {
            binding is EventAwardsEventBinding && entry is Entry.Event -> {
                val info = entry.info
                if (info.imageURL != null) {
                    binding.bannerImageView.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.rc_image_background
                        )
                    )
                    binding.bannerImageView.setImage(
                        activity.imageLoader
                            .fromUrl(info.imageURL.value)
                    )
                }
                binding.titleText = info.eventTitle
                binding.dateText = EventDetailSupport.buildEventPeriodText(
                    info.startTime,
                    info.endTime,
                    activity
                )

                // The event section is tracked with the adapter position and the event id.
                binding.onClickBannerImage = eventSection
                    .at(position, info.eventId).sectionItem
                    .onClick {
                        if (EventUtils.showLoginRequestDialog(activity)) return@onClick
                        EventOpenAction
                            .createDetailOpenAction(info.eventId.value.toString())
                            .execute(activity)
                    }
            }

            binding is EventAwardsAwardsRowBinding && entry is Entry.AwardsRow -> {
                val awards = entry.awards

                // Each row has exactly two award cells. When a row has only one award, the second
                // cell is set to INVISIBLE rather than GONE, so it still takes up its half of the
                // width. Its titles are cleared.
                for ((index, itemBinding) in listOf(binding.awardView1, binding.awardView2)
                    .withIndex()) {
                    if (awards.size <= index) {
                        itemBinding.rootView.visibility = View.INVISIBLE
                        itemBinding.awardTitle = null
                        itemBinding.dummyAwardTitle = null
                        continue
                    }
                    itemBinding.rootView.visibility = View.VISIBLE

                    val info = awards[index]
                    itemBinding.userName = info.userName
                    itemBinding.awardTitle = info.awardTitle
                    itemBinding.dummyAwardTitle = info.dummyAwardTitle
                    // The image is requested at half the screen width, using the first value
                    // returned by getScreenSize, because each cell fills half the row.
                    val width = DeviceUtils.getScreenSize(activity)[0] / 2
                    itemBinding.photoImageView.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.rc_image_background
                        )
                    )
                    itemBinding.photoImageView
                        .setImage(activity.imageLoader.from(info.image, width))

                    // The tracking index is the cell's place in its row, 0 or 1, not the adapter
                    // position.
                    val section = awardSection.at(index, info.photoId)
                    itemBinding.photoImageView.setOnClickListener(
                        section.sectionItem.onClick {
                            if (EventUtils.showLoginRequestDialog(activity)) return@onClick
                            PhotoDetailOpenAction.single(info.photoId).execute(activity)
                        }
                    )
                    // Tapping the avatar or the user name opens the same user page. Both taps are
                    // tracked as userButton.
                    itemBinding.userImageView.setOnClickListener(
                        section.userButton.onClick {
                            moveToUserPage(info.userId)
                        }
                    )
                    itemBinding.userNameButton.setOnClickListener(
                        section.userButton.onClick {
                            moveToUserPage(info.userId)
                        }
                    )
                    // The avatar is loaded at size 80, and only when the response includes a user
                    // image.
                    if (info.userImage != null) itemBinding.userImageView
                        .setImage(activity.imageLoader.from(info.userImage.toImageLoadInfo(), 80))
                }
            }

            holder is PagingViewHolder && entry is Entry.Footer -> {
                // The footer's loading state follows progressMonitor.isInProgress at the moment it
                // is bound.
                holder.setOnLoad(progressMonitor.isInProgress)
            }
        }
    }

    /**
     * Pass replace = true to clear the loaded events first, for example on a fresh load. Otherwise
     * the page is added to the end. The cursor is always overwritten by this response's cursor, so
     * a null cursor removes the footer.
     */
    fun update(response: GetAwards.Response, replace: Boolean) {
        if (replace) events.clear()
        events += response.body
        next = response.nextCursorMark
        updateEntries()
    }
}
