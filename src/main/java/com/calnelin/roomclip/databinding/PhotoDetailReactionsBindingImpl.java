/*
 * Maps eleven views by id, plus an included border layout, out of the inflated tree and passes
 * them to the parent. It binds no variables, so its rebind work is only clearing its own flag and
 * running the included border binding. That border binding also joins its invalidation and pending
 * checks.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import com.calnelin.roomclip.R;

public class PhotoDetailReactionsBindingImpl extends PhotoDetailReactionsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: the root in 0, the included border binding in 1 and the id-mapped views in
        // 2 through 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The rc_border layout is included directly under the root in slot 0, and its binding goes
        // into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"rc_border"},
            new int[] {1},
            new int[] {R.layout.rc_border});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_detail_like_count_container, 2);
        sViewsWithIds.put(R.id.photo_detail_like_count, 3);
        sViewsWithIds.put(R.id.photo_detail_reference_row, 4);
        sViewsWithIds.put(R.id.photo_detail_referring_col, 5);
        sViewsWithIds.put(R.id.photo_detail_reference, 6);
        sViewsWithIds.put(R.id.photo_detail_referred_border, 7);
        sViewsWithIds.put(R.id.photo_detail_referred_col, 8);
        sViewsWithIds.put(R.id.photo_detail_referred, 9);
        sViewsWithIds.put(R.id.photo_detail_folders_count_container, 10);
        sViewsWithIds.put(R.id.photo_detail_folders_count, 11);
    }

    private final RcBorderBinding mboundView0;

    public PhotoDetailReactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PhotoDetailReactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order; for example, the folders count text view comes from slot
        // 11 and its container from slot 10, matching the id map above.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
        );
        this.likeRefSavedBlock.setTag(null);
        // Holds the included border binding taken from slot 1.
        mboundView0 = (RcBorderBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating here also resets the border, so both rebuild together.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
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
            mDirtyFlags = 0;
        }
        // Still runs the border's own bindings even though this binding has none to apply.
        executeBindingsOn(mboundView0);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
