/*
 * Applies a single click listener to the button inside the root FrameLayout. setOnClickListener
 * stores the listener, sets bit 0x1 and requests a rebind. executeBindings clears the bits and,
 * when 0x1 or the invalidate bit 0x2 is set, passes the listener to the button. Because the
 * constructor calls invalidateAll, the first pass installs the current listener even if none was
 * set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EventTopViewMoreButtonBindingImpl extends EventTopViewMoreButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Neither view has an id mapping; mapBindings fills both slots from the layout.
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;
    private final Button mboundView1;

    public EventTopViewMoreButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));        
    }
    private EventTopViewMoreButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the parent class; the frame and the button stay private.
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
                // 0x2 is the invalidate bit, and the single mask 0x3 includes it, so the next pass
                // reapplies the listener.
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
        // 104 is the only accepted id. A value that is not a View.OnClickListener throws
        // ClassCastException, and any other id returns false.
        if (104 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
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
    public void setOnClickListener(View.OnClickListener OnClickListener) {
        // This overrides the abstract binding setter, so the listener reaches the button, not the
        // root frame, and only on the next pass.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // For example, right after construction the bits are 0x2, and 0x2 & 0x3 is nonzero, so the
        // button receives mOnClickListener, which is null unless the setter ran first.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
