/*
 * Binds a message string and a click listener onto a single root TextView. Setters record a dirty
 * bit under the lock and request a rebind, and executeBindings updates only the inputs whose bit,
 * or the full-invalidate bit 0x4, is set. The bit order here is listener 0x1 and message 0x2,
 * which differs from the sibling bindings, so masks cannot be copied between these classes.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSearchResultListSuggestionItemBindingImpl extends ItemSearchResultListSuggestionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.TextView mboundView0;

    public ItemSearchResultListSuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one slot, and index 0 is the root TextView, which receives both the text and
        // the listener.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultListSuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 triggers both updates in executeBindings, because 0x5 and 0x6 each
                // include it.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false and leaves the fields untouched. A value of the wrong type
        // throws ClassCastException.
        if (69 == variableId) {
            setMessage((String) variable);
        }
        else if (79 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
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
    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // The message uses bit 0x2, not 0x1, in this class.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs concurrently sets
        // a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String message = mMessage;

        // 0x5 is the listener bit (0x1) plus 0x4. For example, after only setMessage, dirtyFlags
        // is 0x2 and 0x2 & 0x5 is 0, so the listener is not reassigned.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }
        // 0x6 is the message bit (0x2) plus 0x4. A null message is passed to setText as it stands.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
