/*
 * Binds one product row. It puts the name, maker and price strings into three text views and the
 * item click listener onto the root layout. The image view is only exposed and is not bound here.
 * Setters set bits 0x1 to 0x8 and request a rebind; invalidateAll sets 0x10. executeBindings
 * copies and clears the bits, then updates each view whose own bit or the invalidate bit is set.
 * TagDetailRelatedItemsBindingImpl includes three rows of this layout and runs their bindings.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class TagDetailItemBindingImpl extends TagDetailItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image is found by id at slot 4. Slots 0 to 3 are the root and the three text views,
        // located by tag.
        sViewsWithIds.put(R.id.item_image, 4);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public TagDetailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: root 0, name text 1, maker text 2, price text 3, image 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TagDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets only the invalidate bit, so the first pass writes every text and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids 68, 71, 100 and 140 go to setMaker, setName, setOnClickItem and setPrice. Anything
        // else returns false.
        if (68 == variableId) {
            setMaker((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (100 == variableId) {
            setOnClickItem((View.OnClickListener) variable);
        }
        else if (140 == variableId) {
            setPrice((java.lang.String) variable);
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
    public void setMaker(java.lang.String Maker) {
        this.mMaker = Maker;
        synchronized(this) {
            // Each setter sets only its own bit, so changing one value touches only one view on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setName(java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setOnClickItem(View.OnClickListener OnClickItem) {
        this.mOnClickItem = OnClickItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setPrice(java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock keeps updates made during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        // maker
        java.lang.String maker = mMaker;
        // name
        java.lang.String name = mName;
        // onClickItem
        View.OnClickListener onClickItem = mOnClickItem;
        // price
        java.lang.String price = mPrice;

        // 0x14 is onClickItem | invalidate-all. Passing a null onClickItem clears the root's
        // listener.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView0.setOnClickListener(onClickItem);
        }
        // Each mask pairs one value bit with 0x10. For example, after setPrice alone the flags are
        // 0x8: 0x8 & 0x18 is nonzero, but 0x8 & 0x12, 0x8 & 0x11 and 0x8 & 0x14 are zero, so only
        // the price text is written.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, maker);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, price);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maker
        flag 1 (0x2L): name
        flag 2 (0x4L): onClickItem
        flag 3 (0x8L): price
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
