/*
 * Switches a block-user list screen between its RecyclerView and an empty-state message from one
 * Boolean flag. setNeedsShowNoDataMessage stores the flag, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings unboxes the flag and gives the two views
 * opposite visibilities whenever either bit is set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class BlockUserListActivityBindingImpl extends BlockUserListActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the loading layout is located by id, in slot 3; slots 0 to 2 hold the tagged root,
        // RecyclerView and message.
        sViewsWithIds.put(R.id.loading_layout, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public BlockUserListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BlockUserListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order: loading layout 3,
        // message 2, list 1.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views have their mapping tag cleared; loadingLayout was found by id and
        // is left as it is.
        this.noContentsMessage.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first pass apply visibilities even when the flag was never
                // set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 72 is the variable id for needsShowNoDataMessage; other ids return false.
        if (72 == variableId) {
            setNeedsShowNoDataMessage((Boolean) variable);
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
    public void setNeedsShowNoDataMessage(Boolean NeedsShowNoDataMessage) {
        // Stores the flag, marks bit 0x1 under the lock, notifies observers, then schedules the
        // rebind.
        this.mNeedsShowNoDataMessage = NeedsShowNoDataMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step keeps a concurrent setter's change
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean needsShowNoDataMessage = mNeedsShowNoDataMessage;
        int noContentsMessageAndroidVisibilityNeedsShowNoDataMessageVISIBLERecyclerViewAndroidVisibilityNeedsShowNoDataMessageGONE = 0;
        int noContentsMessageAndroidVisibilityNeedsShowNoDataMessageGONERecyclerViewAndroidVisibilityNeedsShowNoDataMessageVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoDataMessage = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(needsShowNoDataMessage)
                androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoDataMessage = androidx.databinding.ViewDataBinding.safeUnbox(needsShowNoDataMessage);
            if((dirtyFlags & 0x3L) != 0) {
                // For true, the message gets 0 (View.VISIBLE); for false it gets 8 (View.GONE).
                if(androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoDataMessage) {
                        // These added bits only record the branch in the local copy and are not
                        // checked again.
                        dirtyFlags |= 0x20L;
                    noContentsMessageAndroidVisibilityNeedsShowNoDataMessageVISIBLERecyclerViewAndroidVisibilityNeedsShowNoDataMessageGONE= 0;
                }
                else {
                        dirtyFlags |= 0x10L;
                    noContentsMessageAndroidVisibilityNeedsShowNoDataMessageVISIBLERecyclerViewAndroidVisibilityNeedsShowNoDataMessageGONE= 8;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Mirrors the branch above: true gives the list 8 and false gives it 0, so exactly
                // one of the two views is visible.
                if(androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoDataMessage) {
                        dirtyFlags |= 0x4L;
                    noContentsMessageAndroidVisibilityNeedsShowNoDataMessageGONERecyclerViewAndroidVisibilityNeedsShowNoDataMessageVISIBLE= 8;
                }
                else {
                        dirtyFlags |= 0x8L;
                    noContentsMessageAndroidVisibilityNeedsShowNoDataMessageGONERecyclerViewAndroidVisibilityNeedsShowNoDataMessageVISIBLE= 0;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // Both views are updated in the same pass so they never show the same state at
                // once.
                this.noContentsMessage.setVisibility(noContentsMessageAndroidVisibilityNeedsShowNoDataMessageVISIBLERecyclerViewAndroidVisibilityNeedsShowNoDataMessageGONE);
                this.recyclerView.setVisibility(noContentsMessageAndroidVisibilityNeedsShowNoDataMessageGONERecyclerViewAndroidVisibilityNeedsShowNoDataMessageVISIBLE);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
