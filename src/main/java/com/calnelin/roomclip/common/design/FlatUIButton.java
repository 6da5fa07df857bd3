/*
 * Builds a horizontal button from an icon and a label, styled by XML attributes, that can act as a
 * two-state toggle. Each constructor reads the attributes first, then creates the child views,
 * then lays them out. init() depends on the icon size, text size, toggle mode and padding flags
 * that readAttrs() sets. setButtonView() chooses the icon, text, background and text color for the
 * plain, on or off state. A click reports the current state to the listener before any automatic
 * flip. ViewTracker wraps a listener so that each click is also logged.
 */
package com.calnelin.roomclip.common.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;

import static com.calnelin.roomclip.infrastructure.android.UnitUtils.convertDpToPx;
import static com.calnelin.roomclip.infrastructure.android.UnitUtils.convertSpToPx;

/**
 * Flat button with an icon beside its text, optionally acting as a toggle
 */
public class FlatUIButton extends LinearLayout {

    private static final String TAG = "FlatUIButton";
    /**
     * Created in the constructors before init(), which adds both to the layout.
     */
    private ImageView icon;
    private TextView textView;

    private boolean isToggleOn;
    private boolean isToggleMode;
    private boolean isToggleAuto;
    private int mIconSize;
    private int mTextSize;
    @Nullable
    private String mOnText;
    @Nullable
    private String mOffText;
    @Nullable
    private String mText;
    @DrawableRes
    private int mIcon;
    /**
     * A value of 0 means no icon for that state, so setButtonView hides the ImageView.
     */
    @DrawableRes
    private int mIconOnResouceId;
    @DrawableRes
    private int mIconOffResouceId;
    @Nullable
    private OnButtonToggleListener onButtonToggleListener;
    /**
     * True when the XML does not set the side explicitly. In that case init() applies a default of
     * 8dp to that side.
     */
    private boolean resetPaddingLeft;
    private boolean resetPaddingRight;

