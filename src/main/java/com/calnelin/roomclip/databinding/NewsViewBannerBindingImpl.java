/*
 * Binds the elapsed-time text and one banner click listener into the banner cell. Each setter
 * records a dirty bit and requests a rebind. executeBindings takes the flags and clears them under
 * the lock. It then writes the text to the elapsed-time label, and the same listener to both
 * unnamed child views at slots 2 and 3, each only when its own bit or the invalidate-all bit is
 * set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calnelin.roomclip.R;

public class NewsViewBannerBindingImpl extends NewsViewBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id go into slots 4 to 9. Slots 0 to 3 hold the root, the elapsed-time
        // label and the two unnamed clickable views, matching the casts in the constructor.
        sViewsWithIds.put(R.id.body_text_view, 4);
        sViewsWithIds.put(R.id.container_type_e, 5);
        sViewsWithIds.put(R.id.image_type_e, 6);
        sViewsWithIds.put(R.id.caption_image, 7);
        sViewsWithIds.put(R.id.container_type_d, 8);
        sViewsWithIds.put(R.id.image_type_d, 9);
    }

    // dirtyMask
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView3;

    public NewsViewBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 through 9, covering the highest index 9 used in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NewsViewBannerBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[0]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
        );
        this.cellRootView.setTag(null);
        this.elapsedTimeView.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unmatched id returns false; a known id with a value of the wrong type fails with
        // ClassCastException at the cast.
        if (27 == variableId) {
            setElapsedTimeText((String) variable);
        }
        else if (81 == variableId) {
            setOnClickBanner((View.OnClickListener) variable);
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
    public void setElapsedTimeText(@Nullable String elapsedTimeText) {
        this.mElapsedTimeText = elapsedTimeText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setOnClickBanner(@Nullable View.OnClickListener OnClickBanner) {
        this.mOnClickBanner = OnClickBanner;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the same lock the setters use means a value set during this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String elapsedTimeTextJavaLangObjectNullString = mElapsedTimeText;
        android.view.View.OnClickListener onClickBannerJavaLangObjectNullViewOnClickListener = mOnClickBanner;


        // Example: after setElapsedTimeText alone, dirtyFlags is 0x1; 0x1 & 0x5 is nonzero so the
        // text is written, and 0x1 & 0x6 is zero so the listeners are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.elapsedTimeView, elapsedTimeTextJavaLangObjectNullString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views get the same listener, so a tap on either runs the same handler; a null
            // listener removes the handler from both.
            this.mboundView2.setOnClickListener(onClickBannerJavaLangObjectNullViewOnClickListener);
            this.mboundView3.setOnClickListener(onClickBannerJavaLangObjectNullViewOnClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the pending bits; 0x4 is in both masks tested by
            // executeBindings, so the text and listeners are all reapplied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
