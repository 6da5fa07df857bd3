/*
 * Binds six values (brand, an added flag, an add/remove click listener, category, price and title)
 * onto the views of an info dialog layout. Each setter stores its value, sets one bit in
 * mDirtyFlags under the instance lock, notifies the property id and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Each of the four strings drives both the text and the visibility of one TextView: VISIBLE when
 * non-null, GONE when null. invalidateAll sets bit 0x40, which every update mask includes, so the
 * first pass after construction writes every view.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAddInfoDialogBindingImpl extends ItemAddInfoDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are located by their id. The image view lands in slot 6 of the bindings
     * array, which the private constructor hands to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_add_info_image, 6);
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public ItemAddInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views (slots 0 to 6) from the root into the array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAddInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes the image view and slot 5 the toggle button. The local field count is 0
        // because no observable fields are watched (see onFieldChange).
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[6]
            , (android.widget.ToggleButton) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Once a mapped view is held in its field, its tag is cleared; each bound view below gets
        // the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.toggleButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view even if no setter
        // has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 appears in every mask in executeBindings
                // and so already covers the individual bits.
                mDirtyFlags = 0x40L;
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

    /**
     * Dispatches on the numeric variable id. A known id casts the value to that setter's type, so
     * a wrong type throws ClassCastException, and returns true. Any other id changes nothing and
     * returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (8 == variableId) {
                setBrand((String) variable);
            }
            else if (3 == variableId) {
                setAdded((Boolean) variable);
            }
            else if (77 == variableId) {
                setOnAddRemove((android.view.View.OnClickListener) variable);
            }
            else if (10 == variableId) {
                setCategory((String) variable);
            }
            else if (140 == variableId) {
                setPrice((String) variable);
            }
            else if (170 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its bit under the lock, notify,
     * request a rebind. The bits are brand 0x1, added 0x2, listener 0x4, category 0x8, title 0x10
     * and price 0x20.
     */
    @Override
    public void setBrand(String Brand) {
        this.mBrand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdded(Boolean Added) {
        this.mAdded = Added;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnAddRemove(View.OnClickListener OnAddRemove) {
        this.mOnAddRemove = OnAddRemove;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setCategory(String Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPrice(String Price) {
        this.mPrice = Price;
        synchronized(this) {
            // Price uses 0x20 and title uses 0x10, so the bits do not follow the setter order;
            // match them against the masks in executeBindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during the rest
        // of this pass sets a fresh bit and schedules another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local, so every view in this pass uses the same snapshot.
        java.lang.String brand = mBrand;
        java.lang.Boolean added = mAdded;
        android.view.View.OnClickListener onAddRemove = mOnAddRemove;
        java.lang.String category = mCategory;
        java.lang.String title = mTitle;
        java.lang.String price = mPrice;

        int brandVisibility = 0;
        boolean addedBoolean = false;
        int categoryVisibility = 0;
        int titleVisibility = 0;
        int priceVisibility = 0;

        // Example: setBrand(null) leaves 0x1, and 0x1 & 0x41 is non-zero. brandNotNull is then
        // false, so brandVisibility becomes GONE and the brand TextView is hidden with null text.
        if ((dirtyFlags & 0x41L) != 0) {
            boolean brandNotNull = brand != null;
            if ((dirtyFlags & 0x41L) != 0) {
                if (brandNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            brandVisibility = brandNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // safeUnbox turns a null Boolean into false, so setAdded(null) leaves the toggle
            // unchecked instead of throwing.
            addedBoolean = ViewDataBinding.safeUnbox(added);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            boolean categoryNotNull = category != null;
            if ((dirtyFlags & 0x48L) != 0) {
                if (categoryNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            categoryVisibility = categoryNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            boolean titleNotNull = title != null;
            if ((dirtyFlags & 0x50L) != 0) {
                if (titleNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            titleVisibility = titleNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            boolean priceNotNull = price != null;
            if ((dirtyFlags & 0x60L) != 0) {
                if (priceNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            priceVisibility = priceNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // The text views map as follows: title to view 1, brand to view 2, category to view 3,
        // price to view 4. Each one's visibility and text are written together under the same
        // mask.
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView1.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView2.setVisibility(brandVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, brand);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView3.setVisibility(categoryVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, category);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView4.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, price);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, addedBoolean);
        }
        // The listener is applied as given, including null, only when bit 0x4 or the
        // full-invalidate bit is set.
        if ((dirtyFlags & 0x44L) != 0) {
            this.toggleButton.setOnClickListener(onAddRemove);
        }
    }
    /**
     * The all-ones start value is replaced with 0x40 by the constructor's invalidateAll call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
