/*
 * Binds the event photos header: the photo count text is written into the TextView held as
 * mboundView1, and the banner image view is only exposed. setPhotoCountText stores the string,
 * sets dirty bit 0x1, notifies observers and schedules a rebind. executeBindings takes and clears
 * the flags under the lock and writes the text if that bit or the invalidateAll bit 0x2 is set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventPhotosHeaderBindingImpl extends EventPhotosHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner is found by ID at index 2; indices 0 and 1 are the tagged root and the count
        // text, giving an array of 3.
        sViewsWithIds.put(R.id.banner_image_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public EventPhotosHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EventPhotosHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Together with the setTag call above, this clears the tags mapBindings used to find the
        // two bound views.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just the invalidateAll bit, which the 0x3 mask in executeBindings includes,
                // so the first pass writes the text even before any setter runs.
                mDirtyFlags = 0x2L;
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
        // 138 is the id setPhotoCountText passes to notifyPropertyChanged; a non-String value
        // throws ClassCastException, and any other id returns false.
        if (138 == variableId) {
            setPhotoCountText((java.lang.String) variable);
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
    public void setPhotoCountText(@Nullable java.lang.String PhotoCountText) {
        this.mPhotoCountText = PhotoCountText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // photoCountText
        java.lang.String photoCountText = mPhotoCountText;
        // photo count text changed or everything invalidated
        long photoCountTextDirty = 0;

        // 0x3 covers both bits: flags of 0x1 after a setter call, or 0x2 after invalidateAll, each
        // give a non-zero result and write the text, while 0 means nothing changed.
        photoCountTextDirty = (dirtyFlags) & 0x3;

        if (photoCountTextDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, photoCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photoCountText
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
