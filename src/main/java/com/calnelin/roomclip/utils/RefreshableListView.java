/*
 * Watches raw touch events to detect a downward pull that starts while the list is scrolled to the
 * top. It takes no events away from the ListView's own scrolling.
 */
package com.calnelin.roomclip.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView with pull to refresh: pulling down from the top of the list by more than the threshold
 * and letting go calls the OnRefreshListener once, until completeRefreshing is called.
 */
public class RefreshableListView extends ListView {

    private static final int PULL_THRESHOLD_DP = 64;

    private OnRefreshListener onRefreshListener;
    private boolean refreshing = false;
    /**
     * -1 means no pull is being tracked; any value from 0 up is the y position where the list was
     * first seen at the top.
     */
    private float pullStartY = -1;

    public RefreshableListView(Context context) {
        super(context);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void completeRefreshing() {
        refreshing = false;
    }

    private boolean isAtTop() {
        // The list is at the top when the first item is shown and its top edge is not above the
        // padding; an empty list counts as at the top.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = isAtTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Lets a gesture that began mid-list start a pull once scrolling reaches the top.
                if (pullStartY < 0 && isAtTop()) {
                    pullStartY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // This is 64 dp in pixels: at a density of 2.0 the finger must travel more than
                // 128 px.
                float threshold = PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
                if (pullStartY >= 0 && ev.getY() - pullStartY > threshold && !refreshing && onRefreshListener != null) {
                    refreshing = true;
                    onRefreshListener.onRefresh(this);
                }
                pullStartY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                pullStartY = -1;
                break;
        }
        // Every event is always forwarded, so normal scrolling and clicks keep working.
        return super.onTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onRefresh(RefreshableListView listView);
    }
}
