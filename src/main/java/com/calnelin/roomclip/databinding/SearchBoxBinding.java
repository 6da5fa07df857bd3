/*
 * Declares the search box's views and its one bindable value, showListView, which a subclass
 * applies to the views. Callers obtain an instance through the static inflate methods and set
 * showListView through the abstract setter. The getter returns the field as last stored.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.app.item.external.CartButton;

public abstract class SearchBoxBinding extends ViewDataBinding {
    @NonNull
    public final CartButton searchInputCartButton;
    @NonNull
    public final ImageButton searchInputLeftIcon;
    @NonNull
    public final RecyclerView searchInputListview;
    @NonNull
    public final FrameLayout searchInputRightButtonContainer;
    @NonNull
    public final ImageButton searchInputRightIcon;
    @NonNull
    public final androidx.cardview.widget.CardView searchInputRoot;
    @NonNull
    public final EditText searchInputTextarea;
    /**
     * A nullable Boolean; the subclass treats only Boolean.TRUE as visible, while null and FALSE
     * both hide the list.
     */
    @Bindable
    protected Boolean mShowListView;
    /**
     * Each view is stored as passed; the subclass supplies them from its slot array.
     */
    protected SearchBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CartButton searchInputCartButton
        , ImageButton searchInputLeftIcon
        , RecyclerView searchInputListview
        , FrameLayout searchInputRightButtonContainer
        , ImageButton searchInputRightIcon
        , androidx.cardview.widget.CardView searchInputRoot
        , EditText searchInputTextarea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInputCartButton = searchInputCartButton;
        this.searchInputLeftIcon = searchInputLeftIcon;
        this.searchInputListview = searchInputListview;
        this.searchInputRightButtonContainer = searchInputRightButtonContainer;
        this.searchInputRightIcon = searchInputRightIcon;
        this.searchInputRoot = searchInputRoot;
        this.searchInputTextarea = searchInputTextarea;
    }
    /**
     * The implementation stores the value, sets its dirty bit and schedules a rebind.
     */
    public abstract void setShowListView(@Nullable Boolean ShowListView);

    @Nullable
    public Boolean getShowListView() {
        return mShowListView;
    }
    @NonNull
    public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the search_box layout; the cast requires that layout to map to a
        // SearchBoxBinding.
        return (SearchBoxBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater
            , com.calnelin.roomclip.R.layout.search_box
            , root
            , attachToRoot
            , component
            );
    }
}
