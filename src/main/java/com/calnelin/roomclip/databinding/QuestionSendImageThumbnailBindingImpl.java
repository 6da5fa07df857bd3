/*
 * Concrete thumbnail binding that shows the plain view in slot 2 when isSelected is true and the
 * one in slot 3 when showEndMargin is true, and sends clicks on the thumbnail to the bound
 * listener. Each setter sets one dirty bit and requests a rebind. executeBindings snapshots and
 * clears the bits, then updates only the views whose own bit or the refresh bit is set. No id map
 * is used, so all four views come from mapBindings by slot.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public class QuestionSendImageThumbnailBindingImpl extends QuestionSendImageThumbnailBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The bits are 1 for isSelected, 2 for showEndMargin, 4 for onClick and 8 for a full refresh;
     * masks 9, 10 and 12 each pair one value bit with the refresh bit.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final View mboundView2;
    private final View mboundView3;

    public QuestionSendImageThumbnailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QuestionSendImageThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the thumbnail, slot 0 the root LinearLayout, and slots 2 and 3 the views
        // whose visibility follows the two flags.
        super(bindingComponent, root, 0, (ImageLoadingView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsSelected(Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setShowEndMargin(Boolean ShowEndMargin) {
        this.mShowEndMargin = ShowEndMargin;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean isSelected = this.mIsSelected;
        Boolean showEndMargin = this.mShowEndMargin;
        View.OnClickListener onClick = this.mOnClick;
        boolean safeUnboxIsSelected = false;
        int isSelectedViewVISIBLEViewGONE = 0;
        boolean safeUnboxShowEndMargin = false;
        int showEndMarginViewVISIBLEViewGONE = 0;
        if ((9 & dirtyFlags) != 0) {
            // safeUnbox turns null into false, so an unset flag hides its view.
            safeUnboxIsSelected = ViewDataBinding.safeUnbox(isSelected);
        }
        if ((10 & dirtyFlags) != 0) {
            safeUnboxShowEndMargin = ViewDataBinding.safeUnbox(showEndMargin);
        }
        if ((9 & dirtyFlags) != 0) {
            // Visibility 0 is VISIBLE and 8 is GONE. For example, isSelected true gives 0 and the
            // slot 2 view appears, while false or null gives 8 and the view is removed from the
            // layout.
            isSelectedViewVISIBLEViewGONE = safeUnboxIsSelected ? 0 : 8;
            dirtyFlags = (dirtyFlags & 9) != 0 ? dirtyFlags | (safeUnboxIsSelected ? 32 : 16) : dirtyFlags;
        }
        if ((10 & dirtyFlags) != 0) {
            // showEndMargin works the same way for the slot 3 view.
            showEndMarginViewVISIBLEViewGONE = safeUnboxShowEndMargin ? 0 : 8;
            dirtyFlags = (dirtyFlags & 10) != 0 ? dirtyFlags | (safeUnboxShowEndMargin ? 128 : 64) : dirtyFlags;
        }
        if ((9 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(isSelectedViewVISIBLEViewGONE);
        }
        if ((10 & dirtyFlags) != 0) {
            this.mboundView3.setVisibility(showEndMarginViewVISIBLEViewGONE);
        }
        // Mask 12 applies the listener after setOnClick or a full refresh; a null listener is
        // applied as is.
        if ((dirtyFlags & 12) != 0) {
            this.thumbnail.setOnClickListener(onClick);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of all three masks, so one call reapplies every value.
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
        // Ids 59, 155 and 79 map to the three setters; any other id returns false.
        if (59 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (155 == variableId) {
            setShowEndMargin((Boolean) variable);
        }
        else if (79 == variableId) {
            setOnClick((View.OnClickListener) variable);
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
