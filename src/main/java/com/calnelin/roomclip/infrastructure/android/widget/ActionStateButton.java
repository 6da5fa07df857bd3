/*
 * An image view with a boolean on flag that is exposed to drawables as the state_on attribute, so
 * a state-list drawable can switch images whenever setOn changes it.
 */
package com.calnelin.roomclip.infrastructure.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnelin.roomclip.R;

public class ActionStateButton extends AppCompatImageView {

    private static final int[] STATE_ON = new int[] { R.attr.state_on };

    private boolean isOn;

    public ActionStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        if (isOn != on) {
            isOn = on;
            refreshDrawableState();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (isOn) {
            // One extra slot is requested so that mergeDrawableStates has room to append state_on.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            View.mergeDrawableStates(drawableState, STATE_ON);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }
}
