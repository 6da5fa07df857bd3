/*
 * Shows event photos as grid cells in a RecyclerView: setPhotoList replaces the backing list,
 * onCreateViewHolder wraps an inflated EventDetailPhotoCellBinding in a BindingViewHolder, and
 * onBindViewHolder passes the position to bindValues. Each cell loads its image at a third of the
 * first screen-size entry. A click opens the photo detail unless showLoginRequestDialog returns
 * true first. The click listener comes from a tracker built from the Photos section for that
 * position and photo id.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.EventDetailPhotoCellBinding
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.tracking.EventDetailPageTracker
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.utils.EventUtils

class EventDetailPhotoAdapter(
    private val activity: Activity,
    private val eventId: EventId,
    private val section: EventDetailPageTracker.Photos
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val photoList = mutableListOf<EventDetailPhoto>()
    private val inflater = LayoutInflater.from(activity)

    private fun bindValues(
        position: Int,
        binding: EventDetailPhotoCellBinding,
        context: Context
    ) {
        binding.apply {
            // A third of the first screen-size entry, using integer division: 1080 gives 360 and
            // 1081 also gives 360.
            val screenWidth = DeviceUtils.getScreenSize(context)[0] / 3
            val photo = photoList[position]

            // Built anew on every bind, so the position and photo id match the cell being shown.
            val tracker: SimpleSectionTracker =
                section.at(position, photo.photoId)

            photoImageView
                .setImage(activity.imageLoader.from(photo.imagePath, screenWidth))

            photoImageView.setOnClickListener(
                tracker.sectionItem.onClick {
                    when {
                        EventUtils.showLoginRequestDialog(activity) -> {
                            return@onClick
                        }
                        else -> {
                            PhotoDetailOpenAction.single(photo.photoId).execute(activity)
                        }
                    }
                }
            )
        }
    }

    override fun getItemCount(): Int = photoList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders not wrapping a photo cell binding are left as they are.
        val binding =
            (BindingViewHolder.binding(holder) as? EventDetailPhotoCellBinding)
                ?: return
        bindValues(position, binding, holder.itemView.context)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = EventDetailPhotoCellBinding.inflate(
            inflater, parent, false
        )
        return BindingViewHolder.of(binding)
    }

    /**
     * The parameter shadows the field, hence this.photoList; the field is cleared and refilled
     * without notifying the adapter.
     */
    fun setPhotoList(photoList: List<EventDetailPhoto>) {
        this.photoList.removeAll(this.photoList)
        this.photoList.addAll(photoList)
    }
}
