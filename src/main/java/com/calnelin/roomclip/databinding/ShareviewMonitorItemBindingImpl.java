/*
 * Binds a monitor list row made of two text views, a root click target and a checkbox, driven by
 * five values tracked through a bitmask. Each setter stores its value, sets its bit (0x1 for title
 * up to 0x10 for selected), notifies observers and requests a rebind. executeBindings takes and
 * clears the mask under the lock and pushes each changed value; bit 0x20 from invalidateAll forces
 * all five. The image view is mapped by id only and passed to the base class untouched, so nothing
 * here loads or changes it.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.BR;
import com.calnelin.roomclip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ShareviewMonitorItemBindingImpl extends ShareviewMonitorItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image view carries only an id, so it is listed here and lands at index 4 of the
        // mapped array; the other four views are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ShareviewMonitorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 and 2 are the texts, 3 is the checkbox and 4 is the
        // image from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShareviewMonitorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the one bit that every mask in executeBindings includes, so the first
                // pass after construction applies all five values as they stand.
                mDirtyFlags = 0x20L;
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
        // Returns false for ids this layout does not declare, leaving the stored values unchanged.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onCheckBoxChanged == variableId) {
            setOnCheckBoxChanged((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.selected == variableId) {
            // The cast unboxes the argument, so passing null for the selected id throws
            // NullPointerException, and a non-Boolean value throws ClassCastException.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    public void setOnCheckBoxChanged(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckBoxChanged) {
        this.mOnCheckBoxChanged = OnCheckBoxChanged;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onCheckBoxChanged);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Here 0x10 is the selected flag, while in the shop header binding 0x10 means
            // invalidate-all; each class uses its own bit layout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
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
        // The mask is copied and zeroed together under the lock, so any setter that runs after
        // this point sets a new bit and schedules its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        android.view.View.OnClickListener onClick = mOnClick;
        android.widget.CompoundButton.OnCheckedChangeListener onCheckBoxChanged = mOnCheckBoxChanged;
        boolean selected = mSelected;

        // After setTitle and setSelected the mask is 0x11. Then 0x11 & 0x21 updates the title and
        // 0x11 & 0x30 updates the checkbox, while the subtitle mask and both listener masks give
        // 0.
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
        // The click listener goes on the whole row layout rather than on the checkbox, so a tap
        // anywhere in the row fires it.
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            this.mboundView3.setOnCheckedChangeListener(onCheckBoxChanged);
        }
        // The change listener is attached before the checked state is applied, so a pass that
        // changes both can invoke the new listener for this programmatic check. The adapter leaves
        // the box alone when the state already matches, so an equal value fires nothing.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, selected);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): onClick
        flag 3 (0x8L): onCheckBoxChanged
        flag 4 (0x10L): selected
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
