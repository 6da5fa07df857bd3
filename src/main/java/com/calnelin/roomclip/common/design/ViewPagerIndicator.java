/*
 * Shows page dots as a row of radio buttons that cannot be focused or clicked. RadioGroup lets
 * only one of them be checked at a time. setCount rebuilds the dots and checks the first one, and
 * setCurrentPosition clamps any index into range before checking it. An XML attribute chooses
 * between two drawables.
 */
package com.calnelin.roomclip.common.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnelin.roomclip.R;

public class ViewPagerIndicator extends RadioGroup {
    private int mCount;
    /**
     * The value -1 selects the rule drawable, and any other value, including the default 0,
     * selects the dot.
     */
    private int indicatorAppearance = 0;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        TypedArray typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        indicatorAppearance = typedAttrs.getInt(R.styleable.ViewPagerIndicator_indicator_appearance, 0);
        typedAttrs.recycle();
    }

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public void setCount(int number) {
        mCount = number;

        // Clears the old buttons so that repeated calls never stack dots.
        removeAllViews();

        for (int i = 0; i < mCount; i++) {
            RadioButton rb = new RadioButton(getContext());
            rb.setFocusable(false);
            rb.setClickable(false);
            // Before Jelly Bean MR1 the drawable is inflated here, and each button is sized to the
            // drawable's intrinsic width and height.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Drawable drawable = getResources().getDrawable(getDrawableId());
                rb.setButtonDrawable(drawable);

                LinearLayout.LayoutParams layoutParams = generateDefaultLayoutParams();
                layoutParams.width = drawable.getIntrinsicWidth();
                layoutParams.height = drawable.getIntrinsicHeight();
                rb.setLayoutParams(layoutParams);
            } else {
                rb.setButtonDrawable(getDrawableId());
            }

            addView(rb);
        }
        // -1 is clamped to 0, so the first dot is checked whenever the count is positive.
        setCurrentPosition(-1);
    }

    private int getDrawableId() {
        if (indicatorAppearance != -1) {
            return R.drawable.indicator;
        } else {
            return R.drawable.indicator_rule;
        }
    }

    public void setCurrentPosition(int pos) {
        // Clamps out-of-range values. Example: with 3 dots, 5 becomes 2, -4 becomes 0, and with 0
        // dots any value ends as -1, so nothing is checked.
        if (pos >= mCount) {
            pos = mCount - 1;
        }

        if (pos < 0) {
            if (mCount > 0) {
                pos = 0;
            } else {
                pos = -1;
            }
        }

        if (pos >= 0 && pos < mCount) {
            RadioButton rb = (RadioButton) getChildAt(pos);
            rb.setChecked(true);
        }
    }
}
