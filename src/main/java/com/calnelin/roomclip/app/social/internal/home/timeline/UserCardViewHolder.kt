/*
 * Binds one user card in a grid list: the user's icon and name, one photo with a like icon, and a
 * follow toggle, each opening a screen or sending a request through the hosting activity. Like and
 * follow clicks both go through a login check and a dialog from ProvisionalUserDialogs before any
 * request is built. A blocked follow click undoes the check state the toggle just took on, while a
 * blocked like click leaves the icon alone. The field shownLiked carries the like state from bind
 * to later clicks, so the next request always asks for the opposite of what the icon shows.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.social.external.callLikeApi
import com.calnelin.roomclip.app.social.external.executeFollowAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.common.design.handleToggleButton
import com.calnelin.roomclip.databinding.GridUserListItemBinding
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter
import com.calnelin.roomclip.infrastructure.misc.rxCompletable
import com.calnelin.roomclip.utils.UserDefault

internal class UserCardViewHolder(
        private val activity: RcActivity,
        private val binding: GridUserListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once when the holder is built, so every row bound later by this holder uses the same
     * login state; null means no logged-in user, and then like and follow clicks send nothing.
     */
    private val loginUserId: UserId? = UserDefault.getUserIdNum(activity)?.let { UserId(it.toInt()) }

    private fun clickFollow(id: UserId, userName: String, activity: RcActivity, button: android.widget.ToggleButton) {
        // A toggle has already flipped its check state by the time its click runs, so isChecked is
        // the state the user asks for, not the old one.
        val toFollow = button.isChecked
        if (loginUserId != null && !ProvisionalUserDialogs.follow().showDialogIfNeeded(activity)) {
            rxCompletable { executeFollowAction(id, userName, toFollow, activity) }
                    .handleToggleButton(button)
                    .subscribe(activity.subscriber())
        } else {
            // Flipping back to !toFollow restores the state from before the click.
            binding.followButton.isChecked = !toFollow
        }
    }

    /**
     * If the user is not logged in or a dialog is shown, no request is sent and the icon stays as
     * it was.
     */
    private fun clickLike(isLiked: Boolean, id: PhotoId, activity: RcActivity, view: ImageView) {
        if (loginUserId != null && !ProvisionalUserDialogs.like().showDialogIfNeeded(activity)) {
            rxCompletable {
                callLikeApi(id, isLiked, activity)
            }
                    .doOnSubscribe { setLikeButtonState(view, isLiked) }
                    .doOnError { setLikeButtonState(view, !isLiked) }
                    .subscribe(activity.subscriber())
        }
    }

    /**
     * Like state currently shown by the like icon.
     */
    private var shownLiked: Boolean = false

    private fun setLikeButtonState(view: ImageView, hasLiked: Boolean) {
        shownLiked = hasLiked
        view.setImageResource(if (hasLiked) R.drawable.search_like_img_on else R.drawable.search_like_img_off)
    }

    fun bind(data: GridUserListData.User, tracker: GridUserListAdapter.ActionTracker) {
        binding.setTracker(tracker)

        // Rows reuse holders, so the old image is cleared before the new one or a placeholder is
        // set.
        binding.userImage.clearImage()
        if (data.userImageLoader != null) {
            binding.userImage.setImage(data.userImageLoader)
        } else {
            binding.userImage.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
        }
        binding.userName = data.userName
        binding.setOnClickUserInfo {
            MyPageActivity.open(data.userId.convertToIntegerValue()).execute(activity)
        }

        if (data.photo.imageLoader != null) {
            binding.mainPhoto.setImage(data.photo.imageLoader)
        } else {
            binding.mainPhoto.setBlankImageResourse(R.drawable.rc_no_image)
        }
        binding.setOnClickPhoto {
            PhotoDetailOpenAction.single(data.photo.photoId).execute(activity)
        }
        binding.photoLikeButton.apply { setLikeButtonState(this, data.photo.hasLiked) }
        binding.setOnClickLikeButton {
            (it as? ImageView)?.let {
                // The request asks for the opposite of the state the icon currently shows.
                clickLike(!shownLiked, data.photo.photoId, activity, it)
            }
        }

        // Your own card hides the follow button; INVISIBLE still keeps its layout space, unlike
        // GONE.
        if (data.userId == loginUserId) {
            binding.followButton.visibility = View.INVISIBLE
        } else {
            binding.followButton.apply {
                visibility = View.VISIBLE
                // Reset on every bind, because a reused toggle may still carry the checked state
                // from a different user.
                isChecked = data.hasFollowed
                setOnClickListener(tracker.followButton.onClick {
                    (it as? android.widget.ToggleButton)?.let {
                        clickFollow(data.userId, data.userName, activity, it)
                    }
                })
            }
        }
    }

    companion object {
        fun create(activity: RcActivity, parent: ViewGroup): UserCardViewHolder {
            // Passing false leaves the view unattached, since RecyclerView adds item views to the
            // parent itself.
            val binding = GridUserListItemBinding.inflate(activity.layoutInflater, parent, false)
            DrawableColorConverter.convertCompoundDrawables(binding.followButton, ContextCompat.getColorStateList(activity, R.color.rc_toggle_button_border_color))
            return UserCardViewHolder(activity, binding)
        }
    }
}
