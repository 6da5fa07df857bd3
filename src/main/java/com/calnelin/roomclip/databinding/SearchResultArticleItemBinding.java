/*
 * Abstract base for a search result article item binding. It holds a nullable click listener and
 * title plus the eye-catch ImageView, and leaves applying the values to the subclass. The static
 * inflate methods build the view from search_result_article_item and return its binding, attaching
 * it to a parent if asked.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class SearchResultArticleItemBinding extends ViewDataBinding {

    // variables
    protected View.OnClickListener mOnClick;
    protected String mTitle;
    // views
    public final ImageView eyeCatch;

    protected SearchResultArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView eyeCatch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eyeCatch = eyeCatch;
    }
    /**
     * The implementation stores the listener, sets its own dirty bit and requests a rebind.
     */
    public abstract void setOnClick(View.OnClickListener onClick);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
    /**
     * The implementation stores the title under a separate dirty bit, so the title and the
     * listener are updated independently.
     */
    public abstract void setTitle(String title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }

    public static SearchResultArticleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            // Delegates to the four-argument overload with the default component from
            // DataBindingUtil.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchResultArticleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the new view is added to root. When it is false, root is only
        // used to build the view's layout params.
        return (SearchResultArticleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_result_article_item, root, attachToRoot, component);
    }
}
