/*
 * Binds a LinearLayout root holding five ItemTagImageLoadingView slots and a SubHeaderView, and it
 * drives a single piece of state: the root's visibility. A setter records a dirty bit under the
 * object's lock and requests a rebind. executeBindings later takes and clears the bits and writes
 * only to views whose bit is set. The constructor ends with invalidateAll, so the first pass
 * always writes the visibility.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.BR;
import com.calnelin.roomclip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class PhotoDetailBottomItemListBindingImpl extends PhotoDetailBottomItemListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the six ids take slots 1 to 6 and the array needs seven entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_detail_item_tag1, 1);
        sViewsWithIds.put(R.id.photo_detail_item_tag2, 2);
        sViewsWithIds.put(R.id.photo_detail_item_tag3, 3);
        sViewsWithIds.put(R.id.photo_detail_item_tag4, 4);
        sViewsWithIds.put(R.id.photo_detail_item_tag5, 5);
        sViewsWithIds.put(R.id.sub_header, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PhotoDetailBottomItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhotoDetailBottomItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. A cast here fails with ClassCastException if a view in
        // the layout has a different type.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[1]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[2]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[3]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[4]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[5]
            , (com.calnelin.roomclip.common.design.SubHeaderView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view after the root's own tag has been
        // cleared.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit, and every mask in executeBindings includes it. The
                // next pass therefore rewrites visibility even if setVisible was never called.
                // This also replaces the all-ones starting value of the flags.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.visible == variableId) {
            // Unboxing makes a null value fail with NullPointerException. An id this layout does
            // not declare returns false and changes nothing.
            setVisible((boolean) variable);
        }
        else if (BR.count == variableId) {
            setCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(boolean Visible) {
        // The value is stored before bit 0x1 is set. A pass that sees the bit therefore also reads
        // this value.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    public void setCount(int Count) {
        // Only stores the value. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads count, so no view changes.
        this.mCount = Count;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside one lock means a setter running during the pass
            // sets a fresh bit, which is handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = mVisible;

        // Example: after setVisible(false) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // root becomes GONE and gives up its layout space.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView0.setVisibility((visible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
