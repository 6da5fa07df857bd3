/*
 * Carries the binding for the item search layout, which has no bound expressions. It finds the
 * five views by id, hands them to the base class and keeps the root LinearLayout privately. Its
 * dirty flag only tracks whether the first pass, which writes nothing, has run.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemSearchViewBindingImpl extends ItemSearchViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids are mapped to indexes 1 to 5, and index 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnelin.roomclip.R.id.main_text, 1);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.search_word, 2);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.shop_list, 3);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.more_shops_button, 4);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.search_button, 5);
    }

    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemSearchViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 slots are the root plus the five views that are captured by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the index order: 1 is mainText, 4
        // is moreShopsButton, 5 is searchButton, 2 is searchWord and 3 is shopList.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.SubHeaderView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to write, so a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
