/*
 * Binds the home video view layout. It owns the included controller binding and drives it:
 * invalidation, pending checks and executeBindings all pass on to the child after handling this
 * layout's own state. The only variable of its own is a click listener for the player container,
 * tracked by dirty bit 0x2, and 0x4 marks a full rebind.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class HomeTopVideoViewBindingImpl extends HomeTopVideoViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots; the root (index 0) includes home_top_video_controller,
        // whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"home_top_video_controller"}, new int[] {2}, new int[] {R.layout.home_top_video_controller});
        sViewsWithIds = new SparseIntArray();
        // The guidance area is found by id in slot 3; the player container in slot 1 is found
        // through its binding tag.
        sViewsWithIds.put(R.id.video_guidance, 3);
    }
    // views
    private final ConstraintLayout boundView0;


    public HomeTopVideoViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeTopVideoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is already a HomeTopVideoControllerBinding object, not a View, because
        // mapBindings created the included binding.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (HomeTopVideoControllerBinding) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.playerContainer.setTag(null);
        // Registers the controller as a child so that it follows this binding's lifecycle owner
        // and rebinds.
        setContainedBinding(this.videoController);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes a full rebind here also refresh every controller
        // view.
        videoController.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the child is dirty, even if this binding's own flags are
        // clear.
        if (videoController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 103 matches the one setOnClickLink passes to notifyPropertyChanged; any other id
        // returns false.
        if (103 == variableId) {
            setOnClickLink((View.OnClickListener) variable);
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
    public void setOnClickLink(View.OnClickListener OnClickLink) {
        this.mOnClickLink = OnClickLink;
        synchronized(this) {
            // Bit 0x2 is checked together with the full-rebind bit in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickLink = mOnClickLink;

        // 0x6 is 0x2 | 0x4; a null listener is passed through, which removes any earlier listener
        // from the container.
        if ((dirtyFlags & 0x6L) != 0) {
            this.playerContainer.setOnClickListener(onClickLink);
        }
        // Runs on every pass whatever the flags are here, because the child keeps its own dirty
        // flags and skips its work when clean.
        ViewDataBinding.executeBindingsOn(videoController);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): onClickLink
        flag 2 (0x4L): null
    flag mapping end*/
}
