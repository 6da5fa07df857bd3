/*
 * Binds the photo picker screen's views and drives one behaviour from them: the permission-request
 * panel is visible unless the granted flag is true. Setting the flag stores it, raises dirty bit
 * 0x2 and requests a rebind. executeBindings later takes and clears the dirty bits under the lock
 * and applies the visibility. The nested permission binding is invalidated, reported as pending
 * and executed together with this one, so its click listener stays applied.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public class PhotoPickerActivityBindingImpl extends PhotoPickerActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven bound views in all; the include at index 1 places
        // photo_picker_request_permission at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"photo_picker_request_permission"},
            new int[] {2},
            new int[] {R.layout.photo_picker_request_permission});
        // Views found by resource id land at the indices put here, and the constructor casts the
        // mapped array by those same positions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 3);
        sViewsWithIds.put(R.id.loading_layout, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;

    public PhotoPickerActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns an array of 7 slots indexed as declared in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhotoPickerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to the base class. Each cast must match its index
        // in the static block, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (LoadingLayout) bindings[4]
            , (RecyclerView) bindings[6]
            , (RcSwipeRefreshLayout) bindings[5]
            , (PhotoPickerRequestPermissionBinding) bindings[2]
            , (AppCompatSpinner) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.requestPermission);
        setRootTag(root);
        // The first pass runs with all flags raised, so the panel's visibility is applied even if
        // the flag is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced rather than ORed; 0x4 alone passes the 0x6 check in
                // executeBindings, where a null flag unboxes to false and the panel is shown.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested binding too means its settings click listener is reapplied on
        // the next pass.
        requestPermission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either this binding or the nested one still has changes
        // to apply.
        if (requestPermission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 55 is the only id this binding accepts, for isGrantedPermission; any other id returns
        // false and leaves the state unchanged.
        if (55 == variableId) {
            setIsGrantedPermission((Boolean) variable);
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
    public void setIsGrantedPermission(Boolean IsGrantedPermission) {
        this.mIsGrantedPermission = IsGrantedPermission;
        synchronized(this) {
            // The lock guards mDirtyFlags against the swap in executeBindings running at the same
            // time.
            mDirtyFlags |= 0x2L;
        }
        // Property listeners are notified for id 55 before the rebind is requested.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together, so a setter that runs during the rest of
            // this pass raises fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean IsGrantedPermission = this.mIsGrantedPermission;
        int RequestPermissionVISIBLEViewGONE = 0;
        boolean isGrantedPermissionIsTrueRoot = false;

        // The 0x6 mask covers a changed flag (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                    // read isGrantedPermission.isTrue()
                    isGrantedPermissionIsTrueRoot = ViewDataBinding.safeUnbox(IsGrantedPermission);
            if((dirtyFlags & 0x6L) != 0) {
                if(isGrantedPermissionIsTrueRoot) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // For example, true gives GONE, while false or null gives VISIBLE.
                if(isGrantedPermissionIsTrueRoot) {
                    RequestPermissionVISIBLEViewGONE = android.view.View.GONE;
                }
                else {
                    RequestPermissionVISIBLEViewGONE = android.view.View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility goes on the nested layout's root view, not on a view held by this class.
            this.requestPermission.getRoot().setVisibility(RequestPermissionVISIBLEViewGONE);
        }
        // The nested binding's pending work runs on every pass, whether or not this binding had
        // dirty bits.
        ViewDataBinding.executeBindingsOn(requestPermission);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requestPermission
        flag 1 (0x2L): isGrantedPermission
        flag 2 (0x4L): null
        flag 3 (0x8L): isGrantedPermission.isTrue() ? GONE : VISIBLE
        flag 4 (0x10L): isGrantedPermission.isTrue() ? GONE : VISIBLE
    flag mapping end*/
}
