/*
 * Binds the shop-items screen. It shows a title string in a TextView and wraps the binding of an
 * included header layout. Every part of the rebind cycle is passed on to the header: invalidateAll
 * invalidates it, hasPendingBindings reports its pending work, and executeBindings runs it after
 * this binding's own writes. Because setContainedBinding links the two, a rebind requested by the
 * header is handled by this binding's pass.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.BR;
import com.calnelin.roomclip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class RcsShopItemsActivityBindingImpl extends RcsShopItemsActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has six entries, matching the slot array. It records that the root in
        // slot 0 contains an rcs_shop_items_header include whose binding belongs in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"rcs_shop_items_header"},
            new int[] {2},
            new int[] {R.layout.rcs_shop_items_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RcsShopItemsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RcsShopItemsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header's binding arrives from slot 2 already built, so the parent class stores it as
        // shopTitle.
        super(bindingComponent, root, 1
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout) bindings[5]
            , (com.calnelin.roomclip.databinding.RcsShopItemsHeaderBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This TextView, not the header, is the one that displays mTitle.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Links the header to this binding so that its rebind requests go through this binding and
        // both run in one pass.
        setContainedBinding(this.shopTitle);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and it also replaces the all-ones starting flags.
                mDirtyFlags = 0x2L;
        }
        // Without this, the header would keep its old values after a full refresh of this binding.
        shopTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the header counts as pending here, since this binding's
        // executeBindings is what runs it.
        if (shopTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            // An unknown id returns false and leaves state unchanged. A non-String value fails
            // with ClassCastException.
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        // Bit 0x1 feeds only the TextView in slot 1.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared under the lock, so a setTitle during the pass sets 0x1 again
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // 0x3 joins the title bit and the full bit. Example: setTitle alone leaves 0x1, and 0x1 &
        // 0x3 is nonzero, so the TextView is rewritten, while a pass triggered only by the header
        // skips this write.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Runs after this binding's own write on every pass, whatever this binding's own flags
        // are, so pending header changes are applied in the same pass.
        executeBindingsOn(shopTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
