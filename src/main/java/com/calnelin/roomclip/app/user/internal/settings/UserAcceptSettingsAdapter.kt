/*
 * Shows a user's push and mail acceptance settings as a RecyclerView list of section titles, a
 * separator and toggle rows, and sends each toggle change to the server. setData builds the flat
 * entry list and hands the old and new lists to RecyclerViewItem.doUpdate. getItemViewType maps
 * each entry to a view type number, onCreateViewHolder turns that number into a holder, and
 * onBindViewHolder fills the holder by its binding or holder class. Tapping a row flips its
 * checkbox at once, launches the PUT request on the activity's scope, and restores the previous
 * value if the request throws.
 */
package com.calnelin.roomclip.app.user.internal.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.databinding.RcBorderBinding
import com.calnelin.roomclip.databinding.SettingContentsviewRowBinding
import com.calnelin.roomclip.generated.api.PutUserAcceptSettings
import com.calnelin.roomclip.generated.tracking.NotificationSettingPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import kotlinx.coroutines.launch

internal class UserAcceptSettingsAdapter(
    private val activity: UserAcceptSettingsActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater = LayoutInflater.from(activity)
    private val tracker = NotificationSettingPageTracker(activity.pageTypes.mainPage())
    private var entries: List<Entry> = emptyList()

    /**
     * The when is used as a value and has no else branch, so each new UserAcceptSettingType value
     * needs a tracker mapping here.
     */
    private fun getActionTrackerView(type: UserAcceptSettingType): AbstractActionTracker.ViewTracker {
        return when (type) {
            UserAcceptSettingType.PUSH_LIKE -> tracker.pushSettingLikeButton
            UserAcceptSettingType.PUSH_FOLLOW -> tracker.pushSettingFollowButton
            UserAcceptSettingType.PUSH_COMMENT -> tracker.pushSettingCommentButton
            UserAcceptSettingType.PUSH_MAG_PUBLISHED -> tracker.pushSettingMagPublishedButton
            UserAcceptSettingType.PUSH_FOLDER_SAVE -> tracker.pushSettingFolderSaveButton
            UserAcceptSettingType.PUSH_ADMIN_INFO -> tracker.pushSettingRoomclipRecomendationButton
            UserAcceptSettingType.MAIL_RC_INFO -> tracker.mailSettingRoomclipInfoButton
            UserAcceptSettingType.MAIL_SHOPPING_INFO -> tracker.mailSettingShoppingInfoButton
        }
    }

    sealed class Entry : RecyclerViewItem {
        data class TitleColumn(val title: String) : Entry() {
            /**
             * The title text is the identity, so the two section titles stay distinct as long as
             * their strings differ.
             */
            override val itemIdentifier: Any = title
            override val itemState: Any get() = this
        }

        data class SettingColumn(val setting: UserAcceptItem) : Entry() {
            /**
             * Rows are matched by setting type, and itemState returns the data class itself, so a
             * changed isChecked counts as changed content for the same row.
             */
            override val itemIdentifier: Any = setting.userAcceptType
            override val itemState: Any get() = this
        }

        object Separator : Entry(), RecyclerViewItem.Unique
    }

    suspend fun updateUserAcceptSetting(type: UserAcceptSettingType, checked: Boolean) {
        PutUserAcceptSettings(activity.api).request(type.putType, checked)
    }

    override fun getItemCount() = entries.size

    // 0: title, 1: separator, 2: setting row
    override fun getItemViewType(position: Int) = when (entries[position]) {
        is Entry.TitleColumn -> 0
        is Entry.Separator -> 1
        is Entry.SettingColumn -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        // Setting rows are recognized by the binding inside a BindingViewHolder and titles by
        // holder class; separators match neither branch and get nothing bound.
        when (val binding = BindingViewHolder.binding(holder)) {
            is SettingContentsviewRowBinding -> {
                binding.bind(binding, entry)
            }
        }
        when (holder) {
            is SubHeaderViewHolder -> {
                holder.bind(entry)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> BindingViewHolder.of(
                RcBorderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            2 -> BindingViewHolder.of(
                SettingContentsviewRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            0 -> SubHeaderViewHolder(activity)
            else -> throw IllegalArgumentException("bad viewType: $viewType")
        }
    }

    /**
     * The receiver and it are the same binding, passed twice from onBindViewHolder.
     */
    private fun SettingContentsviewRowBinding.bind(
        it: SettingContentsviewRowBinding,
        entry: Any?
    ) {
        if (entry !is Entry.SettingColumn) return
        isChecked = entry.setting.isChecked
        setTitle(activity.getString(entry.setting.userAcceptType.stringRes))
        setOnChange(getActionTrackerView(entry.setting.userAcceptType).onClick { _ ->
            val originalChecked = it.isChecked!!
            val nextChecked = !originalChecked

            activity.scope.launch {
                // Example: a row showing true is tapped, so nextChecked is false and the box shows
                // off before the request; if the request throws, the box is set back to true and
                // the error is rethrown to the scope.
                try {
                    it.isChecked = nextChecked
                    updateUserAcceptSetting(entry.setting.userAcceptType, nextChecked)
                } catch (e: Throwable) {
                    it.isChecked = !nextChecked
                    throw e
                }
            }
        })
        // Applies the new title and checked state immediately, so a recycled row does not show the
        // previous entry's values for a frame.
        executePendingBindings()
    }

    private fun SubHeaderViewHolder.bind(entry: Any?) {
        if (entry !is Entry.TitleColumn) return
        title(entry.title)
    }

    fun setData(data: UserAcceptSettingItems) {
        val newEntries = mutableListOf<Entry>()
        newEntries.add(Entry.TitleColumn(activity.getString(R.string.SETTING_TITLE_PUSH)))
        // Example: three push settings and two mail settings give 1 + 3 + 1 + 1 + 2 = 8 entries.
        data.pushSettings.forEach {
            newEntries.add(Entry.SettingColumn(it))
        }
        newEntries.add(Entry.Separator)
        newEntries.add(Entry.TitleColumn(activity.getString(R.string.SETTING_TITLE_MAIL)))
        data.mailSettings.forEach {
            newEntries.add(Entry.SettingColumn(it))
        }

        // The previous list is kept so doUpdate can compare it against the new one.
        val oldEntries = entries
        entries = newEntries.toList()
        RecyclerViewItem.doUpdate(this, oldEntries, entries)
    }
}
