/*
 * Binds a layout whose root LinearLayout contains two included shopping_home_category layouts,
 * exposed as category1 and category2. It declares no variables of its own: setVariable accepts
 * none and onFieldChange observes nothing, so its only dirty state is the full-rebind bit.
 * invalidateAll marks this binding and both children dirty and schedules a rebind. executeBindings
 * clears the flags and runs the children's pending bindings. hasPendingBindings reports true while
 * this binding or either child still has work.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class ShoppingHomeProductCategory2columnBindingImpl extends ShoppingHomeProductCategory2columnBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the root, which holds the includes placed in slots 1 and 2, each
        // inflated from shopping_home_category.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"shopping_home_category", "shopping_home_category"},
            new int[] {1, 2},
            new int[] {R.layout.shopping_home_category,
                R.layout.shopping_home_category});
        sViewsWithIds = null;
    }
    // 0x4L marks a full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public ShoppingHomeProductCategory2columnBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 3-element array that the private constructor
        // below unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShoppingHomeProductCategory2columnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold the child bindings created for the includes; they become category1
        // and category2 in the superclass.
        super(bindingComponent, root, 2
            , (com.calnelin.roomclip.databinding.ShoppingHomeCategoryBinding) bindings[1]
            , (com.calnelin.roomclip.databinding.ShoppingHomeCategoryBinding) bindings[2]
            );
        // Registers each included binding with this parent so the library treats them as nested
        // bindings of this one.
        setContainedBinding(this.category1);
        setContainedBinding(this.category2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag set on the view during inflation; the view is now held directly in the
        // field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags before the first pass so the first executeBindings also runs both
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated here because this binding sets none of their values and would
        // otherwise leave them unbound.
        category1.invalidateAll();
        category2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock that setters and executeBindings use for mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (category1.hasPendingBindings()) {
            return true;
        }
        if (category2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // Every id is rejected because this layout binds no variables; values go directly on
            // category1 and category2.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the full-rebind flag can be set here, so clearing it leaves no work for this
            // binding except the children's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(category1);
        executeBindingsOn(category2);
    }
}
