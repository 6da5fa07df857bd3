/*
 * Wires one row that holds two included award layouts, each with its own EventAwardsAwardBinding,
 * and carries no variables of its own. Invalidation, pending checks and rebinding all fan out to
 * the two children: the row counts as pending while either child has work, and executing the row
 * executes both children.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnelin.roomclip.R;

public class EventAwardsAwardsRowBindingImpl extends EventAwardsAwardsRowBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in total: the root at slot 0, and two includes of the event_awards_award
        // layout placed in slots 1 and 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"event_awards_award", "event_awards_award"},
            new int[] {1, 2},
            new int[] {R.layout.event_awards_award,
                R.layout.event_awards_award});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public EventAwardsAwardsRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EventAwardsAwardsRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become awardView1 and awardView2 in that order.
        super(bindingComponent, root, 2
            , (com.calnelin.roomclip.databinding.EventAwardsAwardBinding) bindings[1]
            , (com.calnelin.roomclip.databinding.EventAwardsAwardBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.awardView1);
        setContainedBinding(this.awardView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class uses; its own executeBindings writes nothing, so
                // the bit only marks that a pass is due.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh of the row also refreshes both
        // awards.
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
        // Own flags are checked first, then each child; the method returns true as soon as any one
        // of them has pending work.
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
        // Every id is rejected, so values for the awards must be set through awardView1 and
        // awardView2 directly.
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
            // Clears its own flags without reading them, since nothing here depends on them, then
            // runs both children's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(awardView1);
        executeBindingsOn(awardView2);
    }
}
