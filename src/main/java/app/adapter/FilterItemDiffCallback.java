/*
 * DiffUtil callback that compares two message lists shown under an old and a new OpenChannel.
 * Items are matched by request id, or by message id when the request id is empty. Their contents
 * are compared on sending status, update time, the channel's frozen flag and thread info, and
 * optionally on the item's group position among its neighbours. A null old channel makes every
 * content check report a change.
 */
package app.adapter;

import app.channel.OpenChannel;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.message2.BaseMessage;

import app.utils.NeighborComparator;

import app.params.ViewConfig;

class FilterItemDiffCallback extends DiffUtil.Callback {

    private final List<BaseMessage> oldItems;
    private final List<BaseMessage> newItems;
    /**
     * When true, areContentsTheSame also compares each item's group position, worked out from its
     * previous and next neighbours.
     */
    private final boolean compareNeighbors;
    /**
     * Passed into a freshly built ViewConfig for NeighborComparator; every other setting of that
     * config keeps its builder default.
     */
    private final boolean strictMode;
    private final OpenChannel oldFilter;
    private final OpenChannel newFilter;

    public FilterItemDiffCallback(
            OpenChannel oldFilter,
            OpenChannel newFilter,
            List<BaseMessage> oldItems,
            List<BaseMessage> newItems,
            boolean compareNeighbors,
            boolean strictMode) {
        this.oldFilter = oldFilter;
        this.newFilter = newFilter;
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.compareNeighbors = compareNeighbors;
        this.strictMode = strictMode;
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
        return getItemKey(oldItem).equals(getItemKey(newItem));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // With no old channel nothing can be shown to be unchanged, so every matched item is
        // reported as changed and rebound.
        if (oldFilter == null) {
            return false;
        }
        BaseMessage oldItem = oldItems.get(oldItemPosition);
        BaseMessage newItem = newItems.get(newItemPosition);
        // Repeats the identity check so that a pair whose keys differ is never reported as having
        // the same content.
        if (!areItemsTheSame(oldItemPosition, newItemPosition)) {
            return false;
        }

        if (oldItem.getSendingStatus() != newItem.getSendingStatus()) {
            return false;
        }
        if (oldItem.getUpdatedAt() != newItem.getUpdatedAt()) {
            return false;
        }

        if (oldFilter.isFrozen() != newFilter.isFrozen()) {
            return false;
        }

        // Thread info counts as changed when it appears where there was none, or when the old
        // value does not equal the new one. Both null counts as unchanged.
        if (oldItem.getThreadInfo() == null && newItem.getThreadInfo() != null) {
            return false;
        } else if ((oldItem.getThreadInfo() != null && !oldItem.getThreadInfo().equals(newItem.getThreadInfo()))) {
            return false;
        }

        if (compareNeighbors) {
            // Neighbours outside the list are null. For example, at position 0 the previous item
            // is null, and the next one is the item at position 1 only if the list holds at least
            // two items.
            BaseMessage oldPrev = oldItemPosition - 1 < 0 ? null : oldItems.get(oldItemPosition - 1);
            BaseMessage newPrev = newItemPosition - 1 < 0 ? null : newItems.get(newItemPosition - 1);
            BaseMessage oldNext =
                    oldItemPosition + 1 >= oldItems.size() ? null : oldItems.get(oldItemPosition + 1);
            BaseMessage newNext =
                    newItemPosition + 1 < newItems.size() ? newItems.get(newItemPosition + 1) : null;

            // A neighbour change can move an item, say from the middle of a group to its end,
            // without touching the item itself. Equal group positions are therefore required for
            // the item to count as unchanged.
            return NeighborComparator.getGroupPosition(
                    oldPrev, oldItem, oldNext, new ViewConfig.ViewConfigBuilder().setStrictMode(strictMode).build())
                    == NeighborComparator.getGroupPosition(
                    newPrev, newItem, newNext, new ViewConfig.ViewConfigBuilder().setStrictMode(strictMode).build());
        }

        return true;
    }

    private String getItemKey(BaseMessage item) {
        // A null or empty request id falls back to the message id as text; for example, message id
        // 42 gives the key "42".
        if (TextUtils.isEmpty(item.getRequestId())) {
            return String.valueOf(item.getMessageId());
        }
        try {
            return item.getRequestId();
        } catch (Exception e) {
            return String.valueOf(item.getMessageId());
        }
    }
}
