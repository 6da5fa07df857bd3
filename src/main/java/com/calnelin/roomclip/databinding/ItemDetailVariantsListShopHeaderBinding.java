/*
 * Abstract binding for the shop header of the variant list. Its only exposed view is a
 * CycleImageLoadingView. With no variables, any content for image must be set on the view directly
 * by the caller.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;

public abstract class ItemDetailVariantsListShopHeaderBinding extends ViewDataBinding {

    // views
    public final CycleImageLoadingView image;

    protected ItemDetailVariantsListShopHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CycleImageLoadingView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public static ItemDetailVariantsListShopHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailVariantsListShopHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds for the binding registered to item_detail_variants_list_shop_header.
        return (ItemDetailVariantsListShopHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_variants_list_shop_header, root, attachToRoot, component);
    }
}
