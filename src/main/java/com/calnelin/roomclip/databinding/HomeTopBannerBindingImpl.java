/*
 * Binds the home banner layout, which has a CardView at its root and one RoundedCornersImageView.
 * Because the layout declares no variables, the binding only resolves its views and tracks a
 * single "rebind everything" flag. Running the bindings clears that flag and changes nothing on
 * screen.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public class HomeTopBannerBindingImpl extends HomeTopBannerBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; R.id.image_view goes to slot 1, and the root
     * takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
    }
    // views
    private final CardView boundView0;


    public HomeTopBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates two slots (root and image view); the private constructor then reads the
        // resolved views out of this array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeTopBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedCornersImageView) bindings[1]
            );
        this.boundView0 = (CardView) bindings[0];
        // Clears the root's tag once it has been resolved into a field, leaving the tag free for
        // other use.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, the full-rebind marker; hasPendingBindings stays true
                // until executeBindings resets it.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = false;
            // Accepts no variable id, so this returns false for every call.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole of the work, since no expression reads any value.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
