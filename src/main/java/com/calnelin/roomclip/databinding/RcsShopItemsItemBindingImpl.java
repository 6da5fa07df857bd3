/*
 * Binds one shop item card from six values: maker, price, point-back text, title, click listener
 * and photo count. Each setter stores its value, ORs its own bit into mDirtyFlags and asks for a
 * rebind. executeBindings later copies only the changed values onto the card's views. The
 * constructor resolves the layout's views into a 13-slot array, keeps slots 0 to 7 as private
 * fields and hands the five image views in slots 8 to 12 to the base class. Flag 0x40 marks a full
 * refresh and is part of every mask, so invalidateAll, which the constructor calls, makes the
 * first pass write every view.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calnelin.roomclip.R;

public class RcsShopItemsItemBindingImpl extends RcsShopItemsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression; each value is the view's slot in the
        // bindings array, which the second constructor reads back when casting slots 8 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_image, 8);
        sViewsWithIds.put(R.id.photo1, 9);
        sViewsWithIds.put(R.id.photo2, 10);
        sViewsWithIds.put(R.id.photo3, 11);
        sViewsWithIds.put(R.id.photo4, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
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

    public RcsShopItemsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the slot array: slots 0 to 7 hold the bound views and slots 8 to 12
        // the id-only image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RcsShopItemsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so no observable change is routed here and
        // onFieldChange always answers false.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[8]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[9]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[10]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[11]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[12]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tag removes the marker that was used to locate this view when the slots
        // were mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        setRootTag(root);
        // Schedules a first full pass so every view is written even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending single-value bits are replaced by
                // 0x40. Nothing is lost, because every mask in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it holds no contained bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id to the matching setter. An id this layout does not
        // declare returns false and leaves state untouched. A value of the wrong type throws
        // ClassCastException.
        if (68 == variableId) {
            setMaker((java.lang.String) variable);
        }
        else if (140 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (139 == variableId) {
            setPointBack((java.lang.String) variable);
        }
        else if (170 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (79 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (137 == variableId) {
            // The cast unboxes an Integer, so a null value here throws NullPointerException
            // instead of setting a count.
            setPhotoCount((int) variable);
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
    public void setMaker(@Nullable java.lang.String Maker) {
        this.mMaker = Maker;
        synchronized(this) {
            // The OR keeps bits from other setters that have not been bound yet; for example,
            // setPrice then setTitle before a rebind leaves 0x2 | 0x8 = 0xA.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property listeners under the same id that setVariable uses for this
        // value.
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setPointBack(@Nullable java.lang.String PointBack) {
        this.mPointBack = PointBack;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setPhotoCount(int PhotoCount) {
        this.mPhotoCount = PhotoCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so every view in this pass is written from one consistent
        // set of values.
        java.lang.String mMaker = this.mMaker;
        java.lang.String mPrice = this.mPrice;
        java.lang.String mPointBack = this.mPointBack;
        java.lang.String mTitle = this.mTitle;
        android.view.View.OnClickListener mOnClick = this.mOnClick;
        int mPhotoCount = this.mPhotoCount;
        boolean pointBackIsNull = false;
        int mboundView4VISIBLEMboundView4GONE = 0;
        java.lang.String mboundView5AndroidStringItemSearchResultPhotoCountMPhotoCount = null;
        boolean photoCountGt0 = false;
        int mboundView6View8Mboundview50 = 0;
        int mboundView7View0Mboundview80 = 0;

        // 0x44 matches a point-back change or a full refresh; null text hides mboundView4 with
        // GONE, and any non-null value shows it.
        if ((dirtyFlags & 0x44L) != 0) {
            // read pointBack == null
            pointBackIsNull = (mPointBack) == (null);
            if((dirtyFlags & 0x44L) != 0) {
                if(pointBackIsNull) {
                        // Bits 0x400 and 0x200 only record which branch was taken; no mask below
                        // tests them.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // val mboundView4VISIBLEMboundView4GONE = pointBack == null ? View.GONE : View.VISIBLE
            mboundView4VISIBLEMboundView4GONE = pointBackIsNull ? View.GONE : View.VISIBLE;
        }
        // 0x60 matches a photo-count change or a full refresh. The count text is formatted even
        // when the count is 0 or negative, because only visibility depends on the sign.
        if ((dirtyFlags & 0x60L) != 0) {

            // read String.format(mboundView5.getResources().getString(R.string.ITEM_SEARCH_RESULT_PHOTO_COUNT), photoCount)
            mboundView5AndroidStringItemSearchResultPhotoCountMPhotoCount = String.format(mboundView5.getResources().getString(R.string.ITEM_SEARCH_RESULT_PHOTO_COUNT), mPhotoCount);

            // read (photoCount) > (0)
            photoCountGt0 = (mPhotoCount) > (0);
            if((dirtyFlags & 0x60L) != 0) {
                if(photoCountGt0) {
                        // As with the point-back bits, 0x1100 and 0x880 are set for record only
                        // and are never tested afterwards.
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }
            }
            // val mboundView6View8Mboundview50 = (photoCount) > (0) ? View.VISIBLE : View.GONE
            mboundView6View8Mboundview50 = ((photoCountGt0) ? (View.VISIBLE) : (View.GONE));
            // val mboundView7View0Mboundview80 = (photoCount) > (0) ? View.GONE : View.VISIBLE
            mboundView7View0Mboundview80 = ((photoCountGt0) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            // Mask 0x50: the card root takes the listener on a listener change or a full refresh,
            // and a null listener clears the previous one.
            this.mboundView0.setOnClickListener(mOnClick);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Title, maker and price each use their own bit plus 0x40, so changing one text
            // rewrites only that view.
            TextViewBindingAdapter.setText(this.mboundView1, mTitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mMaker);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mPrice);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Text and visibility of mboundView4 change together under one mask, so a null
            // point-back leaves the view empty and hidden.
            TextViewBindingAdapter.setText(this.mboundView4, mPointBack);
            this.mboundView4.setVisibility(mboundView4VISIBLEMboundView4GONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringItemSearchResultPhotoCountMPhotoCount);
            // mboundView5 and mboundView6 share one visibility and mboundView7 takes the opposite.
            // With photoCount 3, the first two are VISIBLE and mboundView7 is GONE; with 0 or
            // below it is the reverse.
            this.mboundView5.setVisibility(mboundView6View8Mboundview50);
            this.mboundView6.setVisibility(mboundView6View8Mboundview50);
            this.mboundView7.setVisibility(mboundView7View0Mboundview80);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maker
        flag 1 (0x2L): price
        flag 2 (0x4L): pointBack
        flag 3 (0x8L): title
        flag 4 (0x10L): onClick
        flag 5 (0x20L): photoCount
        flag 6 (0x40L): null
        flag 7 (0x80L): (photoCount) > (0) is false
        flag 8 (0x100L): (photoCount) > (0) is true
        flag 9 (0x200L): pointBack != null
        flag 10 (0x400L): pointBack == null
        flag 11 (0x800L): (photoCount) > (0) is false
        flag 12 (0x1000L): (photoCount) > (0) is true
    flag mapping end*/
}
