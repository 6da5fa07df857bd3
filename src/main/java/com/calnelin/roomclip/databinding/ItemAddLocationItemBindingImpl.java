/*
 * Implements the item_add_location_item binding. Four variables drive a clickable image, a
 * location frame and close button shown only when the item has a location, a selected frame, and
 * the close button's listener. Setters record a bit in mDirtyFlags and request a rebind;
 * executeBindings snapshots and clears the bits, then updates just the views whose mask matches. A
 * null Boolean counts as false, so a flag that was never set hides its frame.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.calnelin.roomclip.views.ItemTagImageLoadingView;

public class ItemAddLocationItemBindingImpl extends ItemAddLocationItemBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings finds all five slots by the views' binding tags.
        sViewsWithIds = null;
    }
    
    /**
     * Slot 2; shown or hidden together with mCloseButton by hasLocation.
     */
    @NonNull
    private final FrameLayout mLocationFrame;
    
    @NonNull
    private final ImageButton mCloseButton;
    
    @NonNull
    private final FrameLayout mSelectedFrame;
    
    @NonNull
    private final FrameLayout mRootFrame;
    
    /**
     * Pending-change bits: 1 onClickItem, 2 hasLocation, 4 onClickClose, 8 selected, 16 full
     * refresh.
     */
    private long mDirtyFlags;
    
    public ItemAddLocationItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots, 0 to 4, matching the indices the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private ItemAddLocationItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 1 is the item image, stored by the superclass as itemAddLocationItemImage.
        super(bindingComponent, root, 0, (ItemTagImageLoadingView) bindings[1]);
        // -1 dirties everything until invalidateAll below replaces it with 16.
        this.mDirtyFlags = -1L;
        this.itemAddLocationItemImage.setTag(null);
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mLocationFrame = (FrameLayout) bindings[2];
        this.mLocationFrame.setTag(null);
        this.mSelectedFrame = (FrameLayout) bindings[3];
        this.mSelectedFrame.setTag(null);
        this.mCloseButton = (ImageButton) bindings[4];
        this.mCloseButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings (17, 18, 20, 24) contains 16, so a full refresh
            // rewrites all four view updates.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setOnClickItem((android.view.View.OnClickListener) variable);
        }
        else if (98 == variableId) {
            setHasLocation((Boolean) variable);
        }
        else if (101 == variableId) {
            setOnClickClose((android.view.View.OnClickListener) variable);
        }
        else if (77 == variableId) {
            setSelected((Boolean) variable);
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
    public void setOnClickItem(@Nullable final android.view.View.OnClickListener OnClickItem) {
        this.mOnClickItem = OnClickItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }
    
    @Override
    public void setHasLocation(@Nullable final Boolean HasLocation) {
        this.mHasLocation = HasLocation;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }
    
    @Override
    public void setOnClickClose(@Nullable final android.view.View.OnClickListener OnClickClose) {
        this.mOnClickClose = OnClickClose;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(101);
        super.requestRebind();
    }
    
    @Override
    public void setSelected(@Nullable final Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(77);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a setter running mid-pass schedules another pass
        // instead of losing its bit.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final android.view.View.OnClickListener OnClickItem = this.mOnClickItem;
        final Boolean HasLocation = this.mHasLocation;
        final android.view.View.OnClickListener OnClickClose = this.mOnClickClose;
        final Boolean Selected = this.mSelected;
        int HasLocationSafeUnboxViewVISIBLEViewGONE = 0;
        // Unboxed on every pass, even when the selected bit is clear; safeUnbox maps null to
        // false.
        final boolean selected = ViewDataBinding.safeUnbox(Selected);
        // 18 = 16|2. Example: setHasLocation(true) alone leaves 2; 2 & 18 is non-zero, so the
        // location frame and close button become VISIBLE, while 2 & 24 and 2 & 20 are 0 and leave
        // the selected frame and close listener alone.
        if ((dirtyFlags & 18L) != 0L) {
            final boolean hasLocation = ViewDataBinding.safeUnbox(HasLocation);
            if ((dirtyFlags & 18L) != 0L) {
                if (hasLocation) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            HasLocationSafeUnboxViewVISIBLEViewGONE = (hasLocation ? View.VISIBLE : View.GONE);
        }
        int SelectedSafeUnboxViewVISIBLEViewGONE = 0;
        // 24 = 16|8: the selected flag changed, or a full refresh.
        if ((dirtyFlags & 24L) != 0L) {
            if ((dirtyFlags & 24L) != 0L) {
                if (selected) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            SelectedSafeUnboxViewVISIBLEViewGONE = (selected ? View.VISIBLE : View.GONE);
        }
        // 17 = 16|1: the item listener changed, or a full refresh.
        if ((17L & dirtyFlags) != 0L) {
            this.itemAddLocationItemImage.setOnClickListener(OnClickItem);
        }
        if ((18L & dirtyFlags) != 0L) {
            this.mLocationFrame.setVisibility(HasLocationSafeUnboxViewVISIBLEViewGONE);
            // The close button shares the location frame's visibility, so it is GONE whenever
            // hasLocation is false or null.
            this.mCloseButton.setVisibility(HasLocationSafeUnboxViewVISIBLEViewGONE);
        }
        if ((24L & dirtyFlags) != 0L) {
            this.mSelectedFrame.setVisibility(SelectedSafeUnboxViewVISIBLEViewGONE);
        }
        // 20 = 16|4: the close listener changed, or a full refresh.
        if ((20L & dirtyFlags) != 0L) {
            this.mCloseButton.setOnClickListener(OnClickClose);
        }
    }
}