    public FlatUIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before init(), which reads mIconSize, mTextSize, isToggleMode and the padding
        // flags.
        readAttrs(context, attrs);
        icon = new ImageView(context);
        textView = new TextView(context);
        init(context);
    }

    public FlatUIButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs);
        icon = new ImageView(context);
        textView = new TextView(context);
        init(context);
    }

    public void setOnButtonToggleListener(OnButtonToggleListener onButtonToggleListener) {
        this.onButtonToggleListener = onButtonToggleListener;
    }

    private void init(final Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

        icon.setAdjustViewBounds(true);
        final LayoutParams iconParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, mIconSize);
        iconParams.gravity = Gravity.CENTER_VERTICAL | Gravity.START; // StartVertical
        icon.setLayoutParams(iconParams);
        addView(icon, iconParams);

        // mTextSize is already in pixels, so the unit is given as PX to avoid scaling it twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setGravity(Gravity.CENTER);
        final LayoutParams textLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.leftMargin = (int) convertDpToPx(6, context);
        textLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Weight 1 lets the label take the space the icon leaves.
        textLayoutParams.weight = 1;
        addView(textView, textLayoutParams);
        // Toggle buttons start in the off state and plain buttons use the plain resources.
        setButtonView(isToggleMode, false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonToggleListener != null) {
                    // The listener gets the state from before the click, since the flip below
                    // happens afterwards.
                    onButtonToggleListener.onToggleClick(FlatUIButton.this, isToggleOn);
                }
                // Flips only when the button is in toggle mode and autoChange is on (the default).
                // Otherwise the listener must call setToggleOn itself.
                if (isToggleMode && isToggleAuto) {
                    setToggleOn(!isToggleOn);
                }
            }
        });
        // Only the paddingLeft and paddingRight attributes are checked. A side that was not given
        // gets 8dp, and a side that was given keeps its value.
        setPadding(resetPaddingLeft ? (int) convertDpToPx(8, context) : getPaddingLeft(),
                getPaddingTop(),
                resetPaddingRight ? (int) convertDpToPx(8, context) : getPaddingRight(),
                getPaddingBottom());
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlatUIButton);
        mOnText = typedArray.getString(R.styleable.FlatUIButton_onText);
        mOffText = typedArray.getString(R.styleable.FlatUIButton_offText);
        mIconOffResouceId = typedArray.getResourceId(R.styleable.FlatUIButton_iconOffResId, 0);
        mIconOnResouceId = typedArray.getResourceId(R.styleable.FlatUIButton_iconOnResId, 0);
        isToggleMode =
                typedArray.getBoolean(R.styleable.FlatUIButton_isToggleMode, false);

        mText = typedArray.getString(R.styleable.FlatUIButton_text);
        mIcon = typedArray.getResourceId(R.styleable.FlatUIButton_icon, 0);
        // Defaults are 10dp for the icon height and 11sp for the text, both converted to pixels.
        mIconSize = typedArray.getDimensionPixelSize(R.styleable.FlatUIButton_iconSize, (int) convertDpToPx(10, context));
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.FlatUIButton_textSize, (int) convertSpToPx(11, context));
        isToggleAuto = typedArray.getBoolean(R.styleable.FlatUIButton_autoChange, true);
        // The TypedArray is recycled before readPadding obtains a new one.
        typedArray.recycle();
        readPadding(context, attrs);
    }

    private void readPadding(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs
                , new int[]{android.R.attr.paddingLeft, android.R.attr.paddingRight});
        // Integer.MIN_VALUE serves as a marker, since no real offset in XML takes it. It tells an
        // absent attribute apart from an explicit 0.
        final int paddingLeft = typedArray.getDimensionPixelOffset(0, Integer.MIN_VALUE);
        resetPaddingLeft = paddingLeft == Integer.MIN_VALUE;
        final int paddingRight = typedArray.getDimensionPixelOffset(1, Integer.MIN_VALUE);
        resetPaddingRight = paddingRight == Integer.MIN_VALUE;
        typedArray.recycle();
    }

    /**
     * Always renders the on/off resources, even when isToggleMode was false, and does not call the
     * listener.
     */
    public void setToggleOn(boolean toggleOn) {
        isToggleOn = toggleOn;
        setButtonView(true, toggleOn);
    }

    private void setButtonView(boolean isToggleMode, boolean isToggleOn) {
        @DrawableRes int iconRes;
        int backgroundRes;
        String text;
        int textColorRes;
        if (!isToggleMode) {
            // Set default
            iconRes = mIcon;
            text = mText;
            backgroundRes = R.drawable.button_selector;
            textColorRes = R.color.text_black;
        } else {
            if (isToggleOn) {
                iconRes = mIconOnResouceId;
                text = mOnText;
                backgroundRes = R.drawable.button_on_selector;
                textColorRes = R.color.white;
            } else {
                iconRes = mIconOffResouceId;
                text = mOffText;
                backgroundRes = R.drawable.button_selector;
                textColorRes = R.color.text_black;
            }
        }
        setBackgroundResource(backgroundRes);
        // A resource id of 0 hides the icon, so a state without an icon shows only the text.
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(GONE);
        }
        // A missing label hides the TextView. The text color is then left unchanged.
        if (text != null) {
            textView.setText(text);
            textView.setTextColor(getResources().getColor(textColorRes));
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
    }

    public interface OnButtonToggleListener {
        void onToggleClick(FlatUIButton toggleButton, boolean isToggleOn);
    }

    public static class ViewTracker {

        private final AbstractActionTracker actionTracker;
        private final String viewName;

        public ViewTracker(AbstractActionTracker actionTracker, String viewName) {
            this.actionTracker = actionTracker;
            this.viewName = viewName;
        }

        /**
         * Wraps the listener so that toggle actions are logged
         *
         * @return null if source param is null
         */
        @Nullable
        public OnButtonToggleListener onToggle(@Nullable final OnButtonToggleListener source) {

            if (source == null) {
                return null;
            }

            return new OnButtonToggleListener() {
                @Override
                public void onToggleClick(FlatUIButton button, boolean isToggleOn) {
                    // isToggleOn is the state before the click, so the log records the state the
                    // click switches to, e.g. "on" when the button was off.
                    actionTracker.sendLog(viewName, isToggleOn ? "off" : "on");
                    source.onToggleClick(button, isToggleOn);
                }
            };
        }

    }
}
