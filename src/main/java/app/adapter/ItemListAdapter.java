/*
 * RecyclerView adapter that shows messages as themed preview rows and reports row clicks. setItems
 * diffs the held list against the new one with a nested DiffUtil callback, replaces the contents,
 * then dispatches the computed changes. onCreateViewHolder inflates an ItemBinding under the theme
 * named by the listPreviewTheme attribute. Each holder looks up its item by adapter position when
 * it is clicked, and it reads the click listener at click time, so the listener can be set before
 * or after rows exist.
 */
package app.adapter;

import app.user.ChipData;

import app.binding.ItemBinding;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.AttrRefs;

import app.listener.ItemClickListener;

import app.viewholder.BindingViewHolder2;

import java.util.ArrayList;
import java.util.List;

import app.message2.BaseMessage;

public class ItemListAdapter extends BaseRecyclerAdapter {

    /**
     * The adapter's own list; setItems copies elements into it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private final List<BaseMessage> items = new ArrayList<>();
    private ItemClickListener clickListener;

    private void applyItems(List<BaseMessage> newItems) {
        // The callback holds a reference to items, so the diff is calculated before items is
        // cleared. Updates are dispatched only after the new contents are in place, so the rebinds
        // that follow read the new messages.
        ItemListDiffCallback callback = new ItemListDiffCallback(items, newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        items.clear();
        items.addAll(newItems);
        result.dispatchUpdatesTo(this);
    }

    public BaseMessage getItem(int position) {
        return items.get(position);
    }

    public ItemClickListener getClickListener() {
        return this.clickListener;
    }

    public void bindItem(BindingViewHolder2 holder, int position) {
        BaseMessage item = getItem(position);
        // Binding goes through the holder's own bind, which casts the item back to BaseMessage.
        holder.bind(item);
    }

    @NonNull
    @Override
    public BindingViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TypedValue typedValue = new TypedValue();
        // Inflating through a ContextThemeWrapper applies the list preview style to these rows
        // only, leaving the parent's theme unchanged.
        parent.getContext().getTheme().resolveAttribute(AttrRefs.listPreviewTheme, typedValue, true);
        int listPreview = typedValue.resourceId;
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), listPreview);
        ItemBinding binding = ItemBinding.inflate(
                LayoutInflater.from(contextThemeWrapper),
                parent,
                false);
        return new ClickableItemViewHolder(binding);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ClickableItemViewHolder
        // instances.
        this.bindItem((BindingViewHolder2) holder, position);
    }

    /**
     * The raw list is passed on without a check. Its elements must be BaseMessage, or the diff and
     * the later casts fail.
     */
    public void setItems(List list) {
        applyItems(list);
    }

    /**
     * Static, so it holds no reference to the adapter and compares only the two lists it is given.
     */
    private static class ItemListDiffCallback extends DiffUtil.Callback {

        private final List<BaseMessage> oldItems;
        private final List<BaseMessage> newItems;

        public ItemListDiffCallback(List<BaseMessage> oldItems, List<BaseMessage> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            BaseMessage oldItem = oldItems.get(oldItemPosition);
            BaseMessage newItem = newItems.get(newItemPosition);
            // Identity here relies on BaseMessage.equals, unlike the other callbacks, which match
            // items by request id or message id.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            BaseMessage oldItem = oldItems.get(oldItemPosition);
            BaseMessage newItem = newItems.get(newItemPosition);
            ChipData oldEntry = oldItem.getSender();
            ChipData newEntry = newItem.getSender();
            // A missing old sender always counts as changed.
            if (oldEntry == null) {
                return false;
            }
            if (!oldEntry.equals(newEntry)) {
                return false;
            }
            String name = oldEntry.getNickname();
            // Nickname and profile URL are compared explicitly in addition to equals, so a rebind
            // follows whenever either string changes.
            if (!newEntry.getNickname().equals(name)) {
                return false;
            }
            String image = oldEntry.getProfileUrl();
            if (!newEntry.getProfileUrl().equals(image)) {
                return false;
            }
            // The final result is whether the message text matches.
            String time = oldItem.getText();
            return newItem.getText().equals(time);
        }
    }

    private class ClickableItemViewHolder extends BindingViewHolder2 {

        private final ItemBinding binding;

        public ClickableItemViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                // The position is read at click time because the row may have moved since it was
                // bound. NO_POSITION, for example during a pending removal, drops the click.
                int position = this.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && outer().clickListener != null) {
                    BaseMessage item = outer().getItem(position);
                    outer().clickListener.onItemClick(v, position, item);
                }
            });
        }

        @Override
        public void bind(Object item) {
            this.bindItem((BaseMessage) item);
        }

        public void bindItem(BaseMessage item) {
            binding.itemPreview.bind(item);
        }

        /**
         * Gives the click lambda explicit access to the enclosing adapter's listener and items.
         */
        private ItemListAdapter outer() {
            return ItemListAdapter.this;
        }
    }
}
