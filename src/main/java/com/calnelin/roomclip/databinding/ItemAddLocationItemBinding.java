/*
 * Declares the binding for the item_add_location_item layout, exposing the item image view and
 * four variables: a has-location flag, close and item click listeners, and a selected flag. The
 * static inflate methods create it through DataBindingUtil, which resolves the implementation from
 * the layout id. Each abstract setter is left to that implementation, and the final getters return
 * whatever was last stored in the protected fields.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnelin.roomclip.views.ItemTagImageLoadingView;

public abstract class ItemAddLocationItemBinding extends ViewDataBinding {

    @NonNull
    public final ItemTagImageLoadingView itemAddLocationItemImage;
    /**
     * Boxed, so null means never set; the implementation turns null into false when it binds.
     */
    protected Boolean mHasLocation;
    protected View.OnClickListener mOnClickClose;
    protected View.OnClickListener mOnClickItem;
    protected Boolean mSelected;

    protected ItemAddLocationItemBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final ItemTagImageLoadingView itemAddLocationItemImage) {
        super(bindingComponent, root, localFieldCount);
        this.itemAddLocationItemImage = itemAddLocationItemImage;
    }

    @NonNull
    public static ItemAddLocationItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddLocationItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // With attachToRoot false and a non-null root, LayoutInflater uses root only to build
        // layout params, as a RecyclerView adapter needs.
        return DataBindingUtil.<ItemAddLocationItemBinding>inflate(inflater, R.layout.item_add_location_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setHasLocation(@Nullable final Boolean HasLocation);

    @Nullable
    public final Boolean getHasLocation() {
        return mHasLocation;
    }

    public abstract void setOnClickClose(@Nullable final android.view.View.OnClickListener OnClickClose);

    @Nullable
    public final android.view.View.OnClickListener getOnClickClose() {
        return mOnClickClose;
    }

    public abstract void setOnClickItem(@Nullable final android.view.View.OnClickListener OnClickItem);

    @Nullable
    public final android.view.View.OnClickListener getOnClickItem() {
        return mOnClickItem;
    }

    public abstract void setSelected(@Nullable final Boolean Selected);

    @Nullable
    public final Boolean getSelected() {
        return mSelected;
    }
}
