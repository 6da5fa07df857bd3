/*
 * Finds the two views of the animation layout once and does nothing at bind time, since the layout
 * declares no variables and no expressions. The dirty flag exists only so hasPendingBindings
 * reports true between invalidateAll and the next executeBindings pass.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calnelin.roomclip.R;

public class HomeSantaDialogBindingImpl extends HomeSantaDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root background, found by its binding tag; only the animation view is
        // looked up by id.
        sViewsWithIds.put(R.id.xmas_animation_view, 1);
    }

    private long mDirtyFlags;

    public HomeSantaDialogBindingImpl(DataBindingComponent bindable, @NonNull View root) {
        this(bindable, root, mapBindings(bindable, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeSantaDialogBindingImpl(DataBindingComponent bindable, @NonNull View root, Object[] bindings) {
        super(bindable, root, 0
                , (FrameLayout) bindings[0]
                , (LottieAnimationView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // Removes the tag that mapBindings used to find the root.
        this.xmasAnimationBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; clearing the flag ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always false, since this layout accepts no variables.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
