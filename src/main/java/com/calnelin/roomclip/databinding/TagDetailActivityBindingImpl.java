/*
 * Binds the tag detail screen's root layout. It sets a toolbar title and a camera button click
 * listener, and it holds an included header binding. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later copies and clears
 * those bits, then pushes onto the views only the values whose bits, or the invalidate-all bit,
 * are set. The camera listener is not set directly: the tracker's camera-button ViewTracker wraps
 * it, so it depends on both onClickCamera and tracker. The header is invalidated, checked for
 * pending work and executed together with this binding.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.generated.tracking.TagDetailPageTracker;

public class TagDetailActivityBindingImpl extends TagDetailActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 7 slots cover every view that mapBindings fills: root 0, toolbar 1, camera button 2,
        // the included header 3, and the id-only views 4 to 6. The include entry places
        // tag_detail_header at slot 3 under root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"tag_detail_header"}, new int[] {3}, new int[] {R.layout.tag_detail_header});
        sViewsWithIds = new SparseIntArray();
        // These views are located by id rather than by tag. Their slot numbers must match the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.loading_layout, 4);
        sViewsWithIds.put(R.id.swipe_refresh_view, 5);
        sViewsWithIds.put(R.id.tag_photo_list, 6);
    }
    private final android.widget.LinearLayout mboundView0;

    public TagDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TagDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take views from the mapBindings array by slot, so any slot change in the
        // static block has to be mirrored here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[4]
            , (com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout) bindings[5]
            , (com.calnelin.roomclip.databinding.TagDetailHeaderBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.calnelin.roomclip.views.RcSimpleToolbar) bindings[1]
            );
        // Clears the tag that mapBindings used to locate the view.
        this.cameraButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header as a child binding of this one.
        setContainedBinding(this.tagDetailHeader);
        this.toolBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the invalidate-all bit and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Cascades the invalidate so the header also rebinds fully on the next pass.
        tagDetailHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if this binding has any bit set or if the header reports
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tagDetailHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 84, 170 and 174 go to the matching setters. Any other id returns false, so callers
        // can tell the variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        if (84 == variableId) {
            setOnClickCamera((View.OnClickListener) variable);
        }
        else if (170 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (174 == variableId) {
            setTracker((TagDetailPageTracker) variable);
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
    public void setOnClickCamera(View.OnClickListener OnClickCamera) {
        this.mOnClickCamera = OnClickCamera;
        synchronized(this) {
            // Bit 0x2 marks onClickCamera. The lock keeps this update from being lost against the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setTracker(TagDetailPageTracker Tracker) {
        this.mTracker = Tracker;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets fresh bits for the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // onClickCamera
        android.view.View.OnClickListener onClickCamera = mOnClickCamera;
        // title
        java.lang.String title = mTitle;
        // tracker
        TagDetailPageTracker tracker = mTracker;
        // tracker.cameraButton.onClick(onClickCamera)
        android.view.View.OnClickListener cameraButtonClickListener = null;

        // 0x1a is 0x2 | 0x8 | 0x10, so the listener is rebuilt when onClickCamera, tracker or
        // invalidate-all changed. If tracker or its camera-button tracker is null, the listener
        // stays null and the button is left without one.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (tracker != null) {
                // read tracker.cameraButton
                com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker.ViewTracker trackerCameraButton = tracker.getCameraButton();
                if (trackerCameraButton != null) {
                    // read tracker.cameraButton.onClick(onClickCamera)
                    cameraButtonClickListener = trackerCameraButton.onClick(onClickCamera);
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.cameraButton.setOnClickListener(cameraButtonClickListener);
        }
        // 0x14 is 0x4 | 0x10, so the toolbar title is updated only after setTitle or a full
        // invalidate.
        if ((dirtyFlags & 0x14L) != 0) {

            this.toolBar.setTitle(title);
        }
        // Runs after this binding's own views, so the header's pending changes are applied in the
        // same pass.
        ViewDataBinding.executeBindingsOn(tagDetailHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): onClickCamera
        flag 2 (0x4L): title
        flag 3 (0x8L): tracker
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
