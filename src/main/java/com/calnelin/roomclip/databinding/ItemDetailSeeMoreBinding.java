/*
 * Declares the binding API for the see-more layout: a click listener and a title, held in
 * protected fields that the nullable getters read and the abstract setters of a subclass write.
 * The inflate methods inflate R.layout.item_detail_see_more through ViewDataBinding and cast the
 * result to this type, the three-argument form supplying DataBindingUtil's default component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ItemDetailSeeMoreBinding extends ViewDataBinding {
    protected View.OnClickListener mOnClick;
    /**
     * Null until setTitle runs, so getTitle may return null.
     */
    protected String mTitle;

    protected ItemDetailSeeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setOnClick(android.view.View.OnClickListener onClick);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public abstract void setTitle(String title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }

    public static ItemDetailSeeMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailSeeMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemDetailSeeMoreBinding)inflateInternal(inflater, R.layout.item_detail_see_more, root, attachToRoot, bindingComponent);
    }
}
