/*
 * Implements the shop header binding for a FrameLayout root holding the shop image, a LinearLayout
 * with the name texts, and the see-more button. The setters record dirty bits and request a
 * rebind. executeBindings then applies the shop click listener, the see-more visibility and the
 * see-more click listener, each only when its bit or the invalidate-all bit is set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class ShopHeaderBindingImpl extends ShopHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two shop name text views have no binding expressions, so they are found by id and put
     * into slots 4 and 5. The other views come from binding tags at slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shop_name_text, 4);
        sViewsWithIds.put(R.id.shop_name_detail, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    private long mDirtyFlags = -1L;

    public ShopHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the tagged indexes 0 to 3 plus the id-mapped indexes 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShopHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. Slot 5 is the name detail text and slot
        // 4 is the name text, matching the id table above.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The name text views are skipped here because they were found by id and carry no binding
        // tag to clear.
        this.shopImage.setTag(null);
        this.shopListSeeMore.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        if (143 == variableId) {
            // The cast unboxes an Integer. A null or non-Integer argument throws instead of
            // setting the field.
            setSeeMoreVisiblity((int) variable);
        }
        else if (79 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (135 == variableId) {
            setOnShopClick((android.view.View.OnClickListener) variable);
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
    public void setSeeMoreVisiblity(int SeeMoreVisiblity) {
        this.mSeeMoreVisiblity = SeeMoreVisiblity;
        synchronized(this) {
            // Bit 0x1 is seeMoreVisiblity, 0x2 onClick, 0x4 onShopClick and 0x8 invalidate-all.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setOnShopClick(android.view.View.OnClickListener OnShopClick) {
        this.mOnShopClick = OnShopClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int seeMoreVisiblity = mSeeMoreVisiblity;
        android.view.View.OnClickListener onClick = mOnClick;
        android.view.View.OnClickListener onShopClick = mOnShopClick;

        // Mask 0xc is the onShopClick bit plus invalidate-all. The same listener goes on both the
        // name container and the image, so tapping either one runs the same handler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setOnClickListener(onShopClick);
            this.shopImage.setOnClickListener(onShopClick);
        }
        // Example: after setSeeMoreVisiblity, dirtyFlags is 0x1. Then 0x1 & 0x9 is nonzero, so
        // visibility is applied, while 0x1 & 0xc and 0x1 & 0xa are zero and both listeners are
        // left as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            this.shopListSeeMore.setVisibility(seeMoreVisiblity);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.shopListSeeMore.setOnClickListener(onClick);
        }
    }
    // flag mapping
        // flag 0 (0x1L): seeMoreVisiblity
        // flag 1 (0x2L): onClick
        // flag 2 (0x4L): onShopClick
        // flag 3 (0x8L): invalidate all
}
