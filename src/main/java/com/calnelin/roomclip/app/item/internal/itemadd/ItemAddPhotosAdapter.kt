/*
 * Shows read-only photos with item markers in a RecyclerView. setData wraps each PhotoImage in an
 * Entry and passes the old and new lists to RecyclerViewItem.doUpdate, which gets the photo's
 * image as identifier and the whole PhotoImage as state. On bind, the photo loads at size 640 and
 * its location preview is shown once loading succeeds. Each item becomes a marker whose click
 * sends a tracking log and opens that item's info dialog.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.app.item.external.ItemBadgeCoordinate
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.ItemAddPhotoBinding
import com.calnelin.roomclip.generated.api.AspItemId
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.tracking.ItemTaggingTopPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

internal class ItemAddPhotosAdapter(
    private val activity: RcActivity,
    private val trackerPreviewItems: ItemTaggingTopPageTracker.PreviewItems,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var entries: List<Entry> = emptyList()
    fun setData(photos: List<PhotoImage>) {
        // The previous list is kept before it is overwritten so doUpdate receives both lists.
        val previous = entries
        val current = photos.map { Entry.Photo(it) }
        entries = current
        RecyclerViewItem.doUpdate(this, previous, current)
    }

    override fun getItemCount(): Int = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemAddPhotoBinding> {
        val binding = ItemAddPhotoBinding.inflate(activity.layoutInflater, parent, false)
        return BindingViewHolder.of(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        val binding = BindingViewHolder.binding(holder)
        // If the holder's binding is not an ItemAddPhotoBinding, the cast gives null and the row
        // is left unbound.
        val photo = binding as? ItemAddPhotoBinding
        if (entry is Entry.Photo && photo != null) {
            photo.mainPhoto.setImage(
                activity.imageLoader.from(entry.data.image, 640)
                    .onRequestSuccess({
                        // The preview stays hidden unless the image request succeeds.
                        photo.locationPreview.show()
                    })
            )
            photo.locationPreview.createMarkers(
                entry.data.items.map { item ->
                    ItemLocationView.MarkerInfo(
                        ItemLocationView.MarkerType.ITEM,
                        item.itemId ?: ItemId(-1),
                        item.coordinate.centerX,
                        item.coordinate.centerY,
                    ) {
                        // position is the value captured when the row was bound, not read again
                        // when the marker is clicked.
                        trackerPreviewItems.at(position, item.aspItemId).sectionItem.sendLog(null)
                        ItemAddInfoDialog.open(activity, item.dialogInfo).execute(activity)
                    }
                }
            )
            // Markers are always shown, so the toggle for hiding them is not offered.
            photo.locationPreview.markerToggleButtonVisible = false
        }
    }

    data class ItemState(
        val aspItemId: AspItemId,
        val itemId: ItemId?,
        val dialogInfo: ItemAddInfoDialog.Info,
        val coordinate: ItemBadgeCoordinate,
    )

    data class PhotoImage(
        val image: Image,
        val items: List<ItemState>,
    )

    private sealed class Entry : RecyclerViewItem {
        data class Photo(val data: PhotoImage) : Entry() {
            /**
             * The image identifies the row, while the whole PhotoImage, badges included, serves as
             * its content state.
             */
            override val itemIdentifier: Any get() = data.image
            override val itemState: Any get() = data
        }
    }
}
