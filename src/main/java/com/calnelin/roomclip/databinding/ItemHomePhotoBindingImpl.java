/*
 * Binds a photo card's name, price, optional point-back text and click handler onto its views,
 * using one bit per value plus an invalidate bit. Setters store a value, set its bit and request a
 * rebind. executeBindings then applies each group of views whose bits changed. The point-back
 * value drives two views together: its text, and whether the container holding that text is shown
 * at all.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHomePhotoBindingImpl extends ItemHomePhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has an id rather than a binding tag, so it is found by id and placed in
        // slot 5.
        sViewsWithIds.put(com.calnelin.roomclip.R.id.image, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemHomePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: slots 0 to 4 are views with binding expressions, and slot 5 is the
        // image found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this card is observable; only the image
        // from slot 5 goes to the base class.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit, and each apply mask below includes it.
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
        // Routes ids 92, 102 and 186 and BR.pointBack to their setters; any other id returns
        // false.
        boolean variableSet = true;
        if (92 == variableId) {
            setName((String) variable);
        }
        else if (102 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (186 == variableId) {
            setPrice((String) variable);
        }
        else if (com.calnelin.roomclip.BR.pointBack == variableId) {
            setPointBack((String) variable);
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
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setPointBack(@Nullable String PointBack) {
        this.mPointBack = PointBack;
        synchronized(this) {
            // pointBack uses the lowest bit, 0x1, even though it is checked last in setVariable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calnelin.roomclip.BR.pointBack);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four values are read after the lock is released, so a setter called during the pass
        // can change a field after it has been read here.
        java.lang.String pointBack = mPointBack;
        java.lang.String name = mName;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String price = mPrice;
        int pointBackViewVISIBLEViewGONE = 0;
        boolean pointBackIsNull = false;

        // 0x11 is the pointBack bit plus the invalidate bit, so the visibility is worked out only
        // when pointBack changed or everything is being rebound.
        if ((dirtyFlags & 0x11L) != 0) {


            // read pointBack == null
            pointBackIsNull = (pointBack) == (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(pointBackIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read pointBack == null ? View.GONE : View.VISIBLE
                pointBackViewVISIBLEViewGONE = ((pointBackIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x14 is the onClick bit 0x4 plus the invalidate bit 0x10. The listener goes on the root
        // FrameLayout, so the whole card is clickable.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }
        // 0x12 is the name bit plus the invalidate bit.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        // 0x18 is the price bit plus the invalidate bit.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, price);
        }
        // The container's visibility and its text always change together. For example, setting
        // pointBack to "50" gives a mask of 0x1, so the container becomes VISIBLE and mboundView4
        // shows "50".
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView3.setVisibility(pointBackViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, pointBack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pointBack
        flag 1 (0x2L): name
        flag 2 (0x4L): onClick
        flag 3 (0x8L): price
        flag 4 (0x10L): null
        flag 5 (0x20L): pointBack == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): pointBack == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
