/*
 * Declares the bound surface of a tag list layout: eight tag image views and a sub header,
 * supplied by a subclass constructor, plus four bound values. The setters are abstract, so the
 * subclass can mark its own dirty bits and schedule a rebind. The getters here simply return the
 * protected fields those setters write.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemDetailItemTagListBinding extends ViewDataBinding {
    /**
     * Stores the views in the order they are passed: eight tag views, then the sub header.
     * localFieldCount goes to the base binding as the number of observed fields.
     */
    protected ItemDetailItemTagListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag1
        , com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag2
        , com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag3
        , com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag4
        , com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag5
        , com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag6
        , com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag7
        , com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag8
        , com.calnelin.roomclip.common.design.SubHeaderView subHeader
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemDetailItemTag1 = itemDetailItemTag1;
        this.itemDetailItemTag2 = itemDetailItemTag2;
        this.itemDetailItemTag3 = itemDetailItemTag3;
        this.itemDetailItemTag4 = itemDetailItemTag4;
        this.itemDetailItemTag5 = itemDetailItemTag5;
        this.itemDetailItemTag6 = itemDetailItemTag6;
        this.itemDetailItemTag7 = itemDetailItemTag7;
        this.itemDetailItemTag8 = itemDetailItemTag8;
        this.subHeader = subHeader;
    }
    public abstract void setVisible(boolean Visible);

    /**
     * Each getter returns whatever the last setter stored. Before any setter call the fields hold
     * Java defaults: false, null and 0.
     */
    public boolean getVisible() {
        return mVisible;
    }
    public abstract void setOnClickMore(@Nullable android.view.View.OnClickListener onClickMore);

    @Nullable
    public android.view.View.OnClickListener getOnClickMore() {
        return mOnClickMore;
    }
    public abstract void setShowMore(boolean ShowMore);

    public boolean getShowMore() {
        return mShowMore;
    }
    public abstract void setCount(int Count);

    public int getCount() {
        return mCount;
    }
    /**
     * These references are final and assigned once in the constructor, so they never change for
     * the life of the binding.
     */
    @NonNull
    public final com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag1;
    @NonNull
    public final com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag2;
    @NonNull
    public final com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag3;
    @NonNull
    public final com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag4;
    @NonNull
    public final com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag5;
    @NonNull
    public final com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag6;
    @NonNull
    public final com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag7;
    @NonNull
    public final com.calnelin.roomclip.views.ItemTagImageLoadingView itemDetailItemTag8;
    /**
     * These backing fields are written by the subclass setters and read in its binding pass. They
     * are protected so both classes can reach them.
     */
    protected boolean mVisible;
    protected android.view.View.OnClickListener mOnClickMore;
    protected boolean mShowMore;
    protected int mCount;
    @NonNull
    public final com.calnelin.roomclip.common.design.SubHeaderView subHeader;
}
