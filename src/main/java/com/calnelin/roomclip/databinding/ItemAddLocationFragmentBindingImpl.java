/*
 * Binds the add-location screen's layout to five variables: a toolbar close listener, a submit
 * listener, a deselect listener, an error message string and a page action tracker. Each setter
 * except setOnDeselect stores its value, ORs one bit into mDirtyFlags, notifies the property id
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes only the affected values into the views. The done button, toolbar and error text view are
 * updated by this class; the photo, item list, pointing view and above-counts text are only handed
 * to the superclass.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.R;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnelin.roomclip.app.item.external.ItemLocationPointingView;
import com.calnelin.roomclip.app.item.internal.itemadd.ItemAddLocationFragment;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.views.RcSimpleToolbar;

public class ItemAddLocationFragmentBindingImpl extends ItemAddLocationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts four view ids at slots 4 to 7 of the bindings array, which the private constructor
        // casts to the above-counts text, item list, photo and pointing view; slots 0 to 3 are the
        // views mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_add_location_above_counts, 4);
        sViewsWithIds.put(R.id.item_add_location_items, 5);
        sViewsWithIds.put(R.id.item_add_location_photo, 6);
        sViewsWithIds.put(R.id.item_add_location_pointing_view, 7);
    }

    /**
     * Slot 3; both its text and its visibility follow itemAreaErrorMessage.
     */
    @NonNull
    private final TextView mErrorMessageView;

    @NonNull
    private final LinearLayout mRootLayout;

    /**
     * Slot 1; receives the onClose listener.
     */
    @NonNull
    private final RcSimpleToolbar mToolbar;

    /**
     * Pending-change bits, read and written only inside synchronized(this): 1 onClose, 2 onSubmit,
     * 8 itemAreaErrorMessage, 16 tracker, 32 full refresh.
     */
    private long mDirtyFlags;

    public ItemAddLocationFragmentBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count of 8 covers slots 0 to 7, the highest index the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemAddLocationFragmentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 becomes itemAddLocationDoneButton; the local field count is 0 because no bound
        // value is observed field by field, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageButton) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[5], (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[6], (ItemLocationPointingView) bindings[7]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 32, the full-refresh
        // bit.
        this.mDirtyFlags = -1L;
        // The tags mapBindings used to locate each view are cleared once the view is held.
        this.itemAddLocationDoneButton.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mToolbar = (RcSimpleToolbar) bindings[1];
        this.mToolbar.setTag(null);
        this.mErrorMessageView = (TextView) bindings[3];
        this.mErrorMessageView.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding(root) can return it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setOnClose((com.calnelin.roomclip.views.RcSimpleToolbar.OnFinishListener) variable);
        }
        else if (1 == variableId) {
            setOnSubmit((android.view.View.OnClickListener) variable);
        }
        else if (com.calnelin.roomclip.BR.onDeselect == variableId) {
            setOnDeselect((android.view.View.OnClickListener) variable);
        }
        else if (110 == variableId) {
            setItemAreaErrorMessage((String) variable);
        }
        else if (42 == variableId) {
            setTracker((ItemAddLocationFragment.PageActionTracker) variable);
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
    public void setOnClose(@Nullable final com.calnelin.roomclip.views.RcSimpleToolbar.OnFinishListener OnClose) {
        this.mOnClose = OnClose;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Observers of this binding learn of the new value now; the views change only when the
        // rebind that requestRebind schedules runs executeBindings.
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setOnSubmit(@Nullable final android.view.View.OnClickListener OnSubmit) {
        this.mOnSubmit = OnSubmit;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setOnDeselect(@Nullable final android.view.View.OnClickListener OnDeselect) {
        // Only stores the listener: it sets no dirty bit and requests no rebind.
        this.mOnDeselect = OnDeselect;
    }

    @Override
    public void setItemAreaErrorMessage(@Nullable final String ItemAreaErrorMessage) {
        this.mItemAreaErrorMessage = ItemAreaErrorMessage;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setTracker(@Nullable final ItemAddLocationFragment.PageActionTracker Tracker) {
        this.mTracker = Tracker;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final RcSimpleToolbar.OnFinishListener onClose = this.mOnClose;
        final android.view.View.OnClickListener onSubmit = this.mOnSubmit;
        final String itemAreaErrorMessage = this.mItemAreaErrorMessage;
        final ItemAddLocationFragment.PageActionTracker tracker = this.mTracker;
        // True whenever the message is non-null, so an empty string still makes the error view
        // VISIBLE, just with no text.
        final boolean itemAreaErrorMessageIsEmpty = itemAreaErrorMessage != null;
        int itemAreaErrorMessageIsEmptyViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener tracker_doneButton_onClickOnSubmit = null;
        // 50 = 32|16|2, so this runs when the tracker or onSubmit changed, or on a full refresh.
        // Example: setTracker alone leaves 16; 16 & 50 = 16 rebuilds the button listener, while 16
        // & 40 = 0 leaves the error view alone.
        if ((dirtyFlags & 50L) != 0L) {
            // The done-button tracker wraps onSubmit; if the tracker or its done-button tracker is
            // null, the button gets a null listener even when onSubmit is set.
            final AbstractActionTracker.ViewTracker tracker_doneButton = (tracker != null) ? tracker.getDoneButton() : null;
            if (tracker_doneButton != null) {
                tracker_doneButton_onClickOnSubmit = tracker_doneButton.onClick(onSubmit);
            }
        }
        // 40 = 32|8: the error message changed, or a full refresh.
        if ((dirtyFlags & 40L) != 0L) {
            if ((dirtyFlags & 40L) != 0L) {
                if (itemAreaErrorMessageIsEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            itemAreaErrorMessageIsEmptyViewVISIBLEViewGONE = (itemAreaErrorMessageIsEmpty ? View.VISIBLE : View.GONE);
        }
        if ((50L & dirtyFlags) != 0L) {
            this.itemAddLocationDoneButton.setOnClickListener(tracker_doneButton_onClickOnSubmit);
        }
        // 33 = 32|1: the close listener changed, or a full refresh.
        if ((33L & dirtyFlags) != 0L) {
            this.mToolbar.setOnFinishListener(onClose);
        }
        if ((40L & dirtyFlags) != 0L) {
            // The adapter leaves the view untouched when the new text equals the text already
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mErrorMessageView, itemAreaErrorMessage);
            this.mErrorMessageView.setVisibility(itemAreaErrorMessageIsEmptyViewVISIBLEViewGONE);
        }
    }
}
