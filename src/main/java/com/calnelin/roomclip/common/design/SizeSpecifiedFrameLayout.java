/*
 * Frame layout that can derive one dimension from the other using a height-to-width ratio. The
 * ratio comes from an XML attribute or the setter, and the value -1 turns the behavior off.
 */
package com.calnelin.roomclip.common.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.calnelin.roomclip.R;

public class SizeSpecifiedFrameLayout extends FrameLayout {

    private float heightRatio;

    public SizeSpecifiedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SizeSpecifiedFrameLayout);
        // A missing attribute yields -1, which onMeasure treats as no ratio.
        this.heightRatio = a.getFloat(R.styleable.SizeSpecifiedFrameLayout_specifiedHeightRatio, -1.0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact comparison: only -1 itself falls back to normal measuring; every other value,
        // including 0, is applied.
        if (heightRatio == -1.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int parentHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // An exact width takes precedence: height = width × ratio, for example width 400 and ratio
        // 0.75 force an exact height of 300.
        if (parentWidthMode == MeasureSpec.EXACTLY) {
            int measuredHeight = (int) (parentWidth * heightRatio);
            int measureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, measureSpec);
            return;
        }
        // Used only when the width is not exact: width = height ÷ ratio, for example height 300
        // and ratio 0.75 force an exact width of 400.
        if (parentHeightMode == MeasureSpec.EXACTLY) {
            int measuredWidth = (int) (parentHeight / heightRatio);
            int measureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, heightMeasureSpec);
            return;
        }
        // With neither dimension exact, the ratio is ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Does not request a new layout itself; the value takes effect on the next measure pass.
     */
    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }
}
