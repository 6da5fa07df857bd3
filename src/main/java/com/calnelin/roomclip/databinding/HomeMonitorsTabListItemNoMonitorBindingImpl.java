/*
 * Implements the single-text item binding. setText stores the string, sets dirty bit 0x1, notifies
 * and requests a rebind. executeBindings writes the string into the root TextView whenever bit 0x1
 * or the full-pass bit 0x2 is set. The constructor maps one slot (the root), clears its tag and
 * calls invalidateAll, so the first pass writes the text even if setText never ran.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeMonitorsTabListItemNoMonitorBindingImpl extends HomeMonitorsTabListItemNoMonitorBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views need lookup by id; the root TextView is the only slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView0;

    public HomeMonitorsTabListItemNoMonitorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeMonitorsTabListItemNoMonitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies outside setText's bit but inside mask 0x3, so a full pass still
                // rewrites the text.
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
        // 169 is the only accepted variable id; any other id returns false and changes nothing.
        if (169 == variableId) {
            setText((String) variable);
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
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them in one locked step, so a concurrent
            // setText marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.mText;

        // Mask 0x3 combines the setText bit 0x1 and the invalidateAll bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null text is passed to the adapter unchanged; what shows for null is up to
            // TextViewBindingAdapter.
            TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
