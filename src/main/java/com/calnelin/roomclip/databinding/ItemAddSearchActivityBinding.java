/*
 * Declares the binding for the item_add_search_activity layout. It exposes the search result list,
 * its loading layout and a progress container as public fields, plus three bound values: a toolbar
 * finish listener, a subtitle and a title. Each value has a nullable getter and an abstract setter
 * for the subclass. Inflation goes through inflateInternal with either the default or a given
 * binding component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ItemAddSearchActivityBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView itemSearchList;
    public final com.calnelin.roomclip.views.loading.LoadingLayout itemSearchLoadingLayout;
    public final android.widget.LinearLayout progress;
    /**
     * These protected fields hold the latest values stored by the subclass setters; the getters
     * below read them back.
     */
    protected com.calnelin.roomclip.views.RcSimpleToolbar.OnFinishListener mOnFinish;
    protected String mSubtitle;
    protected String mTitle;

    protected ItemAddSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemSearchList
        , com.calnelin.roomclip.views.loading.LoadingLayout itemSearchLoadingLayout
        , android.widget.LinearLayout progress
        ) {
        // The views arrive already resolved from the subclass; this constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSearchList = itemSearchList;
        this.itemSearchLoadingLayout = itemSearchLoadingLayout;
        this.progress = progress;
    }
    public abstract void setOnFinish(com.calnelin.roomclip.views.RcSimpleToolbar.OnFinishListener OnFinish);

    @androidx.annotation.Nullable
    public com.calnelin.roomclip.views.RcSimpleToolbar.OnFinishListener getOnFinish() {
        return mOnFinish;
    }
    public abstract void setSubtitle(String Subtitle);

    @androidx.annotation.Nullable
    public String getSubtitle() {
        return mSubtitle;
    }
    public abstract void setTitle(String Title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Passes the default binding component on to inflateInternal through the overload.
     */
    public static ItemAddSearchActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddSearchActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemAddSearchActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_search_activity, root, attachToRoot, bindingComponent);
    }
}
