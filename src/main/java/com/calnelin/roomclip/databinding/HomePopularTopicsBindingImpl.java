/*
 * Binds the popular-topics layout by finding its root, its two row containers and the four
 * included topic item bindings, then drives those items as children. The static tables tell
 * mapBindings which slots hold includes, and the constructor casts the filled slot array into the
 * parent's fields. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own dirty flag and then forward to all four items. The layout binds no variables of
 * its own, so setVariable rejects every id and field changes never trigger work.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.calnelin.roomclip.R;

public class HomePopularTopicsBindingImpl extends HomePopularTopicsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // each row includes two topic items
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 (row1) hosts the includes placed in slots 3 and 4, and slot 2 (row2) those in
        // slots 5 and 6; the constructor relies on this numbering when it picks item1 through
        // item4.
        sIncludes.setIncludes(1, new String[]{"home_popular_topics_item", "home_popular_topics_item"},
                new int[]{3, 4}, new int[]{R.layout.home_popular_topics_item, R.layout.home_popular_topics_item});
        sIncludes.setIncludes(2, new String[]{"home_popular_topics_item", "home_popular_topics_item"},
                new int[]{5, 6}, new int[]{R.layout.home_popular_topics_item, R.layout.home_popular_topics_item});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HomePopularTopicsBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks root and returns an array of 7 slots, filled with views and included
        // bindings according to the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomePopularTopicsBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                         final Object[] bindings) {
        super(bindingComponent, root, 4
                , (com.calnelin.roomclip.databinding.HomePopularTopicsItemBinding) bindings[3]
                , (com.calnelin.roomclip.databinding.HomePopularTopicsItemBinding) bindings[4]
                , (com.calnelin.roomclip.databinding.HomePopularTopicsItemBinding) bindings[5]
                , (com.calnelin.roomclip.databinding.HomePopularTopicsItemBinding) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
        );
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags left on these views, which mapBindings needed only to locate
        // them.
        mboundView0.setTag(null);
        row1.setTag(null);
        row2.setTag(null);
        // Tags root with this binding so the library can later look the binding up from the view.
        setRootTag(root);
        // Marks everything dirty so the first frame runs a full bind, including the items.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 marks a full rebind; the item calls below mark each child fully dirty too, so
            // one bind pass refreshes the whole section.
            mDirtyFlags = 0x10L;
        }
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        item4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any one item has unapplied changes, stopping at
        // the first that does.
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // No variable ids belong to this layout, so every id returns false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // the pass sets a new flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each item's pending bindings now, in order, so the whole section is consistent once
        // this method returns.
        executeBindingsOn(item1);
        executeBindingsOn(item2);
        executeBindingsOn(item3);
        executeBindingsOn(item4);
    }
}
