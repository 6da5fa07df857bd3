/*
 * Concrete binding for the one-column ranking card. It maps the 18 view slots found by mapBindings
 * into fields and records each of the nine variables as its own bit in mDirtyFlags. Each setter
 * stores the value, sets its bit, notifies the property id and requests a rebind; setVariable
 * routes generic ids to those same setters. executeBindings copies and clears the flags under a
 * lock, derives visibilities from null checks and the highlight flag, and then writes text,
 * visibility and the click listener only to views whose bit or the full-rebind bit 0x200 is set.
 * Bits above 0x200 are set only on the local copy during a pass.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShoppingHomeRanking1ColumnBindingImpl extends ShoppingHomeRanking1ColumnBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so mapBindings gets null here.
        sIncludes = null;
        // Views with ids go into slots 12 to 17, the values passed to the superclass constructor;
        // slots 0 to 11 are the expression-bound views held in the mboundView fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_image, 12);
        sViewsWithIds.put(R.id.sub_image_container, 13);
        sViewsWithIds.put(R.id.sub_image_1, 14);
        sViewsWithIds.put(R.id.sub_image_2, 15);
        sViewsWithIds.put(R.id.sub_image_3, 16);
        sViewsWithIds.put(R.id.sub_image_4, 17);
    }
    // bits 0x1L..0x100L follow the setters (couponText, name, rank, price, pointBack,
    // shippingCostText, isShippingCostHighlight, onClick, photoCount); 0x200L marks a full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.FrameLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;

    public ShoppingHomeRanking1ColumnBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots in total: 0 to 11 for the bound views and 12 to 17 for the id views listed
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ShoppingHomeRanking1ColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no observable values are tracked; this matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[12]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[14]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[15]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[16]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on each bound view during inflation once the view is held in its
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes every view, including nulls
        // that hide the optional rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x200 is part of every mask tested in
                // executeBindings, so it already covers every per-variable bit.
                mDirtyFlags = 0x200L;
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
        // The ids are the property ids the setters also pass to notifyPropertyChanged. An unknown
        // id returns false and changes nothing, and a value of the wrong type fails at the cast.
        if (23 == variableId) {
            setCouponText((String) variable);
        }
        else if (92 == variableId) {
            setName((String) variable);
        }
        else if (190 == variableId) {
            setRank((String) variable);
        }
        else if (186 == variableId) {
            setPrice((String) variable);
        }
        else if (183 == variableId) {
            setPointBack((String) variable);
        }
        else if (195 == variableId) {
            setShippingCostText((String) variable);
        }
        else if (76 == variableId) {
            setIsShippingCostHighlight((Boolean) variable);
        }
        else if (102 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (181 == variableId) {
            setPhotoCount((String) variable);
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
    public void setCouponText(String CouponText) {
        // The view is not touched here; the bit tells the next executeBindings which views to
        // rewrite.
        this.mCouponText = CouponText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id 23 matches the branch in setVariable that routes to this setter.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Each setter below repeats the pattern with its own bit, 0x2 to 0x100, and its own
        // property id.
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setRank(String Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setPrice(String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setPointBack(String PointBack) {
        this.mPointBack = PointBack;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setShippingCostText(String ShippingCostText) {
        this.mShippingCostText = ShippingCostText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setIsShippingCostHighlight(Boolean IsShippingCostHighlight) {
        this.mIsShippingCostHighlight = IsShippingCostHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setPhotoCount(String PhotoCount) {
        this.mPhotoCount = PhotoCount;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setter that runs during the
            // pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so every branch below sees the same values.
        java.lang.String couponText = mCouponText;
        java.lang.String name = mName;
        java.lang.String rank = mRank;
        java.lang.String price = mPrice;
        java.lang.String pointBack = mPointBack;
        java.lang.String shippingCostText = mShippingCostText;
        java.lang.Boolean isShippingCostHighlight = mIsShippingCostHighlight;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String photoCount = mPhotoCount;

        // 0x201 is the couponText bit or a full rebind. For example, after setCouponText(null) the
        // flags are 0x1, so the coupon container is set to GONE.
        long couponTextDirty = dirtyFlags & 0x201L;
        int mboundView7VISIBILITY;
        if (couponTextDirty != 0) {
            boolean couponTextNotNull = couponText != null;
            if (couponTextDirty != 0) {
                dirtyFlags |= couponTextNotNull ? 0x200000L : 0x100000L;
            }
            mboundView7VISIBILITY = couponTextNotNull ? View.VISIBLE : View.GONE;
        }
        else {
            // The 0 default is never applied, because the coupon views are written only under the
            // same 0x201 mask.
            mboundView7VISIBILITY = 0;
        }

        // 0x210 is the pointBack bit or a full rebind; a null point back hides the container that
        // holds its text.
        long pointBackDirty = dirtyFlags & 0x210L;
        int mboundView5VISIBILITY;
        if (pointBackDirty != 0) {
            boolean pointBackNull = pointBack == null;
            if (pointBackDirty != 0) {
                dirtyFlags |= pointBackNull ? 0x20000L : 0x10000L;
            }
            mboundView5VISIBILITY = pointBackNull ? View.GONE : View.VISIBLE;
        }
        else {
            mboundView5VISIBILITY = 0;
        }

        // 0x260 combines shippingCostText (0x20), the highlight flag (0x40) and a full rebind,
        // because both shipping cost visibilities depend on the text and the flag together.
        long highlightDirty = dirtyFlags & 0x260L;
        boolean androidBooleanTrueIsShippingCostHighlight;
        boolean androidBooleanFalseIsShippingCostHighlight;
        if (highlightDirty != 0) {
            // safeUnbox turns a null Boolean into false, so an unset highlight acts as not
            // highlighted.
            androidBooleanTrueIsShippingCostHighlight = ViewDataBinding.safeUnbox(isShippingCostHighlight);
            if (highlightDirty != 0) {
                dirtyFlags |= androidBooleanTrueIsShippingCostHighlight ? 0x800000L : 0x400000L;
            }
            androidBooleanFalseIsShippingCostHighlight = !androidBooleanTrueIsShippingCostHighlight;
            if ((dirtyFlags & 0x260L) != 0) {
                dirtyFlags |= androidBooleanFalseIsShippingCostHighlight ? 0x80000L : 0x40000L;
            }
        }
        else {
            androidBooleanTrueIsShippingCostHighlight = false;
            androidBooleanFalseIsShippingCostHighlight = false;
        }

        // 0x300 is the photoCount bit or a full rebind; a null count hides the row holding the
        // count text.
        long photoCountDirty = dirtyFlags & 0x300L;
        int mboundView10VISIBILITY;
        if (photoCountDirty != 0) {
            boolean photoCountNull = photoCount == null;
            if (photoCountDirty != 0) {
                dirtyFlags |= photoCountNull ? 0x8000L : 0x4000L;
            }
            mboundView10VISIBILITY = photoCountNull ? View.GONE : View.VISIBLE;
        }
        else {
            mboundView10VISIBILITY = 0;
        }

        boolean shippingCostTextNull = false;
        // Within a 0x260 pass exactly one of 0x40000 (highlighted) or 0x400000 (not highlighted)
        // has been set, so this null check runs on every pass that recomputes the shipping cost
        // visibilities.
        if ((dirtyFlags & 0x440000L) != 0) {
            shippingCostTextNull = shippingCostText == null;
        }

        long shippingCostDirty = dirtyFlags & 0x260L;
        int mboundView4VISIBILITY;
        int mboundView9VISIBILITY;
        if (shippingCostDirty != 0) {
            // mboundView4 shows the shipping cost unless highlighted, mboundView9 only when highlighted;
            // both stay hidden without a shipping cost text
            boolean hideMboundView9 = androidBooleanFalseIsShippingCostHighlight || shippingCostTextNull;
            // Example: text "500" with highlight true gives hideMboundView9 false and
            // hideMboundView4 true, so only view 9 shows; with null text, both are hidden.
            boolean hideMboundView4 = androidBooleanTrueIsShippingCostHighlight || shippingCostTextNull;
            if (shippingCostDirty != 0) {
                dirtyFlags |= hideMboundView9 ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x260L) != 0) {
                dirtyFlags |= hideMboundView4 ? 0x2000L : 0x1000L;
            }
            mboundView9VISIBILITY = hideMboundView9 ? View.GONE : View.VISIBLE;
            mboundView4VISIBILITY = hideMboundView4 ? View.GONE : View.VISIBLE;
        }
        else {
            // These defaults are never applied, because both setVisibility calls use the same
            // 0x260 mask.
            mboundView4VISIBILITY = 0;
            mboundView9VISIBILITY = 0;
        }

        if ((dirtyFlags & 0x280L) != 0) {
            // The listener goes on the root view, so a tap anywhere on the card triggers it. 0x280
            // is the onClick bit or a full rebind.
            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // 0x204 is the rank bit or a full rebind.
            TextViewBindingAdapter.setText(this.mboundView1, rank);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.mboundView10.setVisibility(mboundView10VISIBILITY);
            // The count text and its row's visibility share the 0x300 mask, so they always change
            // together.
            TextViewBindingAdapter.setText(this.mboundView11, photoCount);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, name);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, price);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // Both shipping cost views receive the same text, and only the visibility step below
            // decides which one is shown.
            TextViewBindingAdapter.setText(this.mboundView4, shippingCostText);
            TextViewBindingAdapter.setText(this.mboundView9, shippingCostText);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // Uses 0x260 rather than 0x220, so a change to the highlight flag alone toggles
            // visibility without rewriting the text.
            this.mboundView4.setVisibility(mboundView4VISIBILITY);
            this.mboundView9.setVisibility(mboundView9VISIBILITY);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The container visibility and the text inside it are both driven by the pointBack
            // bit.
            this.mboundView5.setVisibility(mboundView5VISIBILITY);
            TextViewBindingAdapter.setText(this.mboundView6, pointBack);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // The coupon container and its text are updated under one mask, so hiding the
            // container and clearing its text happen in the same pass.
            this.mboundView7.setVisibility(mboundView7VISIBILITY);
            TextViewBindingAdapter.setText(this.mboundView8, couponText);
        }
    }
}
