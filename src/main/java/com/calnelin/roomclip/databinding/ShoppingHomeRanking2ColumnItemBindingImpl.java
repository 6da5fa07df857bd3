/*
 * Binds nine layout variables of a two-column shopping ranking item onto its views: rank, name,
 * price, photo count, point-back, coupon and shipping-cost texts, plus a click listener on the
 * root. Each setter stores its value, raises one dirty bit and asks for a rebind. executeBindings
 * later snapshots and clears the bits under the object lock, then touches only the views whose
 * mask meets them. Null values decide visibility: a null coupon, point-back or photo count hides
 * its container. The highlight flag picks which of two shipping-cost labels is shown, and the
 * image view is handed to the superclass without being bound here.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calnelin.roomclip.R;

public class ShoppingHomeRanking2ColumnItemBindingImpl extends ShoppingHomeRanking2ColumnItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the view with id image is looked up by id; it goes into slot 12 of the bindings
        // array, after the twelve tagged views in slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final FrameLayout mboundView8;
    @NonNull
    private final TextView mboundView9;

    public ShoppingHomeRanking2ColumnItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: twelve tagged views plus the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ShoppingHomeRanking2ColumnItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[12]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tag only served to locate the view while mapping, so it is cleared once the view is
        // captured; every bound view from slot 0 to 11 gets the same step.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Starts with every branch marked dirty, so the first executeBindings writes all views
        // even for variables that were never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the all bit, and every mask tested in executeBindings includes it, so
                // this single bit forces each block to run. It replaces the flags instead of ORing
                // because the individual bits are already covered.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including only the all bit after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Maps numeric variable ids to setters and returns false for any other id. A value of the
        // wrong type fails its cast with ClassCastException, while null passes every cast here.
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
    public void setCouponText(@Nullable String CouponText) {
        // The view is not changed here: the value waits in the field until the next
        // executeBindings, so several setters called in a row are applied in one pass.
        this.mCouponText = CouponText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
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
    public void setRank(@Nullable String Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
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
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setShippingCostText(@Nullable String ShippingCostText) {
        this.mShippingCostText = ShippingCostText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setIsShippingCostHighlight(@Nullable Boolean IsShippingCostHighlight) {
        this.mIsShippingCostHighlight = IsShippingCostHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setPhotoCount(@Nullable String PhotoCount) {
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
        // Reading and zeroing under the lock means a setter that runs during binding raises its
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String couponText = this.mCouponText;
        String name = this.mName;
        String rank = this.mRank;
        String price = this.mPrice;
        String pointBack = this.mPointBack;
        String shippingCostText = this.mShippingCostText;
        Boolean isShippingCostHighlight = this.mIsShippingCostHighlight;
        android.view.View.OnClickListener onClick = this.mOnClick;
        String photoCount = this.mPhotoCount;
        int mboundView8Visibility = 0;
        int mboundView6Visibility = 0;
        int mboundView10Visibility = 0;
        int mboundView4Visibility = 0;
        int mboundView5Visibility = 0;
        boolean isShippingCostHighlightValue = false;
        boolean notShippingCostHighlight = false;
        boolean isShippingCostTextNull = false;

        // Mask 0x201 is the couponText bit or the all bit. For example, setCouponText("5% off")
        // alone gives dirtyFlags 0x1, which meets this mask, so the coupon frame turns visible and
        // its text is set. The same 0x1 misses 0x204, so the rank text is left alone.
        if ((dirtyFlags & 0x201L) != 0) {
            boolean hasCouponText = couponText != null;
            if ((dirtyFlags & 0x201L) != 0) {
                if(hasCouponText) {
                        // The condition bits set in this and the following blocks record which
                        // branch was taken; only 0x10000 and 0x400000 are read again, in the null
                        // check of the shipping-cost text.
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

            // read couponText != null ? View.VISIBLE : View.GONE
            mboundView8Visibility = hasCouponText ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x210L) != 0) {
            boolean isPointBackNull = pointBack == null;
            if ((dirtyFlags & 0x210L) != 0) {
                if(isPointBackNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            // read pointBack == null ? View.GONE : View.VISIBLE
            mboundView6Visibility = isPointBackNull ? View.GONE : View.VISIBLE;
        }
        // Mask 0x260 covers the shipping-cost text bit, the highlight bit and the all bit, because
        // the visibility of both labels depends on the two values together.
        if ((dirtyFlags & 0x260L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset highlight counts as not
            // highlighted.
            isShippingCostHighlightValue = ViewDataBinding.safeUnbox(isShippingCostHighlight);
            if ((dirtyFlags & 0x260L) != 0) {
                if(isShippingCostHighlightValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            notShippingCostHighlight = !isShippingCostHighlightValue;
            if ((dirtyFlags & 0x260L) != 0) {
                if(notShippingCostHighlight) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            boolean isPhotoCountNull = photoCount == null;
            if ((dirtyFlags & 0x300L) != 0) {
                if(isPhotoCountNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            // read photoCount == null ? View.GONE : View.VISIBLE
            mboundView10Visibility = isPhotoCountNull ? View.GONE : View.VISIBLE;
        }
        // Whenever the 0x260 block ran, it set either 0x400000 (not highlighted) or 0x10000
        // (highlighted), so in that case this test reduces to a null check on the text. Otherwise
        // the flag stays false, and the visibility block below does not run either.
        if ((dirtyFlags & 0x410000L) != 0 && shippingCostText == null) {
            isShippingCostTextNull = true;
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // the highlighted label is hidden when not highlighted, the plain one when highlighted; both when there is no text
            boolean hideMboundView5 = notShippingCostHighlight ? true : isShippingCostTextNull;
            // Worked case: highlight null and text "Free" give isShippingCostHighlightValue false
            // and notShippingCostHighlight true, so mboundView5 is hidden and mboundView4 shown.
            // With highlight true the two swap, and null text hides both.
            boolean hideMboundView4 = isShippingCostHighlightValue ? true : isShippingCostTextNull;
            if ((dirtyFlags & 0x260L) != 0) {
                if(hideMboundView5) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x260L) != 0) {
                if(hideMboundView4) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            mboundView5Visibility = hideMboundView5 ? View.GONE : View.VISIBLE;
            mboundView4Visibility = hideMboundView4 ? View.GONE : View.VISIBLE;
        }
        // Mask 0x280 is the onClick bit or the all bit; a null listener is passed on unchanged.
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, rank);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The photo-count container's visibility and its text are written together under the
            // same mask, so they never get out of step.
            this.mboundView10.setVisibility(mboundView10Visibility);
            TextViewBindingAdapter.setText(this.mboundView11, photoCount);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, name);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, price);
        }
        // Both shipping-cost labels always receive the same text; only the visibility block below
        // decides which one appears.
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, shippingCostText);
            TextViewBindingAdapter.setText(this.mboundView5, shippingCostText);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.mboundView6.setVisibility(mboundView6Visibility);
            TextViewBindingAdapter.setText(this.mboundView7, pointBack);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.mboundView8.setVisibility(mboundView8Visibility);
            TextViewBindingAdapter.setText(this.mboundView9, couponText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): couponText
        flag 1 (0x2L): name
        flag 2 (0x4L): rank
        flag 3 (0x8L): price
        flag 4 (0x10L): pointBack
        flag 5 (0x20L): shippingCostText
        flag 6 (0x40L): isShippingCostHighlight
        flag 7 (0x80L): onClick
        flag 8 (0x100L): photoCount
        flag 9 (0x200L): all
        flag 10 (0x400L): hide mboundView5 == false
        flag 11 (0x800L): hide mboundView5 == true
        flag 12 (0x1000L): hide mboundView4 == false
        flag 13 (0x2000L): hide mboundView4 == true
        flag 14 (0x4000L): photoCount != null
        flag 15 (0x8000L): photoCount == null
        flag 16 (0x10000L): !isShippingCostHighlight == false
        flag 17 (0x20000L): !isShippingCostHighlight == true
        flag 18 (0x40000L): pointBack != null
        flag 19 (0x80000L): pointBack == null
        flag 20 (0x100000L): couponText == null
        flag 21 (0x200000L): couponText != null
        flag 22 (0x400000L): isShippingCostHighlight == false
        flag 23 (0x800000L): isShippingCostHighlight == true
    flag mapping end*/
}
