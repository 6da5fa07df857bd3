/*
 * Concrete binding that pushes the card's variables into its views. Each setter stores its value,
 * ORs one bit into mDirtyFlags, notifies observers and requests a rebind. executeBindings then
 * takes and clears those bits under the object lock and updates only the views whose bits are set.
 * Text goes straight to the name and price views, but every click listener is first passed through
 * the matching ViewTracker from the tracker variable, so changing the tracker touches all three
 * listeners. No observable fields are watched, so changes arrive only through the setters or
 * setVariable.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.R;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnelin.roomclip.common.design.FlatUIButton;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.controllers.adapters.view_holders.ItemBasedPickupPhotoCarouselViewHolder;
import com.calnelin.roomclip.views.ItemTagImageLoadingView;

public class TagPickupPhotosCarouselCardBindingImpl extends TagPickupPhotosCarouselCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag; item_image lands in slot 6, which is
     * why that view is read but never has its tag cleared or gets a binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_image, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TagPickupPhotosCarouselCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, slots 0 to 6, from the root's tagged views and the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TagPickupPhotosCarouselCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is watched, which matches onFieldChange
        // always returning false; each array index must match the slot that view was mapped to.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ItemTagImageLoadingView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageLoadingView) bindings[1]
            , (FlatUIButton) bindings[5]
            );
        // The tags were only needed by mapBindings to locate the views, so they are cleared once
        // the fields hold the views.
        this.itemContainer.setTag(null);
        this.itemName.setTag(null);
        this.itemPrice.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoImage.setTag(null);
        this.shopButton.setTag(null);
        // setRootTag ties this binding to the root view; invalidateAll comes last so the first
        // bind runs with every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces the all-ones initial value with flag 6
                // alone. Every mask tested in executeBindings contains 0x40, so one pass rewrites
                // every bound view.
                mDirtyFlags = 0x40L;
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
        // Each id matches the one the same setter passes to notifyPropertyChanged. An unknown id
        // leaves everything untouched and returns false, so the caller can tell this layout lacks
        // that variable. A value of the wrong type throws ClassCastException at the cast.
        if (54 == variableId) {
            setItemPrice((String) variable);
        }
        else if (129 == variableId) {
            setOnPhotoClick((View.OnClickListener) variable);
        }
        else if (113 == variableId) {
            setOnItemClick((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setItemName((String) variable);
        }
        else if (11 == variableId) {
            setOnShopClick((android.view.View.OnClickListener) variable);
        }
        else if (42 == variableId) {
            setTracker((ItemBasedPickupPhotoCarouselViewHolder.PhotoActionTracker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void setItemPrice(@Nullable String ItemPrice) {
        // Example: setting only the price leaves mDirtyFlags at 0x1. Since 0x1 & 0x76 is 0, the
        // tracker block is skipped, and only the 0x41 check passes, so just the price text is
        // rewritten.
        this.mItemPrice = ItemPrice;
        synchronized(this) {
            // The same monitor guards the read-and-clear in executeBindings, so a bit set while a
            // bind runs is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setOnPhotoClick(@Nullable View.OnClickListener OnPhotoClick) {
        this.mOnPhotoClick = OnPhotoClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable android.view.View.OnClickListener OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setItemName(@Nullable String ItemName) {
        this.mItemName = ItemName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setOnShopClick(@Nullable android.view.View.OnClickListener OnShopClick) {
        this.mOnShopClick = OnShopClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTracker(@Nullable ItemBasedPickupPhotoCarouselViewHolder.PhotoActionTracker Tracker) {
        // Bit 0x20 is in the 0x70, 0x64 and 0x62 masks, so a new tracker recomputes and reinstalls
        // all three click listeners.
        this.mTracker = Tracker;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing in one locked step means that setters called during this
            // pass set fresh bits for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPrice = mItemPrice;
        android.view.View.OnClickListener onPhotoClick = mOnPhotoClick;
        android.view.View.OnClickListener onItemClick = mOnItemClick;
        java.lang.String itemName = mItemName;
        android.view.View.OnClickListener onShopClick = mOnShopClick;
        ItemBasedPickupPhotoCarouselViewHolder.PhotoActionTracker tracker = mTracker;
        android.view.View.OnClickListener tracker0TrackOnClickOnShopClickAndroidViewViewOnClickListener = null;
        AbstractActionTracker.ViewTracker trackerShopButton = null;
        android.view.View.OnClickListener tracker0TrackOnClickOnItemClickAndroidViewViewOnClickListener = null;
        AbstractActionTracker.ViewTracker trackerItemContainer = null;
        AbstractActionTracker.ViewTracker trackerPhoto = null;
        android.view.View.OnClickListener tracker0TrackOnClickOnPhotoClickAndroidViewViewOnClickListener = null;

        // 0x76 is the union of the three listener masks below; only the text bits 0x1 and 0x8 fall
        // outside it.
        if ((dirtyFlags & 0x76L) != 0) {
            // Shop button: runs for tracker (0x20), onShopClick (0x10) or a full invalidate
            // (0x40).
            if ((dirtyFlags & 0x70L) != 0) {
                    // With a null tracker, or a tracker whose shopButton is null, the listener
                    // stays null and the later setOnClickListener call clears any earlier
                    // listener; the other two blocks behave the same way.
                    if (tracker != null) {
                        // read tracker.shopButton
                        trackerShopButton = tracker.shopButton;
                    }


                    // The button receives whatever ViewTracker.onClick returns for the callback,
                    // never onShopClick itself.
                    if (trackerShopButton != null) {
                        // read tracker.shopButton.onClick(onShopClick)
                        tracker0TrackOnClickOnShopClickAndroidViewViewOnClickListener = trackerShopButton.onClick(onShopClick);
                    }
            }
            // Item container: runs for tracker (0x20), onItemClick (0x4) or a full invalidate.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (tracker != null) {
                        // read tracker.itemContainer
                        trackerItemContainer = tracker.itemContainer;
                    }


                    if (trackerItemContainer != null) {
                        // read tracker.itemContainer.onClick(onItemClick)
                        tracker0TrackOnClickOnItemClickAndroidViewViewOnClickListener = trackerItemContainer.onClick(onItemClick);
                    }
            }
            // Photo: runs for tracker (0x20), onPhotoClick (0x2) or a full invalidate.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (tracker != null) {
                        // read tracker.photo
                        trackerPhoto = tracker.photo;
                    }


                    if (trackerPhoto != null) {
                        // read tracker.photo.onClick(onPhotoClick)
                        tracker0TrackOnClickOnPhotoClickAndroidViewViewOnClickListener = trackerPhoto.onClick(onPhotoClick);
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.itemContainer.setOnClickListener(tracker0TrackOnClickOnItemClickAndroidViewViewOnClickListener);
        }
        // 0x48 is itemName (0x8) or a full invalidate; a null name is passed on to
        // TextViewBindingAdapter.setText as it is.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemName);
        }
        // 0x41 is itemPrice (0x1) or a full invalidate.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPrice, itemPrice);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.photoImage.setOnClickListener(tracker0TrackOnClickOnPhotoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.shopButton.setOnClickListener(tracker0TrackOnClickOnShopClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPrice
        flag 1 (0x2L): onPhotoClick
        flag 2 (0x4L): onItemClick
        flag 3 (0x8L): itemName
        flag 4 (0x10L): onShopClick
        flag 5 (0x20L): tracker
        flag 6 (0x40L): null
    flag mapping end*/
}
