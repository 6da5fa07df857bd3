/*
 * Turns an event portal response into a RecyclerView list: an events header, one card per event
 * and a view-more button, then, if awards are present, an awards header, award rows two per row
 * and a second view-more button, and finally a bottom spacer. updateEntries rebuilds the flat
 * items list and refreshes everything. getItemViewType maps each Entry subtype to an int that
 * onCreateViewHolder turns into a holder, and onBindViewHolder matches holder and entry to fill
 * the views. Every click handler is wrapped by a section tracker and first calls
 * EventUtils.showLoginRequestDialog, stopping if it returns true.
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
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.social.external.EventOpenAction
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.databinding.EventTopAwardsRowBinding
import com.calnelin.roomclip.databinding.EventTopEventBinding
import com.calnelin.roomclip.databinding.EventTopViewMoreButtonBinding
import com.calnelin.roomclip.generated.api.AwardId
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.GetEventPortal
import com.calnelin.roomclip.generated.api.ImgUrl
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.api.UserImage
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.SpacerViewHolder
import com.calnelin.roomclip.utils.EventUtils

/**
 * The activity is used for inflation, strings, colors, image loading and navigation; the two
 * sections tag tracker events from the events part and the awards part.
 */
internal class EventTopAdapter(
    private val activity: Activity,
    private val eventsSection: AbstractActionTracker.Section,
    private val awardsSection: AbstractActionTracker.Section,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 表示するセクション */
    private enum class EntryContentType { Events, Awards }

    /**
     * Copies only the fields an event card needs from the response, wrapping both times in DateStr
     * for period formatting.
     */
    private class EventInfo(eventResponse: GetEventPortal.Event) {
        val eventId: EventId = eventResponse.contestId
        val bannerImageURL: ImgUrl? = eventResponse.image
        val startDateStr: DateStr = DateStr(eventResponse.startTime)
        val judgeDateStr: DateStr = DateStr(eventResponse.judgeTime)
        /**
         * Decides in onBindViewHolder between a countdown and a start-to-judge period.
         */
        val leftSeconds: Int = eventResponse.leftSeconds
    }

    /**
     * dummyAwardTitle is the title of the other award sharing this award's row, computed in
     * updateEntries; it is null when the award has no partner.
     */
    private class AwardInfo(awardResponse: GetEventPortal.Award, val dummyAwardTitle: String?) {
        val awardId: AwardId = awardResponse.awardId
        val photoId: PhotoId = awardResponse.photoInfo.photoId
        val userId: UserId = awardResponse.takerInfo.userId
        val image: Image = awardResponse.photoInfo.imagePath
        val userImage: UserImage? = awardResponse.takerInfo.image
        val userName: String = awardResponse.takerInfo.name
        /**
         * Only the language "ja" picks the Japanese title; any other language gets the English
         * one.
         */
        val awardTitle: String = if (NSLocale.lang() == "ja") awardResponse.titleJa else awardResponse.titleEn
    }

    /**
     * One subtype per row kind, each giving RecyclerViewItem an identifier and a state value.
     */
    private sealed class Entry : RecyclerViewItem {
        data class SubHeader(val type: EntryContentType) : Entry() {
            override val itemIdentifier = type
            override val itemState = type
        }

        data class Event(val info: EventInfo) : Entry() {
            override val itemIdentifier = info.eventId
            override val itemState = info
        }

        data class AwardRow(val awards: List<AwardInfo>) : Entry() {
            /**
             * A row is identified by the ids of all awards it holds, so the same awards paired
             * differently give a different identifier.
             */
            override val itemIdentifier = awards.map { it.awardId }
            override val itemState = awards
        }

        data class ViewMoreButton(val type: EntryContentType) : Entry() {
            override val itemIdentifier = type
            override val itemState = type
        }

        object BottomSpace : Entry(), RecyclerViewItem.Unique
    }

    /**
     * Flat row list indexed by adapter position; it is only replaced by updateEntries.
     */
    private val items = ArrayList<Entry>()

    /**
     * These ints must stay in step with the when in onCreateViewHolder, which rejects any other
     * value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Entry.SubHeader -> 0
            is Entry.Event -> 1
            is Entry.AwardRow -> 2
            is Entry.ViewMoreButton -> 3
            is Entry.BottomSpace -> 4
        }
    }
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(activity)
        return when (viewType) {
            // Every subheader is created with the events title; onBindViewHolder sets the real
            // title per entry type.
            0 -> SubHeaderViewHolder.create(activity, R.string.EVENT_TOP_EVENT_TITLE)
            1 -> EventTopEventBinding.inflate(layoutInflater, parent, false).let { BindingViewHolder.of(it) }
            2 -> EventTopAwardsRowBinding.inflate(layoutInflater, parent, false).let { BindingViewHolder.of(it) }
            3 -> EventTopViewMoreButtonBinding.inflate(layoutInflater, parent, false).let { BindingViewHolder.of(it) }
            4 -> SpacerViewHolder.height(24f, activity)
            else -> error("不明なviewTypeです: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch below needs both the holder or binding type and the entry type to match; a
        // mismatch binds nothing.
        val binding = BindingViewHolder.binding(holder)
        val entry = items[position]
        if (holder is SubHeaderViewHolder && entry is Entry.SubHeader) {
            holder.title(
                when (entry.type) {
                    EntryContentType.Events -> activity.getString(R.string.EVENT_TOP_EVENT_TITLE)
                    EntryContentType.Awards -> activity.getString(R.string.EVENT_TOP_AWARD_LIST_TITLE)
                }
            )
        } else if (binding is EventTopEventBinding && entry is Entry.Event) {
            val info = entry.info
            // A null image hides the view, so a recycled holder does not show the previous
            // event's banner.
            binding.bannerImageView.visibility = if (info.bannerImageURL != null) View.VISIBLE else View.INVISIBLE
            info.bannerImageURL?.let { image ->
                binding.bannerImageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.rc_image_background))
                binding.bannerImageView.setImage(activity.imageLoader.fromUrl(image.value))
            }

            // The tracker index is the adapter position, which counts the header row before the
            // first event.
            val tracker = EventSectionActionTracker(eventsSection, position, info.eventId)

            binding.setOnClickCard(tracker.eventBanner.onClick {
                if (EventUtils.showLoginRequestDialog(activity)) return@onClick
                EventOpenAction.createDetailOpenAction(info.eventId.value.toString()).execute(activity)
            })
            // 残り1週間未満
            if (info.leftSeconds in 0 until 604800) {
                // For example, 90000 seconds left shows a red countdown, while -1 or exactly
                // 604800 goes to the else branch and shows the period in black.
                binding.dateTextView.setTextColor(ContextCompat.getColor(activity, R.color.text_red_primary))
                binding.setDateTextSpannable(EventDetailSupport.buildTimeLimitSpannable(info.leftSeconds, activity))
            } else {
                // The color is set in both branches because a recycled holder may still carry red
                // text.
                binding.dateTextView.setTextColor(ContextCompat.getColor(activity, R.color.text_black_primary))
                binding.setDateTextSpannable(SpannableString(
                    EventDetailSupport.buildEventPeriodText(info.startDateStr, info.judgeDateStr, activity)
                ))
            }
        } else if (binding is EventTopAwardsRowBinding && entry is Entry.AwardRow) {
            val infoList = entry.awards
            // Two fixed slots per row, matching chunked(2) in updateEntries.
            val viewList = listOf(binding.awardView1, binding.awardView2)
            viewList.forEachIndexed { index, view ->
                if (infoList.size <= index) {
                    view.rootView.visibility = View.INVISIBLE
                    view.setAwardTitle(null)
                    view.setDummyAwardTitle(null)
                    return@forEachIndexed
                }
                view.rootView.visibility = View.VISIBLE
                val info = infoList[index]
                view.setUserName(info.userName)
                view.setAwardTitle(info.awardTitle)
                view.setDummyAwardTitle(info.dummyAwardTitle)
                // Here the tracker index is the slot within the row (0 or 1), not the adapter
                // position.
                val tracker = AwardSectionActionTracker(awardsSection, index, info.photoId)
                view.photoImageView.setOnClickListener(tracker.photoImage.onClick {
                    if (EventUtils.showLoginRequestDialog(activity)) return@onClick
                    PhotoDetailOpenAction.single(info.photoId).execute(activity)
                })
                view.userImageView.setOnClickListener(tracker.userImage.onClick { moveToUserPage(info.userId, activity) })
                view.userNameButton.setOnClickListener(tracker.userName.onClick { moveToUserPage(info.userId, activity) })
                // The photo is loaded at half the screen width, e.g. 1080 px wide gives 540.
                val screenWidth = DeviceUtils.getScreenSize(activity)[0]
                val size = screenWidth / 2
                view.photoImageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.rc_image_background))
                view.photoImageView.setImage(activity.imageLoader.from(info.image, size))
                info.userImage?.let {
                    // The avatar loads at a fixed size of 80.
                    val userImageSize = 80
                    view.userImageView.setImage(activity.imageLoader.from(it.toImageLoadInfo(), userImageSize))
                }
            }
        } else if (binding is EventTopViewMoreButtonBinding && entry is Entry.ViewMoreButton) {
            // The button's section and destination screen both come from the entry type.
            when (entry.type) {
                EntryContentType.Events ->
                    binding.setOnClickListener(ViewMoreButtonSectionActionTracker(eventsSection, position).viewMoreButton.onClick {
                        if (EventUtils.showLoginRequestDialog(activity)) return@onClick
                        EventsActivity.open().execute(activity)
                    })
                EntryContentType.Awards ->
                    binding.setOnClickListener(ViewMoreButtonSectionActionTracker(awardsSection, position).viewMoreButton.onClick {
                        if (EventUtils.showLoginRequestDialog(activity)) return@onClick
                        EventAwardsActivity.open().execute(activity)
                    })
            }
        }
    }

    /**
     * Shared by the avatar and name clicks; the login check runs before MyPageActivity is opened.
     */
    private fun moveToUserPage(id: UserId, activity: Activity) {
        if (EventUtils.showLoginRequestDialog(activity)) return
        MyPageActivity.open(id.convertToIntegerValue()).execute(activity)
    }

    /**
     * Rows are added in display order: events header, events, events button, optional awards
     * block, bottom spacer.
     */
    fun updateEntries(response: GetEventPortal.Response) {
        this.items.clear()
        this.items.add(Entry.SubHeader(EntryContentType.Events))
        this.items.addAll(response.body.events.map { Entry.Event(EventInfo(it)) })
        this.items.add(Entry.ViewMoreButton(EntryContentType.Events))
        // With no awards, the awards header, rows and button are all left out.
        if (response.body.awards != null) {
            this.items.add(Entry.SubHeader(EntryContentType.Awards))
            response.body.awards.mapIndexed { index, award ->
                val dummyAward = when (index % 2) {
                    0 -> response.body.awards.getOrNull(index + 1)
                    1 -> response.body.awards.getOrNull(index - 1)
                    else -> null
                }
                val dummyAwardTitle = if (NSLocale.lang() == "ja") dummyAward?.titleJa else dummyAward?.titleEn
                AwardInfo(award, dummyAwardTitle)
            }.chunked(2).forEach { this.items.add(Entry.AwardRow(it)) }
            this.items.add(Entry.ViewMoreButton(EntryContentType.Awards))
        }
        this.items.add(Entry.BottomSpace)
        // The whole list is redrawn after each rebuild.
        notifyDataSetChanged()
    }

    /**
     * The tracker classes bind a section, an index and an optional id, and name each clickable
     * view for tracking.
     */
    private class EventSectionActionTracker(section: AbstractActionTracker.Section, index: Int, eventId: EventId) :
        AbstractActionTracker(section, index, eventId) {
        val eventBanner = view("event_banner")
    }
    private class AwardSectionActionTracker(section: AbstractActionTracker.Section, index: Int, photoId: PhotoId) :
        AbstractActionTracker(section, index, photoId) {
        val photoImage = view("photo_image")
        val userImage = view("user_image")
        val userName = view("user_name")
    }
    private class ViewMoreButtonSectionActionTracker(section: AbstractActionTracker.Section, index: Int) :
        AbstractActionTracker(section, index, null) {
        val viewMoreButton = view("view_more")
    }
}
