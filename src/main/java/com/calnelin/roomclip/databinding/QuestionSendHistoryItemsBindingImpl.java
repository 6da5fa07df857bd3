/*
 * Concrete send history binding that switches between two text views and the list according to the
 * hasItems flag. setHasItems sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings consumes both bits and sets the visibilities only when one of them is present.
 * The sub header is found by its id, and the recycler view comes from slot 3.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.SubHeaderView;

public class QuestionSendHistoryItemsBindingImpl extends QuestionSendHistoryItemsBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks hasItems and bit 2 a full refresh; together they form mask 3.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the sub header needs an id entry; slots 0 to 3 hold the root, the two text views
        // and the recycler view, for five slots in all.
        sViewsWithIds.put(R.id.sub_header, 4);
    }

    public QuestionSendHistoryItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private QuestionSendHistoryItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (SubHeaderView) bindings[4]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHasItems(Boolean HasItems) {
        this.mHasItems = HasItems;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean hasItems = this.mHasItems;
        int i = 0;
        int hasItemsViewNOTGONEViewVISIBLE = 0;
        int hasItemsViewINVISIBLEViewGONE = 0;
        boolean safeUnboxHasItems = false;
        if ((dirtyFlags & 3) != 0) {
            // safeUnbox turns a null flag into false, so an unset hasItems is handled like an
            // empty list.
            safeUnboxHasItems = ViewDataBinding.safeUnbox(hasItems);
        }
        if ((3 & dirtyFlags) != 0) {
            // The values are View visibility codes, 8 for GONE and 0 for VISIBLE. With hasItems
            // true, the first text view is hidden and the second text view and the list are shown;
            // with false or null it is the reverse.
            if (safeUnboxHasItems) {
                hasItemsViewNOTGONEViewVISIBLE = 8;
            } else {
                hasItemsViewNOTGONEViewVISIBLE = 0;
            }
            if (!safeUnboxHasItems) {
                hasItemsViewINVISIBLEViewGONE = 8;
            }
            dirtyFlags = (dirtyFlags & 3) != 0 ? dirtyFlags | (safeUnboxHasItems ? 40 : 20) : dirtyFlags;
        }
        if ((3 & dirtyFlags) != 0) {
            // All three visibilities are applied together, so the views always follow the same
            // snapshot of the flag.
            this.mboundView1.setVisibility(hasItemsViewNOTGONEViewVISIBLE);
            i = hasItemsViewINVISIBLEViewGONE;
            this.mboundView2.setVisibility(hasItemsViewINVISIBLEViewGONE);
            this.recyclerView.setVisibility(i);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setHasItems((Boolean) variable);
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
}
