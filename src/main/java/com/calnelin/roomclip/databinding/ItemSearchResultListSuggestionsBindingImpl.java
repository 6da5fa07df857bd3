/*
 * Binds a title onto a SubHeaderView and a "see more" listener onto a Button, and hides the button
 * whenever the listener is null. The RecyclerView is captured by id and handed to the base class
 * without any binding. Setters set a dirty bit and request a rebind, and executeBindings writes
 * only the inputs whose bit, or the full-invalidate bit 0x4, is set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemSearchResultListSuggestionsBindingImpl extends ItemSearchResultListSuggestionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // recycler_view is mapped to index 3, so mapBindings places it at bindings[3] next to the
        // three bound views at indexes 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnelin.roomclip.R.id.recycler_view, 3);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.calnelin.roomclip.common.design.SubHeaderView mboundView1;
    private final android.widget.Button mboundView2;

    public ItemSearchResultListSuggestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 slots cover the root, the header, the button and the recycler view at index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultListSuggestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calnelin.roomclip.common.design.SubHeaderView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // An unknown id returns false. A value of the wrong type throws ClassCastException from
        // the cast.
        if (116 == variableId) {
            setOnClickSeeMore((android.view.View.OnClickListener) variable);
        }
        else if (170 == variableId) {
            setTitle((String) variable);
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
    public void setOnClickSeeMore(android.view.View.OnClickListener OnClickSeeMore) {
        this.mOnClickSeeMore = OnClickSeeMore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClickSeeMore = mOnClickSeeMore;
        boolean onClickSeeMoreJavaLangObjectNull = false;
        int valueButton2VISIBLEViewGONE = 0;

        // 0x6 is the listener bit (0x2) plus 0x4. For example, setOnClickSeeMore(null) leaves
        // dirtyFlags at 0x2, so the check passes, the listener is null, the visibility becomes
        // GONE and the button's listener is cleared.
        if ((dirtyFlags & 0x6L) != 0) {

                // read onClickSeeMore != null
                onClickSeeMoreJavaLangObjectNull = (onClickSeeMore) != (null);

            if ((dirtyFlags & 0x6L) != 0) {
                if (onClickSeeMoreJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }


                // read onClickSeeMore != null ? visible : gone
                valueButton2VISIBLEViewGONE = ((onClickSeeMore) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // 0x5 is the title bit (0x1) plus 0x4. A null title is passed to SubHeaderView.setTitle as
        // it stands.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTitle(title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener and the visibility come from the same value in the same pass, so after
            // a pass the button is visible only while it has a non-null listener.
            this.mboundView2.setOnClickListener(onClickSeeMore);
            this.mboundView2.setVisibility(valueButton2VISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onClickSeeMore
        flag 2 (0x4L): null
        flag 3 (0x8L): onClickSeeMore == null
        flag 4 (0x10L): onClickSeeMore != null
    flag mapping end*/
}
