/*
 * Declares the binding for the item_add_monitor_item layout. It exposes the add/delete button and
 * the image view as public fields, plus title and description values with nullable getters and
 * abstract setters that a subclass implements. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ItemAddMonitorItemBinding extends ViewDataBinding {
    public final com.calnelin.roomclip.infrastructure.android.widget.ActionStateButton addDeleteButton;
    public final com.calnelin.roomclip.common.design.image.ImageLoadingView image;
    protected String mDescription;
    protected String mTitle;

    protected ItemAddMonitorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.infrastructure.android.widget.ActionStateButton addDeleteButton
        , com.calnelin.roomclip.common.design.image.ImageLoadingView image
        ) {
        // The views arrive already resolved from the subclass; this constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.addDeleteButton = addDeleteButton;
        this.image = image;
    }
    public abstract void setDescription(String Description);

    @androidx.annotation.Nullable
    public String getDescription() {
        return mDescription;
    }
    public abstract void setTitle(String Title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Supplies DataBindingUtil's default component to the four-argument overload.
     */
    public static ItemAddMonitorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddMonitorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemAddMonitorItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_monitor_item, root, attachToRoot, bindingComponent);
    }
}
