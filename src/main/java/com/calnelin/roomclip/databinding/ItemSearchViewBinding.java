/*
 * Declares a binding type that exposes five views of the item search layout as public final
 * fields: a sub-header, a "more shops" text view, a search button, an edit text for the search
 * word and a shop list. It declares no variables and no inflate helpers.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchViewBinding extends ViewDataBinding {
    public final com.calnelin.roomclip.common.design.SubHeaderView mainText;
    public final android.widget.TextView moreShopsButton;
    public final android.widget.Button searchButton;
    public final androidx.appcompat.widget.AppCompatEditText searchWord;
    public final androidx.recyclerview.widget.RecyclerView shopList;

    protected ItemSearchViewBinding(Object bindingComponent, View root, int localFieldCount
            , com.calnelin.roomclip.common.design.SubHeaderView mainText
            , android.widget.TextView moreShopsButton
            , android.widget.Button searchButton
            , androidx.appcompat.widget.AppCompatEditText searchWord
            , androidx.recyclerview.widget.RecyclerView shopList
) {
        // The base class keeps the root. This constructor only assigns the views it is given, in
        // its parameter order.
        super(bindingComponent, root, localFieldCount);
        this.mainText = mainText;
        this.moreShopsButton = moreShopsButton;
        this.searchButton = searchButton;
        this.searchWord = searchWord;
        this.shopList = shopList;
    }
}
