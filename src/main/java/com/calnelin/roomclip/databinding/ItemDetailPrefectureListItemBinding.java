/*
 * Declares the binding API for the prefecture list item layout: a checked flag, a click listener
 * and a text, each held in a protected field that the getters return and that a subclass writes
 * through the abstract setters. The static inflate methods inflate
 * R.layout.item_detail_prefecture_list_item through ViewDataBinding and cast the result to this
 * type; the three-argument form supplies DataBindingUtil's default component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ItemDetailPrefectureListItemBinding extends ViewDataBinding {
    /**
     * Defaults to false until setChecked runs.
     */
    protected boolean mChecked;
    protected View.OnClickListener mOnClick;
    protected String mText;

    protected ItemDetailPrefectureListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setChecked(boolean checked);

    public boolean getChecked() {
        return mChecked;
    }
    public abstract void setOnClick(android.view.View.OnClickListener onClick);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public abstract void setText(String text);

    @androidx.annotation.Nullable
    public String getText() {
        return mText;
    }

    public static ItemDetailPrefectureListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailPrefectureListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id is fixed here, so the cast only holds because that layout maps to a
        // subclass of this type.
        return (ItemDetailPrefectureListItemBinding)inflateInternal(inflater, R.layout.item_detail_prefecture_list_item, root, attachToRoot, bindingComponent);
    }
}
