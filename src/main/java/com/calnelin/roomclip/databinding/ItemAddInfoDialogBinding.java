/*
 * Declares the binding type for the item info dialog layout. It exposes two views as fields and
 * six variables (title, price, brand, category, an add/remove click listener and an added flag)
 * that are read through getters and written through abstract setters. Static inflate methods build
 * it from item_add_info_dialog.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class ItemAddInfoDialogBinding extends ViewDataBinding {
    /**
     * Both views are handed in by the constructor and stay fixed for the binding's lifetime.
     */
    public final ToggleButton toggleButton;
    public final ImageLoadingView itemAddInfoImage;
    protected java.lang.String mTitle;

    protected java.lang.String mPrice;

    protected java.lang.String mBrand;

    protected java.lang.String mCategory;

    protected View.OnClickListener mOnAddRemove;

    /**
     * Boxed Boolean, so added can be null as well as true or false, and getAdded passes that null
     * through unchanged.
     */
    protected java.lang.Boolean mAdded;

    /**
     * The image comes before the toggle in the parameters, the reverse of the field declarations,
     * so callers must keep that order.
     */
    protected ItemAddInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageLoadingView itemAddInfoImage, ToggleButton toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAddInfoImage = itemAddInfoImage;
        this.toggleButton = toggleButton;
    }
    /**
     * Setters are abstract, so the subclass decides how a new value reaches the views. The getters
     * here only return the stored field.
     */
    public abstract void setTitle(java.lang.String title);

    @androidx.annotation.Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }


    public abstract void setPrice(java.lang.String price);

    @androidx.annotation.Nullable
    public java.lang.String getPrice() {
        return mPrice;
    }


    public abstract void setBrand(java.lang.String brand);

    @androidx.annotation.Nullable
    public java.lang.String getBrand() {
        return mBrand;
    }


    public abstract void setCategory(java.lang.String category);

    @androidx.annotation.Nullable
    public java.lang.String getCategory() {
        return mCategory;
    }


    public abstract void setOnAddRemove(android.view.View.OnClickListener onAddRemove);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnAddRemove() {
        return mOnAddRemove;
    }


    public abstract void setAdded(java.lang.Boolean added);

    @androidx.annotation.Nullable
    public java.lang.Boolean getAdded() {
        return mAdded;
    }


    /**
     * Inflates item_add_info_dialog with the default binding component; attachToRoot decides whether the
     * root view is added to the given parent.
     */
    public static ItemAddInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Variant in which the caller passes the binding component; the three-argument form
        // delegates here with the default component.
        return ViewDataBinding.<ItemAddInfoDialogBinding>inflateInternal(inflater, R.layout.item_add_info_dialog, root, attachToRoot, component);
    }
}
