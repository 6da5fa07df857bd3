/*
 * Binds the see-more button: both the title text and the click listener go onto the same Button
 * inside a FrameLayout root. setTitle marks bit 0x1, setOnClick bit 0x2 and invalidateAll bit 0x4,
 * and each requests a rebind. executeBindings takes and clears the flags under the lock, then
 * rebinds the listener under mask 0x6 and the title under mask 0x5, so changing one leaves the
 * other untouched.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailSeeMoreBindingImpl extends ItemDetailSeeMoreBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.Button mboundView1;
    // every bit set, so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDetailSeeMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views are mapped by index: 0 the FrameLayout root, 1 the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDetailSeeMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone belongs to both masks 0x5 and 0x6, so one full pass rebinds title and
                // listener.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 79 goes to setOnClick and 170 to setTitle; other ids return false. Example:
        // setVariable(170, "More") stores the title and sets bit 0x1 only.
        if (79 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (170 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock so a setter that runs during this pass leaves its bit for the
            // next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x6 is the listener bit 0x2 or full rebind 0x4. Example: after only setTitle the
        // flags are 0x1, and 0x1 & 0x6 is 0, so the listener is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(onClick);
        }
        // Mask 0x5 is title (0x1) or full rebind; the text goes through the binding adapter, not
        // setText on the view.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
}
