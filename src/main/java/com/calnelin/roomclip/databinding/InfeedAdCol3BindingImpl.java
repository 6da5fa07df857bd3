/*
 * Binds the three-column in-feed ad layout: the only bound value is a click listener that goes to
 * the main image. setOnClick stores the listener, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then attaches the listener whenever that bit or the full-rebind bit 0x2 is set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public class InfeedAdCol3BindingImpl extends InfeedAdCol3Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The badge is found by id in slot 2; the main image carries a binding tag and sits in
        // slot 1.
        sViewsWithIds.put(R.id.badge, 2);
    }
    // views
    private final FrameLayout boundView0;


    public InfeedAdCol3BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root FrameLayout, main image and badge.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InfeedAdCol3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageLoadingView) bindings[1]
            );
        // Clears the main image's tag once it is resolved, because it holds a binding expression.
        this.mainImage.setTag(null);
        this.boundView0 = (FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, so the first executeBindings attaches the listener
                // even if setOnClick never ran.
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
        // Id 79 matches setOnClick's notifyPropertyChanged id; a non-listener value fails at the
        // cast.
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
            // Bit 0x1 is the listener's own flag in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock so that a concurrent setOnClick is picked up on the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // 0x3 is 0x1 | 0x2. With no listener set, null is passed, which leaves mainImage without a
        // click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mainImage.setOnClickListener(onClick);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
