/*
 * Abstract ListView subclass that forwards construction and drawing to ListView and declares a
 * scroll listener type and scroll-tracking fields.
 */
package com.calnelin.roomclip.common.design;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ListView;

public abstract class ObservableListView extends ListView {

    public interface OnListScrollListener {
    }

    private int currentTop = -1;
    private int totalScrollAmount = 0;
    private int currentTopPosition;
    private int currentTopHeight;

    public ObservableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The two-argument form is the one layout inflation calls when this view is declared in XML.
     */
    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableListView(Context context) {
        super(context);
    }

    public void setOnListScrollListener(OnListScrollListener onListScrollListener) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
