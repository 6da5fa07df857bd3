/*
 * Binds a gift row layout: a String title goes into the TextView held as mboundView1 and a
 * Spannable description into descriptionTextView, while the gift image view is only exposed. Each
 * setter stores its value, sets one dirty bit, notifies property observers and calls
 * requestRebind. executeBindings later takes and clears the bits under the object lock and writes
 * only the texts whose bits are set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventDetailGiftRowBindingImpl extends EventDetailGiftRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gift_image_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public EventDetailGiftRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the array mapBindings fills: indices 0 to 2 hold the tagged root, title
        // and description views, and index 3 holds the gift image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EventDetailGiftRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[3]
            );
        // Clears the tag mapBindings used to find this view.
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidateAll bit so the first pass writes both texts even if no setter has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 20 and 170 match the ids the setters pass to notifyPropertyChanged; a value of the wrong
        // type throws ClassCastException from the cast, and an unknown id returns false with
        // nothing stored.
        if (20 == variableId) {
            setDescription((android.text.Spannable) variable);
        }
        else if (170 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is ever watched.
        return false;
    }

    @Override
    public void setDescription(@Nullable android.text.Spannable Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // title
        java.lang.String title = mTitle;
        // description
        android.text.Spannable description = mDescription;
        // title changed or everything invalidated
        long titleDirty = 0;

        // 0x9 is the title bit 0x1 plus the invalidateAll bit 0x8; after only setTitle the flags
        // are 0x1, so 0x1 & 0x9 = 1 writes the title while 0x1 & 0xa = 0 leaves the description
        // alone.
        titleDirty = (dirtyFlags) & 0x9;

        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTextView, description);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): description
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
