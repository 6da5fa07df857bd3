/*
 * Filter adapter over blocked users that labels operators and tracks the current FilterType.
 * updateItemsWithFilter diffs both the items and the filter type, replaces the items, stores the
 * new filter, then dispatches the changes.
 */
package app.adapter;

import app.user.ChipData;

import app.user.BlockedUser;

import app.channel.FilterType;

import app.resources2.StringRefs;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class OperatorFilterAdapter extends BaseFilterAdapter {

    private FilterType filterType = FilterType.NONE;

    protected String operatorLabel(Context context, BlockedUser item) {
        // getLabel casts every item to BlockedUser, so the items passed in must be BlockedUser.
        // Only the OPERATOR role gets the operator text; every other role gets an empty label.
        if (item.getRole() == FilterType.OPERATOR) {
            return context.getString(StringRefs.textOperator);
        }
        return "";
    }

    @Override
    protected boolean isOperatorSelected() {
        return filterType == FilterType.OPERATOR;
    }

    @Override
    protected String getLabel(Context context, ChipData item) {
        return operatorLabel(context, (BlockedUser) item);
    }

    public void updateItemsWithFilter(List items, FilterType newFilter) {
        // Uses the stored filter as the old one, so it must run before filterType is replaced.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(MemberDiffCallbacks.forRole(getItems(), items, filterType, newFilter));
        replaceItems(items);
        this.filterType = newFilter;
        result.dispatchUpdatesTo(this);
    }
}
