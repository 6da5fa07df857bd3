/*
 * Concrete binding for the user-suggest header, holding two views: the root LinearLayout and one
 * Button. The public constructor maps the inflated view tree into a two-slot array. The private
 * constructor keeps both slots and forces a full first bind. setOnClickButton marks dirty bit 0x1
 * and requests a rebind, and executeBindings later copies the stored listener onto the button. The
 * dirty flags are read and written only under the instance lock, so setters on any thread and
 * binding on the UI thread do not lose bits.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeUsersuggestHeaderBindingImpl extends HomeUsersuggestHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tables mean the layout has no included layouts and no id-only views, so only the
        // two tagged views are mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final Button mboundView1;

    public HomeUsersuggestHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 is the array size: slot 0 is the root layout and slot 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeUsersuggestHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange below always answers
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after both views are set, so the first executeBindings sees bit 0x2 and applies the
        // listener even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the full-refresh bit 0x2 replaces any pending bits,
                // since it already covers them.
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
        // 88 is the same id that setOnClickButton passes to notifyPropertyChanged; any other id
        // leaves the binding unchanged and reports false.
        if (88 == variableId) {
            setOnClickButton((View.OnClickListener) variable);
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
    public void setOnClickButton(View.OnClickListener OnClickButton) {
        this.mOnClickButton = OnClickButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for id 88 are told before the rebind is queued.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter racing with this method re-marks its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickButton = mOnClickButton;
        // Example: after only setOnClickButton, the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the button gets the listener; with the flags at 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(onClickButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickButton
        flag 1 (0x2L): null
    flag mapping end*/
}
