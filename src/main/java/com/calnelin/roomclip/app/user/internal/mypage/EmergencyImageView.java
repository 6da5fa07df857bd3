/*
 * Image view that runs its click listener on every ACTION_UP it receives, after the default touch
 * handling has run. setOnClickListener keeps the listener in its own field and never passes it to
 * super, so the framework's click detection never calls it. No check is made that the finger
 * lifted inside the view or that the press was short.
 */
package com.calnelin.roomclip.app.user.internal.mypage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ACTION_UP のたびに登録されたクリックリスナーを呼び出す
 */
public class EmergencyImageView extends AppCompatImageView {

    private View.OnClickListener emergentOnClickListener;

    public EmergencyImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getAction();
        // super runs first so pressed state and other default handling finish before the listener
        // fires; its result is returned unchanged.
        final boolean res = super.onTouchEvent(event);

        switch (action) {
            case MotionEvent.ACTION_UP:
                if (emergentOnClickListener != null) {
                    emergentOnClickListener.onClick(this);
                }
                break;
        }

        return res;
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // A clickable view makes the default onTouchEvent claim ACTION_DOWN, which is what lets
        // the rest of the gesture, ACTION_UP included, reach this view.
        if (!isClickable()) {
            setClickable(true);
        }
        emergentOnClickListener = l;
    }
}
