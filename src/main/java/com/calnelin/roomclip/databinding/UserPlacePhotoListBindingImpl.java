/*
 * Toggles the camera guidance text, and wires one camera click listener to both the guidance text
 * and a camera image, from the onClickCamera and showCameraGuidance inputs. The setters mark bit 1
 * (listener) or bit 2 (flag) in mDirtyFlags, invalidateAll marks bit 4, and each then requests a
 * rebind. executeBindings takes and clears the bits under the lock. It updates visibility for mask
 * 6 (flag or full) and listeners for mask 5 (listener or full).
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public class UserPlacePhotoListBindingImpl extends UserPlacePhotoListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    private final ImageView mboundView2;

    static {
        sIncludes = null;
        // Views with these ids are found by id at binding indices 3 to 7; indices 0 to 2 (root
        // frame, guidance text and camera image) are found by binding tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar_text_button, 3);
        sViewsWithIds.put(R.id.loading_layout, 4);
        sViewsWithIds.put(R.id.refresh_view, 5);
        sViewsWithIds.put(R.id.photo_list, 6);
        sViewsWithIds.put(R.id.camera_button_container, 7);
    }

    public UserPlacePhotoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: five from the id table plus three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UserPlacePhotoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3], (LinearLayout) bindings[7], (TextView) bindings[1], (LoadingLayout) bindings[4], (RecyclerView) bindings[6], (RcSwipeRefreshLayout) bindings[5]);
        this.mDirtyFlags = -1;
        // Only the three views found by tag have their tags cleared here.
        this.cameraButtonGuidance.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
        // 84 maps to onClickCamera and 154 to showCameraGuidance; other ids return false.
        if (84 == variableId) {
            setOnClickCamera((View.OnClickListener) variable);
        }
        else if (154 == variableId) {
            setShowCameraGuidance((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOnClickCamera(View.OnClickListener OnClickCamera) {
        this.mOnClickCamera = OnClickCamera;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setShowCameraGuidance(boolean ShowCameraGuidance) {
        this.mShowCameraGuidance = ShowCameraGuidance;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickCamera = this.mOnClickCamera;
        boolean showCameraGuidance = this.mShowCameraGuidance;
        int cameraButtonGuidanceVisibility = 0;
        if ((dirtyFlags & 6) != 0) {
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= showCameraGuidance ? 16 : 8;
            }
            // True shows the guidance (0, VISIBLE) and false removes it from layout (8, GONE); the
            // flag starts false, so the first pass hides it.
            cameraButtonGuidanceVisibility = showCameraGuidance ? 0 : 8;
        }
        if ((dirtyFlags & 6) != 0) {
            this.cameraButtonGuidance.setVisibility(cameraButtonGuidanceVisibility);
        }
        if ((dirtyFlags & 5) != 0) {
            // The guidance text and the camera image forward taps to the same listener, and a null
            // listener clears the listener on both.
            this.cameraButtonGuidance.setOnClickListener(onClickCamera);
            this.mboundView2.setOnClickListener(onClickCamera);
        }
    }
}
