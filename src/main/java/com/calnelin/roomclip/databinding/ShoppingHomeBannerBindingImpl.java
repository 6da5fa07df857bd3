/*
 * Binds the banner's click listener to its CardView. setOnClick records bit 0x1 and invalidateAll
 * sets bit 0x2. executeBindings applies the listener whenever either bit is set, so construction
 * alone installs the current, possibly null, listener.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calnelin.roomclip.R;

public class ShoppingHomeBannerBindingImpl extends ShoppingHomeBannerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is found by id into slot 2. The FrameLayout root and the CardView take slots 0
        // and 1 through their binding tags.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final androidx.cardview.widget.CardView mboundView1;

    public ShoppingHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShoppingHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only ID 102 is accepted. Any other ID returns false and leaves mOnClick unchanged.
        if (102 == variableId) {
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
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so setters that run meanwhile trigger a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener goes on the CardView, not on the root or the image, and a null listener
            // is passed on as it is.
            this.mboundView1.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
