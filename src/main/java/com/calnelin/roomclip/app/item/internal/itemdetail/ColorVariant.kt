/*
 * Models one color choice on the item detail page and shows a row of such choices through a
 * RecyclerView ListAdapter. Each entry exposes its item id as itemIdentifier and the pair of id
 * and selection as itemState, both handed to the adapter through RecyclerViewItem.itemCallback().
 * On each bind the row loads the 640 image and marks the selected entry as activated. Taps pass
 * through the tracker section before the caller's onClick runs.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.calnelin.roomclip.common.image.ImageLoader
import com.calnelin.roomclip.databinding.ItemDetailVariantsColorItemBinding
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemImage
import com.calnelin.roomclip.generated.tracking.ItemDetailPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.utils.EventUtils

internal data class ColorVariant(
    val itemId: ItemId,
    val image: ItemImage?,
    val selected: Boolean,
) : RecyclerViewItem {

    override val itemIdentifier: Any get() = itemId

    /**
     * The image is left out of the state, so two entries with the same id and selection give equal
     * itemState even when their images differ.
     */
    override val itemState: Any get() = listOf(itemId, selected)

    internal class Adapter(
        private val imageLoader: ImageLoader.Factory,
        private val section: ItemDetailPageTracker.ColorVariants,
        private val onClick: (ItemId) -> Unit,
    ) : ListAdapter<ColorVariant, BindingViewHolder<ItemDetailVariantsColorItemBinding>>(RecyclerViewItem.itemCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemDetailVariantsColorItemBinding> {
            return BindingViewHolder.of(
                ItemDetailVariantsColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: BindingViewHolder<ItemDetailVariantsColorItemBinding>, position: Int) {
            val item = getItem(position)
            // A null image, or one without a 640 size, passes null to setImage instead of a
            // loader.
            holder.binding.image.setImage(item.image?.image640?.let { imageLoader.fromUrl(it) })
            holder.binding.foreground.isActivated = item.selected
            holder.binding.setOnClick(
                section.at(position, item.itemId).sectionItem.onClick {
                    // The tap is wrapped by the tracker for this position and id; when
                    // showLoginRequestDialog returns true the handler stops here and onClick is
                    // never called.
                    if (EventUtils.showLoginRequestDialog(holder.binding.root.context)) return@onClick
                    onClick(item.itemId)
                },
            )
        }
    }
}
