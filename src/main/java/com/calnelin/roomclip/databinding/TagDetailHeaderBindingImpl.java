/*
 * Binds the tag detail header: a photo-count text, a favorite toggle whose checked state and
 * visibility follow isFavorite, and a favorite click listener wrapped by the tracker. The four
 * setters own dirty bits 0x1 to 0x8, and invalidateAll owns 0x10. executeBindings takes and clears
 * these bits under the lock and updates only the views whose inputs changed. There are no includes
 * or id-only views, so all three views come from tag-based slots. TagDetailActivityBindingImpl
 * passes its own invalidateAll, pending check and execution down to its header binding.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.generated.tracking.TagDetailPageTracker;

public class TagDetailHeaderBindingImpl extends TagDetailHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public TagDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root layout 0, count text 1, toggle button 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TagDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.toggleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set. Every mask in executeBindings (0x11, 0x12, 0x1c) includes
                // it, so a full invalidate refreshes all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The header has no children, so only its own bits decide whether work is pending.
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
        // Ids 51, 76, 95 and 174 go to the matching setters. Any other id returns false and
        // changes nothing.
        if (51 == variableId) {
            setIsFavorite((Boolean) variable);
        }
        else if (76 == variableId) {
            setNumberOfPhoto((java.lang.String) variable);
        }
        else if (95 == variableId) {
            setOnClickFavorite((View.OnClickListener) variable);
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
    public void setIsFavorite(Boolean IsFavorite) {
        this.mIsFavorite = IsFavorite;
        synchronized(this) {
            // Bit 0x1 marks isFavorite. The same bit gates the toggle's checked state and
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setNumberOfPhoto(java.lang.String NumberOfPhoto) {
        this.mNumberOfPhoto = NumberOfPhoto;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setOnClickFavorite(View.OnClickListener OnClickFavorite) {
        this.mOnClickFavorite = OnClickFavorite;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setTracker(TagDetailPageTracker Tracker) {
        this.mTracker = Tracker;
        synchronized(this) {
            // Bit 0x8 marks tracker. It shares mask 0x1c with onClickFavorite because the listener
            // is built from both.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock keeps changes made during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        // isFavorite
        java.lang.Boolean isFavorite = mIsFavorite;
        // numberOfPhoto
        java.lang.String numberOfPhoto = mNumberOfPhoto;
        // onClickFavorite
        View.OnClickListener onClickFavorite = mOnClickFavorite;
        // tracker
        TagDetailPageTracker tracker = mTracker;
        // isFavorite != null
        boolean isFavoriteNotNull = false;
        // tracker.favoriteButton
        com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker.ViewTracker trackerFavoriteButton = null;
        // isFavorite.safeUnbox()
        boolean isFavoriteBoolean = false;
        // isFavorite != null ? View.VISIBLE : View.INVISIBLE
        int favoriteVisibility = 0;
        // tracker.favoriteButton.onClick(onClickFavorite)
        View.OnClickListener favoriteClickListener = null;

        // 0x11 is isFavorite | invalidate-all. safeUnbox turns null into false. For example, null
        // gives unchecked with visibility 4 (INVISIBLE), Boolean.FALSE gives unchecked with
        // visibility 0 (VISIBLE), and Boolean.TRUE gives checked and visible.
        if ((dirtyFlags & 0x11L) != 0) {
            // read isFavorite.safeUnbox()
            isFavoriteBoolean = ViewDataBinding.safeUnbox(isFavorite);
            // read isFavorite != null
            isFavoriteNotNull = (isFavorite) != (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(isFavoriteNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read isFavorite != null ? View.VISIBLE : View.INVISIBLE
            favoriteVisibility = ((isFavoriteNotNull) ? (0) : (4));
        }
        // 0x1c is onClickFavorite | tracker | invalidate-all. The listener is whatever the
        // favorite-button ViewTracker returns for onClickFavorite. With no tracker, or no
        // favorite-button tracker, it stays null and the toggle's listener is cleared.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (tracker != null) {
                // read tracker.favoriteButton
                trackerFavoriteButton = tracker.getFavoriteButton();
            }

            if (trackerFavoriteButton != null) {
                // read tracker.favoriteButton.onClick(onClickFavorite)
                favoriteClickListener = trackerFavoriteButton.onClick(onClickFavorite);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // 0x12 is numberOfPhoto | invalidate-all. The string is shown as given, with no
            // formatting applied here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, numberOfPhoto);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.toggleButton.setOnClickListener(favoriteClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Checked state and visibility come from the same snapshot and are applied together,
            // so they always reflect one isFavorite value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleButton, isFavoriteBoolean);
            this.toggleButton.setVisibility(favoriteVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFavorite
        flag 1 (0x2L): numberOfPhoto
        flag 2 (0x4L): onClickFavorite
        flag 3 (0x8L): tracker
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): isFavorite == null
        flag 6 (0x40L): isFavorite != null
    flag mapping end*/
}
