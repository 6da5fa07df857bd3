/*
 * Abstract binding for the photo_detail layout that exposes sixteen of its views as public final
 * fields. A subclass finds the views in the inflated tree and passes them to the protected
 * constructor, which only stores them. Callers reach the image pager, the horizontal item strip,
 * the like, reference and folder counters and the item guidance view through these fields, without
 * calling findViewById.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.ui.NestedScrollSupportView;
import com.calnelin.roomclip.views.ItemGuidanceView;

public abstract class PhotoDetailBinding extends ViewDataBinding {

    /**
     * In the implementation this same view also hosts an included border layout.
     */
    public final LinearLayout likeRefSavedBlock;

    public final TextView photoDetailFoldersCount;

    public final LinearLayout photoDetailFoldersCountContainer;

    /**
     * ComposeView lets this view-based screen host Jetpack Compose content; the pager is filled by
     * callers, not by this binding.
     */
    public final ComposeView photoDetailHorizontalItems;

    public final NestedScrollSupportView photoDetailHorizontalItemsParent;

    /**
     * Like the item strip, it is wrapped by its own NestedScrollSupportView parent field below.
     */
    public final ComposeView photoDetailImagePager;

    public final NestedScrollSupportView photoDetailImagePagerParent;

    public final ItemGuidanceView photoDetailItemGuidance;

    public final TextView photoDetailLikeCount;

    public final LinearLayout photoDetailLikeCountContainer;

    public final TextView photoDetailReference;

    public final LinearLayout photoDetailReferenceRow;

    public final TextView photoDetailReferred;

    /**
     * Typed only as View, so callers get no widget-specific methods on it.
     */
    public final View photoDetailReferredBorder;

    public final LinearLayout photoDetailReferredCol;

    public final LinearLayout photoDetailReferringCol;

    /**
     * The parameters are positional: the subclass must pass views in exactly this order, or fields
     * get mismatched views, which fails at the cast only when the view types differ.
     */
    protected PhotoDetailBinding(Object _bindingComponent, View _root, int
            _localFieldCount, LinearLayout
            likeRefSavedBlock, TextView photoDetailFoldersCount, LinearLayout photoDetailFoldersCountContainer,
            ComposeView photoDetailHorizontalItems, NestedScrollSupportView photoDetailHorizontalItemsParent,
            ComposeView photoDetailImagePager, NestedScrollSupportView photoDetailImagePagerParent,
            ItemGuidanceView photoDetailItemGuidance, TextView photoDetailLikeCount, LinearLayout
            photoDetailLikeCountContainer,
            TextView photoDetailReference, LinearLayout photoDetailReferenceRow, TextView photoDetailReferred, View
            photoDetailReferredBorder, LinearLayout photoDetailReferredCol, LinearLayout photoDetailReferringCol) {
        // The local field count tells the base class how many observable fields to track; the
        // implementation passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.likeRefSavedBlock = likeRefSavedBlock;
        this.photoDetailFoldersCount = photoDetailFoldersCount;
        this.photoDetailFoldersCountContainer = photoDetailFoldersCountContainer;
        this.photoDetailHorizontalItems = photoDetailHorizontalItems;
        this.photoDetailHorizontalItemsParent = photoDetailHorizontalItemsParent;
        this.photoDetailImagePager = photoDetailImagePager;
        this.photoDetailImagePagerParent = photoDetailImagePagerParent;
        this.photoDetailItemGuidance = photoDetailItemGuidance;
        this.photoDetailLikeCount = photoDetailLikeCount;
        this.photoDetailLikeCountContainer = photoDetailLikeCountContainer;
        this.photoDetailReference = photoDetailReference;
        this.photoDetailReferenceRow = photoDetailReferenceRow;
        this.photoDetailReferred = photoDetailReferred;
        this.photoDetailReferredBorder = photoDetailReferredBorder;
        this.photoDetailReferredCol = photoDetailReferredCol;
        this.photoDetailReferringCol = photoDetailReferringCol;
    }
}
