/*
 * Lays out adapter items as a vertical stack of horizontal rows with columnCount items each. Every
 * item gets an equal share of the row width through layout weights, and there is no scrolling or
 * view recycling. Setting an adapter, and any later data change, removes all rows and asks the
 * adapter for every item view again. A click on any item is forwarded as a click on this whole
 * view.
 */
package com.calnelin.roomclip.common.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.calnelin.roomclip.R;

public class UnscrollGridView extends LinearLayout {

    public interface OnItemClickListener {
    }

    /**
     * The spacing values are used directly as margins, so they are in pixels.
     */
    private int horizontalSpacing = 4;
    private int verticalSpacing = 4;
    private int columnCount = 3;
    private ArrayAdapter adapter;

    public UnscrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.TOP);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnscrollGridView);
        // Falls back to 3 columns when the attribute is absent.
        this.columnCount = a.getInt(R.styleable.UnscrollGridView_columnCount, 3);
        // The adapter is still null here, so this builds nothing; rows appear once setAdapter
        // runs.
        prepareViews();
    }

    /**
     * Splits 0..range-1 into consecutive groups of size group, with the last group possibly
     * shorter. For example, range 7 and group 3 give {0,1,2}, {3,4,5}, {6}. Range 0 gives one
     * empty group, because (0 - 1) / 3 is 0 in integer division. A group size of 0 would throw
     * ArithmeticException.
     */
    private int[][] createNumberGroups(int range, int group) {
        int groupCount = ((range - 1) / group) + 1;
        int[][] groups = new int[groupCount][];
        for (int i = 0; i < groups.length; i++) {
            int start = i * group;
            int groupRange = Math.min(group, range - start);
            groups[i] = new int[groupRange];
            for (int j = 0; j < groupRange; j++) {
                groups[i][j] = start + j;
            }
        }
        return groups;
    }

    private void prepareViews() {
        if (adapter != null) {
            int[][] groupSeed = createNumberGroups(adapter.getCount(), columnCount);
            for (int[] group : groupSeed) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                // Setting the weight sum to columnCount keeps items in a short last row the same
                // width as in full rows, leaving the remaining space empty.
                row.setWeightSum(columnCount);
                LinearLayout.LayoutParams rowP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowP.gravity = Gravity.TOP;
                // Compares array identity, so only the final row goes without a bottom margin.
                if (group != groupSeed[groupSeed.length - 1]) {
                    rowP.bottomMargin = verticalSpacing;
                }
                row.setLayoutParams(rowP);
                addView(row);
                for (final int i : group) {
                    // Passing null as convertView makes the adapter create a fresh view for every
                    // item on each rebuild.
                    View view = adapter.getView(i, null, this);
                    LayoutParams itemP = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
                    itemP.gravity = Gravity.LEFT;
                    // The last item in each row gets no right margin, so spacing appears only
                    // between columns.
                    if (i != group[group.length - 1]) {
                        itemP.rightMargin = horizontalSpacing;
                    }
                    view.setLayoutParams(itemP);
                    // Replaces any click listener the adapter set on the item view. The click is
                    // passed on as performClick on this grid, which does not say which item was
                    // pressed.
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            performClick();
                        }
                    });
                    row.addView(view, itemP);
                }
            }
        }
    }

    public ArrayAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ArrayAdapter adapter) {
        this.adapter = adapter;
        // Each call registers another observer and never unregisters; rows are built now and
        // rebuilt whenever the adapter's data changes.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                removeAllViews();
                prepareViews();
            }
        });
        removeAllViews();
        prepareViews();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    }
}
