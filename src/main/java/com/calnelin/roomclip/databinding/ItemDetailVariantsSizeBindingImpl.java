/*
 * Binds a name string and a click listener onto the single TextView that forms this layout's root,
 * and tracks which of the two changed in a bit mask. Each setter stores its value, sets its bit
 * under the object lock and asks for a rebind. executeBindings later takes the mask, clears it,
 * and applies only the parts whose bits are set. invalidateAll sets a separate bit that both apply
 * checks include, so the first pass after construction writes both values.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDetailVariantsSizeBindingImpl extends ItemDetailVariantsSizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemDetailVariantsSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 bound view from the root; there are no includes and no id map, so
        // slot 0 is the root TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDetailVariantsSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The tag is cleared once the view has been captured into the field.
        this.menuEditText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so a freshly built binding shows its initial null values
        // without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so the all-ones starting value becomes
                // just the invalidate bit 0x4. Both apply masks, 0x5 and 0x6, contain that bit, so
                // everything is rewritten.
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
        // Generic entry point by variable id. Id 92 goes to setName and id 102 to setOnClick, and
        // any other id returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (92 == variableId) {
            setName((String) variable);
        }
        else if (102 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout has no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask together, so a change that lands during a pass keeps its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable routes to this setter.
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset in one locked step. A setter called while the views are
        // being updated then starts a fresh mask and another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        android.view.View.OnClickListener onClick = mOnClick;

        // 0x5 is the name bit 0x1 plus the invalidate bit 0x4. After only setOnClick the mask is
        // 0x2, so the text is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuEditText, name);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener removes any click handler from the view.
            this.menuEditText.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
