/*
 * Square frame layout: its height is set to its measured width times a fixed ratio of 1.0, and its
 * children are then measured again inside that box.
 */
package com.calnelin.roomclip.common.design;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FixedRatioFrameLayout extends FrameLayout {

    private final double aspectRatio = 1.0;

    public FixedRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring through super first gives getMeasuredWidth its value from the parent spec; the
        // height the parent offered is then replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = (int) (width * aspectRatio);
        setMeasuredDimension(width, height);
        // Children get AT_MOST specs, so they may be smaller than the square but not larger; for
        // example, width 300 limits children to 300 by 300.
        measureChildren(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        );
    }

    public FixedRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
