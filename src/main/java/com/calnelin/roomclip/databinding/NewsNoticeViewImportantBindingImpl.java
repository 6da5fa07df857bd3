/*
 * Binds two click listeners to the notice layout using dirty bits. Each setter stores its
 * listener, ORs its bit into mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of the flags, clears them under the lock, and applies only the listeners whose own bit
 * or the invalidate-all bit is set. The important-button listener goes to the unnamed child view
 * at binding slot 1, and the close listener goes to the root LinearLayout.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class NewsNoticeViewImportantBindingImpl extends NewsNoticeViewImportantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the spacer's id at slot 2, so mapBindings places that view where the constructor
        // reads bindings[2].
        sViewsWithIds.put(R.id.safe_area_spacer, 2);
    }
    // views
    @NonNull
    private final View mboundView1;
    // dirtyMask
    private long mDirtyFlags = -1L;

    public NewsNoticeViewImportantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the unnamed child and 2 the spacer found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewsNoticeViewImportantBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (View) bindings[2]
        );
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unmatched id returns false so the caller knows the variable is not part of this
        // layout; a known id with a value of the wrong type throws ClassCastException at the cast.
        if (98 == variableId) {
            setOnClickImportantButton((View.OnClickListener) variable);
        }
        else if (88 == variableId) {
            setOnClickClose((View.OnClickListener) variable);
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
    public void setOnClickImportantButton(@Nullable View.OnClickListener OnClickImportantButton) {
        this.mOnClickImportantButton = OnClickImportantButton;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setOnClickClose(@Nullable View.OnClickListener OnClickClose) {
        this.mOnClickClose = OnClickClose;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so a setter running during this pass
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClickImportantButtonJavaLangObjectNullViewOnClickListener = mOnClickImportantButton;
        android.view.View.OnClickListener onClickCloseJavaLangObjectNullViewOnClickListener = mOnClickClose;


        // 0x5 is the listener's own bit 0x1 plus invalidate-all 0x4. Example: after only
        // setOnClickClose, dirtyFlags is 0x2, so 0x2 & 0x5 is zero and this block is skipped,
        // while 0x2 & 0x6 is nonzero and the next block runs.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(onClickImportantButtonJavaLangObjectNullViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rootView.setOnClickListener(onClickCloseJavaLangObjectNullViewOnClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced by 0x4; both
            // masks tested in executeBindings include 0x4, so both listeners are reapplied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
