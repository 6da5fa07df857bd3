/*
 * Declares the typed handle for the item-add-location screen. It holds a count label, a done
 * button, an item list, a photo view and a location pointing view, plus five bindable values: an
 * area error message, close, deselect and submit handlers, and a page tracker. Static inflate
 * methods load R.layout.item_add_location_fragment through DataBindingUtil and cast the result,
 * and the constructor stores the view references that a concrete subclass finds. Each value has an
 * abstract setter for the subclass to implement and a final getter that returns the matching
 * protected field.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.item.external.ItemLocationPointingView;
import com.calnelin.roomclip.app.item.internal.itemadd.ItemAddLocationFragment;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.views.RcSimpleToolbar;

public abstract class ItemAddLocationFragmentBinding extends ViewDataBinding {
    /**
     * View fields are final and assigned once in the constructor, so the references stay valid as
     * long as the binding does.
     */
    @NonNull
    public final TextView itemAddLocationAboveCounts;

    @NonNull
    public final ImageButton itemAddLocationDoneButton;

    @NonNull
    public final RecyclerView itemAddLocationItems;

    @NonNull
    public final ImageLoadingView itemAddLocationPhoto;

    @NonNull
    public final ItemLocationPointingView itemAddLocationPointingView;

    /**
     * Protected so the concrete binding can write it from its setter; null until a setter assigns
     * it.
     */
    protected String mItemAreaErrorMessage;

    protected RcSimpleToolbar.OnFinishListener mOnClose;

    protected View.OnClickListener mOnDeselect;

    protected View.OnClickListener mOnSubmit;

    protected ItemAddLocationFragment.PageActionTracker mTracker;

    protected ItemAddLocationFragmentBinding(final DataBindingComponent bindingComponent, final View _root,
                                             final int localFieldCount, final TextView itemAddLocationAboveCounts,
                                             final ImageButton itemAddLocationDoneButton, final RecyclerView itemAddLocationItems,
                                             final ImageLoadingView itemAddLocationPhoto,
                                             final ItemLocationPointingView itemAddLocationPointingView) {
        super(bindingComponent, _root, localFieldCount);
        this.itemAddLocationAboveCounts = itemAddLocationAboveCounts;
        this.itemAddLocationDoneButton = itemAddLocationDoneButton;
        this.itemAddLocationItems = itemAddLocationItems;
        this.itemAddLocationPhoto = itemAddLocationPhoto;
        this.itemAddLocationPointingView = itemAddLocationPointingView;
    }

    @NonNull
    public static ItemAddLocationFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes the library default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddLocationFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup root, final boolean attachToRoot,
                                                         @Nullable final DataBindingComponent bindingComponent) {
        // The cast holds only while this layout id maps to this binding type; with attachToRoot
        // false, root supplies layout params only.
        return (ItemAddLocationFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.item_add_location_fragment, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Abstract so the subclass can record the change for its next bind; the annotation allows a
     * null message.
     */
    public abstract void setItemAreaErrorMessage(
            @Nullable final String itemAreaErrorMessage);

    @Nullable
    public final String getItemAreaErrorMessage() {
        // Returns the stored field directly, whether or not a bind pass has applied it to the
        // views yet.
        return mItemAreaErrorMessage;
    }

    public abstract void setOnClose(@Nullable final RcSimpleToolbar.OnFinishListener onClose);

    @Nullable
    public final RcSimpleToolbar.OnFinishListener getOnClose() {
        return mOnClose;
    }

    public abstract void setOnDeselect(
            @Nullable final View.OnClickListener onDeselect);

    @Nullable
    public final View.OnClickListener getOnDeselect() {
        return mOnDeselect;
    }

    public abstract void setOnSubmit(
            @Nullable final View.OnClickListener onSubmit);

    @Nullable
    public final View.OnClickListener getOnSubmit() {
        return mOnSubmit;
    }

    /**
     * Takes the screen's own PageActionTracker type, so the compiler rejects any other tracker
     * type here.
     */
    public abstract void setTracker(
            @Nullable final ItemAddLocationFragment.PageActionTracker tracker);

    @Nullable
    public final ItemAddLocationFragment.PageActionTracker getTracker() {
        return mTracker;
    }
}
