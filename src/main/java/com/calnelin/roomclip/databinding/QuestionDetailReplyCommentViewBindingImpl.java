/*
 * Concrete reply comment binding that applies the enabled flag to both the edit text and the send
 * button, and attaches the send listener to the button. Each setter records a dirty bit and
 * requests a rebind, and executeBindings consumes the bits and updates only the affected views.
 * sViewsWithIds is null, so mapBindings returns the three views in slots 0 to 2 with no id lookup.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuestionDetailReplyCommentViewBindingImpl extends QuestionDetailReplyCommentViewBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 is the send listener, bit 2 the enabled flag and bit 4 a full refresh from
     * invalidateAll.
     */
    private long mDirtyFlags;
    private final Button mboundView2;

    public QuestionDetailReplyCommentViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private QuestionDetailReplyCommentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (AppCompatEditText) bindings[1]);
        this.mDirtyFlags = -1;
        // container and editText are the parent's public fields, already filled from slots 0 and 1
        // by the super call.
        this.container.setTag(null);
        this.editText.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnClickSend(View.OnClickListener OnClickSend) {
        this.mOnClickSend = OnClickSend;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setIsEnabled(Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickSend = this.mOnClickSend;
        Boolean isEnabled = this.mIsEnabled;
        boolean isEnabledJavaLangBooleanFalse = false;
        // Mask 6 is the enabled bit or a refresh; safeUnbox turns a null Boolean into false, so
        // with no value set both the edit text and the button are disabled.
        if ((6 & dirtyFlags) != 0) {
            isEnabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isEnabled);
        }
        if ((6 & dirtyFlags) != 0) {
            this.editText.setEnabled(isEnabledJavaLangBooleanFalse);
            this.mboundView2.setEnabled(isEnabledJavaLangBooleanFalse);
        }
        // Mask 5 pairs the listener bit with the refresh bit; a null listener is applied as is.
        if ((dirtyFlags & 5) != 0) {
            this.mboundView2.setOnClickListener(onClickSend);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of both mask 6 and mask 5, so a single refresh reapplies every value.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 118 and 49 are known; any other id returns false and changes nothing.
        if (118 == variableId) {
            setOnClickSend((View.OnClickListener) variable);
        }
        else if (49 == variableId) {
            setIsEnabled((Boolean) variable);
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
}
