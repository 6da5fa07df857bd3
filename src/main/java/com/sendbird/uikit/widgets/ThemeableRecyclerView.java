/*
 * Extends RecyclerView with themed attributes for a background and a list divider: color, height
 * and start and end insets. The constructor reads the attributes, builds an inset color drawable
 * and attaches a vertical DividerItemDecoration whose onDraw paints a divider under each child but
 * the last. The color and height setters rebuild the drawable from the stored values, and
 * setUseDivider adds or removes the decoration.
 */
package com.sendbird.uikit.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import resources.Colors;
import resources.Dimens;
import resources.Styleables;

/**
 * An extended RecyclerView that supports theming.
 */
public class ThemeableRecyclerView extends RecyclerView {
    private final DividerItemDecoration dividerDecoration;
    /**
     * Stored so that each setter can rebuild the drawable while keeping the other value unchanged;
     * the insets are fixed once constructed.
     */
    private int dividerColor;
    private float dividerHeight;
    private final float dividerInsetStart;
    private final float dividerInsetEnd;

    public ThemeableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleables.ThemeableRecyclerView, defStyleAttr, 0);
        try {
            int backgroundId = a.getResourceId(Styleables.ThemeableRecyclerView_background, Colors.listBackground);
            dividerColor = a.getColor(Styleables.ThemeableRecyclerView_dividerColor, context.getResources().getColor(Colors.dividerColor));
            // Falls back to the pixel size of the default dimension resource.
            dividerHeight = a.getDimension(Styleables.ThemeableRecyclerView_dividerHeight, context.getResources().getDimensionPixelSize(Dimens.dividerHeight));

            dividerInsetStart = a.getDimension(Styleables.ThemeableRecyclerView_dividerInsetStart, 0.0F);
            dividerInsetEnd = a.getDimension(Styleables.ThemeableRecyclerView_dividerInsetEnd, 0.0F);

            setBackgroundResource(backgroundId);

            // Float dimensions are truncated to int here, so a height of 1.5 px draws as 1 px.
            Drawable drawable = createDividerDrawable(
                    (int) dividerHeight, dividerColor, (int) dividerInsetStart, (int) dividerInsetEnd);
            // The divider spans the padded width of the list and starts at each child's bottom
            // margin edge; its height is the drawable's intrinsic height, which is the height
            // given to setSize.
            dividerDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    int dividerLeft = parent.getPaddingLeft();
                    int dividerRight = parent.getWidth() - parent.getPaddingRight();

                    // no divider below the last child
                    final int childCount = parent.getChildCount();
                    // With three children, i takes 0 and 1, so two dividers are drawn; with zero
                    // or one child the loop does not run.
                    for (int i = 0; i <= childCount - 2; i++) {
                        final View child = parent.getChildAt(i);
                        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                        final int dividerTop = child.getBottom() + params.bottomMargin;
                        final int dividerBottom = dividerTop + getDrawable().getIntrinsicHeight();
                        getDrawable().setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                        getDrawable().draw(c);
                    }
                }
            };
            dividerDecoration.setDrawable(drawable);

            setUseDivider(true);
        } finally {
            a.recycle();
        }
    }

    /**
     * Width 0 lets the shape stretch to whatever bounds onDraw sets. The insets narrow only the
     * painted band: on a 1080 px row with insets of 16 and 16, the color fills x 16 to 1064.
     */
    private static Drawable createDividerDrawable(int height, int color, int insetStart, int insetEnd) {
        GradientDrawable colorDrawable = new GradientDrawable();
        colorDrawable.setShape(GradientDrawable.RECTANGLE);
        colorDrawable.setSize(0, height);
        colorDrawable.setColor(color);

        return new InsetDrawable(colorDrawable, insetStart, 0, insetEnd, 0);
    }

    /**
     * Sets color of divider.
     * @param color color of divider.
     */
    public void setDividerColor(int color) {
        this.dividerColor = color;

        // The decoration reads the new drawable on its next draw; this method does not itself
        // request a redraw.
        Drawable drawable = createDividerDrawable(
                (int) dividerHeight, color, (int) dividerInsetStart, (int) dividerInsetEnd);
        dividerDecoration.setDrawable(drawable);
    }

    /**
     * Sets height of divider.
     * @param height height of divider.
     */
    public void setDividerHeight(float height) {
        this.dividerHeight = height;

        Drawable drawable = createDividerDrawable(
                (int) height, dividerColor, (int) dividerInsetStart, (int) dividerInsetEnd);
        dividerDecoration.setDrawable(drawable);
    }

    /**
     * Sets whether the divider is used.
     * @param useDivider adds the divider if it is true, removes it otherwise.
     */
    public void setUseDivider(boolean useDivider) {
        // The constructor has already called this with true once. Each further true call keeps the
        // decoration in the list only once.
        if (useDivider) {
            removeItemDecoration(dividerDecoration);
            addItemDecoration(dividerDecoration);
        } else {
            // Removing a decoration that is not attached leaves the decoration list unchanged.
            removeItemDecoration(dividerDecoration);
        }
    }
}
