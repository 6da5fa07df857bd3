/*
 * Binds a title, a click listener and a collection name onto a LinearLayout root that holds two
 * TextViews, and shows each TextView only while its string is non-null. Each setter stores its
 * value in the inherited field, sets one bit in mDirtyFlags under the object's lock, notifies
 * observers and asks for a rebind. executeBindings later copies the bits, clears them and writes
 * only the views whose inputs changed. invalidateAll sets the one bit that every mask in
 * executeBindings includes, so the constructor's call makes the first pass write all three inputs.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSearchResultListFilterBindingImpl extends ItemSearchResultListFilterBinding {

    /**
     * There are no included layouts and no views that are captured only by id, so every captured
     * view is a bound view of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public ItemSearchResultListFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 3 sizes the array that mapBindings returns: index 0 is the root and indexes
        // 1 and 2 are the TextViews, cast to those types in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultListFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag on each view is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // A full invalidation is needed because no setter has run yet, and the views must still be
        // written once, even with every input null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bits rather than OR-ing them, so any pending single bits are
                // replaced by 0x8. That loses nothing, because 0x9, 0xc and 0xa all include 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and executeBindings use to
        // change them, so a concurrent setter's bit is either seen here or not yet set.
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
        // The variable id picks the setter. An unknown id returns false so the caller can tell the
        // variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException from the cast.
        if (170 == variableId) {
            setTitle((String) variable);
        }
        else if (79 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setCollectionName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setTitle(String Title) {
        // The field is written before the dirty bit is set, so a pass that sees the bit also sees
        // the new title. requestRebind schedules the pass and does not write the view at once.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setCollectionName(String CollectionName) {
        this.mCollectionName = CollectionName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit for the next pass and is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String collectionName = mCollectionName;
        boolean titleJavaLangObjectNull = false;
        int valueTitleTextViewVISIBLEViewGONE = 0;

        // 0x9 is the title bit (0x1) plus the full-invalidate bit (0x8). For example, after only
        // setTitle, dirtyFlags is 0x1: 0x1 & 0x9 is non-zero, so the title views are refreshed,
        // while 0x1 & 0xc is 0, so the collection-name view is skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                // read title != null
                titleJavaLangObjectNull = (title) != (null);
            if ((dirtyFlags & 0x9L) != 0) {
                if (titleJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

                // read title != null ? visible : gone
                valueTitleTextViewVISIBLEViewGONE = (titleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        boolean collectionNameJavaLangObjectNull = false;

        int collectionNameIdentifierTextViewVISIBLEBooleanFalseIdentifierTextViewGONE = 0;

        // 0xc is the collectionName bit (0x4) plus 0x8. A null name yields GONE and a non-null
        // one, even an empty string, yields VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

                // read collectionName != null
                collectionNameJavaLangObjectNull = (collectionName) != (null);

            if ((dirtyFlags & 0xcL) != 0) {
                if (collectionNameJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

                // read collectionName != null ? visible : gone
                collectionNameIdentifierTextViewVISIBLEBooleanFalseIdentifierTextViewGONE = (collectionNameJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // mboundView1 carries the collection name. Its text and visibility are written
            // together from the same null check.
            TextViewBindingAdapter.setText(this.mboundView1, collectionName);
            this.mboundView1.setVisibility(collectionNameIdentifierTextViewVISIBLEBooleanFalseIdentifierTextViewGONE);
        }
        // 0xa is the onClick bit (0x2) plus 0x8. The listener goes on the title view, mboundView2,
        // even while that view is GONE, and a null listener is passed straight through.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setOnClickListener(onClick);
        }
        // The title text and its visibility are written only when the title bit or the
        // full-invalidate bit is set.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
            this.mboundView2.setVisibility(valueTitleTextViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onClick
        flag 2 (0x4L): collectionName
        flag 3 (0x8L): null
        flag 4 (0x10L): collectionName == null
        flag 5 (0x20L): collectionName != null
        flag 6 (0x40L): title == null
        flag 7 (0x80L): title != null
    flag mapping end*/
}
