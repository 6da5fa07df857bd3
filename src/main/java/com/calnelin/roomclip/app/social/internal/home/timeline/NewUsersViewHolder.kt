/*
 * Binds a timeline row of up to six newcomer slots, each an icon plus a name, from a
 * NewUsersViewState. The secondary constructor inflates the layout, init wires the view-all button
 * once, and bind() then runs for each state. It fills slots in list order and hides unused ones.
 * Taps send an analytics event and open either the newcomers page or that user's room.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calnelin.roomclip.common.image.ImageLoader
import com.calnelin.roomclip.controllers.activities.VisitViewRootActivity
import com.calnelin.roomclip.databinding.HomeTimelineNewusersBinding
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.GASendEvent

class NewUsersViewHolder private constructor(private val binding: HomeTimelineNewusersBinding, internal val activity: Activity) : RecyclerView.ViewHolder(binding.root) {

  constructor(viewGroup: ViewGroup, inflater: LayoutInflater, activity: Activity):
      this(HomeTimelineNewusersBinding.inflate(inflater, viewGroup, false), activity)

  init {
    // Set once at construction, since this button does not depend on the bound state.
    binding.onClickMore = View.OnClickListener {
      GASendEvent.run(activity, "Home", "NewcomerViewAllTapped", null)
      VisitViewRootActivity.openNewComersPage().execute(activity)
    }
  }

  fun bind(state: NewUsersViewState) {
    val context = binding.root.context

    // Users past the sixth are never shown, and a shorter list leaves the trailing slots hidden.
    listOf(
        binding.timelineNewusersIcon1 to binding.timelineNewusersName1,
        binding.timelineNewusersIcon2 to binding.timelineNewusersName2,
        binding.timelineNewusersIcon3 to binding.timelineNewusersName3,
        binding.timelineNewusersIcon4 to binding.timelineNewusersName4,
        binding.timelineNewusersIcon5 to binding.timelineNewusersName5,
        binding.timelineNewusersIcon6 to binding.timelineNewusersName6
    ).forEachIndexed { index, (icon, name) ->
      val user = state.users.getOrNull(index)
      val isFound = user != null
      // INVISIBLE rather than GONE keeps an empty slot's space, so filled slots keep their
      // positions.
      icon.visibility = if (isFound) View.VISIBLE else View.INVISIBLE
      name.visibility = if (isFound) View.VISIBLE else View.INVISIBLE

      if (user == null) {
        return@forEachIndexed
      }

      // Set again on every bind, so a recycled holder opens the user now shown in this slot.
      icon.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          EventUtils.moveToUserMyRoom(user.userId.convertToIntegerValue(), context)
          GASendEvent.run(this@NewUsersViewHolder.activity, "Home", "NewcomerPhotoTapped", null)
        }
      })

      val image = user.image
      if (image != null) {
        val drawable = ImageLoader.requestDrawable(image, 320, context)
        icon.setImage(drawable)
      }
      name.text = user.name
    }
  }
}
