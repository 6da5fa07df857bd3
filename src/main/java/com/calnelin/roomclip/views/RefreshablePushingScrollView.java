/*
 * Shows a header view and a body view, both supplied by a RefreshablePushingScrollContainer, as
 * the only two rows of a refreshable list, and keeps the header's content at the list top while
 * its row scrolls up. init wraps each supplied view in its own FrameLayout and installs an adapter
 * that hands out those two containers. On every draw, onDraw shifts the header's child down by
 * however far the header row has scrolled above the list, then reports the header's top and bottom
 * edges to the optional OnPushingScrollListener.
 */
package com.calnelin.roomclip.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.calnelin.roomclip.utils.RefreshableListView;

public class RefreshablePushingScrollView extends RefreshableListView {

    private static final String TAG = RefreshablePushingScrollView.class.getSimpleName();

    /**
     * Row 0 of the list; its single child is the header view that onDraw lays out again on every
     * draw.
     */
    private FrameLayout headerContainer;
    /**
     * Row 1 of the list, holding the body view; its top is used as the header's bottom edge once
     * the header row is no longer a child of this list.
     */
    private FrameLayout bodyContainer;

    private OnPushingScrollListener onPushingScrollListener;

    public RefreshablePushingScrollView(Context context, RefreshablePushingScrollContainer listFragment) {
        super(context);
        init(context, listFragment);
    }

    public FrameLayout getBodyContainer() {
        return bodyContainer;
    }

    /**
     * Called once from the constructor; both containers must exist before setAdapter, because the
     * adapter returns them as rows.
     */
    private void init(Context context, RefreshablePushingScrollContainer listFragment) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerContainer = new FrameLayout(context);
        View headerView = prepareHeaderView(context, listFragment, inflater);
        headerView.setDuplicateParentStateEnabled(false);
        headerContainer.addView(headerView, new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        bodyContainer = new FrameLayout(context);
        View bodyView = prepareBodyView(context, listFragment, inflater);
        bodyView.setDuplicateParentStateEnabled(false);
        bodyContainer.addView(bodyView, new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        bodyContainer.setBackgroundColor(Color.TRANSPARENT);

        setAdapter(new CustomAdapter(context));
    }

    private View prepareHeaderView(Context context, RefreshablePushingScrollContainer listFragment, LayoutInflater inflater) {
        return listFragment.prepareHeaderView(context, inflater);
    }

    private View prepareBodyView(Context context, RefreshablePushingScrollContainer listFragment, LayoutInflater inflater) {
        return listFragment.prepareBodyView(context, inflater);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The header row's top goes negative once it scrolls above the list, e.g. a 200px header
        // scrolled by 50px gives -50.
        int scrollY = headerContainer.getTop();
        View view = headerContainer.getChildAt(0);
        // Moving the child down by the scrolled distance cancels the scroll: with top -50 the
        // child is laid out at 50..250 inside a 200px container, so on screen it starts at the
        // list top and is clipped from below as the container moves up.
        if (scrollY < 0) {
            view.layout(view.getLeft(), -scrollY, view.getRight(), view.getMeasuredHeight() - scrollY);
        } else {
            view.layout(view.getLeft(), 0, view.getRight(), view.getMeasuredHeight());
        }

        if (onPushingScrollListener != null) {
            // The header container's parent is this list only while it is an attached row;
            // otherwise the header position is derived from the body row instead.
            boolean full = headerContainer.getParent() == this;
            if (full) { // the header is still attached to the list
                // Reports the container's own edges, e.g. (-50, 150) for the 200px header scrolled
                // by 50px.
                onPushingScrollListener.onScroll(scrollY, headerContainer.getMeasuredHeight() + scrollY);
            } else { // the header is scrolled outside
                // The header is taken to end where the body row begins, so its top is that point
                // minus the header height.
                int headerBottom = bodyContainer.getTop();
                onPushingScrollListener.onScroll(headerBottom - headerContainer.getMeasuredHeight(), headerBottom);
            }
        }
    }

    public void setOnPushingScrollListener(OnPushingScrollListener onPushingScrollListener) {
        this.onPushingScrollListener = onPushingScrollListener;
    }

    public int getHeaderHeight() {
        return headerContainer.getMeasuredHeight();
    }

    public FrameLayout getHeaderContainer() {
        return this.headerContainer;
    }

    /**
     * Fixed two-row adapter: position 0 returns the header container and any other position the
     * body container; convertView is ignored, so the same two views are always returned.
     */
    private class CustomAdapter extends ArrayAdapter<Object> {

        public CustomAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return headerContainer;
            } else {
                return bodyContainer;
            }
        }
    }

    /**
     * Receives the header's top and bottom in list coordinates on each draw while a listener is
     * set.
     */
    public interface OnPushingScrollListener {
        void onScroll(int headerTop, int headerBottom);
    }
}
