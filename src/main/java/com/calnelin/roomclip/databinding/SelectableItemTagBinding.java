/*
 * Abstract base for the selectable item tag layout, exposing only the ItemTagImageLoadingView and
 * declaring no variables. inflate builds the view from selectable_item_tag with no parent and does
 * not attach it, so the caller must add the root view itself.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.ItemTagImageLoadingView;

public abstract class SelectableItemTagBinding extends ViewDataBinding {

    // views
    public final ItemTagImageLoadingView itemTag;

    protected SelectableItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemTagImageLoadingView itemTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTag = itemTag;
    }

    public static SelectableItemTagBinding inflate(LayoutInflater inflater) {
            // Delegates to the two-argument overload with the default component from
            // DataBindingUtil.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectableItemTagBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, the root's layout params from the layout file are not applied. They
        // come from whatever container the caller adds the view to.
        return (SelectableItemTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.selectable_item_tag, null, false, component);
    }
}
