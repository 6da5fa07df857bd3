package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.h_2;

import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

/**
 * The root itself is itemImage; there is nothing to bind beyond clearing the tag.
 */
public class RcItemTagBindingImpl extends RcItemTagBinding  {

    private static final h_2.i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RcItemTagBindingImpl(@androidx.annotation.Nullable e_2 bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, h_2.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RcItemTagBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedCornersImageView) bindings[0]
        );
        // The tag is cleared after the view is mapped, so the layout tag is not left on the view.
        this.itemImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is 0x1 because this binding has no variable flags.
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
    protected void executeBindings() {
        // There are no bound expressions, so this only resets the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
