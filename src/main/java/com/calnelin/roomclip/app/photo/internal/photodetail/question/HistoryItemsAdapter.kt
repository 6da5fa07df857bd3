/*
 * A RecyclerView adapter that shows a photo's history items as image tags. Each row loads the item
 * image at 80dp, and a tap is tracked with the row position and item id before it opens the item
 * detail. The detail is opened with a referer built from photoId. setItems replaces the list that
 * getItemCount and onBindViewHolder read.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.question

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.common.image.ImageLoader
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.databinding.SelectableItemTagBinding
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import kotlin.math.roundToInt

internal class HistoryItemsAdapter(
    private val activity: Activity,
    private val photoId: PhotoId,
    private val section: AbstractActionTracker.Section
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<QuestionSendActivity.HistoryItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val historyItem = items[position]

        // A new tracker is built on every bind, so a tap is logged with the row's current
        // position.
        val itemTagTracker = HistoryItemsActionTracker(section, position, historyItem.itemId)

        // 80dp is converted to pixels and rounded for the image request. The safe cast below
        // always succeeds, since onCreateViewHolder only makes HistoryItemViewHolder.
        val imageSize = UnitUtils.convertDpToPx(80f, activity).roundToInt()
        (holder as? HistoryItemViewHolder)?.bind(
            activity.imageLoader.from(historyItem.image, imageSize),
            itemTagTracker.itemTag.onClick {
                // Runs inside the tracked click listener, so the tap is recorded around the
                // navigation.
                ItemOpenActions.openItemDetail(historyItem.itemId)
                    .execute(activity, ItemReferer.itemQuestionPostView(photoId))
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because every row uses the same layout.
        return HistoryItemViewHolder.create(activity)
    }

    private class HistoryItemViewHolder(private val binding: SelectableItemTagBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(imageLoader: ImageLoader, listener: View.OnClickListener) {
            binding.itemTag.setImage(imageLoader)
            binding.itemTag.setOnClickListener(listener)
        }

        companion object {
            fun create(context: Context): HistoryItemViewHolder {
                // Inflated without a parent, so the RecyclerView sets the row's layout params when
                // it attaches it.
                val binding = SelectableItemTagBinding.inflate(LayoutInflater.from(context))
                return HistoryItemViewHolder(binding)
            }
        }
    }

    private class HistoryItemsActionTracker(
        section: AbstractActionTracker.Section,
        position: Int,
        itemId: ItemId
    ) : AbstractActionTracker(section, position, itemId) {
        /**
         * The tracked view is named "item_tag"; its onClick wraps the listener passed to bind.
         */
        val itemTag = view("item_tag")
    }

    fun setItems(items: List<QuestionSendActivity.HistoryItem>) {
        this.items = items
    }
}
