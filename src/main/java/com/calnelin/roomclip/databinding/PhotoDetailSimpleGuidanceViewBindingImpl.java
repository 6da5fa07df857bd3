/*
 * Maps a root LinearLayout, an ImageView and two TextViews by binding tag and shows the image,
 * title and detail values in them. Each setter records a dirty bit and requests a rebind.
 * executeBindings copies and clears the bits under the lock, then touches only the views whose
 * value changed, or all three after invalidateAll.
 */
package com.calnelin.roomclip.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PhotoDetailSimpleGuidanceViewBindingImpl extends PhotoDetailSimpleGuidanceViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // All four views are found through binding tags, so no id map or includes are needed.
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    public PhotoDetailSimpleGuidanceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PhotoDetailSimpleGuidanceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        mboundView0 = (LinearLayout) bindings[0];
        // Each mapped view has its lookup tag cleared once it is stored.
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and sits in every mask below, so each view gets set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
        // These ids match the ones the setters pass to notifyPropertyChanged; a non-null value of
        // the wrong type throws ClassCastException at the cast.
        if (170 == variableId) {
            setTitle((String) variable);
        }
        else if (44 == variableId) {
            setImage((Drawable) variable);
        }
        else if (21 == variableId) {
            setDetail((String) variable);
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
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setImage(Drawable Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setDetail(String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable image = mImage;
        java.lang.String title = mTitle;
        java.lang.String detail = mDetail;

        // Each mask pairs a value bit with 0x8: image 0x1 gives 0x9, title 0x2 gives 0xa and
        // detail 0x4 gives 0xc. For example, setTitle alone leaves 0x2, and only 0x2 & 0xa is
        // nonzero, so only the title view is updated.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, image);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, detail);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
