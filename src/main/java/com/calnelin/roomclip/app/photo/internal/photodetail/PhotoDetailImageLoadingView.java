/*
 * Extends ImageLoadingView with a centered ProgressBar that is visible while an image is loading.
 * setImage shows the bar and remembers the builder, and onImageShowed hides the bar once the base
 * class reports the image shown or failed. setBlankImageResourse hides the bar and forgets the
 * builder. onMeasure keeps the bar square and scaled to the view's width.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.common.image.ImageLoadBuilder;

public class PhotoDetailImageLoadingView extends ImageLoadingView {

    private boolean releaseTemporarilyFlag;

    /**
     * The builder last passed to setImage; null before the first load and after
     * setBlankImageResourse.
     */
    @Nullable
    private ImageLoadBuilder<Bitmap> builder;

    private ProgressBar progress;

    public PhotoDetailImageLoadingView(Context context) {
        super(context);
        // The bar starts GONE, so it is only seen between setImage and onImageShowed.
        progress = new ProgressBar(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        progress.setLayoutParams(params);
        progress.setVisibility(GONE);
        addView(progress, params);
    }

    public PhotoDetailImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        progress.setLayoutParams(params);
        progress.setVisibility(GONE);
        addView(progress, params);
    }

    @Override
    public void setImage(@NonNull final ImageLoadBuilder<Bitmap> builder) {
        // Made visible before delegating, so the load always starts with the indicator showing.
        progress.setVisibility(VISIBLE);
        super.setImage(builder);
        this.builder = builder;
    }

    @Override
    protected void onImageShowed(boolean imageShowFailed) {
        progress.setVisibility(GONE);
        // The bar is hidden whether or not the image failed to show.
        super.onImageShowed(imageShowFailed);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The progress indicator is one sixth of the view's width, square.
        int progressSize = (int) ((float) View.MeasureSpec.getSize(widthMeasureSpec) / 6.0F);
        int progressSpec = View.MeasureSpec.makeMeasureSpec(progressSize, View.MeasureSpec.EXACTLY);
        measureChild(progress, progressSpec, progressSpec);
    }

    @Override
    public void setBlankImageResourse(int emptyResource, int errorResource, int loadingResource) {
        // Clearing the builder here means a blank image leaves no pending load reference behind.
        builder = null;
        progress.setVisibility(GONE);
        super.setBlankImageResourse(emptyResource, errorResource, loadingResource);
    }

    public boolean getReleaseTemporarilyFlag() {
        return releaseTemporarilyFlag;
    }
}
