/*
 * Declares the article view and two nullable Boolean variables, isTopOfEndList and hasEnded, for a
 * list item on the monitors tab. A subclass implements the setters, and each getter returns the
 * last stored value, which is null before any set. The static inflate methods build the item from
 * R.layout.home_monitors_tab_list_item, and the shorter one passes the DataBindingUtil default
 * component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.external.ArticleView;

public abstract class HomeMonitorsTabListItemBinding extends ViewDataBinding {

    public final ArticleView articleView;

    /**
     * A boxed Boolean, so it holds three states: null, true and false.
     */
    protected Boolean mIsTopOfEndList;

    protected Boolean mHasEnded;

    protected HomeMonitorsTabListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ArticleView articleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleView = articleView;
    }

    /**
     * Abstract, so the subclass decides how a new value reaches the views.
     */
    public abstract void setIsTopOfEndList(Boolean isTopOfEndList);

    @androidx.annotation.Nullable
    public Boolean getIsTopOfEndList() {
        return mIsTopOfEndList;
    }

    public abstract void setHasEnded(Boolean hasEnded);

    @androidx.annotation.Nullable
    public Boolean getHasEnded() {
        return mHasEnded;
    }

    public static HomeMonitorsTabListItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both methods return the same binding type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeMonitorsTabListItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the item layout and returns its binding, attached to root only
        // when attachToRoot is true.
        return ViewDataBinding.<HomeMonitorsTabListItemBinding>inflateInternal(inflater, R.layout.home_monitors_tab_list_item, root, attachToRoot, component);
    }
}
