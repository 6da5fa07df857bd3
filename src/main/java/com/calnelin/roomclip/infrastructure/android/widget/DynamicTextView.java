/*
 * On every measure pass, a multi-line text view restarts from its default text size and lowers it
 * one pixel at a time until the unconstrained text width fits the width offered by the parent. The
 * public setTextSize overrides record each size set by a caller, converted to pixels, as that
 * default. The shrink steps go through private setters that leave the default alone. setText
 * requests a layout so that new text is fitted again.
 */
package com.calnelin.roomclip.infrastructure.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnelin.roomclip.infrastructure.android.UnitUtils;

/**
 * DynamicTextView shrinks its text size step by step until the text fits
 * within the measured width, but not below the configured minimum size.
 */

public class DynamicTextView extends AppCompatTextView {

    /**
     * Pixel floor for shrinking; it stays 0 until setMinTextSizeInDp is called.
     */
    private float minTextSize;
    private float defaultTextSize;

    public DynamicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultTextSize = getTextSize();
        setSingleLine(false);
    }

    /**
     * Converts a size in the given unit to pixels.
     */
    private float rawTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;
        // Without a context, the system resources supply the display metrics.
        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }
        return TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
    }

    private void setCurrentTextSize(float size) {
        super.setTextSize(size);
    }

    @Override
    public void setTextSize(float size) {
        setCurrentTextSize(size);
        defaultTextSize = rawTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        setCurrentTextSize(unit, size);
        defaultTextSize = rawTextSize(unit, size);
    }

    private void setCurrentTextSize(int unit, float size) {
        super.setTextSize(unit, size);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int targetWidth = MeasureSpec.getSize(widthMeasureSpec);
        float size = defaultTextSize;
        setCurrentTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // Measuring with an UNSPECIFIED width gives the width the text wants without any parent
        // limit.
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        while (true) {
            super.onMeasure(w, heightMeasureSpec);
            // The loop stops when the text fits, when the parent offers no width, or when another
            // step would reach the floor. For example, with a default of 40 px and a minimum of 30
            // px, the size goes no lower than 31.
            if (targetWidth > getMeasuredWidth() || targetWidth <= 0 || size - 1f <= minTextSize) {
                break;
            }
            size -= 1f;
            setCurrentTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        // A final pass measures again under the real width spec at the chosen size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMinTextSizeInDp(float size) {
        this.minTextSize = UnitUtils.convertDpToPx(size, getContext());
    }

}
