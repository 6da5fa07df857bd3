/*
 * A ScrollView whose scrolling can be switched off at runtime. While scrollEnabled is false, both
 * touch hooks return false without reaching ScrollView's own handling, so touches neither start a
 * scroll nor get intercepted from children. Scrolling starts enabled.
 */
package com.calnelin.roomclip.app.item.external;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public final class ItemLocationPointingScrollView extends ScrollView {
    private boolean scrollEnabled;

    public ItemLocationPointingScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final boolean getScrollEnabled() {
        return this.scrollEnabled;
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The short-circuit skips super entirely when disabled, so ScrollView's own handling never
        // sees these events.
        return this.scrollEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return this.scrollEnabled && super.onTouchEvent(motionEvent);
    }

    public final void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public ItemLocationPointingScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Enabled by default; the two-argument constructor arrives here with defStyleAttr 0.
        this.scrollEnabled = true;
    }
}
