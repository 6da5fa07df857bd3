/*
 * Shows award winners as rows in a RecyclerView: setWinnerList fills the backing list,
 * onCreateViewHolder wraps an inflated EventDetailWinnerRowBinding in a BindingViewHolder, and
 * onBindViewHolder copies one winner into that binding. Each row gets the user name, award title,
 * an avatar or placeholder, the winning photo and a linked review text. Clicks on the photo, name
 * and avatar are wrapped by a tracker built from the Awards section for that position. Each click
 * first calls EventUtils.showLoginRequestDialog, and navigation happens only when that call
 * returns false.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.EventDetailWinnerRowBinding
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.LinkedText
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.EventDetailPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.views.modeules.LinkTouchMovementMethod

class EventDetailAwardAdapter(
    private val activity: Activity,
    private val eventId: EventId,
    private val section: EventDetailPageTracker.Awards
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; only setWinnerList changes it.
     */
    private val dataList = mutableListOf<EventDetailWinner>()
    private val inflater = LayoutInflater.from(activity)

    /**
     * Sets the review as a spannable built by EventDetailSupport.buildSpannable and gives the
     * TextView a fresh LinkTouchMovementMethod to handle touches on the built spans.
     */
    private fun bindReviewText(text: LinkedText, binding: EventDetailWinnerRowBinding) {
        when {
            else -> {
                binding.reviewTextView.text =
                    EventDetailSupport.buildSpannable(text, activity)
                binding.reviewTextView.movementMethod =
                    LinkTouchMovementMethod()
            }
        }
    }

    /**
     * Opens the user's page from the name or avatar. When showLoginRequestDialog returns true it
     * stops; otherwise the UserId is converted to its integer value for MyPageActivity.open.
     */
    private fun moveToUserPage(id: UserId) {
        when {
            EventUtils.showLoginRequestDialog(activity) -> {
                return
            }
            else -> {
                MyPageActivity.open(id.convertToIntegerValue()).execute(activity)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders whose binding is not a winner row are left unbound.
        val binding =
            (BindingViewHolder.binding(holder) as? EventDetailWinnerRowBinding)
                ?: return

        val winner = dataList[position]

        binding.userName = winner.userName
        binding.awardTitle = winner.awardTitle

        // The first entry of the screen size is used as the requested size for the winner photo
        // below.
        val screenWidth = DeviceUtils.getScreenSize(activity)[0]

        val path = winner.userImage
        when {
            // A null path, or one whose value is empty, falls back to the bundled no-image
            // drawable instead of a load request.
            path != null && path.value.isNotEmpty() -> {
                binding.userImageButton
                    .setImage(activity.imageLoader.from(path.toImageLoadInfo(), 80))
            }
            else -> {
                binding.userImageButton
                    .setBlankImageResourse(
                        R.drawable.rc_user_noimage,
                        0
                    )
            }
        }
        binding.photoImageView
            .setImage(
                activity.imageLoader.from(
                    winner.image,
                    screenWidth
                )
            )

        // One tracker per bind, keyed by row position and photo id, supplies the wrappers for all
        // three click listeners.
        val tracker =
            section.at(position, winner.photoId)

        binding.photoImageView.setOnClickListener(
            tracker.sectionItem.onClick {
                when {
                    EventUtils.showLoginRequestDialog(activity) -> {
                        return@onClick
                    }
                    else -> {
                        PhotoDetailOpenAction.single(winner.photoId).execute(activity)
                    }
                }
            }
        )

        binding.userNameButton
            .setOnClickListener(tracker.userButton.onClick { moveToUserPage(winner.userId) })
        binding.userImageButton
            .setOnClickListener(tracker.userButton.onClick { moveToUserPage(winner.userId) })
        bindReviewText(winner.review, binding)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder =
        BindingViewHolder.of(
            EventDetailWinnerRowBinding.inflate(
                inflater,
                parent,
                false
            )
        )

    /**
     * Empties the list and refills it with the winners in the given order; it raises no change
     * notification itself.
     */
    fun setWinnerList(winners: List<EventDetailWinner>) {
        dataList.removeAll(dataList)
        dataList.addAll(winners)
    }
}
