/*
 * Declares the binding for a send history section with a sub header and a recycler view as public
 * handles. It holds one bindable flag saying whether there are items. Its setter is abstract, and
 * the getter returns the protected field it writes, which stays null until set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.common.design.SubHeaderView;

public abstract class QuestionSendHistoryItemsBinding extends ViewDataBinding {
    protected Boolean mHasItems;
    public final RecyclerView recyclerView;
    public final SubHeaderView subHeader;

    public abstract void setHasItems(Boolean bool);

    @androidx.annotation.Nullable
    public Boolean getHasItems() {
        return mHasItems;
    }

    protected QuestionSendHistoryItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SubHeaderView subHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.subHeader = subHeader;
    }
}
