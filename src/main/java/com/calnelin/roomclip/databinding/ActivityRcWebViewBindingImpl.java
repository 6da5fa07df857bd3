/*
 * Maps the web view layout into a four-slot array, with the root at 0 and three views found by id
 * at 1 to 3, and keeps them. With no variables or expressions, a rebind only clears the dirty bit.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityRcWebViewBindingImpl extends ActivityRcWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calnelin.roomclip.R.id.tool_bar, 1);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.loading_layout, 2);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.rc_web_view, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityRcWebViewBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRcWebViewBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[2]
            , (com.calnelin.roomclip.common.webview.RcWebView) bindings[3]
            , (com.calnelin.roomclip.views.RcSimpleToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings finds the root by its tag, and the tag is cleared once the root is found.
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because the only thing to record is that a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from invalidateAll until the next executeBindings clears the bits. There are
        // no includes to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variable, so every id is refused with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the bits under the lock is the whole pass, and
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
