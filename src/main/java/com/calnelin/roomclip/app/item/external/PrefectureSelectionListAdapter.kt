/*
 * Binds each prefecture to a data-binding row, with a name, a check mark and a click handler. The
 * host sets prefectures to fill the list. For every row, tracker is called with the bound position
 * and the id, and the click it returns passes the id to onSelect.
 */
package com.calnelin.roomclip.app.item.external

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker
import com.calnelin.roomclip.databinding.ItemDetailPrefectureListItemBinding
import com.calnelin.roomclip.generated.api.GetPrefecturesScreen
import com.calnelin.roomclip.generated.api.PrefectureId
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder

/**
 * One row per prefecture; a tap is logged at the row position and hands the id on. Rows without
 * an id can't be picked. The current prefecture is checked only when showSelection is set.
 */
class PrefectureSelectionListAdapter(
    private val showSelection: Boolean,
    private val tracker: (Int, PrefectureId?) -> SimpleSectionTracker,
    private val onSelect: (PrefectureId) -> Unit,
) : RecyclerView.Adapter<BindingViewHolder<ItemDetailPrefectureListItemBinding>>() {

    /**
     * Every new list redraws all rows; there is no item-by-item diffing.
     */
    var prefectures: List<GetPrefecturesScreen.Prefecture> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = prefectures.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder.of(
        ItemDetailPrefectureListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: BindingViewHolder<ItemDetailPrefectureListItemBinding>, position: Int) {
        val prefecture = prefectures[position]
        holder.binding.setText(prefecture.name)
        // Without showSelection no row is checked, even when isSelected is true.
        holder.binding.setChecked(showSelection && prefecture.isSelected)
        // The tracker is created at bind time, so a row bound again at another position logs its
        // new position.
        holder.binding.setOnClick(prefecture.prefectureId?.let { id ->
            tracker(position, id).sectionItem.onClick { onSelect(id) }
        })
        // Applies the new variables at once rather than on the next frame, so a recycled row
        // doesn't briefly show the values it held before.
        holder.binding.executePendingBindings()
    }
}
