/*
 * Declares the eye-catch image view and two bindable variables, a title and an item click
 * listener, for a top-article item; a subclass implements the setters, and the getters return the
 * last stored values.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class HomeMagTabTopArticleBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never bound to a variable, so callers fill the image
     * themselves.
     */
    public final ImageView eyeCatch;

    protected String mTitle;

    protected View.OnClickListener mOnClickItem;

    protected HomeMagTabTopArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView eyeCatch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eyeCatch = eyeCatch;
    }

    public abstract void setTitle(String title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setOnClickItem(View.OnClickListener onClickItem);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickItem() {
        return mOnClickItem;
    }
}
