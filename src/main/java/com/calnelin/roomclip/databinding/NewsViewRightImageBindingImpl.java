/*
 * Binds an elapsed-time string, a shop-page flag and a click listener to a news cell whose image
 * sits on the right. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits under the same lock, and pushes only
 * the changed values to the views. Construction gathers the inflated views into an array, keeps
 * the ones it needs, and ends with invalidateAll. That call's 0x8 bit appears in every update
 * mask, so the first pass writes every binding.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class NewsViewRightImageBindingImpl extends NewsViewRightImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by a binding tag; each value is an array slot, so
     * sender_image_view lands at bindings[4] and body_text_view at bindings[5].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sender_image_view, 4);
        sViewsWithIds.put(R.id.body_text_view, 5);
    }
    // views
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public NewsViewRightImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Gathers six views, slots 0 to 5, from the inflated tree into one array, which the
        // private constructor then casts and stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsViewRightImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[3]
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[4]
            );
        // Each captured view has its tag cleared, and setRootTag then attaches this binding to the
        // root view.
        this.cellRootView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rightImage.setTag(null);
        setRootTag(root);
        // Must come last, after every view field is set, because it schedules executeBindings,
        // which writes to those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them: 0x8 alone matches the masks
                // 0xa, 0x9 and 0xc, so the next pass rewrites the visibility, the text and the
                // listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves state untouched and returns false; a value of the wrong type fails
        // with ClassCastException at the cast.
        if (27 == variableId) {
            setElapsedTimeText((String) variable);
        }
        else if (61 == variableId) {
            setIsShopPage((Boolean) variable);
        }
        else if (113 == variableId) {
            setOnClickRightImage((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field can trigger a rebind
        // here.
        return false;
    }

    public void setElapsedTimeText(@Nullable String ElapsedTimeText) {
        this.mElapsedTimeText = ElapsedTimeText;
        synchronized(this) {
            // Bit 0x1 is matched only by mask 0x9 in executeBindings, so this change updates just
            // the text view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setIsShopPage(@Nullable Boolean IsShopPage) {
        this.mIsShopPage = IsShopPage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setOnClickRightImage(@Nullable View.OnClickListener OnClickRightImage) {
        this.mOnClickRightImage = OnClickRightImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a setter that runs during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String elapsedTimeText = mElapsedTimeText;
        Boolean isShopPage = mIsShopPage;
        View.OnClickListener onClickRightImage = mOnClickRightImage;
        int isShopPageViewVISIBLE = 0;

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null isShopPage into false; for example, setIsShopPage(null) sets
            // bit 0x2, which matches mask 0xa, so mboundView1 becomes GONE.
            boolean isShopPageValue = ViewDataBinding.safeUnbox(isShopPage);
            dirtyFlags |= isShopPageValue ? 0x20L : 0x10L;
            // read isShopPage ? View.VISIBLE : View.GONE
            isShopPageViewVISIBLE = isShopPageValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setVisibility(isShopPageViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, elapsedTimeText);
        }
        // Bit 0x4 or the full-refresh bit 0x8 re-sets the listener on rightImage; a null listener
        // is passed straight to setOnClickListener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rightImage.setOnClickListener(onClickRightImage);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): elapsedTimeText
        flag 1 (0x2L): isShopPage
        flag 2 (0x4L): onClickRightImage
        flag 3 (0x8L): null
    flag mapping end*/
}
