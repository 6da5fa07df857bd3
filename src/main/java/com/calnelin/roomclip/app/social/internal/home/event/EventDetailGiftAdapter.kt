/*
 * Lists the gifts of an event in a RecyclerView: setGiftList replaces the backing list,
 * onCreateViewHolder wraps an inflated EventDetailGiftRowBinding in a BindingViewHolder, and
 * onBindViewHolder hands the gift at the position to bindValues. Rows get no click handlers; only
 * the links in the description get touch handling.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.EventDetailGiftRowBinding
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.views.modeules.LinkTouchMovementMethod

class EventDetailGiftAdapter(
    private val activity: Activity,
    private val eventId: EventId
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<EventDetailGift>()
    private val inflater = LayoutInflater.from(activity)

    /**
     * Fills one row. The title is set as is, and the description becomes a spannable with
     * LinkTouchMovementMethod on its TextView. The gift image is loaded from its URL over a
     * background colour taken from the holder's context.
     */
    private fun bindValues(
        gift: EventDetailGift,
        binding: EventDetailGiftRowBinding,
        context: Context
    ) {
        binding.title = gift.title
        binding.description = EventDetailSupport.buildSpannable(gift.description, activity)
        binding.descriptionTextView.movementMethod = LinkTouchMovementMethod()
        binding.giftImageView.apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.rc_image_background))
            setImage(activity.imageLoader.fromUrl(gift.giftImage))
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ((BindingViewHolder.binding(holder) as? EventDetailGiftRowBinding) ?: return).apply {
            val gift = dataList[position]
            bindValues(gift, this, holder.itemView.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder.of(EventDetailGiftRowBinding.inflate(inflater, parent, false))

    /**
     * Clears and refills the list; no change notification is raised here.
     */
    fun setGiftList(elements: List<EventDetailGift>) {
        dataList.removeAll(dataList)
        dataList.addAll(elements)
    }
}
