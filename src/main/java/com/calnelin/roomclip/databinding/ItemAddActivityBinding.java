/*
 * Declares the view handles and eight bound values of the item-add screen: lists of attached,
 * history, monitor and purchased items, a search view, tabs with a ViewPager2, a loading layout
 * and a toolbar. The constructor stores the views once, and each variable pairs a protected field
 * with an abstract setter that subclasses implement, plus a getter that returns the stored field.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calnelin.roomclip.app.item.internal.itemadd.ItemSearchView;
import com.calnelin.roomclip.generated.tracking.ItemTaggingTopPageTracker;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class ItemAddActivityBinding extends ViewDataBinding {

    /**
     * Boxed and nullable, so it reads as null until its setter runs.
     */
    protected Boolean mHasAttachedItems;
    protected boolean mHasMonitorItem;
    protected Boolean mHasPurchasedItems;
    protected Boolean mIsExistingPhoto;
    /**
     * Null until set; the getter returns exactly what was last stored.
     */
    protected String mMonitorMessage;
    /**
     * Listener slots hold whatever the caller supplied, including null.
     */
    protected View.OnClickListener mOnClickSaveButton;
    protected View.OnClickListener mOnOpenItemArea;
    /**
     * Holds a tracking object for the item tagging top page; it is null until setTracker runs.
     */
    protected ItemTaggingTopPageTracker mTracker;
    /**
     * The four RecyclerView fields are separate list views, one each for attached, history,
     * monitor and purchased items.
     */
    public final RecyclerView attachedItemList;
    public final RecyclerView historyItemList;
    /**
     * A LinearLayout container that holds the history items, distinct from the historyItemList
     * RecyclerView.
     */
    public final LinearLayout historyItemsView;
    public final TabLayout indicator;
    public final ItemSearchView itemSearchView;
    public final LoadingLayout loadingLayout;
    public final RecyclerView monitorItemList;
    public final RecyclerView purchasedItemList;
    public final ScrollView scrollView;
    public final RcSimpleToolbar toolbar;
    public final ViewPager2 viewPager;

    /**
     * Subclasses pass the views in this exact parameter order, already cast to their types.
     */
    protected ItemAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView attachedItemList, RecyclerView historyItemList, LinearLayout historyItemsView,
        TabLayout indicator, ItemSearchView itemSearchView, LoadingLayout loadingLayout,
        RecyclerView monitorItemList, RecyclerView purchasedItemList, ScrollView scrollView,
        RcSimpleToolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachedItemList = attachedItemList;
        this.historyItemList = historyItemList;
        this.historyItemsView = historyItemsView;
        this.indicator = indicator;
        this.itemSearchView = itemSearchView;
        this.loadingLayout = loadingLayout;
        this.monitorItemList = monitorItemList;
        this.purchasedItemList = purchasedItemList;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
    public abstract void setHasAttachedItems(Boolean HasAttachedItems);

    @androidx.annotation.Nullable
    public Boolean getHasAttachedItems() {
        return mHasAttachedItems;
    }
    /**
     * Takes a primitive, so callers cannot clear this value back to null as they can with the
     * Boolean setters.
     */
    public abstract void setHasMonitorItem(boolean HasMonitorItem);

    /**
     * Returns false until a value has been set, rather than null.
     */
    public boolean getHasMonitorItem() {
        return mHasMonitorItem;
    }
    public abstract void setHasPurchasedItems(Boolean HasPurchasedItems);

    @androidx.annotation.Nullable
    public Boolean getHasPurchasedItems() {
        return mHasPurchasedItems;
    }
    public abstract void setIsExistingPhoto(Boolean IsExistingPhoto);

    @androidx.annotation.Nullable
    public Boolean getIsExistingPhoto() {
        return mIsExistingPhoto;
    }
    public abstract void setMonitorMessage(String MonitorMessage);

    @androidx.annotation.Nullable
    public String getMonitorMessage() {
        return mMonitorMessage;
    }
    public abstract void setOnClickSaveButton(View.OnClickListener OnClickSaveButton);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickSaveButton() {
        return mOnClickSaveButton;
    }
    public abstract void setOnOpenItemArea(View.OnClickListener OnOpenItemArea);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnOpenItemArea() {
        return mOnOpenItemArea;
    }
    /**
     * Subclasses implement this the same way as the other setters, by storing the tracker for
     * their bindings to use.
     */
    public abstract void setTracker(ItemTaggingTopPageTracker Tracker);

    @androidx.annotation.Nullable
    public ItemTaggingTopPageTracker getTracker() {
        // May return null when no tracker has been set.
        return mTracker;
    }

}
