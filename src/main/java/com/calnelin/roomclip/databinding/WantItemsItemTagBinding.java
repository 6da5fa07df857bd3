/*
 * Wraps an item tag view, the only bound view, together with a click listener for it. The subclass
 * setter stores the listener, and the getter returns it or null until set. inflate builds the view
 * from R.layout.want_items_item_tag, using the default binding component unless one is passed to
 * the deprecated four-argument form.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.ItemTagImageLoadingView;

public abstract class WantItemsItemTagBinding extends ViewDataBinding {
    public final ItemTagImageLoadingView itemTag;
    protected View.OnClickListener mOnClickItemTag;

    public abstract void setOnClickItemTag(View.OnClickListener onClickItemTag);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickItemTag() {
        return mOnClickItemTag;
    }

    protected WantItemsItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemTagImageLoadingView itemTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTag = itemTag;
    }

    public static WantItemsItemTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WantItemsItemTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The result of inflateInternal is cast, so a binding of another type would throw
        // ClassCastException.
        return (WantItemsItemTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.want_items_item_tag, root, attachToRoot, component);
    }
}
