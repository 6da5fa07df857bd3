/*
 * Header with a roof image sized to a fixed fraction of the width and a close button over its
 * right side. The constructor adds both children and reads hasCancelButton and hideRightButton
 * from XML. The button shows only when the first is true and the second false, and tapping it
 * finishes the host Activity. onMeasure sizes both children from an exact width. onLayout then
 * shifts the button from its FrameLayout position by fixed ratios of the measured size. Drawables
 * are dropped on detach and set again on attach.
 */
package com.calnelin.roomclip.app.user.internal.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;

/**
 * 屋根画像と右ボタン
 */
public class MyPageRoofView extends FrameLayout {
    /**
     * Roof height is this share of the width: a 1080px width gives a 162px roof.
     */
    private static float ROOF_RATIO = 0.15f;

    /**
     * Button height is half the roof height, 81px for a 162px roof; SHARE_BTN_RATIO of 1 makes the
     * button square.
     */
    private static float ROOF_SHARE_BTN_HEIGHT_RATIO = 0.5f;

    private static float SHARE_BTN_RATIO = 1f;

    /**
     * Button offsets are these fractions of the measured height (top) and width (left).
     */
    private static float SHARE_BUTTON_TOP_MARGIN_RATIO = 0.4f;

    private static float SHARE_BUTTON_LEFT_MARGIN_RATIO = 0.852f;

    private ImageView roofImage;

    private ImageView rightButton;

    // キャンセルボタンの有無
    private boolean hasCancelButton;

    public MyPageRoofView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        roofImage = new ImageView(context);
        roofImage.setImageResource(R.drawable.my_room_header_bg);
        roofImage.setAdjustViewBounds(true);
        addView(roofImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRoomRoofView);
        hasCancelButton = a.getBoolean(R.styleable.MyRoomRoofView_hasCancelButton, false);

        rightButton = new ImageView(context);
        rightButton.setImageResource(R.drawable.common_x_white);
        rightButton.setBackgroundResource(R.drawable.common_simple_hoverable_4_5);
        final int padding = (int) UnitUtils.convertDpToPx(6, context);
        // Only vertical padding, 6dp, so the icon is drawn inside the exact height with room above
        // and below.
        rightButton.setPadding(0, padding, 0, padding);
        addView(rightButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Finishes only when the view's context is an Activity; otherwise the tap has no
                // effect.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // cancelボタンを非表示にするかどうか
        final boolean hideRightButton = a.getBoolean(R.styleable.MyRoomRoofView_hideRightButton, false);
        // Both attributes are needed: the button shows only with hasCancelButton true and
        // hideRightButton false.
        if (hasCancelButton && !hideRightButton) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the drawables cleared in onDetachedFromWindow, so a view that is attached again
        // shows its images.
        roofImage.setImageResource(R.drawable.my_room_header_bg);
        rightButton.setImageResource(R.drawable.common_x_white);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the images before super runs, releasing the drawables while the view is off
        // screen.
        rightButton.setImageDrawable(null);
        roofImage.setImageDrawable(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // super resets the button to its default FrameLayout spot first, so the offsets below
        // never pile up across layout passes.
        super.onLayout(changed, l, t, r, b);

        final int spacing = (int) UnitUtils.convertDpToPx(8, getContext());
        // Example with a 1080 by 162 view and hasCancelButton true: top is 64 (162 times 0.4) and
        // left is 920 (1080 times 0.852). Without a cancel button both move up and left by 8dp.
        final int top = (int) (getMeasuredHeight() * SHARE_BUTTON_TOP_MARGIN_RATIO) - (hasCancelButton ? 0 : spacing);
        final int left = (int) (getMeasuredWidth() * SHARE_BUTTON_LEFT_MARGIN_RATIO) - (hasCancelButton ? 0 : spacing);

        rightButton.layout(
                rightButton.getLeft() + left, rightButton.getTop() + top,
                rightButton.getRight() + left, rightButton.getBottom() + top
        );
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Gives a measured size for widths that are not EXACTLY; the exact-width branch below
        // overwrites it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Custom sizing applies only to an exact width; otherwise FrameLayout's result stands.
        if (widthMode == MeasureSpec.EXACTLY) {
            final int roofHeight = (int) (width * ROOF_RATIO);
            measureChild(
                    roofImage,
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(roofHeight, MeasureSpec.EXACTLY)
            );

            final int shareBtnHeight = (int) (roofHeight * ROOF_SHARE_BTN_HEIGHT_RATIO);
            final int shareBtnWidth = (int) (shareBtnHeight * SHARE_BTN_RATIO);

            final int spacing = (int) UnitUtils.convertDpToPx(8, getContext());
            final int btnWidthSpec;
            final int btnHeightSpec;
            if (!hasCancelButton) {
                // Adding pixels to the packed spec raises its size bits, so this is an EXACTLY
                // spec of the button size plus 16dp.
                btnWidthSpec = MeasureSpec.makeMeasureSpec(shareBtnWidth, MeasureSpec.EXACTLY) + spacing * 2;
                btnHeightSpec = MeasureSpec.makeMeasureSpec(shareBtnHeight, MeasureSpec.EXACTLY) + spacing * 2;
            } else {
                btnWidthSpec = MeasureSpec.makeMeasureSpec(shareBtnWidth, MeasureSpec.EXACTLY);
                btnHeightSpec = MeasureSpec.makeMeasureSpec(shareBtnHeight, MeasureSpec.EXACTLY);
            }

            if (rightButton != null) {
                measureChild(
                        rightButton,
                        btnWidthSpec,
                        btnHeightSpec
                );
            }

            // Measured height is always the roof height, whatever the height spec asked for.
            setMeasuredDimension(width, roofHeight);
        }

    }

    public void setOnCancelButtonClickListener(final OnCancelButtonClickListener listener) {
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public interface OnCancelButtonClickListener {
    }
}
