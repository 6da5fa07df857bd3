/*
 * Implements the photos binding, which has no variables of its own and only forwards work to the
 * included search counter binding. invalidateAll sets the single full-rebind bit 0x2 and
 * invalidates the counter, and hasPendingBindings also reports the counter's pending work.
 * executeBindings clears the flags and then runs the counter's bindings.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class SearchResultPhotosBindingImpl extends SearchResultPhotosBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // There are four slots: slot 0 is the root and slot 1 an inner FrameLayout that holds the
        // counter include at slot 2. Slot 3 is the ComposeView found by id.
        sIncludes.setIncludes(1, new String[]{"search_counter"}, new int[]{2}, new int[]{R.layout.search_counter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 3);
    }
    // views
    private final FrameLayout mboundView0;
    private final FrameLayout mboundView1;

    public SearchResultPhotosBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultPhotosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, and the counter and the ComposeView are passed from slots 2
        // and 3.
        super(bindingComponent, root, 1
            , (com.calnelin.roomclip.databinding.SearchCounterBinding) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the counter as a child, so its bindings are driven from this one.
        setContainedBinding(this.counter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial all-ones value. The counter is invalidated
                // too, so a full rebind reaches it.
                mDirtyFlags = 0x2L;
        }
        counter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (counter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so every id is rejected with false.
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
            // There is nothing of its own to bind, so the flags are only cleared before the child
            // runs.
            mDirtyFlags = 0;
        }
        // The counter's pending bindings run on every pass, whatever this binding's flags were.
        executeBindingsOn(counter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
