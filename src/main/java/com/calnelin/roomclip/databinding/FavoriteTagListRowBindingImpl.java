/*
 * Binds one favorite-tag row: the name text, a delete button, and the row's own click, with edit
 * mode deciding which of the two is active. Setters store a value, set a dirty bit and request a
 * rebind. executeBindings takes the bits under the lock and updates only the views whose inputs
 * changed. Both listeners are the caller's listeners wrapped by view trackers from the section
 * tracker: the delete button uses getDeleteButton and the row uses getSectionItem. In edit mode
 * the delete button is visible, and the row has no listener and is not clickable. Outside edit
 * mode the button is gone and the row is clickable.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.user.internal.mypage.FavoriteTagListSectionTracker;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FavoriteTagListRowBindingImpl extends FavoriteTagListRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image gets a fixed slot, 3; slots 0 to 2 hold the root, the name text and the
        // delete button, which carry expressions.
        sViewsWithIds.put(R.id.tag_image, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Button mboundView2;

    public FavoriteTagListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all, matching indices 0 to 3 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FavoriteTagListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageLoadingView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every mask in executeBindings (0x33, 0x21, 0x38 and 0x24), so
                // one full pass binds all views.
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
    public boolean setVariable(int variableId, Object variable)  {
        // The ids match those the setters below pass to notifyPropertyChanged; any other id
        // returns false with no side effect.
        boolean variableSet = true;
        if (47 == variableId) {
            // Unboxing the cast means a null value throws NullPointerException.
            setIsEditMode((boolean) variable);
        }
        else if (71 == variableId) {
            setName((String) variable);
        }
        else if (130 == variableId) {
            setOnDelete((View.OnClickListener) variable);
        }
        else if (134 == variableId) {
            setOnSelect((View.OnClickListener) variable);
        }
        else if (174 == variableId) {
            setTracker((FavoriteTagListSectionTracker) variable);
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
    public void setIsEditMode(boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit values do not follow setter order: name is 0x4 and onSelect is 0x2, and the
            // masks in executeBindings rely on this exact mapping.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setOnDelete(@Nullable View.OnClickListener OnDelete) {
        this.mOnDelete = OnDelete;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setOnSelect(@Nullable View.OnClickListener OnSelect) {
        this.mOnSelect = OnSelect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setTracker(@Nullable FavoriteTagListSectionTracker Tracker) {
        this.mTracker = Tracker;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEditMode = mIsEditMode;
        View.OnClickListener onSelect = mOnSelect;
        String name = mName;
        boolean nameJavaLangStringEmpty2 = false;
        int isEditModeMboundView2AndroidViewViewGONE = 0;
        View.OnClickListener onDelete = mOnDelete;
        FavoriteTagListSectionTracker Tracker = mTracker;
        AbstractActionTracker.ViewTracker trackerGetDeleteButton = null;
        AbstractActionTracker.ViewTracker trackerGetSectionItem = null;
        View.OnClickListener mboundView0OnClickListener = null;
        View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxTrackerGetSectionItemOnClickOnSelect = null;
        View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxTrackerGetDeleteButtonOnClickOnDelete = null;

        // 0x33 covers edit mode, onSelect, tracker and invalidateAll, which are everything that
        // feeds the row click.
        if ((dirtyFlags & 0x33L) != 0) {
                // the row itself is only selectable outside edit mode (flag 0x100)
                if (isEditMode) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }

                // read !isEditMode
                nameJavaLangStringEmpty2 = !isEditMode;

                // Only edit mode or a full invalidate (0x21) recomputes the button's visibility; 0
                // is View.VISIBLE, shown in edit mode.
                if ((dirtyFlags & 0x21L) != 0) {
                    // read (isEditMode) ? (0) : (8)
                    isEditModeMboundView2AndroidViewViewGONE = ((isEditMode) ? (0) : (View.GONE));
                }
        }
        // 0x38 covers onDelete, tracker and invalidateAll but not edit mode, so the delete
        // listener is built in either mode and is hidden only by visibility.
        if ((dirtyFlags & 0x38L) != 0) {
                // read (Tracker != null) ? (Tracker.getDeleteButton()) : (null)
                trackerGetDeleteButton = (Tracker != null) ? (Tracker.getDeleteButton()) : (null);
                androidxDatabindingViewDataBindingSafeUnboxTrackerGetDeleteButtonOnClickOnDelete = (trackerGetDeleteButton != null) ? trackerGetDeleteButton.onClick(onDelete) : null;
        }
        // Example: edit mode switched off sets flags 0x1, then 0x101, so this block runs and the
        // row gets the wrapped onSelect; 0x38 is missed, so the delete listener is left alone.
        if ((dirtyFlags & 0x100L) != 0) {
                // read (Tracker != null) ? (Tracker.getSectionItem()) : (null)
                trackerGetSectionItem = (Tracker != null) ? (Tracker.getSectionItem()) : (null);
                // A null tracker, or a null section-item view tracker, leaves this listener null.
                androidxDatabindingViewDataBindingSafeUnboxTrackerGetSectionItemOnClickOnSelect = (trackerGetSectionItem != null) ? trackerGetSectionItem.onClick(onSelect) : null;
        }
        if ((dirtyFlags & 0x33L) != 0) {
            mboundView0OnClickListener = (!isEditMode) ? androidxDatabindingViewDataBindingSafeUnboxTrackerGetSectionItemOnClickOnSelect : null;
            // The androidx adapter sets both the listener and the clickable state, so in edit mode
            // the row stops reacting to taps.
            ViewBindingAdapter.setOnClick(this.mboundView0, mboundView0OnClickListener, nameJavaLangStringEmpty2);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Only a name change or a full invalidate (0x24) touches the text.
            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView2.setVisibility(isEditModeMboundView2AndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Passing null clears any earlier delete listener when the tracker or its view tracker
            // is missing.
            this.mboundView2.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxTrackerGetDeleteButtonOnClickOnDelete);
        }
    }
    // dirty flag: 0x1 isEditMode, 0x2 onSelect, 0x4 name, 0x8 onDelete, 0x10 tracker, 0x20 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
