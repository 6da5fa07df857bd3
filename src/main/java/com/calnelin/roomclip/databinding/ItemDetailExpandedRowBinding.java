/*
 * Declares a key/value row binding: a String key, a CharSequence value, and the value TextView
 * exposed as a public final field. Getters read the protected fields, and the abstract setters are
 * implemented by a subclass. The inflate methods build it from the item_detail_expanded_row
 * layout.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailExpandedRowBinding extends ViewDataBinding {
    @Bindable
    protected String mKey;
    /**
     * Typed as a CharSequence rather than a String, so text carrying spans can be bound as the
     * value.
     */
    @Bindable
    protected CharSequence mValue;
    @NonNull
    public final TextView valueTextView;

    protected ItemDetailExpandedRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView valueTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueTextView = valueTextView;
    }
        public abstract void setKey(@Nullable String Key);

        @Nullable
        public String getKey() {
            return mKey;
        }
    public abstract void setValue(@Nullable CharSequence Value);

    @Nullable
    public CharSequence getValue() {
        return mValue;
    }

    @NonNull
    public static ItemDetailExpandedRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of ViewDataBinding.inflateInternal for the item_detail_expanded_row layout
     * to this abstract type.
     */
    @NonNull
    @Deprecated
    public static ItemDetailExpandedRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemDetailExpandedRowBinding)ViewDataBinding.inflateInternal(inflater, com.calnelin.roomclip.R.layout.item_detail_expanded_row, root, attachToRoot, component);
    }
}
