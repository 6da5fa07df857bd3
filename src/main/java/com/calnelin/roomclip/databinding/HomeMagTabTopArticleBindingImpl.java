/*
 * Binds a title and an item click listener onto a top-article item: the title becomes the text of
 * the inner TextView, and the listener goes on the whole root FrameLayout. Setters store a value,
 * set a bit and request a rebind. executeBindings takes and clears the flags and writes only the
 * view whose input changed.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeMagTabTopArticleBindingImpl extends HomeMagTabTopArticleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The eye-catch image is found by id at slot 2, while the root and the title view come
        // from tags at slots 0 and 1.
        sViewsWithIds.put(R.id.eye_catch, 2);
    }
    // views
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public HomeMagTabTopArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the bindings array for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeMagTabTopArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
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
                // Bits are 0x1 for the title, 0x2 for the listener and 0x4 for a full
                // invalidation, which lies in both tested masks.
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
        // Each id matches the one its setter passes to notifyPropertyChanged; other ids store
        // nothing and return false.
        if (170 == variableId) {
            setTitle((String) variable);
        }
        else if (100 == variableId) {
            setOnClickItem((View.OnClickListener) variable);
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
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setOnClickItem(View.OnClickListener OnClickItem) {
        this.mOnClickItem = OnClickItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset in one locked step, so a change made during the pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClickItem = mOnClickItem;

        // Despite its name, true when the title or a full invalidation is pending (0x5); it does
        // not test for null.
        final boolean titleNull = (dirtyFlags & 0x5L) != 0;

        // True when the listener or a full invalidation is pending (0x6). For example, a
        // title-only change (0x1) gives 0x1 & 0x6 = 0, so the listener is left alone.
        final boolean onClickItemNull = (dirtyFlags & 0x6L) != 0;
        if (onClickItemNull) {
            // The listener sits on the root, so a tap anywhere on the item triggers it; a null
            // value removes an earlier listener.
            this.mboundView0.setOnClickListener(onClickItem);
        }
        if (titleNull) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
}
