/*
 * Binds a product-detail info layout to thirteen variables: name, maker, price texts, review and
 * coupon texts, a coupon card, a point-back card and four click listeners. Each setter stores its
 * value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings then copies and
 * clears those bits under the object lock, works out visibilities and formatted strings, and
 * writes only the changed values into the views. Bit 0x4000 means a full refresh and is part of
 * every view-update test, so invalidateAll, which the constructor calls, makes the first pass
 * write every bound view.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.generated.api.GetItemDetailScreen;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailInfoBindingImpl extends ItemDetailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps six view ids to slots 24 to 29 of the bindings array, so these views are found by
        // id rather than by a layout tag; sIncludes is null because the layout includes no other
        // binding layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.star1, 24);
        sViewsWithIds.put(R.id.star2, 25);
        sViewsWithIds.put(R.id.star3, 26);
        sViewsWithIds.put(R.id.star4, 27);
        sViewsWithIds.put(R.id.star5, 28);
        sViewsWithIds.put(R.id.line_horizontal_center, 29);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each mboundViewN field holds the view at slot N of the bindings array built in the
     * constructor, so mboundView22, for example, is slot 22.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final Button mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Button mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final Button mboundView9;

    /**
     * mapBindings walks the root view once and fills a 30-slot array, one slot per bound view,
     * using sViewsWithIds for slots 24 to 29.
     */
    public ItemDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives the id-based views (slot 29 for the center line, 24 to 28 for the
     * stars) and three tagged views (slots 5, 3 and 10), and keeps them as public fields; the
     * local field count is 0 because no observable fields are watched.
     */
    private ItemDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[29]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (Button) bindings[10]
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[26]
            , (ImageView) bindings[27]
            , (ImageView) bindings[28]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view; every tagged view below
        // gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (Button) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        // Only the three tagged superclass views are cleared here; the star images and the center
        // line were found by id, so they have no binding tag to clear.
        this.priceBeforeDiscountText.setTag(null);
        this.priceText.setTag(null);
        this.shareButton.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, which is enough because 0x4000 alone passes every
                // mask tested in executeBindings.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it came from a single setter or from a full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. An unknown id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException at the cast, while null
        // passes every cast and reaches the setter.
        boolean variableSet = true;
        if (103 == variableId) {
            setOnClickAboutPointButton((View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setCouponText((String) variable);
        }
        else if (89 == variableId) {
            setMaker((String) variable);
        }
        else if (191 == variableId) {
            setReviewText((String) variable);
        }
        else if (186 == variableId) {
            setPrice((String) variable);
        }
        else if (146 == variableId) {
            setOnClickReview((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setPriceBeforeDiscount((String) variable);
        }
        else if (22 == variableId) {
            setCouponCard((GetItemDetailScreen.Coupon) variable);
        }
        else if (114 == variableId) {
            setOnClickCouponCopy((View.OnClickListener) variable);
        }
        else if (92 == variableId) {
            setName((String) variable);
        }
        else if (188 == variableId) {
            setPriceSupplementaryText((String) variable);
        }
        else if (184 == variableId) {
            setPointBackCard((GetItemDetailScreen.PointBack) variable);
        }
        else if (156 == variableId) {
            setOnClickShare((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickAboutPointButton(@Nullable View.OnClickListener OnClickAboutPointButton) {
        // Each setter writes its field before setting its bit. A concurrent executeBindings that
        // clears the flags first then either reads the new value or leaves the new bit set for the
        // next pass. Bits 0x1 to 0x1000 follow the setter order below; for example, setPrice uses
        // 0x10 and setOnClickShare uses 0x1000.
        this.mOnClickAboutPointButton = OnClickAboutPointButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setCouponText(@Nullable String CouponText) {
        this.mCouponText = CouponText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setMaker(@Nullable String Maker) {
        this.mMaker = Maker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setReviewText(@Nullable String ReviewText) {
        this.mReviewText = ReviewText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setOnClickReview(@Nullable View.OnClickListener OnClickReview) {
        this.mOnClickReview = OnClickReview;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setPriceBeforeDiscount(@Nullable String PriceBeforeDiscount) {
        this.mPriceBeforeDiscount = PriceBeforeDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setCouponCard(@Nullable GetItemDetailScreen.Coupon CouponCard) {
        this.mCouponCard = CouponCard;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setOnClickCouponCopy(@Nullable View.OnClickListener OnClickCouponCopy) {
        this.mOnClickCouponCopy = OnClickCouponCopy;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setPriceSupplementaryText(@Nullable String PriceSupplementaryText) {
        this.mPriceSupplementaryText = PriceSupplementaryText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setPointBackCard(@Nullable GetItemDetailScreen.PointBack PointBackCard) {
        this.mPointBackCard = PointBackCard;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setOnClickShare(@Nullable View.OnClickListener OnClickShare) {
        this.mOnClickShare = OnClickShare;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields, so no change is ever handled here and the
        // result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a setter that runs after this
        // point sets its bit again and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener mOnClickAboutPointButton = this.mOnClickAboutPointButton;
        String mCouponText = this.mCouponText;
        String mMaker = this.mMaker;
        String mReviewText = this.mReviewText;
        String mPrice = this.mPrice;
        View.OnClickListener mOnClickReview = this.mOnClickReview;
        String mPriceBeforeDiscount = this.mPriceBeforeDiscount;
        GetItemDetailScreen.Coupon mCouponCard = this.mCouponCard;
        View.OnClickListener mOnClickCouponCopy = this.mOnClickCouponCopy;
        String mName = this.mName;
        String mPriceSupplementaryText = this.mPriceSupplementaryText;
        GetItemDetailScreen.PointBack mPointBackCard = this.mPointBackCard;
        View.OnClickListener mOnClickShare = this.mOnClickShare;

        // These defaults, where 0 equals View.VISIBLE, are only used when their block is skipped,
        // and then the matching view update is skipped under the same mask.
        int couponTextVisibility = 0;
        int reviewTextVisibility = 0;
        boolean hasPrice = false;
        int priceSupplementaryTextVisibility = 0;
        int priceBeforeDiscountVisibility = 0;
        int couponCardVisibility = 0;
        int usageConditionVisibility = 0;
        String couponConditionText = null;
        String couponDiscountTypeText = null;
        String couponCodeText = null;
        String couponExpireDateText = null;
        String couponCardDiscountedPrice = null;
        String couponCardDiscountedPriceSupplementaryText = null;
        int pointBackCardVisibility = 0;
        String pointBackCardHeadlineText = null;
        String pointBackCardExpirationDate = null;
        String pointBackCardPoint = null;
        String priceTextViewPrice = null;

        // Each block runs when its variable's bit or the full-refresh bit is set; setCouponText
        // alone gives 0x2, and 0x2 & 0x4002 is nonzero.
        if ((dirtyFlags & 0x4002L) != 0) {
            boolean hasCouponText = mCouponText != null;
            if ((dirtyFlags & 0x4002L) != 0) {
                dirtyFlags |= hasCouponText ? 0x40000L : 0x20000L;
            }
            // A null coupon text hides mboundView6 entirely rather than showing an empty row.
            couponTextVisibility = hasCouponText ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            boolean hasReviewText = mReviewText != null;
            if ((dirtyFlags & 0x4008L) != 0) {
                dirtyFlags |= hasReviewText ? 0x40000000L : 0x20000000L;
            }
            reviewTextVisibility = hasReviewText ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // hasPrice lives outside the block because the price-text choice further down reads it
            // under the same 0x4010 mask.
            hasPrice = mPrice != null;
            if ((dirtyFlags & 0x4010L) != 0) {
                if (hasPrice) {
                    dirtyFlags |= 0x1000000L | 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x800000L | 0x2000000L;
                }
            }
            // The supplementary text's visibility follows whether a price is present, not whether
            // the supplementary text itself is set; that text is written separately under bit
            // 0x400.
            priceSupplementaryTextVisibility = hasPrice ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            boolean hasPriceBeforeDiscount = mPriceBeforeDiscount != null;
            if ((dirtyFlags & 0x4040L) != 0) {
                dirtyFlags |= hasPriceBeforeDiscount ? 0x10000000L : 0x8000000L;
            }
            priceBeforeDiscountVisibility = hasPriceBeforeDiscount ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            String couponCardUsageCondition = null;
            String couponCardDiscountTypeText = null;
            String couponCardCouponCode = null;
            String couponCardExpirationDate = null;

            // When the card is null, the four local strings stay null, but the format calls below
            // still run and receive null arguments.
            if (mCouponCard != null) {
                couponCardDiscountedPriceSupplementaryText = mCouponCard.getDiscountedPriceSupplementaryText();
                couponCardUsageCondition = mCouponCard.getUsageCondition();
                couponCardDiscountTypeText = mCouponCard.getDiscountTypeText();
                couponCardDiscountedPrice = mCouponCard.getDiscountedPrice();
                couponCardCouponCode = mCouponCard.getCouponCode();
                couponCardExpirationDate = mCouponCard.getExpirationDate();
            }

            boolean hasCouponCard = mCouponCard != null;
            if ((dirtyFlags & 0x4080L) != 0) {
                dirtyFlags |= hasCouponCard ? 0x100000L : 0x80000L;
            }
            // Resources are taken from a bound view to fill the coupon string resources with the
            // card's values.
            couponConditionText = mboundView22.getResources().getString(R.string.ITEM_DETAIL_COUPON_CONDITION, couponCardUsageCondition);
            // Whether the condition row shows depends only on the usage condition, so a card
            // without one keeps mboundView16 visible and hides only mboundView22.
            boolean hasUsageCondition = couponCardUsageCondition != null;
            couponDiscountTypeText = mboundView17.getResources().getString(R.string.ITEM_DETAIL_COUPON_DISCOUNT_TYPE_TEXT, couponCardDiscountTypeText);
            couponCodeText = mboundView21.getResources().getString(R.string.ITEM_DETAIL_COUPON_CODE, couponCardCouponCode);
            couponExpireDateText = mboundView23.getResources().getString(R.string.ITEM_DETAIL_COUPON_EXPIRE_DATE, couponCardExpirationDate);
            couponCardVisibility = hasCouponCard ? View.VISIBLE : View.GONE;

            if ((dirtyFlags & 0x4080L) != 0) {
                dirtyFlags |= hasUsageCondition ? 0x10000L : 0x8000L;
            }
            usageConditionVisibility = hasUsageCondition ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            // A null point-back card leaves its three texts null and hides the whole mboundView11
            // group.
            if (mPointBackCard != null) {
                pointBackCardHeadlineText = mPointBackCard.getHeadlineText();
                pointBackCardExpirationDate = mPointBackCard.getExpirationDate();
                pointBackCardPoint = mPointBackCard.getPoint();
            }

            boolean hasPointBackCard = mPointBackCard != null;
            if ((dirtyFlags & 0x4800L) != 0) {
                dirtyFlags |= hasPointBackCard ? 0x400000L : 0x200000L;
            }
            pointBackCardVisibility = hasPointBackCard ? View.VISIBLE : View.GONE;
        }
        // hasPrice was set in the price block under this same mask, so it always reflects the
        // current mPrice here.
        if ((dirtyFlags & 0x4010L) != 0) {
            // a missing price is shown as "-"
            priceTextViewPrice = hasPrice ? mPrice : "-";
        }
        // batch finished

        if ((dirtyFlags & 0x4200L) != 0) {
            // The name is written only when setName ran (0x200) or on a full refresh.
            TextViewBindingAdapter.setText(this.mboundView1, mName);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            // The point-back group's visibility and its three texts are written together, so the
            // texts are cleared to null whenever the card is removed.
            this.mboundView11.setVisibility(pointBackCardVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, pointBackCardHeadlineText);
            TextViewBindingAdapter.setText(this.mboundView13, pointBackCardPoint);
            TextViewBindingAdapter.setText(this.mboundView15, pointBackCardExpirationDate);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            // Passing the stored listener as is means a null listener removes any earlier click
            // handler from mboundView14.
            this.mboundView14.setOnClickListener(mOnClickAboutPointButton);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            // All coupon-card views update under one mask, so changing only the card rewrites
            // every coupon text and both visibilities.
            this.mboundView16.setVisibility(couponCardVisibility);
            TextViewBindingAdapter.setText(this.mboundView17, couponDiscountTypeText);
            TextViewBindingAdapter.setText(this.mboundView18, couponCardDiscountedPrice);
            TextViewBindingAdapter.setText(this.mboundView19, couponCardDiscountedPriceSupplementaryText);
            TextViewBindingAdapter.setText(this.mboundView21, couponCodeText);
            TextViewBindingAdapter.setText(this.mboundView22, couponConditionText);
            this.mboundView22.setVisibility(usageConditionVisibility);
            TextViewBindingAdapter.setText(this.mboundView23, couponExpireDateText);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mMaker);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            this.mboundView20.setOnClickListener(mOnClickCouponCopy);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // Writes the supplementary text even when the price block hides this view, so the text
            // is ready once a price arrives.
            TextViewBindingAdapter.setText(this.mboundView4, mPriceSupplementaryText);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // Example: setPrice("1,000") sets 0x10, which makes mboundView4 visible and puts
            // "1,000" into priceText; setPrice(null) hides mboundView4 and shows "-".
            this.mboundView4.setVisibility(priceSupplementaryTextVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceTextViewPrice);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            this.mboundView6.setVisibility(couponTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, mCouponText);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // The review container's visibility and mboundView9's text follow bit 0x8, while
            // mboundView9's click listener follows bit 0x20 on its own.
            this.mboundView8.setVisibility(reviewTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, mReviewText);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            this.mboundView9.setOnClickListener(mOnClickReview);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            // The pre-discount price text and its visibility both follow bit 0x40, so a null value
            // both clears and hides the view.
            TextViewBindingAdapter.setText(this.priceBeforeDiscountText, mPriceBeforeDiscount);
            this.priceBeforeDiscountText.setVisibility(priceBeforeDiscountVisibility);
        }
        // 0x5000 is the share-listener bit 0x1000 combined with the full-refresh bit 0x4000, the
        // same pattern as every other mask here.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.shareButton.setOnClickListener(mOnClickShare);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
