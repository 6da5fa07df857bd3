/*
 * Renders a card with up to six users, each shown as an icon and a name, plus a "more" button, and
 * logs every tap through ActionTracker. bind fills six fixed slots in order from state.users;
 * slots past the end of the list are hidden. The tracker defines one view per slot and one for the
 * more button, matched by index.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.databinding.HomeTimelineUserListBinding
import com.calnelin.roomclip.generated.api.GetTimelineScreen

/**
 * The private constructor takes an already inflated binding. The public one inflates without
 * attaching to the parent, as RecyclerView requires for item views.
 */
internal class TimelineUserListViewHolder private constructor(private val binding: HomeTimelineUserListBinding, internal val activity: Activity) : RecyclerView.ViewHolder(binding.root) {

    constructor(viewGroup: ViewGroup, inflater: LayoutInflater, activity: Activity) : this(HomeTimelineUserListBinding.inflate(inflater, viewGroup, false), activity)

    /**
     * Slots that have a user get a fresh click listener, image and name on every bind. Empty slots
     * are only hidden, so their old listener and content stay in place.
     */
    fun bind(state: TimelineUserListViewState, tracker: ActionTracker) {
        binding.subHeaderTitle = activity.getString(state.titleRes)
        binding.root.context

        listOf<Pair<RoundedCornersImageView, TextView>>(
            binding.timelineUserListIcon1 to binding.timelineUserListName1,
            binding.timelineUserListIcon2 to binding.timelineUserListName2,
            binding.timelineUserListIcon3 to binding.timelineUserListName3,
            binding.timelineUserListIcon4 to binding.timelineUserListName4,
            binding.timelineUserListIcon5 to binding.timelineUserListName5,
            binding.timelineUserListIcon6 to binding.timelineUserListName6
        ).forEachIndexed { i, (iconView, nameView) ->
            val user: GetTimelineScreen.User? = state.users.getOrNull(i)
            // INVISIBLE keeps each slot's space. With 4 users, slots 5 and 6 are hidden but the
            // first four keep their positions.
            val visibility = if (user != null) View.VISIBLE else View.INVISIBLE
            iconView.visibility = visibility
            nameView.visibility = visibility
            if (user != null) {
                // iconList has exactly six entries, so slot index i (0 to 5) always has a matching
                // tracker view. A tap opens that user's page using the integer form of userId.
                iconView.setOnClickListener(tracker.iconList[i].onClick {
                    MyPageActivity.open(user.userId.convertToIntegerValue()).execute(activity)
                })
                iconView.setImage(activity.imageLoader.from(user.image, 320))
                nameView.text = user.name
            }
        }

        // The button opens whatever action the state supplies, and the tap is logged under
        // more_button.
        binding.onClickMore = tracker.moreButton.onClick {
            state.moreOpenAction.execute(activity)
        }
    }

    /**
     * The tracker is tied to a section, a list position and a view name, and it declares the log
     * views that bind uses.
     */
    class ActionTracker(section: AbstractActionTracker.Section, position: Int, viewName: String) : AbstractActionTracker(section, position, ActionLog.Value.of(viewName)) {
        val iconList = listOf(
            view("icon_1"),
            view("icon_2"),
            view("icon_3"),
            view("icon_4"),
            view("icon_5"),
            view("icon_6")
        )
        val moreButton = view("more_button")
    }
}
