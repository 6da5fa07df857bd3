/*
 * Shows monitor items in a RecyclerView, each row with an attach toggle and a detail dialog.
 * setItems builds rows from server data, and setAttachedItems works out each row's attached flag
 * again. Every change to itemList redraws the whole list. Tapping the toggle does not change the
 * row itself; it only reports the wanted state through onToggleItemState, and the row shows a new
 * state only after setAttachedItems or setItems runs again.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.AspItemId
import com.calnelin.roomclip.generated.api.GetItemTaggingScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemImage

internal class MonitorItemsAdapter(
    private val activity: FragmentActivity,
    private val section: AbstractActionTracker.Section
) : RecyclerView.Adapter<MonitorViewHolder>() {

    /**
     * Gets the row and the negation of the button's isOn as read at click time; when it is null,
     * taps on the toggle do nothing.
     */
    var onToggleItemState: ((Item, isAttached: Boolean) -> Unit)? = null
    private var itemList = emptyList<Item>()
        /**
         * Every assignment calls notifyDataSetChanged, so all rows bind again even when only one
         * flag changed.
         */
        private set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = itemList.size

    fun setAttachedItems(attachedItems: List<AspItemId>) {
        // Matching uses raw values in a set, so duplicate ids change nothing and each lookup is
        // cheap; any listed row not in attachedItems becomes detached.
        val itemsAttached = attachedItems.map { it.value }.toSet()
        itemList = itemList.map { item -> item.copy(isAttached = itemsAttached.contains(item.aspItemId.value)) }
    }

    fun setItems(
        items: List<GetItemTaggingScreen.MonitorItem>,
        isAttached: (ItemId) -> Boolean
    ) {
        // isAttached is called twice per item, once for the row and once for the dialog's added
        // flag, so the two agree only if it gives the same answer both times.
        itemList = items.map { monitorItem ->
            val item = monitorItem.item
            Item(
                aspItemId = item.aspItemId,
                title = item.name,
                description = monitorItem.providerName,
                image = item.image,
                isAttached = isAttached(item.itemId),
                dialogInfo = ItemAddInfoDialog.Info(
                    aspItemId = item.aspItemId,
                    rcItemId = item.itemId,
                    title = item.name,
                    image = item.image.image640,
                    brand = monitorItem.providerName,
                    category = null,
                    price = null,
                    added = isAttached(item.itemId),
                    source = ItemsTaggingForm.Source.MONITOR,
                    apiCodeShopName = item.apiCodeShopName
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MonitorViewHolder(parent)

    override fun onBindViewHolder(holder: MonitorViewHolder, position: Int) {
        val item = itemList[position]
        // A new tracker is made on each bind, so logged clicks carry the row's current position
        // and item id.
        val tracker = SectionActionTracker(section, position, item.aspItemId)

        holder.bind(
            item.title,
            item.description,
            item.image,
            item.isAttached,
            tracker,
            { ItemAddInfoDialog.open(activity, item.dialogInfo).execute(activity) },
            { isAttached -> onToggleItemState?.invoke(item, isAttached.not()) }
        )
    }

    internal class Item(
        val aspItemId: AspItemId,
        val title: String,
        val description: String?,
        val image: ItemImage?,
        val isAttached: Boolean,
        val dialogInfo: ItemAddInfoDialog.Info
    ) {
        /**
         * Keeps the dialog's added flag equal to the row's flag, so the dialog opened from a row
         * shows the same attached state as its button.
         */
        fun copy(isAttached: Boolean) = Item(
            aspItemId = aspItemId,
            title = title,
            description = description,
            image = image,
            isAttached = isAttached,
            dialogInfo = dialogInfo.copy(added = isAttached)
        )
    }

    internal class SectionActionTracker(
        section: AbstractActionTracker.Section,
        position: Int,
        aspItemId: AspItemId
    ) : AbstractActionTracker(section, position, ActionLog.Value.of(aspItemId.value)) {

        val itemImage = view("item_image")
        val addDeleteButton = view("add_delete_button")
    }
}
