/*
 * Image view that sizes itself to its drawable's intrinsic size, scaled, whenever neither
 * dimension is exact. The scale is capped by the maxScale attribute multiplied by the screen
 * density and by any AT_MOST limit from the parent. With an exact width or height, or with no
 * drawable, it measures like a plain image view. setImage empties the view and then loads into it.
 */
package com.calnelin.roomclip.common.design.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.image.ImageLoader;

public class FillingImageView extends AppCompatImageView {

    private final double maxScale;

    public FillingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray array =
                context.obtainStyledAttributes(attrs, R.styleable.FillingImageView);
        // Defaults to 1. onMeasure multiplies this value by the display density before using it as
        // a cap.
        maxScale = array.getFloat(R.styleable.FillingImageView_maxScale, 1f);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        } else {
            final int intrinsicWidth = drawable.getIntrinsicWidth();
            final int intrinsicHeight = drawable.getIntrinsicHeight();
            // For example, with maxScale 1, density 2, a 100x50 drawable, an AT_MOST width of 150
            // and an UNSPECIFIED height, the three limits are 2, 1.5 and Double.MAX_VALUE. The
            // scale is therefore 1.5 and the view measures 150x75.
            final double scaledMaxScale = maxScale * getResources().getDisplayMetrics().density;
            final double maxFitWidth = widthMode == MeasureSpec.AT_MOST
                    ? ((double) MeasureSpec.getSize(widthMeasureSpec)) / intrinsicWidth
                    : // no limit
                    Double.MAX_VALUE;
            final double maxFitHeight = heightMode == MeasureSpec.AT_MOST
                    ? ((double) MeasureSpec.getSize(heightMeasureSpec)) / intrinsicHeight
                    : // no limit
                    Double.MAX_VALUE;
            final double scaledScaling =
                    Math.min(Math.min(scaledMaxScale, maxFitWidth), maxFitHeight);
            final int measuredWidth = (int) (intrinsicWidth * scaledScaling);
            final int measuredHeight = (int) (intrinsicHeight * scaledScaling);
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    public void setImage(ImageLoader imageLoader) {
        // Clearing the drawable first makes onMeasure fall back to default measuring until the new
        // drawable arrives. imageLoader is dereferenced without a null check.
        setImageDrawable(null);
        imageLoader.resetTransform().into(this);
    }

}
