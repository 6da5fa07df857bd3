/*
 * Binding with no variables whose root directly includes a border layout, kept as a child so that
 * invalidation, pending checks and binding passes reach it. invalidateAll sets bit 1 and
 * invalidates the child. executeBindings clears the flag and then runs the child's pass.
 * hasPendingBindings reports true while either binding has unapplied changes.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.external.ArticleView;
import com.calnelin.roomclip.common.design.SubHeaderView;

public class MonitorPhotoListNoPhotoBindingImpl extends MonitorPhotoListNoPhotoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RcBorderBinding mboundView0;
    private final LinearLayout mboundView01;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Slot 0 is the root LinearLayout that holds the include. The included border binding is
        // stored at slot 1, and the info and count headers at slots 2 and 3 of the four-slot
        // array.
        includedLayouts.setIncludes(0, new String[]{"rc_border"}, new int[]{1}, new int[]{R.layout.rc_border});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.info_header, 2);
        sparseIntArray.put(R.id.count_header, 3);
    }

    public MonitorPhotoListNoPhotoBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This is read outside the lock; only this binding's own flag is guarded by it.
        return this.mboundView0.hasPendingBindings();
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
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    private MonitorPhotoListNoPhotoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (SubHeaderView) bindings[3], (ArticleView) bindings[2]);
        this.mDirtyFlags = -1L;
        RcBorderBinding rcBorderBinding = (RcBorderBinding) bindings[1];
        this.mboundView0 = rcBorderBinding;
        // mboundView0 must be assigned before the constructor's final invalidateAll, which calls
        // invalidateAll on it.
        setContainedBinding(rcBorderBinding);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView01 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
