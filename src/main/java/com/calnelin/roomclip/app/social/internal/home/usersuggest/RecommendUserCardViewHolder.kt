/*
 * Binds one recommended-user card: up to three photo thumbnails, a name, an avatar, a follow
 * toggle and a card tap that opens the user's room. Follow taps first check the provisional-user
 * dialog, then run the follow action as an Rx completable tied to the toggle button. The follow
 * button's compound drawables are tinted once per holder in `init`, while `bind` runs again for
 * each reuse.
 */
package com.calnelin.roomclip.app.social.internal.home.usersuggest

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.executeFollowAction
import com.calnelin.roomclip.app.social.internal.home.RecommendedUserSectionTracker
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.common.design.handleToggleButton
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.databinding.HomeUsersuggestCardBinding
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter
import com.calnelin.roomclip.infrastructure.misc.rxCompletable
import com.calnelin.roomclip.utils.EventUtils

internal class RecommendUserCardViewHolder(
    private val activity: FragmentActivity,
    private val binding: HomeUsersuggestCardBinding,
    private val myUserId: UserId,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Inflates without attaching to `parent`, because RecyclerView adds the item view itself.
     */
    constructor(activity: FragmentActivity, parent: ViewGroup, myUserId: UserId) : this(
        activity = activity,
        binding = HomeUsersuggestCardBinding.inflate(LayoutInflater.from(activity), parent, false),
        myUserId = myUserId,
    )

    fun bind(
        user: Entry.RecommendedUser,
        actionTracker: RecommendedUserSectionTracker,
    ) {
        // Photos are picked by index, so a user with only one photo yields `null` for slots 2 and
        // 3, and that `null` is passed to `setImage`.
        val photo1 = user.photos.getOrNull(0)?.let { activity.imageLoader.from(it, 320) }
        val photo2 = user.photos.getOrNull(1)?.let { activity.imageLoader.from(it, 320) }
        val photo3 = user.photos.getOrNull(2)?.let { activity.imageLoader.from(it, 320) }
        binding.timelineRecommendedUserPhoto1.setImage(photo1)
        binding.timelineRecommendedUserPhoto2.setImage(photo2)
        binding.timelineRecommendedUserPhoto3.setImage(photo3)

        binding.setName(user.name)

        // With an image, the avatar loads at size 80 and falls back to the no-image drawable on
        // error. Without one, the same drawable is set directly.
        if (user.image != null) {
            val icon = activity.imageLoader.from(user.image, 80).error(R.drawable.rc_user_noimage)
            binding.timelineRecommendedUserIcon.setImage(icon)
        } else {
            binding.timelineRecommendedUserIcon.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
        }

        binding.setOnClickFollowButton(actionTracker.followButton.onClick { view ->
            val btn = view as CompoundButton
            // By the time the click listener runs, the toggle has already flipped, so `isChecked`
            // is the state the user is asking for. For example, tapping an unfollowed card gives
            // true here, which means follow.
            val hasFollowed = btn.isChecked
            if (ProvisionalUserDialogs.follow().showDialogIfNeeded(activity)) {
                // Undo the toggle while the provisional user dialog is shown
                binding.setHasFollowed(!hasFollowed)
            } else {
                // `hasFollowed` is the requested state, and `handleToggleButton` ties the
                // completable to the same button.
                rxCompletable {
                    executeFollowAction(user.userId, user.name, hasFollowed, activity)
                }
                    .handleToggleButton(btn)
                    .subscribe(RxSupport.ConnectionSubscriber(activity))
            }
        })

        binding.setOnClickCard(actionTracker.sectionItem.onClick {
            // The room screen takes an integer form of the id.
            EventUtils.moveToUserMyRoom(user.userId.convertToIntegerValue(), activity)
        })
        // Runs on every bind so that a recycled holder shows the entry's own follow state rather
        // than the previous user's.
        binding.setHasFollowed(user.hasFollowed)
    }

    init {
        DrawableColorConverter.convertCompoundDrawables(
            binding.timelineRecommendedUserFollowButton,
            ContextCompat.getColorStateList(activity, R.color.rc_toggle_button_border_color),
        )
    }
}
