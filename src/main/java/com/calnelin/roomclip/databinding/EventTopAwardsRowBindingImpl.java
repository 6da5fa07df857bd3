/*
 * Implements the awards row by wrapping two included award layouts and forwarding every
 * invalidation, pending check and binding pass to them. The row holds no variables of its own:
 * setVariable accepts none, and executeBindings only clears its bits and runs each nested binding.
 * The constructor registers both nested bindings as contained, then calls invalidateAll, which
 * marks the row and both children dirty.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class EventTopAwardsRowBindingImpl extends EventTopAwardsRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    static {
        String[] includes0 = new String[]{"event_top_award", "event_top_award"};
        int[] includeIds0 = new int[]{1, 2};
        int[] layoutIds0 = new int[]{R.layout.event_top_award, R.layout.event_top_award};
        // Registers two includes of the award layout under the root (index 0), placed at binding
        // slots 1 and 2. The size 3 matches the three slots passed to mapBindings.
        sIncludes.setIncludes(0, includes0, includeIds0, layoutIds0);
    }
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; the three slots come from the root and the two includes.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;

    public EventTopAwardsRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));        
    }
    private EventTopAwardsRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 arrive as the nested award bindings created for the includes, not as plain
        // views.
        super(bindingComponent, root, 2
            , (com.calnelin.roomclip.databinding.EventTopAwardBinding) bindings[1]
            , (com.calnelin.roomclip.databinding.EventTopAwardBinding) bindings[2]
            );
        // setContainedBinding links each child to this row, so a rebind the child requests goes
        // through the row.
        setContainedBinding(this.awardView1);
        setContainedBinding(this.awardView2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated before requestRebind so that the coming pass finds them
        // dirty too.
        awardView1.invalidateAll();
        awardView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean row still reports pending work while either child has unbound changes.
        if (awardView1.hasPendingBindings()) {
            return true;
        }
        if (awardView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is refused here; values are set on awardView1 and awardView2 directly.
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
        // Runs awardView1's pass and then awardView2's, after the row's own bits are cleared.
        executeBindingsOn(awardView1);
        executeBindingsOn(awardView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): awardView1
        flag 1 (0x2L): awardView2
        flag 2 (0x4L): null
    flag mapping end*/
}
