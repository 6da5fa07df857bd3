/*
 * Implements the article item binding: the root FrameLayout takes the click listener, the TextView
 * takes the title, and the eye-catch ImageView is only exposed by id. setTitle sets bit 0x1,
 * setOnClick sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings copies and clears the
 * flags under the lock and updates only the views whose bits are set, so changing just the title
 * leaves the listener alone.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchResultArticleItemBindingImpl extends SearchResultArticleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the eye-catch is found by id, in slot 2. Slots 0 and 1 hold the root FrameLayout
        // and the title TextView.
        sViewsWithIds.put(R.id.eye_catch, 2);
    }
    // views
    private final FrameLayout mboundView0;
    private final TextView mboundView1;

    public SearchResultArticleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchResultArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable field is tracked and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone marks a full rebind, and it matches both masks used in
                // executeBindings.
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
        // Two ids are accepted: 79 for the listener and 170 for the title. A value of the wrong
        // type fails the cast with ClassCastException.
        if (79 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (170 == variableId) {
            setTitle((java.lang.String) variable);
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
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This uses the same id 79 as setVariable, then asks for a rebind.
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This uses the same id 170 as setVariable, then asks for a rebind.
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // title
        java.lang.String title = mTitle;
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x6 is the listener bit 0x2 plus the full-rebind bit 0x4. For example, setTitle
        // alone leaves the flags at 0x1, and 0x1 & 0x6 = 0, so the listener is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }
        // The mask 0x5 covers the title bit and the full-rebind bit. The text is set through the
        // binding adapter rather than TextView.setText.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
