/*
 * Draws a header with a roof image whose height is 15% of the view's width, and a cancel button
 * overlaid near its right side. By default the button finishes the host Activity;
 * setOnCancelButtonClickListener replaces that behavior. The hasCancelButton and isGone attributes
 * decide visibility, and hasCancelButton also changes the button's size and offset. Custom sizing
 * happens only when the width spec is EXACTLY. onLayout then shifts the button from where
 * FrameLayout placed it. Drawables are dropped on detach and reloaded on attach.
 */
package com.calnelin.roomclip.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;

public class MyRoomRoofView extends FrameLayout {

    public interface OnCancelButtonClickListener {
        void onCancelButtonClick(View v);
    }

    /**
     * Roof height = width * 0.15. Button height = roof height * 0.5 and button width = height *
     * 1.0. Layout offsets are 0.4 of the height and 0.852 of the width.
     */
    private static float ROOF_RATIO = 0.15f;
    private static float ROOF_SHARE_BTN_HEIGHT_RATIO = 0.5f;
    private static float SHARE_BTN_RATIO = 1.0f;
    private static float SHARE_BUTTON_TOP_MARGIN_RATIO = 0.4f;
    private static float SHARE_BUTTON_LEFT_MARGIN_RATIO = 0.852f;

    private ImageView roofImage;
    private ImageView rightButton;
    private boolean hasCancelButton;

    public MyRoomRoofView(Context context, AttributeSet attrs) {
        super(context, attrs);

        roofImage = new ImageView(context);
        roofImage.setImageResource(R.drawable.profile_myroom_roof);
        roofImage.setAdjustViewBounds(true);
        addView(roofImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRoomRoofView);
        // hasCancelButton is kept because onMeasure and onLayout add or remove an 8dp margin
        // around the button based on it.
        hasCancelButton = a.getBoolean(R.styleable.MyRoomRoofView_hasCancelButton, false);

        rightButton = new ImageView(context);
        rightButton.setImageResource(R.drawable.btn_cancel);
        rightButton.setBackgroundResource(R.drawable.shared_3);
        int vpadding = (int) UnitUtils.convertDpToPx(6, context);
        rightButton.setPadding(0, vpadding, 0, vpadding);
        addView(rightButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Default behavior: finish the Activity hosting this view. setOnCancelButtonClickListener
        // replaces this listener.
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        boolean isGone = a.getBoolean(R.styleable.MyRoomRoofView_isGone, false);
        // The button shows only when hasCancelButton is true and isGone is false.
        if (!hasCancelButton || isGone) {
            rightButton.setVisibility(View.GONE);
        }
    }

    public void setOnCancelButtonClickListener(final OnCancelButtonClickListener onCancelButtonClickListener) {
        // This replaces the default finish-Activity listener. Passing null leaves a button that
        // does nothing when tapped.
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelButtonClickListener != null) {
                    onCancelButtonClickListener.onCancelButtonClick(v);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the children from their LayoutParams and sets a size. That
        // result stands whenever the width is not EXACTLY.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int specMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int specHeightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // Example: width 1080 gives a roof 162px high and a button 81 x 81px.
            int roofHeight = (int) (specWidth * ROOF_RATIO);
            int roofHeightSpec = MeasureSpec.makeMeasureSpec(roofHeight, MeasureSpec.EXACTLY);
            measureChild(roofImage, widthMeasureSpec, roofHeightSpec);

            int shareBtnHeight = (int) (roofHeight * ROOF_SHARE_BTN_HEIGHT_RATIO);
            int shareBtnWidth = (int) (shareBtnHeight * SHARE_BTN_RATIO);
            int buttonMargin = (int) UnitUtils.convertDpToPx(8, getContext());

            int measuredHeight = 0;
            int measuredWidth = 0;
            if (!hasCancelButton) {
                // Without a cancel button the size in each spec grows by 8dp on both sides.
                // onLayout subtracts the same margin back from the offsets.
                measuredHeight = MeasureSpec.makeMeasureSpec(shareBtnHeight, MeasureSpec.EXACTLY) + buttonMargin * 2;
                measuredWidth = MeasureSpec.makeMeasureSpec(shareBtnWidth, MeasureSpec.EXACTLY) + buttonMargin * 2;
            } else {
                measuredHeight = MeasureSpec.makeMeasureSpec(shareBtnHeight, MeasureSpec.EXACTLY);
                measuredWidth = MeasureSpec.makeMeasureSpec(shareBtnWidth, MeasureSpec.EXACTLY);
            }
            if (rightButton != null) {
                measureChild(rightButton, measuredHeight, measuredWidth);
            }
            // The view's height is the roof height, whatever size the button was measured at.
            setMeasuredDimension(specWidth, roofHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int buttonMargin = (int) UnitUtils.convertDpToPx(8, getContext());
        // Example with a measured size of 1080 x 162 and hasCancelButton set: top offset (162 *
        // 0.4) = 64 and left offset (1080 * 0.852) = 920. Without it, 8dp (24px at density 3)
        // comes off each, giving 40 and 896.
        int btnTopOffset = (int) (getMeasuredHeight() * SHARE_BUTTON_TOP_MARGIN_RATIO) - (hasCancelButton ? 0 : buttonMargin);
        int btnLeftOffset = (int) (getMeasuredWidth() * SHARE_BUTTON_LEFT_MARGIN_RATIO) - (hasCancelButton ? 0 : buttonMargin);
        // The offsets are added to the position super.onLayout just gave the button, so the result
        // depends on that call running first.
        int lf = rightButton.getLeft() + btnLeftOffset;
        int tp = rightButton.getTop() + btnTopOffset;
        int rt = rightButton.getRight() + btnLeftOffset;
        int bm = rightButton.getBottom() + btnTopOffset;
        rightButton.layout(lf, tp, rt, bm);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // These drawables are set again because onDetachedFromWindow clears them. They must match
        // the ones set in the constructor.
        roofImage.setImageResource(R.drawable.profile_myroom_roof);
        rightButton.setImageResource(R.drawable.btn_cancel);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the drawables before super lets their images be released while the view is off
        // screen.
        rightButton.setImageDrawable(null);
        roofImage.setImageDrawable(null);
        super.onDetachedFromWindow();
    }
}
