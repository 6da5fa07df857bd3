/*
 * Filter adapter whose operator state depends on whether the current account is an operator of a
 * stored OpenChannel. updateItems diffs the items against the old and new channel, swaps the
 * items, stores the channel from OpenChannel.copy, then dispatches the changes.
 */
package app.adapter;

import app.user.ChipData;

import app.channel.OpenChannel;

import sdk.chat.ChatEntry;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class SearchItemAdapter extends BaseFilterAdapter {

    private OpenChannel filter;

    @Override
    protected boolean isOperatorSelected() {
        // Reads the field once into a local so the null check and the call use the same value.
        // Before any channel is set, nothing is operator-selected.
        OpenChannel filter = this.filter;
        if (filter == null) {
            return false;
        }
        return filter.isOperatorMember(ChatEntry.getCurrentAccount());
    }

    @Override
    protected String getLabel(Context context, ChipData item) {
        return "";
    }

    public void updateItems(List items, OpenChannel filter) {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(MemberDiffCallbacks.forChannel(getItems(), items, this.filter, filter));
        replaceItems(items);
        // The stored value, not the caller's object, becomes the old channel in the next call's
        // diff.
        this.filter = OpenChannel.copy(filter);
        result.dispatchUpdatesTo(this);
    }
}
