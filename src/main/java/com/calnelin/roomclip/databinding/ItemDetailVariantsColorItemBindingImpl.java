/*
 * Attaches the swatch's click listener to its foreground frame. sViewsWithIds places the image,
 * found by its id, at binding index 1, and the frame root is index 0. setOnClick sets bit 0x1 and
 * requests a rebind. executeBindings reads and clears the flags under the lock, then applies the
 * listener when bit 0x1 or the full-refresh bit 0x2 is set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;

public class ItemDetailVariantsColorItemBindingImpl extends ItemDetailVariantsColorItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image has no bound expression, so mapBindings finds it by its id. Index 1 here must
        // match the cast in the private constructor.
        sViewsWithIds.put(R.id.image, 1);
    }

    public ItemDetailVariantsColorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDetailVariantsColorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (CycleImageLoadingView) bindings[1]);
        // Only the foreground's tag is cleared, because the image was located by id, not by tag.
        this.foreground.setTag(null);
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
        // Id 79 is the only variable, and it must be a View.OnClickListener. Other ids return
        // false.
        if (79 == variableId) {
            setOnClick((View.OnClickListener) variable);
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
    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Example: the constructor's invalidateAll leaves the flags at 0x2, and 0x2 & 0x3 is
        // nonzero, so the first pass sets the listener, which is null if none was given.
        if ((dirtyFlags & 0x3L) != 0) {
            this.foreground.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
