/*
 * Declares the isPr flag that a PR badge layout binds to: subclasses implement setIsPr to store
 * mIsPr and refresh the view, and getIsPr returns the stored value.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeMagArticleListPrBinding extends ViewDataBinding {
    protected boolean mIsPr;

    protected BadgeMagArticleListPrBinding(Object _bindingComponent, View _root, int
            _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsPr(boolean isPr);

    public boolean getIsPr() {
        return mIsPr;
    }
}
