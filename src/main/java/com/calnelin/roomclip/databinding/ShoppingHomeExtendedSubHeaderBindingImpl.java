/*
 * Binds the sub-header: title and subtitle text go to their TextViews, and the click listener goes
 * to the see-more button. The button's visibility also follows the listener, so the button shows
 * only while a listener is set. Each setter records its own bit (subTitle 0x1, title 0x2, onClick
 * 0x4) and requests a rebind. invalidateAll sets 0x8, which every mask in executeBindings
 * includes.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShoppingHomeExtendedSubHeaderBindingImpl extends ShoppingHomeExtendedSubHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids or includes. All four views come from binding tags: the root in slot 0,
        // subTitleView in 1, titleView in 2 and seeMoreButton in 3.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShoppingHomeExtendedSubHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShoppingHomeExtendedSubHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seeMoreButton.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a full first pass so the button's visibility is set even if setOnClick is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // ID 102 goes to setOnClick, 217 to setSubTitle and 223 to setTitle. Any other ID returns
        // false.
        boolean variableSet = true;
        if (102 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (217 == variableId) {
            setSubTitle((String) variable);
        }
        else if (223 == variableId) {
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

    /**
     * Sets bit 0x4, not 0x1, because in this binding bit 0x1 belongs to subTitle.
     */
    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so changes made during this pass are
        // caught by the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subTitle = mSubTitle;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClick = mOnClick;
        int onClickViewGONEViewVISIBLE = 0;
        boolean onClickIsNull = false;

        // Worked example: setOnClick(null) sets 0x4, and 0x4 & 0xc is nonzero. onClickIsNull is
        // then true, so the button gets a null listener and GONE. Any non-null listener makes it
        // VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read onClick == null
                    onClickIsNull = (onClick) == (null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(onClickIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read onClick == null ? View.GONE : View.VISIBLE
                    onClickViewGONEViewVISIBLE = ((onClickIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.seeMoreButton.setOnClickListener(onClick);
            this.seeMoreButton.setVisibility(onClickViewGONEViewVISIBLE);
        }
        // Mask 0x9 is the subTitle bit or the full bit, so a title-only change leaves the subtitle
        // untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.subTitleView, subTitle);
        }
        // Mask 0xa is the title bit or the full bit.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subTitle
        flag 1 (0x2L): title
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
        flag 4 (0x10L): onClick == null false
        flag 5 (0x20L): onClick == null true
    flag mapping end*/
}
