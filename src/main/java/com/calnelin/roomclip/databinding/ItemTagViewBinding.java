/*
 * Declares the binding type for a tag item. It exposes an ActionStateButton, a plain View and an
 * ItemTagImageLoadingView as public final fields and inflates item_tag_view through the data
 * binding library.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTagViewBinding extends ViewDataBinding {
    public final com.calnelin.roomclip.infrastructure.android.widget.ActionStateButton addDelBtn;
    public final android.view.View alreadyAttachedView;
    public final com.calnelin.roomclip.views.ItemTagImageLoadingView itemImg;

    protected ItemTagViewBinding(Object bindingComponent, View root, int localFieldCount
            , com.calnelin.roomclip.infrastructure.android.widget.ActionStateButton addDelBtn
            , android.view.View alreadyAttachedView
            , com.calnelin.roomclip.views.ItemTagImageLoadingView itemImg
) {
        // The base class keeps the root. This constructor only stores the three views it is given.
        super(bindingComponent, root, localFieldCount);
        this.addDelBtn = addDelBtn;
        this.alreadyAttachedView = alreadyAttachedView;
        this.itemImg = itemImg;
    }
    public static ItemTagViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload fills in the library's default binding component and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTagViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates item_tag_view and returns the binding cast to this type.
        return androidx.databinding.ViewDataBinding.<ItemTagViewBinding>inflateInternal(inflater, com.calnelin.roomclip.R.layout.item_tag_view, root, attachToRoot, component);
    }
}
