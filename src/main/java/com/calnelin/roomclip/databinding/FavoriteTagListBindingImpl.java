/*
 * Binds the favorite-tag list screen's single button to three variables: an edit-mode flag, a
 * click listener and a page tracker. Each setter stores its value, marks one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * and touches only the views whose inputs changed. The button's label switches between the DONE
 * and EDIT strings. Its click listener is the caller's listener wrapped by the tracker's
 * complete-button or edit-button view tracker, depending on mode. The RecyclerView and
 * LoadingLayout are only located and handed to the superclass; no variable writes to them.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.user.internal.mypage.FavoriteTagListPageTracker;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.views.loading.LoadingLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FavoriteTagListBindingImpl extends FavoriteTagListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expression get fixed slots after the bound ones: slot 2 for
        // the loading layout and slot 3 for the list, which the private constructor casts back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 2);
        sViewsWithIds.put(R.id.favorite_tag_list, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;

    public FavoriteTagListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 4-slot array: slot 0 is the root layout, slot
        // 1 the button, and slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FavoriteTagListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (LoadingLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // These views were located through their tags during mapBindings; the tags are cleared
        // once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Invalidating last schedules the first full bind, so the button gets its text and
        // listener even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the field's all-ones starting
                // value; 0x8 alone passes both masks used in executeBindings (0x9 and 0xf).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked a bit that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false and changes nothing.
        boolean variableSet = true;
        if (47 == variableId) {
            // The cast to boolean unboxes, so a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setIsEditMode((boolean) variable);
        }
        else if (92 == variableId) {
            setOnClickEdit((View.OnClickListener) variable);
        }
        else if (174 == variableId) {
            setTracker((FavoriteTagListPageTracker) variable);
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
        // Every setter keeps the same order: store the field, set its bit under the lock, notify
        // property listeners, then request a rebind; requestRebind schedules the bind rather than
        // running it inside the setter.
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setOnClickEdit(@Nullable View.OnClickListener OnClickEdit) {
        this.mOnClickEdit = OnClickEdit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setTracker(@Nullable FavoriteTagListPageTracker Tracker) {
        this.mTracker = Tracker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass works from one consistent set
        // of values.
        boolean IsEditMode = mIsEditMode;
        View.OnClickListener OnClickEdit = mOnClickEdit;
        FavoriteTagListPageTracker Tracker = mTracker;
        String mboundView1AndroidStringIsEditModeTrueMboundView1AndroidStringDoneMboundView1AndroidStringEditJavaLangStringBoolean = null;
        View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxTrackerGetEditButtonOnClickOnClickEdit = null;
        AbstractActionTracker.ViewTracker trackerGetCompleteButton = null;
        View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxTrackerGetCompleteButtonOnClickOnClickEdit = null;
        AbstractActionTracker.ViewTracker trackerGetEditButton = null;
        View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxTempIsEditModeAndroidViewViewOnClickListenerAndroidViewViewOnClickListener1AndroidViewViewOnClickListener0 = null;

        // 0xf covers all four stored bits, so a change to mode, listener or tracker, or a full
        // invalidate, rebuilds the click listener.
        if ((dirtyFlags & 0xfL) != 0) {
            // only the listener of the current mode is built: 0x20 for edit mode, 0x10 otherwise
            if (IsEditMode) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // Only a mode change or a full invalidate (0x9) recomputes the label; a new tracker or
            // listener leaves the text as it was.
            if ((dirtyFlags & 0x9L) != 0) {
                // read (isEditMode) ? (@string/DONE) : (@string/EDIT)
                mboundView1AndroidStringIsEditModeTrueMboundView1AndroidStringDoneMboundView1AndroidStringEditJavaLangStringBoolean = ((IsEditMode) ? (mboundView1.getResources().getString(R.string.DONE)) : (mboundView1.getResources().getString(R.string.EDIT)));
            }
        }
        // Example: mode false and setTracker called gives flags 0x4, then 0x14 after the mode
        // step; this block wraps OnClickEdit with the edit-button view tracker, and the 0x20 block
        // is skipped.
        if ((dirtyFlags & 0x10L) != 0) {
                // With a null tracker, or a tracker whose getter returns null, the listener stays
                // null.
                trackerGetEditButton = (Tracker != null) ? Tracker.getEditButton() : null;
                androidxDatabindingViewDataBindingSafeUnboxTrackerGetEditButtonOnClickOnClickEdit = (trackerGetEditButton != null) ? trackerGetEditButton.onClick(OnClickEdit) : null;
        }
        if ((dirtyFlags & 0x20L) != 0) {
                trackerGetCompleteButton = (Tracker != null) ? Tracker.getCompleteButton() : null;
                androidxDatabindingViewDataBindingSafeUnboxTrackerGetCompleteButtonOnClickOnClickEdit = (trackerGetCompleteButton != null) ? trackerGetCompleteButton.onClick(OnClickEdit) : null;
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // The listener picked is the one built above for the same mode.
                androidxDatabindingViewDataBindingSafeUnboxTempIsEditModeAndroidViewViewOnClickListenerAndroidViewViewOnClickListener1AndroidViewViewOnClickListener0 = ((IsEditMode) ? (androidxDatabindingViewDataBindingSafeUnboxTrackerGetCompleteButtonOnClickOnClickEdit) : (androidxDatabindingViewDataBindingSafeUnboxTrackerGetEditButtonOnClickOnClickEdit));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringIsEditModeTrueMboundView1AndroidStringDoneMboundView1AndroidStringEditJavaLangStringBoolean);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // A null listener here clears any earlier one, so without a tracker the button has no
            // click handler.
            this.mboundView1.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxTempIsEditModeAndroidViewViewOnClickListenerAndroidViewViewOnClickListener1AndroidViewViewOnClickListener0);
        }
    }
    // dirty flag: 0x1 isEditMode, 0x2 onClickEdit, 0x4 tracker, 0x8 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
