/*
 * Abstract binding for a row in a variant list, with four variables: checked and out-of-stock
 * flags, a click listener and a label. The getters return the protected fields, and only the
 * subclass setters write them. A value read here is therefore the last one set, which may not be
 * on screen yet, because the subclass applies it in a later binding pass.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ItemDetailVariantsListItemBinding extends ViewDataBinding {

    /**
     * Primitive flags such as this one read false until their setter runs.
     */
    protected boolean mChecked;
    protected View.OnClickListener mOnClick;
    protected boolean mOutOfStock;
    /**
     * The text goes through the binding adapter, so null handling is left to that adapter.
     */
    protected String mText;

    protected ItemDetailVariantsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setChecked(boolean Checked);

    public boolean getChecked() {
        return mChecked;
    }
    public abstract void setOnClick(View.OnClickListener OnClick);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public abstract void setOutOfStock(boolean OutOfStock);

    public boolean getOutOfStock() {
        return mOutOfStock;
    }
    public abstract void setText(String Text);

    @androidx.annotation.Nullable
    public String getText() {
        return mText;
    }

    public static ItemDetailVariantsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailVariantsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning the binding registered for
        // item_detail_variants_list_item.
        return (ItemDetailVariantsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_variants_list_item, root, attachToRoot, component);
    }
}
