/*
 * Shows or hides the overlay views of a place photo cell from the selected and editMode inputs,
 * and attaches the click listener to the photo image. Each setter marks its own bit in mDirtyFlags
 * (1 edit mode, 2 click, 4 selected), invalidateAll marks 8, and each then requests a rebind.
 * executeBindings takes and clears the bits. It recomputes the overlays when mask 13 (edit,
 * selected or full) has a bit set, and rebinds the listener when mask 10 (click or full) does.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public class UserPlacePhotoBindingImpl extends UserPlacePhotoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Views found by binding tag: 0 is the root frame, 2 through 5 are the overlays toggled in
     * executeBindings, and 1 is the photo image held by the superclass.
     */
    private final FrameLayout mboundView0;
    private final View mboundView2;
    private final ImageView mboundView3;
    private final ImageView mboundView4;
    private final ImageView mboundView5;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public UserPlacePhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six tagged views and no id table, so every view is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserPlacePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageLoadingView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.placePhotoGridImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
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
        // Ids 25, 79 and 144 map to editMode, onClick and selected; an unknown id returns false
        // and leaves the state unchanged.
        if (25 == variableId) {
            setEditMode((boolean) variable);
        }
        else if (79 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (144 == variableId) {
            setSelected((boolean) variable);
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
    public void setEditMode(boolean EditMode) {
        this.mEditMode = EditMode;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean checkButton;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean editMode = this.mEditMode;
        View.OnClickListener onClick = this.mOnClick;
        int checkMarkVisibility = 0;
        int dim = 0;
        boolean selected = this.mSelected;
        if ((dirtyFlags & 13) != 0) {
            if (selected) {
                // In the local copy only, 2176 adds bit 128 for a selected photo and 1088 adds bit
                // 64 otherwise; the test below reads bit 128 to tell which branch ran.
                dirtyFlags |= 2176;
            } else {
                dirtyFlags |= 1088;
            }
        }
        if ((dirtyFlags & 2176) != 0 && (dirtyFlags & 128) != 0) {
            // checkButton ends up true only for a selected photo that is not in edit mode; when
            // the overlays are not recomputed it stays false and is not applied.
            checkButton = !editMode;
        } else {
            checkButton = false;
        }
        if ((dirtyFlags & 13) != 0) {
            // Both the check mark and the edit overlay are shown only for a selected photo
            if (!selected) {
                checkButton = false;
            }
            if (!selected) {
                editMode = false;
            }
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags |= checkButton ? 32 : 16;
            }
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags |= editMode ? 512 : 256;
            }
            // With selected true and editMode false, checkButton is true, so views 2 and 4 show
            // and views 3 and 5 are GONE. With selected true and editMode true, the reverse holds.
            // With selected false, all four are hidden.
            if (!checkButton) {
                checkMarkVisibility = 8;
            }
            if (!editMode) {
                dim = 8;
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // Views 2 and 4 share the check-mark visibility and views 3 and 5 share the dim
            // visibility, so each pair changes together.
            this.mboundView2.setVisibility(checkMarkVisibility);
            this.mboundView3.setVisibility(dim);
            this.mboundView4.setVisibility(checkMarkVisibility);
            this.mboundView5.setVisibility(dim);
        }
        if ((dirtyFlags & 10) != 0) {
            this.placePhotoGridImage.setOnClickListener(onClick);
        }
    }
}
