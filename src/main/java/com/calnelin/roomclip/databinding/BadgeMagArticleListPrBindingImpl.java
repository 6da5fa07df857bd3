/*
 * Shows or hides a single TextView badge according to the isPr flag. setIsPr stores the flag, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings copies and
 * clears those bits under the lock. Whenever either bit was set, it applies VISIBLE for true or
 * GONE for false.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BadgeMagArticleListPrBindingImpl extends BadgeMagArticleListPrBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by id, so the map is null and mapBindings fills a single slot holding
        // the root TextView.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView0;

    public BadgeMagArticleListPrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BadgeMagArticleListPrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next pass to apply the visibility even if setIsPr was never
                // called.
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
        // 57 is the variable id for isPr; the Object argument is unboxed into the primitive flag.
        if (57 == variableId) {
            setIsPr((boolean) variable);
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
    public void setIsPr(boolean IsPr) {
        // Stores the flag first, then sets dirty bit 0x1 under the lock, then notifies observers
        // and schedules the rebind.
        this.mIsPr = IsPr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the pending bits atomically so a concurrent setter's bit is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean javaLangObjectmIsPr = false;
        int mboundView0AndroidVisibilityVISIBLEJavaLangStringPRMboundView0AndroidVisibilityGONE = 0;

        // Read outside the mask check; because mIsPr is a primitive that defaults to false, a
        // binding that only went through invalidateAll shows the badge as GONE (flags 0x2, mask
        // 0x3 nonzero, value 8).
        javaLangObjectmIsPr = mIsPr;
        if((dirtyFlags & 0x3L) != 0) {
                if(javaLangObjectmIsPr) {
                        // These added bits only mark the chosen branch in the local copy and are
                        // not read again.
                        dirtyFlags |= 0x8L;
                    mboundView0AndroidVisibilityVISIBLEJavaLangStringPRMboundView0AndroidVisibilityGONE= 0;
                }
                else {
                        dirtyFlags |= 0x4L;
                    mboundView0AndroidVisibilityVISIBLEJavaLangStringPRMboundView0AndroidVisibilityGONE= 8;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                mboundView0.setVisibility(mboundView0AndroidVisibilityVISIBLEJavaLangStringPRMboundView0AndroidVisibilityGONE);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
