/*
 * Shows a center-cropped image on a light grey frame that becomes square when it is given an exact
 * width, with a click mask layered on top and an optional placeholder layer. setImage clears the
 * view, hides the placeholder and the mask, and starts a load through loadImage. The success or
 * error callback reaches onImageShowed, which shows the mask on success and notifies the listener.
 * Subclasses can call loadImage and override onImageShowed. A click listener set on the frame is
 * also set on the mask.
 */
package com.calnelin.roomclip.common.design.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.common.image.ImageLoaderKt;
import com.calnelin.roomclip.common.tracking.ImageTracker;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;

import kotlin.Unit;

public class ImageLoadingView extends FrameLayout {

    protected final ImageView image;
    private final View maskOnClick;
    private FrameLayout blankFrameLayout;

    private final float heightRatio = 1.0f;
    /**
     * When true, setImageUrl ignores every call. setImage is not affected by this flag.
     */
    private boolean giveUpFlag = false;

    /**
     * Null in the layout editor, where no tracker is looked up.
     */
    private final ImageTracker imageTracker;

    public ImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.argb(0xff, 0xee, 0xee, 0xee));

        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        maskOnClick = new View(context);
        maskOnClick.setVisibility(View.GONE);
        maskOnClick.setBackgroundResource(R.drawable.image_hover_mask);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageLoadingView);
        Drawable mask = a.getDrawable(R.styleable.ImageLoadingView_mask);
        if (mask != null) {
            maskOnClick.setBackgroundDrawable(mask);
        }
        a.recycle();

        if (isInEditMode()) {
            imageTracker = null;
        } else {
            imageTracker = ImageTracker.Companion.get(image.getContext());
        }

        addView(maskOnClick,
                new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT));

        // In the layout editor a stock gallery icon is shown, because no load runs there.
        if (isInEditMode()) {
            image.setImageResource(android.R.drawable.ic_menu_gallery);
        }
    }

    public void clearImage() {
        ImageLoader.Companion.cancelLoading(image);
        image.setImageBitmap(null);
        image.setImageDrawable(null);
    }

    /**
     * Attaches both callbacks and then calls into, which receives this view as well as the image
     * child. It does not clear the image or hide the placeholder and mask; setImage does that
     * before calling it.
     */
    protected final void loadImage(ImageLoader imageLoader) {
        imageLoader.onRequestError(e -> {
            onImageShowed(false);
            return Unit.INSTANCE;
        }).onRequestSuccess(() -> {
            onImageShowed(true);
            return Unit.INSTANCE;
        }).into(this, image);
    }

    protected void onImageShowed(boolean success) {
        if (success) {
            maskOnClick.setVisibility(View.VISIBLE);
        }

        if (this.onImageShowedListener != null) {
            this.onImageShowedListener.onImageShowed(this, success);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // FrameLayout measures the children first. With an exact width the view is then forced
        // square and every child is remeasured to that square; for example, an exact width of
        // 320px gives 320x320.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (modeWidth == MeasureSpec.EXACTLY) {
            int width = (int) (sizeWidth * 1.0f);

            int heightSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            setMeasuredDimension(sizeWidth, width);

            measureChildren(widthMeasureSpec, heightSpec);
        }
    }

    public void setBlankImageResourse(int resId) {
        // Defaults to the base_04 colour behind the icon and a 20dp inset.
        setBlankImageResourse(resId, R.color.base_04, 20);
    }

    public void setBlankImageResourse(int resId, int colorId, int margin) {
        // The colour, icon and margin apply only when the layer is first built; later calls just
        // make it visible again. The layer is added after the mask, so it draws above the mask.
        if (blankFrameLayout == null) {
            blankFrameLayout = new FrameLayout(getContext());
            blankFrameLayout.setBackgroundColor(getResources().getColor(colorId));

            ImageView iv = new ImageView(getContext());
            FrameLayout.LayoutParams imageViewParams =
                    new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT);

            int px = (int) UnitUtils.convertDpToPx(margin, getContext());
            imageViewParams.setMargins(px, px, px, px);
            blankFrameLayout.addView(iv, imageViewParams);
            iv.setImageResource(resId);

            addView(blankFrameLayout, new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        }
        blankFrameLayout.setVisibility(View.VISIBLE);
    }

    public void setGiveUpFlag(boolean giveUpFlag) {
        this.giveUpFlag = giveUpFlag;
    }

    public void setImage(ImageLoader imageLoader) {
        clearImage();

        if(blankFrameLayout != null) blankFrameLayout.setVisibility(View.GONE);
        maskOnClick.setVisibility(GONE);
        // A null loader (a grid cell without a photo, as the folder lists pass) only clears the view.
        if (imageLoader != null) loadImage(imageLoader);
    }

    @Deprecated
    public void setImageUrl(String url) {
        // A null URL or a set giveUpFlag ends the call before anything is cleared, so the current
        // image stays.
        if (url == null || giveUpFlag)
            return;

        // Builds a loader for the URL from the context's image loader and passes it through
        // setImage, which clears the view first.
        setImage(ImageLoaderKt.getImageLoader(getContext()).fromUrl(url));
    }

    /**
     * Neither cancels a pending load nor hides the placeholder.
     */
    public void setNoImage() {
        image.setImageResource(R.drawable.rc_no_image);
        maskOnClick.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);

        // The same listener is set on the mask, so a tap on either the frame or the mask reaches
        // it.
        maskOnClick.setOnClickListener(l);
    }

    private OnImageShowedListener onImageShowedListener;

    public interface OnImageShowedListener {
        void onImageShowed(ImageLoadingView imageLoadingView, boolean success);
    }

    public void setOnImageShowedListener(OnImageShowedListener onImageShowedListener) {
        this.onImageShowedListener = onImageShowedListener;
    }
}
