/*
 * Binds a medium grid item layout to twelve variables. Text values cover name, price, price
 * prefix, shipping cost, coupon, point back, variant and photo count, alongside visibility flags
 * and a click listener. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits under a lock and updates only the
 * views whose bits are set. Bit 0x1000 is set by invalidateAll and is included in every mask, so a
 * full invalidation refreshes every view. setVariable maps numeric ids onto the same setters.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calnelin.roomclip.R;

public class ItemGridMediumBindingImpl extends ItemGridMediumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views located by id occupy slots 15 to 18 of the bindings array. They are handed to
        // the superclass rather than kept as fields here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 15);
        sViewsWithIds.put(R.id.variant_image1, 16);
        sViewsWithIds.put(R.id.variant_image2, 17);
        sViewsWithIds.put(R.id.variant_image3, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Starts as -1, with every bit set, and the constructor's invalidateAll call resets it to
     * 0x1000. Zero means nothing is waiting to be bound.
     */
    private long mDirtyFlags = -1;

    public ItemGridMediumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 19 views from the root, at indices 0 to 18, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemGridMediumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[15]
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[16]
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[17]
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound view's tag is cleared to null after the view has been picked out of the
        // bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks all views dirty, so the first executeBindings pass applies every value, including
        // ones that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, because the single 0x1000 bit already
                // selects every update in executeBindings.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial 0x1000, counts as a pending binding.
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
        // Unknown ids change nothing and return false. The two boolean setters unbox their
        // argument, so passing null there throws a NullPointerException, and a value of the wrong
        // type throws ClassCastException.
        if (180 == variableId) {
            setVariantText((String) variable);
        }
        else if (16 == variableId) {
            setCouponText((String) variable);
        }
        else if (72 == variableId) {
            setName((String) variable);
        }
        else if (160 == variableId) {
            setShowMoreVariantsIcon((boolean) variable);
        }
        else if (162 == variableId) {
            setShowVariantIcons((boolean) variable);
        }
        else if (141 == variableId) {
            setPointBack((String) variable);
        }
        else if (80 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (61 == variableId) {
            setIsShippingCostHighlight((java.lang.Boolean) variable);
        }
        else if (148 == variableId) {
            setShippingCostText((String) variable);
        }
        else if (142 == variableId) {
            setPrice((String) variable);
        }
        else if (143 == variableId) {
            setPricePrefix((String) variable);
        }
        else if (139 == variableId) {
            setPhotoCount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed to super is 0), so no field change is
        // ever handled.
        return false;
    }

    public void setVariantText(@Nullable String VariantText) {
        this.mVariantText = VariantText;
        synchronized(this) {
            // Each setter follows the same order: store the field, set its bit under the lock,
            // notify listeners with the same id that setVariable uses, then request a rebind.
            // Setting the bit before requesting the rebind lets the pending pass see the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    public void setCouponText(@Nullable String CouponText) {
        this.mCouponText = CouponText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setShowMoreVariantsIcon(boolean ShowMoreVariantsIcon) {
        this.mShowMoreVariantsIcon = ShowMoreVariantsIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setShowVariantIcons(boolean ShowVariantIcons) {
        this.mShowVariantIcons = ShowVariantIcons;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    public void setPointBack(@Nullable String PointBack) {
        this.mPointBack = PointBack;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setIsShippingCostHighlight(@Nullable java.lang.Boolean IsShippingCostHighlight) {
        this.mIsShippingCostHighlight = IsShippingCostHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setShippingCostText(@Nullable String ShippingCostText) {
        this.mShippingCostText = ShippingCostText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    public void setPricePrefix(@Nullable String PricePrefix) {
        this.mPricePrefix = PricePrefix;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    public void setPhotoCount(@Nullable String PhotoCount) {
        this.mPhotoCount = PhotoCount;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter running during
            // this pass marks its bit for the next pass and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, and the rest of the method uses only these copies.
        java.lang.String variantText = mVariantText;
        java.lang.String couponText = mCouponText;
        java.lang.String name = mName;
        boolean showMoreVariantsIcon = mShowMoreVariantsIcon;
        java.lang.String price = mPrice;
        java.lang.String pointBack = mPointBack;
        java.lang.String pricePrefix = mPricePrefix;
        java.lang.String shippingCostText = mShippingCostText;
        java.lang.Boolean isShippingCostHighlight = mIsShippingCostHighlight;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean showVariantIcons = mShowVariantIcons;
        java.lang.String photoCount = mPhotoCount;
        // Each mask is one variable's bit plus 0x1000. After setPrice alone, dirtyFlags is 0x10:
        // 0x1010 matches and mboundView3 gets the price, while 0x1001 and every other mask give 0
        // and are skipped.
        if ((dirtyFlags & 0x1001L) != 0) {
            // Text-driven rows are hidden with GONE when their text is null and shown otherwise.
            mboundView14.setVisibility(variantText == null ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            mboundView8.setVisibility(couponText == null ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // A null listener is passed straight through to setOnClickListener.
            mboundView0.setOnClickListener(onClick);
        }
        // Both views depend on two variables, so either bit triggers the update. With highlight
        // true and text present, mboundView4 is hidden and mboundView5 shown; with highlight false
        // the two are reversed.
        if ((dirtyFlags & 0x1180L) != 0) {
            // a null highlight flag counts as false; both views stay hidden without shipping cost text
            boolean highlight = safeUnbox(isShippingCostHighlight);
            mboundView4.setVisibility(highlight || shippingCostText == null ? android.view.View.GONE : android.view.View.VISIBLE);
            mboundView5.setVisibility(!highlight || shippingCostText == null ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            mboundView6.setVisibility(pointBack == null ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // When hidden, INVISIBLE keeps this view's space in the layout, unlike the GONE used
            // elsewhere.
            mboundView13.setVisibility(showMoreVariantsIcon ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            mboundView12.setVisibility(showVariantIcons ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Photo count drives both the visibility of mboundView10 and, further down, the text
            // of mboundView11.
            mboundView10.setVisibility(photoCount == null ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, pricePrefix);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, price);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, variantText);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // Coupon text is written to mboundView9, while its visibility is switched on a
            // different view, mboundView8.
            TextViewBindingAdapter.setText(this.mboundView9, couponText);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // Likewise, point-back text goes to mboundView7 and its visibility to mboundView6.
            TextViewBindingAdapter.setText(this.mboundView7, pointBack);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, photoCount);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // Both shipping cost views receive the same text. The highlight flag above decides
            // which one is visible.
            TextViewBindingAdapter.setText(this.mboundView4, shippingCostText);
            TextViewBindingAdapter.setText(this.mboundView5, shippingCostText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): variantText
        flag 1 (0x2L): couponText
        flag 2 (0x4L): name
        flag 3 (0x8L): showMoreVariantsIcon
        flag 4 (0x10L): price
        flag 5 (0x20L): pointBack
        flag 6 (0x40L): pricePrefix
        flag 7 (0x80L): shippingCostText
        flag 8 (0x100L): isShippingCostHighlight
        flag 9 (0x200L): onClick
        flag 10 (0x400L): showVariantIcons
        flag 11 (0x800L): photoCount
        flag 12 (0x1000L): null
    flag mapping end*/
}
