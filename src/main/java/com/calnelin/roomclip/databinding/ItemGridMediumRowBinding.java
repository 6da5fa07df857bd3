/*
 * Abstract binding for a grid row that holds two medium cards, photo1 and photo2, each an
 * ItemGridMediumBinding for an included layout. Callers fill each card by setting variables on
 * these fields, since the row itself exposes none.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ItemGridMediumRowBinding extends ViewDataBinding {

    // views
    public final ItemGridMediumBinding photo1;
    public final ItemGridMediumBinding photo2;

    /**
     * Both card bindings are created by the subclass from the mapped include indexes and passed in
     * here.
     */
    protected ItemGridMediumRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemGridMediumBinding photo1, ItemGridMediumBinding photo2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo1 = photo1;
        this.photo2 = photo2;
    }

    public static ItemGridMediumRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and passed to the inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGridMediumRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning the binding registered for
        // item_grid_medium_row.
        return (ItemGridMediumRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_medium_row, root, attachToRoot, component);
    }
}
