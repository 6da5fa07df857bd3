/*
 * RecyclerView adapter that shows open channels as themed preview rows, with click and long-click
 * callbacks. setItems keeps two forms of the data: the flat channel list used for binding and
 * counting, and a grouped list from ItemGroups that GroupedDiffCallback compares to compute the
 * update. Both are replaced before the diff is dispatched, so rebinds read the new channels.
 * Listeners are attached on every bind and read when the event fires.
 */
package app.adapter;

import app.channel.OpenChannel;

import app.binding.OpenChannelPreviewBinding;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.AttrRefs;

import app.listener.ItemClickListener;
import app.listener.ItemLongPressListener;

import app.diff.GroupedDiffCallback;
import app.diff.ItemGroups;

import app.viewholder.BindingViewHolder2;

import java.util.ArrayList;
import java.util.List;

public class ListItemAdapter extends BaseRecyclerAdapter {

    private final List<OpenChannel> items = new ArrayList<>();
    /**
     * The grouped form of the last list passed to setItems, kept only to diff against the next
     * one; it is empty before the first call.
     */
    private List groupedItems = new ArrayList<>();
    private ItemClickListener clickListener;
    private ItemLongPressListener longClickListener;

    public OpenChannel getItem(int position) {
        return items.get(position);
    }

    public ItemClickListener getClickListener() {
        return clickListener;
    }

    public ItemLongPressListener getLongClickListener() {
        return longClickListener;
    }

    public void bindItem(BindingViewHolder2 holder, int position) {
        OpenChannel item = getItem(position);
        holder.bind(item);
        // Listeners are set again on each bind, replacing those left from the row's previous use.
        // They look up the position when the event fires instead of using the position at bind
        // time.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && clickListener != null) {
                clickListener.onItemClick(v, adapterPosition, getItem(adapterPosition));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && longClickListener != null) {
                longClickListener.onItemLongClick(v, adapterPosition, getItem(adapterPosition));
                // Returning true consumes the long press. With no listener or no valid position,
                // false is returned so the press is not consumed.
                return true;
            }
            return false;
        });
    }

    @NonNull
    @Override
    public BindingViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TypedValue typedValue = new TypedValue();
        // Inflating through a ContextThemeWrapper applies the list preview style to these rows
        // only.
        parent.getContext().getTheme().resolveAttribute(AttrRefs.listPreviewTheme, typedValue, true);
        int listPreview = typedValue.resourceId;
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), listPreview);
        OpenChannelPreviewBinding binding = OpenChannelPreviewBinding.inflate(
                LayoutInflater.from(contextThemeWrapper),
                parent,
                false
        );
        return new PlainItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Counts the flat channel list; the grouped list is used only for diffing.
        return items.size();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(ItemLongPressListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindItem((BindingViewHolder2) holder, position);
    }

    public void setItems(List<OpenChannel> items) {
        // Groups the incoming channels first, so the diff compares the previous grouped snapshot,
        // still held in this.groupedItems, with the new local one.
        List groupedItems = ItemGroups.group(items);
        GroupedDiffCallback callback =
                new GroupedDiffCallback(this.groupedItems, groupedItems);
        // Computed before either field is replaced. Storing the new groupedItems first would diff
        // the new list against itself.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);

        this.items.clear();
        this.items.addAll(items);
        // The local groupedItems shadows the field, and this line stores it for the next call.
        this.groupedItems = groupedItems;
        result.dispatchUpdatesTo(this);
    }

    /**
     * Only binds the channel to the preview view; click handling is attached by the adapter in
     * bindItem.
     */
    private static class PlainItemViewHolder extends BindingViewHolder2 {

        private final OpenChannelPreviewBinding binding;

        PlainItemViewHolder(OpenChannelPreviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Object item) {
            this.bindItem((OpenChannel) item);
        }

        public void bindItem(OpenChannel item) {
            binding.openChannelPreview.bind(item);
        }
    }
}
