/*
 * Inflates one monitor-item row and fills in its title, description, image and toggle state. Both
 * click handlers are wrapped by the matching view of the row's tracker before the given callbacks
 * run.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.ItemAddMonitorItemBinding
import com.calnelin.roomclip.generated.api.ItemImage
import com.calnelin.roomclip.infrastructure.android.widget.ActionStateButton

internal class MonitorViewHolder(
    private val binding: ItemAddMonitorItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row itself.
     */
    constructor(parent: ViewGroup) : this(
        ItemAddMonitorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    fun bind(
        title: String,
        description: String?,
        image: ItemImage?,
        isAttached: Boolean,
        tracker: MonitorItemsAdapter.SectionActionTracker,
        onClickImage: () -> Unit,
        onAttachmentStateChange: (isAttached: Boolean) -> Unit
    ) {
        binding.setTitle(title)
        binding.setDescription(description)

        // A null image and an image without image640 both end in setNoImage, but the background is
        // cleared only when an image object exists.
        image?.let {
            binding.image.setBackgroundDrawable(null)
            it.image640?.let { imageUrl ->
                binding.image.setImage(itemView.context.imageLoader.fromUrl(imageUrl))
            } ?: binding.image.setNoImage()
        } ?: binding.image.setNoImage()

        binding.addDeleteButton.setOn(isAttached)

        binding.root.setOnClickListener(tracker.itemImage.onClick { onClickImage() })
        binding.addDeleteButton.setOnClickListener(
            tracker.addDeleteButton.onClick { view ->
                if (view is ActionStateButton) {
                    // Passes isOn as the button reports it, and the adapter negates it. Any other
                    // view type throws IllegalStateException through error.
                    onAttachmentStateChange(view.isOn)
                } else {
                    error("$view が ActionStateButton ではありません")
                }
            }
        )
    }
}
