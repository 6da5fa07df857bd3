/*
 * Declares the binding for the item_add_photo layout, exposing the location preview view and the
 * main photo view as public fields. It holds no bound variables. The inflate methods build the
 * layout with inflateInternal and cast the result to this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ItemAddPhotoBinding extends ViewDataBinding {
    public final com.calnelin.roomclip.app.item.internal.itemadd.ItemLocationView locationPreview;
    public final com.calnelin.roomclip.common.design.image.ImageLoadingView mainPhoto;

    protected ItemAddPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.app.item.internal.itemadd.ItemLocationView locationPreview
        , com.calnelin.roomclip.common.design.image.ImageLoadingView mainPhoto
        ) {
        // Both views are resolved by the subclass before this constructor runs; they are only
        // stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.locationPreview = locationPreview;
        this.mainPhoto = mainPhoto;
    }

    /**
     * The default component returned here is passed on to the overload below.
     */
    public static ItemAddPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The four-argument overload is deprecated; the three-argument one above reaches it with the
     * default component.
     */
    @Deprecated
    public static ItemAddPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemAddPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_photo, root, attachToRoot, bindingComponent);
    }
}
