/*
 * Binds a variant row. The root LinearLayout takes the click listener, the first TextView the
 * label, the ImageButton the check mark and the second TextView the out-of-stock label. Each
 * setter stores its value, sets its own dirty bit (outOfStock 0x1, onClick 0x2, checked 0x4, text
 * 0x8) and requests a rebind, while invalidateAll sets 0x10. executeBindings snapshots and clears
 * the flags under the lock, derives two visibilities, then updates only the views whose bit or
 * 0x10 is set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailVariantsListItemBindingImpl extends ItemDetailVariantsListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ImageButton mboundView2;
    private final TextView mboundView3;

    public ItemDetailVariantsListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four bound views in index order: root, label, check button, out-of-stock label. The
        // casts in the private constructor depend on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailVariantsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids 136 and 11 unbox the value to boolean, so null or a non-Boolean throws. Unknown ids
        // return false and leave the state unchanged.
        if (136 == variableId) {
            setOutOfStock((boolean) variable);
        }
        else if (79 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setChecked((boolean) variable);
        }
        else if (169 == variableId) {
            setText((String) variable);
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
    public void setOutOfStock(boolean OutOfStock) {
        this.mOutOfStock = OutOfStock;
        // The field is written before the lock is taken. The lock guards only the flag word shared
        // with executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view update in this pass uses the same
        // value.
        boolean outOfStock = mOutOfStock;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean checked = mChecked;
        java.lang.String text = mText;
        int checkedVisibility = 0;
        int outOfStockVisibility;

        // Example: setOutOfStock(false) sets 0x1, and 0x1 & 0x11 is nonzero, so
        // outOfStockVisibility becomes 8 (View.GONE) and the label takes no space.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(outOfStock) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // the out-of-stock label is visible only while the variant is out of stock
            outOfStockVisibility = outOfStock ? 0 : 8;
        }
        else {
            // This value is never applied, because the label update below uses the same 0x11 test
            // that skipped this branch.
            outOfStockVisibility = 0;
        }
        // Example: setChecked(true) sets 0x4, and 0x4 & 0x14 is nonzero, so checkedVisibility
        // becomes 0 (View.VISIBLE). The default of 0 is used only when the same mask skips the
        // update.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // the check mark is visible only for the selected variant
            checkedVisibility = checked ? 0 : 8;
        }
        // The listener is reapplied only when onClick changed or on a full refresh, so setting the
        // text does not touch it.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only a text change (0x8) or a full refresh (0x10) rewrites the label.
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView2.setVisibility(checkedVisibility);
        }
        // The out-of-stock label is updated under the same mask that computed its visibility, so
        // it never receives the fallback value.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView3.setVisibility(outOfStockVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outOfStock
        flag 1 (0x2L): onClick
        flag 2 (0x4L): checked
        flag 3 (0x8L): text
        flag 4 (0x10L): null
        flag 5 (0x20L): !checked
        flag 6 (0x40L): checked
        flag 7 (0x80L): !outOfStock
        flag 8 (0x100L): outOfStock
    flag mapping end*/
}
