/*
 * Binds the user list layout: the root at slot 0 includes the user list at slot 2, and the toolbar
 * at slot 1 receives the title on each rebind. setTitle and invalidateAll record dirty bits and
 * request a pass. executeBindings reads and clears the bits under the lock, sets the title when
 * needed, then runs the included binding.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityUserListBindingImpl extends ActivityUserListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"user_list_view"},
            new int[]{2},
            new int[]{com.calnelin.roomclip.R.layout.user_list_view});
        // With no id table, the toolbar at slot 1 is found by its tag alone and is kept only in a
        // private field.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.calnelin.roomclip.views.RcSimpleToolbar mboundView1;

    public ActivityUserListBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserListBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 1
            , (com.calnelin.roomclip.databinding.UserListViewBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calnelin.roomclip.views.RcSimpleToolbar) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included list as a child, so it is invalidated and run together with this
        // binding.
        setContainedBinding(this.userList);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included list is invalidated too, so a full rebind reaches it.
        userList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this id maps to setTitle; any other returns false.
        if (170 == variableId) {
            setTitle((java.lang.String) variable);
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
    public void setTitle(java.lang.String Title) {
        // For example, setTitle("Followers") stores the text and sets bit 0x2. The next pass finds
        // 0x2 within the 0x6 mask and passes the text to the toolbar.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setTitle(title);
        }
        // The list binding gets its own pass every run, whether or not the title changed.
        executeBindingsOn(userList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
