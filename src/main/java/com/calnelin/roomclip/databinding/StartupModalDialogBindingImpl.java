/*
 * Pushes a dialog's title, body, link text and button listener into its views, updating only what
 * changed since the last pass. Setters store a value, set its bit in mDirtyFlags under the lock
 * and request a rebind. executeBindings takes and clears the mask, then applies each value whose
 * bit or the catch-all 0x10 is set. The button in slot 3 receives both the listener and the link
 * text.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("WeakerAccess")
public class StartupModalDialogBindingImpl extends StartupModalDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The thumbnail has no binding tag, so its id is registered here to put it in slot 4, after
     * the tagged views in slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnelin.roomclip.R.id.thumbnail_image, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.Button mboundView3;

    public StartupModalDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four tagged views plus the thumbnail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StartupModalDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit so the first pass applies all four values, even null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because each mask in executeBindings contains it.
                mDirtyFlags = 0x10L;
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
        // Ids 8, 107, 223 and 88 go to the body, button listener, title and link text setters. A
        // value of the wrong type throws ClassCastException at the cast, and any other id returns
        // false.
        if (8 == variableId) {
            setBody((String) variable);
        }
        else if (107 == variableId) {
            setOnClickButton((View.OnClickListener) variable);
        }
        else if (223 == variableId) {
            setTitle((String) variable);
        }
        else if (88 == variableId) {
            setLinkText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBody(@Nullable String Body) {
        this.mBody = Body;
        synchronized(this) {
            // Set under the lock so a concurrent snapshot in executeBindings cannot drop this bit;
            // the id given to notifyPropertyChanged matches the one setVariable accepts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setOnClickButton(@Nullable View.OnClickListener OnClickButton) {
        this.mOnClickButton = OnClickButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    @Override
    public void setLinkText(@Nullable String LinkText) {
        this.mLinkText = LinkText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so bits set by later setters
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickButton = mOnClickButton;
        java.lang.String title = mTitle;
        java.lang.String linkText = mLinkText;
        java.lang.String body = mBody;


        // Each mask pairs the catch-all 0x10 with one variable bit: 0x11 for the listener, 0x12
        // for the title, 0x14 for the link text and 0x18 for the body. For example, after setBody
        // and then setTitle the mask is 0xA, so the title and body are updated and the button is
        // left alone.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView3.setOnClickListener(onClickButton);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Texts are set through TextViewBindingAdapter.setText, not TextView.setText directly.
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The body is passed unchanged, null included.
            TextViewBindingAdapter.setText(this.mboundView2, body);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, linkText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickButton
        flag 1 (0x2L): title
        flag 2 (0x4L): linkText
        flag 3 (0x8L): body
        flag 4 (0x10L): null
    flag mapping end*/
}
