/*
 * Binds the photo-trimming screen's views to three variables: a rotate click listener, a next
 * click listener and a flag saying whether the photo is for a profile picture. Each setter stores
 * its value, sets one bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Views found by mapBindings go either to the superclass (the toolbar and the TrimmingView) or to
 * private fields (the root, the button and the rotate container). invalidateAll sets the extra bit
 * 0x8 so that the first pass applies every binding.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calnelin.roomclip.R;

public class PhotoTrimmingActivityBindingImpl extends PhotoTrimmingActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 of the bindings array receive the toolbar and picture views, matching the
     * casts passed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.picture, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public PhotoTrimmingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for slots 0 through 4. Slots 0 to 2 are the root,
        // the button and the container cast below, and slots 3 and 4 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PhotoTrimmingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.views.TrimmingView) bindings[4]
            , (com.calnelin.roomclip.views.RcSimpleToolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the button text even before any variable
        // is set. At that point the flag is null, which unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 0x8 alone is enough for a full refresh, because every mask tested
                // in executeBindings (0xa, 0xc and 0x9) includes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id goes to its typed setter. A value of the wrong type fails the cast with
        // ClassCastException, and an unknown id returns false without touching any state.
        if (115 == variableId) {
            setOnClickRotate((android.view.View.OnClickListener) variable);
        }
        else if (52 == variableId) {
            setIsForProfilePicture((java.lang.Boolean) variable);
        }
        else if (109 == variableId) {
            setOnClickNext((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickRotate(@Nullable android.view.View.OnClickListener OnClickRotate) {
        this.mOnClickRotate = OnClickRotate;
        synchronized(this) {
            // Bit 0x1 makes the next pass reattach this listener to mboundView2, the rotate
            // container.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setIsForProfilePicture(@Nullable java.lang.Boolean IsForProfilePicture) {
        this.mIsForProfilePicture = IsForProfilePicture;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute the text of the next button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setOnClickNext(@Nullable android.view.View.OnClickListener OnClickNext) {
        this.mOnClickNext = OnClickNext;
        synchronized(this) {
            // Bit 0x4 makes the next pass reattach this listener to the next button mboundView1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are tracked, so this always reports
        // no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter called during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onClickRotate
        android.view.View.OnClickListener onClickRotate = mOnClickRotate;
        // isForProfilePicture
        java.lang.Boolean isForProfilePicture = mIsForProfilePicture;
        // onClickNext
        android.view.View.OnClickListener onClickNext = mOnClickNext;
        java.lang.String nextButtonText = null;
        // Mask 0xa matches a change to isForProfilePicture (0x2) or a full invalidation (0x8).
        // Example: after setIsForProfilePicture(true), dirtyFlags is 0x2 and 0x2 & 0xa = 0x2, so
        // the flag unboxes to true and the label becomes R.string.SAVE. A null flag unboxes to
        // false and gives PHOTO_TRIMMING_NEXT.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean safeUnboxIsForProfilePicture = androidx.databinding.ViewDataBinding.safeUnbox(isForProfilePicture);
            if ((dirtyFlags & 0xaL) != 0) {
                if (safeUnboxIsForProfilePicture) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // button label depends on whether the photo becomes the profile picture
            if (safeUnboxIsForProfilePicture) {
                nextButtonText = mboundView1.getResources().getString(R.string.SAVE);
            } else {
                nextButtonText = mboundView1.getResources().getString(R.string.PHOTO_TRIMMING_NEXT);
            }
        }
        // The text is written only under the same mask that computed it, so an unrelated change
        // such as a new listener never sets the label to the null default.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, nextButtonText);
        }
        // Mask 0xc matches a change to onClickNext (0x4) or a full invalidation. A null listener
        // passed through removes any earlier one.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setOnClickListener(onClickNext);
        }
        // Mask 0x9 matches a change to onClickRotate (0x1) or a full invalidation, and clicks on
        // the whole container go to that listener.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setOnClickListener(onClickRotate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickRotate
        flag 1 (0x2L): isForProfilePicture
        flag 2 (0x4L): onClickNext
        flag 3 (0x8L): null
    flag mapping end*/
}
