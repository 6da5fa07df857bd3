/*
 * Shows a circle-cropped image in a frame that becomes square when it is given an exact width,
 * with a mask view layered on top and an optional placeholder layer. setImage clears the current
 * image, hides the placeholder and the mask, and starts a load through ImageLoader with a
 * circle-crop transform. The load's success or error callback reaches onImageShowed, which shows
 * the mask on success and passes the outcome to the listener. setBlankImageResourse builds the
 * placeholder layer once and reuses it afterwards. onMeasure sizes the image child to the loaded
 * bitmap's proportions while the mask keeps the full square.
 */
package com.calnelin.roomclip.common.design.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.common.image.ImageLoaderTransformation;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;

import kotlin.Unit;

public class CycleImageLoadingView extends FrameLayout {

    private final ImageView image;
    /**
     * Overlay drawn above the image. It stays GONE until a load succeeds or a placeholder is
     * shown, and the cycle_mask attribute can replace its background.
     */
    private final View maskOnClick;
    /**
     * Placeholder layer, created by the first setBlankImageResourse call and only switched between
     * VISIBLE and GONE after that.
     */
    private FrameLayout blankFrameLayout;

    private final float heightRatio = 1.0f;

    public CycleImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(android.R.color.transparent);

        // The image child is added first, so the mask and the placeholder draw over it. FIT_XY
        // stretches the drawable to the child's measured size, and onMeasure sets that size to the
        // bitmap's proportions.
        image = new AppCompatImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setBackgroundResource(R.drawable.rc_cycleimageloadingview_background);
        addView(image, new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        maskOnClick = new View(context);
        maskOnClick.setVisibility(View.GONE);
        maskOnClick.setBackgroundResource(R.drawable.image_hover_mask_rounded);

        // attrs can be null when the view is built from code. In that case the default rounded
        // hover mask stays.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CycleImageLoadingView);
            Drawable mask = a.getDrawable(R.styleable.CycleImageLoadingView_cycle_mask);
            if (mask != null) {
                maskOnClick.setBackgroundDrawable(mask);
            }
            a.recycle();
        }

        addView(maskOnClick,
                new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * Any pending load on the image child is cancelled before the child is emptied, so a late
     * result cannot repaint a cleared or reused view.
     */
    public void clearImage() {
        ImageLoader.Companion.cancelLoading(image);
        image.setImageBitmap(null);
        image.setImageDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure first measures the children with the raw specs. The code below overrides
        // that only when the width is EXACTLY; AT_MOST and UNSPECIFIED widths keep FrameLayout's
        // own result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);


        if (modeWidth == MeasureSpec.EXACTLY) {
            // The height is forced to equal the width, which makes the view square. Multiplying by
            // 1.0f leaves the value unchanged.
            int width = (int) (sizeWidth * 1.0f);

            int heightSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            setMeasuredDimension(sizeWidth, width);

            Drawable drawable = image.getDrawable();
            // With no bitmap to measure against (nothing loaded, or a drawable of another kind),
            // every child, the placeholder included, fills the square.
            if (drawable == null || !(drawable instanceof BitmapDrawable)) {
                measureChildren(widthMeasureSpec, heightSpec);
                return;
            }

            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();

            // Shrink the longer side's counterpart so the children keep the bitmap's aspect ratio
            int sourceHeight = bitmap.getHeight();
            int sourceWidth = bitmap.getWidth();
            // For example, with an exact width of 300px and a 400x200 bitmap, the else branch
            // gives the children the full 300 width and a height of 300*200/400 = 150. A 200x400
            // bitmap instead gives a width of 150 and a height of 300.
            if (sourceHeight > sourceWidth) {
                int newWidthSize = (int) (((1.0f * sizeWidth) * sourceWidth) / sourceHeight);
                int newWidthSpec = MeasureSpec.makeMeasureSpec(newWidthSize, MeasureSpec.EXACTLY);

                measureChildren(newWidthSpec, heightSpec);
            } else {
                int newHeightSize = (int) (((1.0f * sizeWidth) * sourceHeight) / sourceWidth);
                int newHeightSpec = MeasureSpec.makeMeasureSpec(newHeightSize, MeasureSpec.EXACTLY);

                measureChildren(widthMeasureSpec, newHeightSpec);

            }
            // The mask is measured again after measureChildren, so it covers the full square
            // whatever the bitmap's shape.
            int widthSpec = MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.EXACTLY);
            int maskHeightSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            measureChild(maskOnClick, widthSpec, maskHeightSpec);
        }
    }

    /**
     * A null loader is ignored, and the current image, placeholder and mask are left as they are.
     */
    public void setImage(ImageLoader imageLoader) {
        if (imageLoader == null) {
            return;
        }

        clearImage();

        if (blankFrameLayout != null) blankFrameLayout.setVisibility(View.GONE);
        // The mask stays hidden during the load and is shown again only through
        // onImageShowed(true).
        maskOnClick.setVisibility(GONE);

        imageLoader.transform(ImageLoaderTransformation.CircleCrop.INSTANCE)
                .onRequestError(e -> {
                    onImageShowed(false);
                    return Unit.INSTANCE;
                })
                .onRequestSuccess(() -> {
                    onImageShowed(true);
                    return Unit.INSTANCE;
                })
                .into(image);
    }

    /**
     * After an error the mask stays hidden. The listener is called for both outcomes.
     */
    private void onImageShowed(boolean success) {
        if (success) {
            maskOnClick.setVisibility(View.VISIBLE);
        }

        if (this.onImageShowedListener != null) {
            this.onImageShowedListener.onImageShowed(this, success);
        }
    }

    private OnImageShowedListener onImageShowedListener;

    public interface OnImageShowedListener {
        void onImageShowed(CycleImageLoadingView imageLoadingView, boolean success);
    }

    public void setOnImageShowedListener(OnImageShowedListener onImageShowedListener) {
        this.onImageShowedListener = onImageShowedListener;
    }

    public void setBlankImageResourse(int resId) {
        // Uses a 20dp inset around the placeholder icon.
        setBlankImageResourse(resId, 20);
    }

    public void setBlankImageResourse(int resId, int margin) {
        // resId and margin take effect only on the first call. Later calls just show the existing
        // placeholder again, with its original icon.
        if (blankFrameLayout == null) {
            blankFrameLayout = new FrameLayout(getContext());
            blankFrameLayout.setBackgroundResource(R.drawable.common_circle_1);

            ImageView iv = new AppCompatImageView(getContext());
            LayoutParams imageViewParams =
                    new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT);

            int px = (int) UnitUtils.convertDpToPx(margin, getContext());
            imageViewParams.setMargins(px, px, px, px);
            blankFrameLayout.addView(iv, imageViewParams);
            iv.setImageResource(resId);

            addView(blankFrameLayout, new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT));

            // The placeholder is added after the mask, so the mask is brought to the front to stay
            // above it.
            maskOnClick.bringToFront();
        }
        blankFrameLayout.setVisibility(View.VISIBLE);
        maskOnClick.setVisibility(View.VISIBLE);
    }

}
