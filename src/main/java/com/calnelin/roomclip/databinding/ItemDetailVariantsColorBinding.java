/*
 * Abstract binding for the variant color layout that exposes its one RecyclerView. The inflate
 * overloads inflate R.layout.item_detail_variants_color and cast the result. The three-argument
 * form supplies the default DataBindingComponent.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;

public abstract class ItemDetailVariantsColorBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;

    protected ItemDetailVariantsColorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static ItemDetailVariantsColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailVariantsColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only because inflateInternal returns the binding registered for this
        // layout id. root and attachToRoot follow the usual LayoutInflater rules.
        return (ItemDetailVariantsColorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_variants_color, root, attachToRoot, component);
    }
}
