/*
 * Filter adapter that tracks the current FilterType and reports operator selection from it.
 * updateItems diffs the old and new members together with the old and new filter type, swaps the
 * items, records the new type, then dispatches the changes. Rows get an empty label.
 */
package app.adapter;

import app.user.ChipData;

import app.channel.FilterType;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class OperatorAdapter extends BaseFilterAdapter {

    private FilterType filterType = FilterType.NONE;

    @Override
    protected boolean isOperatorSelected() {
        return filterType == FilterType.OPERATOR;
    }

    @Override
    protected String getLabel(Context context, ChipData item) {
        return "";
    }

    public void updateItems(List items, FilterType filterType) {
        // The diff receives the previous filter type before this.filterType is overwritten below.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(MemberDiffCallbacks.forRole(getItems(), items, this.filterType, filterType));
        replaceItems(items);
        this.filterType = filterType;
        result.dispatchUpdatesTo(this);
    }
}
