/*
 * Finds the three id-referenced views of the name sign-up layout and hands them to the superclass.
 * Since nothing is bound, setVariable rejects every id and executeBindings only resets the dirty
 * flag.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class SignUpNameInputFragmentBindingImpl extends SignUpNameInputFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Toolbar, done button and name field get slots 1 to 3; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rc_toolbar, 1);
        sViewsWithIds.put(R.id.name_sign_up_done, 2);
        sViewsWithIds.put(R.id.uname_edittext, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SignUpNameInputFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SignUpNameInputFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: done button (slot 2), toolbar (slot 1),
        // name field (slot 3). Reordering them would put a view in the wrong field or fail a cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.calnelin.roomclip.views.RcSimpleToolbar) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the all bit, so hasPendingBindings stays true until the
                // next executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}
