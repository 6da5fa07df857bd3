/*
 * Binds a category tile. The name goes to a TextView and the click listener to the CardView root.
 * Each has its own dirty bit (name 0x1, onClick 0x2), and invalidateAll sets the full-rebind bit
 * 0x4, which both masks in executeBindings include.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShoppingHomeCategoryBindingImpl extends ShoppingHomeCategoryBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is found by id into slot 2. The CardView root and the name TextView take slots
        // 0 and 1.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.TextView mboundView1;

    public ShoppingHomeCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShoppingHomeCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // ID 92 goes to setName and ID 102 to setOnClick. Any other ID returns false.
        if (92 == variableId) {
            setName((String) variable);
        }
        else if (102 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setName(String Name) {
        // The field is assigned before the bit is set, so a pass that sees the bit also sees the
        // new name.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a concurrent setter schedules a fresh
        // pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        android.view.View.OnClickListener onClick = mOnClick;
        // Mask 0x6 is the onClick bit or the full bit. For example, after only setName the flags
        // are 0x1, so this block is skipped and only the text block runs.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(onClick);
        }
        // Mask 0x5 is the name bit or the full bit.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null name is passed to TextViewBindingAdapter.setText as is.
            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
