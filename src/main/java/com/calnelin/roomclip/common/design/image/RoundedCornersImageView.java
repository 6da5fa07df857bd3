/*
 * Image view that loads images with rounded corners and paints a background of the same rounded
 * shape behind them. The constructor reads the radius, the corner selection, the aspect ratio and
 * the background colour from attributes. It turns the selected corners into a RoundedCorners
 * transform, which setImage passes along with any transform the caller supplies. With an exact
 * width, onMeasure derives the height from the aspect ratio. In the layout editor no transform is
 * built and loads are skipped.
 */
package com.calnelin.roomclip.common.design.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.common.image.ImageLoaderTransformation;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;

public class RoundedCornersImageView extends AppCompatImageView {
    private final float aspectRatio;
    private final ImageLoaderTransformation transformation;

    public RoundedCornersImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornersImageView);
        // Defaults to 6dp converted to pixels, then truncated to whole pixels.
        final int radius =  (int) a.getDimension(R.styleable.RoundedCornersImageView_cornerRadius, UnitUtils.convertDpToPx(6, context)); // 6dp
        // An unset cornerType reads as -1, which maps to NONE.
        final CornerDirection cornerType = asCornerDirection(a.getInt(R.styleable.RoundedCornersImageView_cornerType, -1));
        aspectRatio = a.getFloat(R.styleable.RoundedCornersImageView_aspectRatio, 1f);
        final int backgroundImageColor = a.getColor(R.styleable.RoundedCornersImageView_backgroundImageColor, Color.argb(0, 0, 0, 0));
        a.recycle();

        if (!isInEditMode()) {
            // Each corner gets either the full radius or 0, in the order top-left, top-right,
            // bottom-right, bottom-left.
            transformation = new ImageLoaderTransformation.RoundedCorners(
                cornerType.contains(CornerDirection.Element.TOP_LEFT) ? radius : 0,
                cornerType.contains(CornerDirection.Element.TOP_RIGHT) ? radius : 0,
                cornerType.contains(CornerDirection.Element.BOTTOM_RIGHT) ? radius : 0,
                cornerType.contains(CornerDirection.Element.BOTTOM_LEFT) ? radius : 0
            );
        } else {
            setImageResource(android.R.drawable.ic_menu_gallery);
            transformation = null;
        }

        // 画像と同じ角丸の形で背景色を描画する。
        final GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {backgroundImageColor, backgroundImageColor});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The same corner set produces the background's radii, so the background's shape matches
        // the transform applied to the image.
        gradientDrawable.setCornerRadii(cornerType.toRadii(radius));
        setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Maps the attribute's integer to a corner set. Any value outside -1..3 throws, which fails
     * the constructor during inflation.
     */
    private static CornerDirection asCornerDirection(int cornerType) {
        switch (cornerType) {
            case -1: {
                return CornerDirection.NONE;
            }
            case 0: {
                return CornerDirection.ALL;
            }
            case 1: {
                return CornerDirection.TOP_LEFT;
            }
            case 2: {
                return CornerDirection.TOP_RIGHT;
            }
            case 3: {
                return CornerDirection.TOP;
            }
            default:
                throw new UnsupportedOperationException("not implemented yet");
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // An aspectRatio of 0 keeps the default measurement and avoids a division by zero. For
        // example, an exact width of 300 with a ratio of 1.5 gives a height of round(300 / 1.5) =
        // 200.
        if (aspectRatio != 0) {
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            if (widthMode == MeasureSpec.EXACTLY) {
                setMeasuredDimension(widthSize, Math.round(widthSize / aspectRatio));
            }
        }
    }

    public void setImage(ImageLoader imageLoader) {
        setImage(imageLoader, null);
    }

    /**
     * transformation is optional. When both transforms are present, the caller's goes first in the
     * array and the view's corner transform second.
     */
    public void setImage(ImageLoader imageLoader, ImageLoaderTransformation transformation) {
        if (isInEditMode()) return;

        // A null loader clears the image instead of being ignored. A load still running is
        // cancelled first, so its late result cannot land in the cleared view.
        if (imageLoader == null) {
            ImageLoader.Companion.cancelLoading(this);
            setImageDrawable(null);
        } else {
            // The field is null only in the layout editor, and the method has already returned in
            // that case.
            final ImageLoaderTransformation transformedTransformation = this.transformation;
            if (transformedTransformation != null) {
                imageLoader.transform(transformation != null ? new ImageLoaderTransformation[]{transformation, transformedTransformation} : new ImageLoaderTransformation[]{transformedTransformation})
                        .into(this);
            } else {
                imageLoader.into(this);
            }
        }
    }
}
