/*
 * Gives a SizeSpecifiedFrameLayout the same release-driven click: its listener is called from
 * onTouchEvent on each ACTION_UP.
 */
package com.calnelin.roomclip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calnelin.roomclip.common.design.SizeSpecifiedFrameLayout;

/**
 * Category: View
 * Class Name: EmergencySizeSpecifiedFrameLayout.java
 */
public class EmergencySizeSpecifiedFrameLayout extends SizeSpecifiedFrameLayout {
	private static final String TAG = "EmergencySizeSpecifiedFrameLayout";
	private View.OnClickListener emergentOnClickListener;

	public EmergencySizeSpecifiedFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();

		// Base handling runs first, and its result is returned unchanged whether or not the
		// listener fires.
		boolean consumed = super.onTouchEvent(event);

		if (action == MotionEvent.ACTION_UP) {
			if (emergentOnClickListener != null) {
				emergentOnClickListener.onClick(this);
			}
		}

		return consumed;
	}

	@Override
	public void setOnClickListener(View.OnClickListener l) {
		// Clickable makes the touch stream reach ACTION_UP; the listener is never passed to super.
		if (!isClickable()) {
			setClickable(true);
		}
		emergentOnClickListener = l;
	}
}
