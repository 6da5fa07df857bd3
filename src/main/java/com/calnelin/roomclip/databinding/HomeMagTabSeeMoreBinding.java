/*
 * Declares one bindable click listener for a see-more item; a subclass implements the setter, and
 * the getter returns the last value stored, or null before any set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeMagTabSeeMoreBinding extends ViewDataBinding {

    protected View.OnClickListener mOnClick;

    protected HomeMagTabSeeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOnClick(View.OnClickListener onClick);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
