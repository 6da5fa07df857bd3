/*
 * Abstract binding for one row of the selection items list, with an item image and four photo
 * image views. It declares five variables, maker, click listener, photo count, price and title,
 * and each one is stored by a subclass setter and returned by its getter. inflate resolves
 * R.layout.rcs_selection_items_item through ViewDataBinding.inflateInternal.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class RcsSelectionItemsItemBinding extends ViewDataBinding {

    public final ImageLoadingView itemImage;
    /**
     * The four photo views are fields independent of photoCount; whether the count affects them
     * depends on the subclass bindings.
     */
    public final ImageLoadingView photo1;
    public final ImageLoadingView photo2;
    public final ImageLoadingView photo3;
    public final ImageLoadingView photo4;
    /**
     * These String variables are nullable and are set only through the abstract setters.
     */
    protected String mMaker;
    protected View.OnClickListener mOnClick;
    /**
     * A primitive int, so it reads 0 until a value is set, unlike the other variables, which start
     * as null.
     */
    protected int mPhotoCount;
    protected String mPrice;
    protected String mTitle;

    protected RcsSelectionItemsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageLoadingView itemImage, ImageLoadingView photo1, ImageLoadingView photo2, ImageLoadingView photo3,
        ImageLoadingView photo4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
        this.photo1 = photo1;
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.photo4 = photo4;
    }

    public abstract void setMaker(@androidx.annotation.Nullable String maker);

    @androidx.annotation.Nullable
    public String getMaker() {
        return mMaker;
    }

    public abstract void setOnClick(@androidx.annotation.Nullable View.OnClickListener onClick);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setPhotoCount(int photoCount);

    public int getPhotoCount() {
        return mPhotoCount;
    }

    public abstract void setPrice(@androidx.annotation.Nullable String price);

    @androidx.annotation.Nullable
    public String getPrice() {
        return mPrice;
    }

    public abstract void setTitle(@androidx.annotation.Nullable String title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }

    @androidx.annotation.NonNull
    public static RcsSelectionItemsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Calls DataBindingUtil.getDefaultComponent() before inflating, matching the other bindings.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the row layout with an explicit component and casts the result to this type.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static RcsSelectionItemsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (RcsSelectionItemsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rcs_selection_items_item, root, attachToRoot, component);
    }

}
