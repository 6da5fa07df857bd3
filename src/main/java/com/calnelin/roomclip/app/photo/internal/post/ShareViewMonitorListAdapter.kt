/*
 * Shows monitors as selectable cards with a checkbox, each built from participated or applied
 * monitor data of the photo upload screen. Assigning `entries` compares the old and new lists
 * through RecyclerViewItem.doUpdate. Card clicks and checkbox changes both go through setSelected,
 * which copies the list, changes one entry and reassigns it, so every selection change passes
 * through that same update path. Turning a monitor on reports its tags to onAddTag; turning it off
 * reports nothing.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import com.calnelin.roomclip.common.image.ImageLoader
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.databinding.ShareviewMonitorItemBinding
import com.calnelin.roomclip.generated.MonitorId
import com.calnelin.roomclip.generated.PhotoUploadScreenBody
import com.calnelin.roomclip.generated.TagId
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

import java.io.Serializable

class ShareViewMonitorListAdapter(
    private val activity: Activity,
    private val section: AbstractActionTracker.Section,
    private val onAddTag: (List<TagInfo>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(activity)

    var entries: List<Entry> = emptyList()
        set(value) {
            // The old list is kept before the overwrite so doUpdate can compare it against the new
            // one.
            val prevEntries = field
            field = value
            RecyclerViewItem.doUpdate(this, prevEntries, field)
        }


    data class Entry(
        val id: MonitorId,
        val title: String,
        val subtitle: String,
        val image: String,
        val tags: List<TagInfo>?,
        val selected: Boolean
    ) : RecyclerViewItem {

        /**
         * Participated monitors may have no tag list, and then tags stays null; applied monitors
         * always map theirs.
         */
        constructor(entry: PhotoUploadScreenBody.ParticipatedMonitor) : this(
            id = entry.monitorId,
            title = entry.title,
            subtitle = entry.provider,
            image = entry.eyecatch,
            tags = entry.monitorsTags?.map(::TagInfo),
            selected = entry.isSelected
        )

        constructor(entry: PhotoUploadScreenBody.AppliedMonitor) : this(
            id = entry.monitorId,
            title = entry.title,
            subtitle = entry.provider,
            image = entry.eyecatch,
            tags = entry.monitorsTags.map(::TagInfo),
            selected = entry.isSelected
        )

        override val itemIdentifier: MonitorId
            get() = id

        /**
         * Tags are left out of this state list, so a change in tags alone does not alter it.
         */
        override val itemState: List<Serializable>
            get() = listOf(id, title, subtitle, image, selected)

    }

    data class TagInfo(
        val tagId: TagId,
        val name: String
    ) {
        constructor(info: PhotoUploadScreenBody.MonitorsTag) : this(
            tagId = info.tagId,
            name = info.name
        )
    }

    private fun setSelected(index: Int, selected: Boolean) {
        // A value the entry already has, such as a checkbox reporting its current state, returns
        // here without replacing the list or calling onAddTag.
        if (entries[index].selected == selected) {
            return
        }

        // Building a new list and assigning it runs the setter and its diff; changing the current
        // list in place would leave the old and new lists the same object.
        entries = entries.toMutableList().also {
            it[index] = it[index].copy(selected = selected)
        }

        if (selected) {
            // Null tags are passed on as an empty list, so the callback always gets a list.
            onAddTag.invoke(entries[index].tags.orEmpty())
        }
    }

    override fun getItemCount() = entries.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return BindingViewHolder.of(ShareviewMonitorItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = BindingViewHolder.binding(holder)
        if (binding is ShareviewMonitorItemBinding) {

            val entry = entries[position]
            // A tracker is built on each bind with the position at bind time, which can go stale
            // after moves; the click handlers below reread the position instead.
            val tracker = MonitorActionTracker(section, position, entry.id)
            binding.apply {
                this.title = entry.title
                this.subtitle = entry.subtitle
                ImageLoader.requestFromSingleUrl(entry.image, activity).into(this.image)
                this.onClick = tracker.card.onClick {
                    // Reads the row's current position and entry at click time, so the next click
                    // toggles it back.
                    val currentPosition = holder.adapterPosition
                    // NO_POSITION means the holder is no longer tied to a row, so the click is
                    // ignored instead of indexing out of range.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        setSelected(currentPosition, !entries[currentPosition].selected)
                    }
                }
                this.onCheckBoxChanged = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                    val currentPosition = holder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        setSelected(currentPosition, isChecked)
                    }
                }
                // The card shows the stored flag from entries, not whatever the checkbox last
                // held.
                selected = entry.selected
                executePendingBindings()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, so one view type is enough.
        return 0
    }

    private class MonitorActionTracker(
        section: AbstractActionTracker.Section,
        position: Int,
        id: MonitorId
    ) : AbstractActionTracker(section, position, id) {
        /**
         * The "card" view tracker whose onClick wraps the card's click handler in
         * onBindViewHolder.
         */
        val card = view("card")
    }

}
