/*
 * Shows a list of strings in a RecyclerView, each bound to a suggested-reply view, and reports
 * taps to an optional listener. Assigning items diffs the old list against the new one on the
 * calling thread and dispatches fine-grained updates. The orientation fixed at construction
 * decides item width, and a tap resolves the holder's current position back to an index in items.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SuggestedReplyBinding
import app.listener.ItemClickListener
import app.viewholder.BindingViewHolder
import app.layout.Orientation

class StringAdapter(
    val direction: Orientation,
) : BaseRecyclerAdapter<String, StringAdapter.StringViewHolder>() {

    var listener: ItemClickListener? = null

    /**
     * The diff is computed before field is replaced, because the callback needs the old list;
     * field is set before dispatch so any rebinding reads the new items. For example, ["a","b"] to
     * ["b"] gives one removal at position 0.
     */
    var items: List<String> = emptyList()
        set(value) {
            val diffCallback = ListDiffCallback(
                items,
                value,
            )
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            field = value
            diffResult.dispatchUpdatesTo(this)
        }

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = SuggestedReplyBinding.inflate(inflater, parent, false)
        val holder = StringViewHolder(binding)
        val view = holder.binding.root
        val layoutParams = view.layoutParams
        // Horizontal lists size items to their content, vertical lists stretch them across the width
        layoutParams.width = when (direction) {
            Orientation.HORIZONTAL -> ViewGroup.LayoutParams.WRAP_CONTENT
            Orientation.VERTICAL -> ViewGroup.LayoutParams.MATCH_PARENT
        }
        view.layoutParams = layoutParams
        // Set once per holder, so the position is looked up at tap time rather than captured here.
        holder.binding.suggestedReplyView.setOnClickListener { view ->
            onItemClick(
                holder = holder,
                view = view,
            )
        }

        return holder
    }

    private fun onItemClick(holder: StringViewHolder, view: View) {
        val position = holder.absoluteAdapterPosition
        // A holder being removed or not yet laid out reports NO_POSITION, and the tap is then
        // ignored.
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)
        // indexOf returns the first match, so in ["ok","ok"] a tap on the second item reports
        // index 0.
        val index = items.indexOf(item)
        if (index != -1) {
            val itemClickListener = listener
            if (itemClickListener != null) {
                itemClickListener.onItemClick(
                    view = holder.binding.root,
                    index = index,
                    data = item,
                )
            }
        }
    }

    override fun getItemCount() = items.size

    class StringViewHolder(
        val binding: SuggestedReplyBinding,
    ) : BindingViewHolder<String>(binding.root) {

        override fun bind(item: String) {
            binding.suggestedReplyView.bind(item)
        }
    }

    /**
     * Strings are compared by equality for both identity and contents, so an edited string shows
     * as a removal plus an insertion, never as a change.
     */
    private class ListDiffCallback(
        private val oldItems: List<String>,
        private val newItems: List<String>,
    ) : DiffUtil.Callback() {

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun getNewListSize() = newItems.size

        override fun getOldListSize() = oldItems.size
    }
}
