/*
 * Pushes the event card's title, date and banner click listener into its views. The two strings go
 * to two text views, the listener goes on the card at slot 1, and the banner image at slot 4 is
 * only exposed. Each setter sets its own dirty bit under the lock and requests a rebind;
 * executeBindings takes and clears the bits, then writes only the views whose bit, or the
 * full-refresh bit 0x8, is set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnelin.roomclip.R;

public class EventAwardsEventBindingImpl extends EventAwardsEventBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the banner is looked up by id, at slot 4; slots 0 to 3 are the root and the three
        // views bound in executeBindings.
        sViewsWithIds.put(R.id.banner_image_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public EventAwardsEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventAwardsEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x8 is included in all three masks, so the next pass writes
                // the listener and both texts.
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
        // Ids 18, 82 and 171 route to the date, listener and title setters; other ids return
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (18 == variableId) {
            setDateText((String) variable);
        }
        else if (82 == variableId) {
            setOnClickBannerImage((android.view.View.OnClickListener) variable);
        }
        else if (171 == variableId) {
            setTitleText((String) variable);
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
    public void setDateText(@Nullable String DateText) {
        this.mDateText = DateText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setOnClickBannerImage(@Nullable android.view.View.OnClickListener OnClickBannerImage) {
        this.mOnClickBannerImage = OnClickBannerImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            // The title uses bit 0x1 even though its setter comes last; the date uses 0x2 and the
            // listener 0x4, as in the flag mapping below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share one locked block, so a setter that runs after this point
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateText = mDateText;
        android.view.View.OnClickListener onClickBannerImage = mOnClickBannerImage;
        java.lang.String titleText = mTitleText;
        // The listener goes on the card mboundView1, not on bannerImageView; a null listener is
        // passed straight to setOnClickListener. Example: after only setOnClickBannerImage,
        // dirtyFlags is 0x4, and 0x4 & 0xc is nonzero.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setOnClickListener(onClickBannerImage);
        }
        // The title goes to mboundView2 and the date, under mask 0xa, to mboundView3.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dateText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): dateText
        flag 2 (0x4L): onClickBannerImage
        flag 3 (0x8L): null
    flag mapping end*/
}
