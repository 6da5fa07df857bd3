/*
 * Binds a search-result row: a name text, a brand text and a price text, a click listener on the
 * root frame, and two plain views whose visibility follows the left and top flags. Each setter
 * stores its value, raises one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the instance lock and updates only the views whose inputs
 * changed. Bit 0x40, raised by invalidateAll, matches every mask, which is how the first pass
 * after construction fills every view.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.FillingImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Slots 0 to 5 of the mapped array hold the views that carry binding expressions, and slot 6 holds
 * the image view, which is handed to the superclass.
 */
public class ItemAddSearchItemBindingImpl extends ItemAddSearchItemBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The image view has no bound expression, so it is found by its id and stored at index 6;
        // the size of 7 passed to mapBindings must cover this highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 6);
    }
    // views
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final View mboundView4;
    private final View mboundView5;

    public ItemAddSearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills a 7-slot array, which the private constructor then
        // casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAddSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FillingImageView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each tag-located view has its tag cleared once it has been mapped, so the tag no longer
        // holds the binding index and is free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        // Links this binding to root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // The first pass writes every view even if no setter has run: brand and price are null, so
        // their TextViews end GONE, and left and top are false, so both plain views end VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed because bit 0x40 alone is part of every
                // mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still raised, meaning a setter ran or invalidateAll was called
            // since the last executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id. An unlisted id returns false so the caller knows this layout
        // has no such variable. A value of the wrong type throws ClassCastException, and null for
        // left or top throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (8 == variableId) {
            setBrand((String) variable);
        }
        else if (71 == variableId) {
            setName((String) variable);
        }
        else if (66 == variableId) {
            setLeft((boolean) variable);
        }
        else if (172 == variableId) {
            setTop((boolean) variable);
        }
        else if (79 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (140 == variableId) {
            setPrice((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (a local field count of 0 is passed to the superclass),
        // so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void setBrand(String Brand) {
        // The value is stored before its bit is raised, so the rebind that the bit triggers reads
        // the new brand; notifyPropertyChanged(8) informs observers of this binding.
        this.mBrand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setLeft(boolean Left) {
        // Bit 0x4 affects only mboundView4, which hides when left is true.
        this.mLeft = Left;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setTop(boolean Top) {
        // Bit 0x8 affects only mboundView5, which hides when top is true.
        this.mTop = Top;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setPrice(String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter called while views are
            // being written re-raises its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so every view written in this pass sees the same
        // values.
        String brand = mBrand;
        String name = mName;
        boolean left = mLeft;
        boolean top = mTop;
        android.view.View.OnClickListener onClick = mOnClick;
        String price = mPrice;
        boolean brandViewJavaLangStringNull = false;
        int brandViewVISIBLEViewGONE = 0;
        int mPriceViewVISIBLEViewGONE = 0;
        boolean pricejavaLangStringNull = false;
        int mTopViewGONEViewVISIBLE1 = 0;
        int mLeftViewGONEViewVISIBLE1 = 0;

        // Runs when brand changed (0x1) or everything is invalidated (0x40). Example:
        // setBrand(null) leaves dirtyFlags at 0x1, the test passes, and the brand text is set
        // GONE; any non-null brand makes it VISIBLE.
        if ((dirtyFlags & 0x41L) != 0) {
                if (brand != null) {
                    // read brand != null
                    brandViewJavaLangStringNull = true;
                }
            if ((dirtyFlags & 0x41L) != 0) {
                if(brandViewJavaLangStringNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read brand != null ? VISIBLE : GONE
                brandViewVISIBLEViewGONE = ((brandViewJavaLangStringNull) ? (View.VISIBLE) : (View.GONE));
        }
        // The rule is inverted here: left true hides mboundView4 and left false shows it.
        if ((dirtyFlags & 0x44L) != 0) {
                if (left) {
                            dirtyFlags |= 0x400L;
                }
                else {
                            dirtyFlags |= 0x200L;
                }
                // read left ? GONE : VISIBLE
                mLeftViewGONEViewVISIBLE1 = ((left) ? (View.GONE) : (View.VISIBLE));
        }
        // Same inverted rule for top, applied to mboundView5.
        if ((dirtyFlags & 0x48L) != 0) {
                if (top) {
                            dirtyFlags |= 0x1000L;
                }
                else {
                            dirtyFlags |= 0x800L;
                }
                // read top ? GONE : VISIBLE
                mTopViewGONEViewVISIBLE1 = ((top) ? (View.GONE) : (View.VISIBLE));
        }
        // Price gets the same null test as brand, so a missing price hides the price text.
        if ((dirtyFlags & 0x60L) != 0) {
                if (price != null) {
                    // read price != null
                    pricejavaLangStringNull = true;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(pricejavaLangStringNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read price != null ? VISIBLE : GONE
                mPriceViewVISIBLEViewGONE = ((pricejavaLangStringNull) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x50 is the onClick bit 0x10 plus 0x40; a null listener leaves the row frame with no
        // click listener.
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Visibility and text are written together because both depend on brand alone.
            this.mboundView2.setVisibility(brandViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView2, brand);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView3.setVisibility(mPriceViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, price);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView4.setVisibility(mLeftViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView5.setVisibility(mTopViewGONEViewVISIBLE1);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): name
        flag 2 (0x4L): left
        flag 3 (0x8L): top
        flag 4 (0x10L): onClick
        flag 5 (0x20L): price
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): brand != null ? VISIBLE : GONE
        flag 8 (0x100L): brand != null ? VISIBLE : GONE
        flag 9 (0x200L): left ? GONE : VISIBLE
        flag 10 (0x400L): left ? GONE : VISIBLE
        flag 11 (0x800L): top ? GONE : VISIBLE
        flag 12 (0x1000L): top ? GONE : VISIBLE
        flag 13 (0x2000L): price != null ? VISIBLE : GONE
        flag 14 (0x4000L): price != null ? VISIBLE : GONE
    flag mapping end*/
}
