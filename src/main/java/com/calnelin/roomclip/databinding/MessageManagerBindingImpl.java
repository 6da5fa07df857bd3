/*
 * Concrete binding with no variables. The static table puts the toolbar and loading layout ids in
 * slots 1 and 2 of a three-slot array. The public constructor fills that array by walking the view
 * tree, and the private constructor hands those slots to the base class. The dirty flag only
 * records whether a pass is due, because executeBindings has nothing to apply and just clears it.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public class MessageManagerBindingImpl extends MessageManagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 has no id entry; it holds the root LinearLayout, which the private constructor
        // reads from bindings[0].
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.loading_layout, 2);
    }

    public MessageManagerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 3 sizes the mapped array, so it must exceed the highest slot in sViewsWithIds
        // for bindings[1] and bindings[2] to be readable.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private MessageManagerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LoadingLayout) bindings[2], (RcSimpleToolbar) bindings[1]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the root's tag, then stores this binding on it. invalidateAll leaves the flag at
        // 1, so hasPendingBindings reports true until the scheduled pass clears it.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
