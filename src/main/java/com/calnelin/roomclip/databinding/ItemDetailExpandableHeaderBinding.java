/*
 * Declares the bindable state of an expandable header: an expanded flag, a click listener and a
 * title. Getters read the protected fields, and the setters are abstract, left for a concrete
 * subclass to implement. The static inflate methods inflate the item_detail_expandable_header
 * layout and cast the result to this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailExpandableHeaderBinding extends ViewDataBinding {
    /**
     * Protected so that the subclass setters can write these fields and the getters here can read
     * them back.
     */
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected android.view.View.OnClickListener mOnClick;
    @Bindable
    protected java.lang.String mTitle;

    protected ItemDetailExpandableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
        public abstract void setExpanded(boolean Expanded);

        public boolean getExpanded() {
            return mExpanded;
        }
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ItemDetailExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read here and passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the fixed layout resource through ViewDataBinding.inflateInternal; the cast is to
     * this abstract type, so callers get the concrete binding for that layout without naming it.
     */
    @NonNull
    @Deprecated
    public static ItemDetailExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemDetailExpandableHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.calnelin.roomclip.R.layout.item_detail_expandable_header, root, attachToRoot, component);
    }
}
