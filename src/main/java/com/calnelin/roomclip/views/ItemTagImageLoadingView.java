/*
 * Shows an item image in a square tile with a rounded-corner foreground, plus an overlay mask that
 * takes clicks. The image view comes from an inflated binding and the mask is added after it, so
 * the mask draws on top. Every load first cancels any pending request and clears the image. It
 * then loads through ImageLoader with a transformation that pads each bitmap onto a transparent
 * square. onMeasure makes the tile as tall as it is wide and fits the image child to the bitmap's
 * aspect ratio.
 */
package com.calnelin.roomclip.views;

import com.calnelin.roomclip.R;
import coil3.size.Size;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.common.image.ImageLoaderKt;
import com.calnelin.roomclip.common.image.ImageLoaderTransformation;
import com.calnelin.roomclip.databinding.RcItemTagBinding;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

public class ItemTagImageLoadingView extends FrameLayout {

    private static final String TAG = "ItemTagImageLoadingView";

    public ItemTagImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemTagImageLoadingView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * A ratio of 1 makes the tile's height equal its width.
     */
    private final float heightRatio = 1f;

    private RoundedCornersImageView itemImage;
    private View maskOnClick;

    /**
     * Package-visible entry point used by the transformation below.
     */
    static Bitmap centerOnSquare(Bitmap bitmap) {
        return getCompositeBitmap(bitmap);
    }

    private static Bitmap getCompositeBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The square side is the larger dimension: a 300x200 bitmap gives a 300x300 canvas, drawn
        // at (0, 50), with transparent bands above and below.
        int size = w < h ? h : w;
        Bitmap composite = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(composite);
        canvas.drawBitmap(bitmap,
                (composite.getWidth() - bitmap.getWidth()) / 2,
                (composite.getHeight() - bitmap.getHeight()) / 2,
                null);
        return composite;
    }

    @SuppressWarnings("deprecation")
    private void init(Context context, AttributeSet attrs) {
        // The foreground draws the rounded border over the children, and the 1dp padding keeps the
        // children inside the background's edge.
        setForeground(getResources().getDrawable(R.drawable.item_tag_rounded_corners_base03, context.getTheme()));
        setBackgroundResource(R.drawable.item_tag_rounded_corners_background);

        final int padding = (int) UnitUtils.convertDpToPx(1, context);
        setPadding(padding, padding, padding, padding);


        // Attaching now adds the inflated layout as a child before the mask, so the mask comes
        // later in drawing order.
        RcItemTagBinding tagBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rc_item_tag, this, true);
        itemImage = tagBinding.itemImage;

        maskOnClick = new View(context);
        maskOnClick.setVisibility(View.GONE);
        maskOnClick.setBackgroundResource(R.drawable.n_item_tag_hover);
        // A mask drawable given in XML replaces the default hover background; views built in code
        // keep the default.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemTagImageLoadingView);
            Drawable mask = ta.getDrawable(R.styleable.ItemTagImageLoadingView_item_tag_mask);
            if (mask != null) {
                maskOnClick.setBackgroundDrawable(mask);
            }
            ta.recycle();
        }

        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(maskOnClick,layoutParams2);
    }

    public void clearImage(){
        // Cancels the pending load for the image view before its drawable and background are
        // cleared.
        ImageLoader.Companion.cancelLoading(itemImage);
        itemImage.setImageBitmap(null);
        itemImage.setImageDrawable(null);
        itemImage.setBackgroundDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);

        // Only an exact width gets the square sizing; in other modes the measurement from
        // super.onMeasure stands.
        if (widthMode == MeasureSpec.EXACTLY) {
            float selfHeightF = heightRatio * width; // 自身のサイズの高さ
            int selfHeightI = (int) selfHeightF;
            int heightSpec = MeasureSpec.makeMeasureSpec(selfHeightI, MeasureSpec.EXACTLY);

            setMeasuredDimension(width, selfHeightI);

            Drawable drawable = itemImage.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                int h = bitmap.getHeight();
                int w = bitmap.getWidth();

                // Tall bitmaps are fitted by height: in a 300px tile a 200x400 bitmap gives a
                // child 150 wide and 300 tall. Wide or square bitmaps go to the else branch, where
                // 400x200 gives a child 150 tall.
                if (h > w) {
                    // 比率はh/w>1 (縦が長い縦長) で計算
                    // 縦長のときは自身のサイズに合わせて画像の幅をかけてあげて
                    // 縦にあわせる
                    int childWidthI = (int) ((float) width * w / h);
                    measureChildren(MeasureSpec.makeMeasureSpec(childWidthI, MeasureSpec.EXACTLY), heightSpec);
                } else {
                    int childHeightF = (int) ((float) width * h / w);
                    measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(childHeightF, MeasureSpec.EXACTLY));
                }

                // measureChildren also sized the mask to the image's ratio, so the mask is
                // measured again to cover the full square.
                int maskWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                int maskHeightSpec = MeasureSpec.makeMeasureSpec(selfHeightI, MeasureSpec.EXACTLY);
                measureChild(maskOnClick, maskWidthSpec, maskHeightSpec);
            } else {
                measureChildren(widthMeasureSpec, heightSpec);
            }
        }
    }

    public void setImage(ImageLoader imageLoader) {
        clearImage();

        maskOnClick.setVisibility(View.VISIBLE);
        // On success the image view gets the no-image background, and the loaded drawable is
        // painted over it.
        ImageLoader loader = imageLoader.onRequestSuccess(() -> {
                        itemImage.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rc_item_tag_no_image_bg));
                        return Unit.INSTANCE;
                });
        itemImage.setImage(loader, new CompositeBitmapTransformation());
    }

    public void setImageUrl(String fillUrl){
        // A null URL returns at once, leaving the current image and mask state as they were.
        if (fillUrl == null) {
            return;
        }
        clearImage();
        maskOnClick.setVisibility(View.VISIBLE);
        ImageLoader loader = ImageLoaderKt.getImageLoader(getContext()).fromUrl(fillUrl)
                .onRequestSuccess(() -> {
                        itemImage.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rc_item_tag_no_image_bg));
                        return Unit.INSTANCE;
                });

        itemImage.setImage(loader, new CompositeBitmapTransformation());
    }

    public void setNoImage(){
        itemImage.setImageResource(R.drawable.rc_no_image_transparent);
        maskOnClick.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        maskOnClick.setOnClickListener(l);
    }

    private static class CompositeBitmapTransformation extends ImageLoaderTransformation.Custom{

        /**
         * The cache key is a constant, so every instance shares cached results of this
         * transformation.
         */
        private static final String ID = "ItemTagImageLoadingView"  + ".CompositeBitmapTransformation";

        @Override
        public Bitmap transform(Bitmap bitmap, Size results) {
            return centerOnSquare(bitmap);
        }

        @Override
        public String getCacheKey() {
            return ID;
        }
    }

}
