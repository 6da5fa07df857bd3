/*
 * Finds the login screen's seven id-bearing views and hands them to the base class. It then only
 * tracks invalidation, because there are no variables or expressions to bind. A binding pass here
 * just clears the mask, which is what lets hasPendingBindings turn false after the first pass.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every exposed view is found by id. The slots run from 1 for the toolbar to 7 for the
        // second clickable layout, and slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnelin.roomclip.R.id.rc_toolbar, 1);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.email_edittext, 2);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.password_edittext, 3);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.login_button, 4);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.password_forgot, 5);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.facebook_button, 6);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.twitter_button, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: the root LinearLayout in slot 0 plus the seven views listed in the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots to match the base constructor's parameter order. For
        // example, slot 2 is the email edit text, and it comes first because of that order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.calnelin.roomclip.views.RcSimpleToolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in this mask, and it marks a full invalidation.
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
        // The screen declares no variables, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing here is bound to a view, so a pass only resets the mask.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
