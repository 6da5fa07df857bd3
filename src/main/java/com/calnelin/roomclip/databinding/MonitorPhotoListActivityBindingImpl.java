/*
 * Binds one Boolean to the visibility of a RecyclerView and an included layout, so a pass shows
 * exactly one of the two. setShowNoPhotoText marks bit 2 and invalidateAll marks bit 4, and both
 * schedule a rebind; invalidateAll also invalidates the included binding. executeBindings takes
 * and clears the flags under the lock, sets both visibilities when either bit is set, then runs
 * the included binding's own pass.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public class MonitorPhotoListActivityBindingImpl extends MonitorPhotoListActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        // The included layout sits inside the FrameLayout at slot 1 and its binding goes to slot 3
        // of the six-slot array. The toolbar and loading layout take slots 4 and 5, and the
        // RecyclerView, which has no id entry here, is at slot 2.
        includedLayouts.setIncludes(1, new String[]{"monitor_photo_list_no_photo"}, new int[]{3}, new int[]{R.layout.monitor_photo_list_no_photo});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tool_bar, 4);
        sparseIntArray.put(R.id.loading_layout, 5);
    }

    public MonitorPhotoListActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This is read after the lock is released, so a change pending only in the included
        // binding still makes this return true.
        return this.noPhotoView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 159 is the id setShowNoPhotoText passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (159 == variableId) {
            setShowNoPhotoText((Boolean) variable);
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
    protected void executeBindings() {
        long dirtyFlags;
        int noPhotoVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean showNoPhotoText = this.mShowNoPhotoText;
        int listVisibility = 0;
        // This is nonzero when bit 2 (value set) or bit 4 (invalidateAll) is dirty. Example: after
        // setShowNoPhotoText(true) dirtyFlags is 2, so safeUnbox gives true, the list gets 8
        // (View.GONE) and the included root gets 0 (View.VISIBLE). A null value unboxes to false
        // and gives the reverse.
        int showNoPhotoChanged = ((dirtyFlags & 6) > 0L ? 1 : ((dirtyFlags & 6) == 0L ? 0 : -1));
        if (showNoPhotoChanged != 0) {
            boolean safeUnbox = ViewDataBinding.safeUnbox(showNoPhotoText);
            if (showNoPhotoChanged != 0) {
                dirtyFlags |= safeUnbox ? 80 : 40;
            }
            listVisibility = safeUnbox ? 8 : 0;
            noPhotoVisibility = safeUnbox ? 0 : 8;
        }
        if ((dirtyFlags & 6) != 0) {
            this.list.setVisibility(listVisibility);
            this.noPhotoView.getRoot().setVisibility(noPhotoVisibility);
        }
        // Runs the included binding's pending pass in the same pass, after its root's visibility
        // has been set.
        ViewDataBinding.executeBindingsOn(this.noPhotoView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.noPhotoView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setShowNoPhotoText(Boolean noPhotoText) {
        this.mShowNoPhotoText = noPhotoText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    private MonitorPhotoListActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (RecyclerView) bindings[2], (LoadingLayout) bindings[5], (MonitorPhotoListNoPhotoBinding) bindings[3], (RcSimpleToolbar) bindings[4]);
        this.mDirtyFlags = -1L;
        this.list.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        this.mboundView1 = frameLayout;
        frameLayout.setTag(null);
        setContainedBinding(this.noPhotoView);
        setRootTag(view);
        invalidateAll();
    }
}
