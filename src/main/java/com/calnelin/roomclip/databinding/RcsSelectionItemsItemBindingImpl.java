/*
 * Fills one selection-item row. Four TextViews show the maker, title, price and photo count, the
 * root LinearLayout takes a click listener, and five ImageLoadingView fields are exposed for
 * callers to load images into. Each setter sets one dirty bit under the lock, notifies observers
 * and requests a rebind. executeBindings takes and clears the bits, then writes only to views
 * whose own bit or the catch-all bit 0x20 is set. The constructor ends with invalidateAll so the
 * first pass writes every view.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.BR;
import com.calnelin.roomclip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class RcsSelectionItemsItemBindingImpl extends RcsSelectionItemsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The five image views take slots 5 to 9. Slot 0 is the root and slots 1 to 4 hold the
        // four unnamed TextViews, so mapBindings is asked for ten slots.
        sViewsWithIds.put(R.id.item_image, 5);
        sViewsWithIds.put(R.id.photo1, 6);
        sViewsWithIds.put(R.id.photo2, 7);
        sViewsWithIds.put(R.id.photo3, 8);
        sViewsWithIds.put(R.id.photo4, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RcsSelectionItemsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RcsSelectionItemsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. Only the image views go to the parent class; the root
        // and the TextViews stay private to this class.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[5]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[6]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[7]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[8]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the layout marker from the view. setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask in executeBindings, so this one call schedules all
                // five view writes.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id. Unboxing makes a null photoCount fail with
        // NullPointerException, a wrong type fails with ClassCastException, and an unknown id
        // returns false without changing state.
        if (BR.maker == variableId) {
            setMaker((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.photoCount == variableId) {
            setPhotoCount((int) variable);
        }
        else if (BR.price == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMaker(@Nullable java.lang.String Maker) {
        // Bit 0x1 feeds only the maker TextView in slot 1.
        this.mMaker = Maker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.maker);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Bit 0x2 feeds only the root's listener. A null listener clears any previous one.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    public void setPhotoCount(int PhotoCount) {
        // Bit 0x4 feeds only the count TextView in slot 4.
        this.mPhotoCount = PhotoCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.photoCount);
        super.requestRebind();
    }
    public void setPrice(@Nullable java.lang.String Price) {
        // Bit 0x8 feeds only the TextView in slot 3. Note that price goes to slot 3 and title to
        // slot 2, which is not the order the setters appear in.
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        // Bit 0x10 feeds only the title TextView in slot 2.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock. A setter that runs during
            // the pass sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags have been cleared. Any later change sets a new bit,
        // so the new value is written on the next pass.
        java.lang.String maker = mMaker;
        android.view.View.OnClickListener onClick = mOnClick;
        int photoCount = mPhotoCount;
        java.lang.String price = mPrice;
        java.lang.String title = mTitle;

        // Each mask is the variable's own bit OR 0x20. Example: after setPrice alone the flags are
        // 0x8, and only 0x8 & 0x28 is nonzero, so only the price view is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, maker);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(onClick);
        }
        // String.valueOf writes the count as decimal text, so 12 shows "12" and an unset count of
        // 0 shows "0".
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, java.lang.String.valueOf(photoCount));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, price);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maker
        flag 1 (0x2L): onClick
        flag 2 (0x4L): photoCount
        flag 3 (0x8L): price
        flag 4 (0x10L): title
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
