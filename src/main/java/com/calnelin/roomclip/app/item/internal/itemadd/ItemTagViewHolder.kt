/*
 * Binds one item cell: loads the image or a no-image placeholder, shows the already-attached layer
 * and sets the add/delete button state. Click listeners are wrapped by the tracker's onClick and
 * reassigned on each bind, so a recycled holder gets the callbacks of its current row.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.databinding.ItemTagViewBinding
import com.calnelin.roomclip.generated.tracking.ItemTaggingTopPageTracker
import com.calnelin.roomclip.infrastructure.android.widget.ActionStateButton

internal class ItemTagViewHolder(private val binding: ItemTagViewBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(ItemTagViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    fun bind(
        imageUrl: String?,
        showBackLayer: Boolean,
        isOn: Boolean,
        tracker: ItemTaggingTopPageTracker.ItemsSectionTracker,
        onClickImage: () -> Unit,
        onAttachmentStateChange: (Boolean) -> Unit,
    ) {
        if (imageUrl == null) {
            binding.itemImg.setNoImage()
        } else {
            binding.itemImg.setImageUrl(imageUrl)
        }

        binding.alreadyAttachedView.visibility = if (showBackLayer) View.VISIBLE else View.GONE

        binding.addDelBtn.isOn = isOn

        binding.itemImg.setOnClickListener(tracker.sectionItem.onClick { onClickImage() })
        // Passes on the button's isOn after the click; a view that is not an ActionStateButton
        // throws IllegalStateException through error().
        binding.addDelBtn.setOnClickListener(tracker.addDeleteButton.onClick {
            if (it is ActionStateButton) {
                onAttachmentStateChange(it.isOn)
            } else {
                error("$it が ActionStateButton ではありません")
            }
        })
    }
}
