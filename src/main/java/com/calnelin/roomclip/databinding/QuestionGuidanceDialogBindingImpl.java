/*
 * Concrete binding for the guidance dialog that drives a checkbox and a button inside a linear
 * root, and feeds checkbox changes back into mDontShowAgain. Setters store a value, set one dirty
 * bit and schedule a rebind. executeBindings takes the bits under the lock and touches only the
 * views they cover. Bit 0x8, set by invalidateAll, also installs the inverse listener, which turns
 * a tick on the checkbox into a setDontShowAgain call and so into an ordinary rebind.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnelin.roomclip.R;

public class QuestionGuidanceDialogBindingImpl extends QuestionGuidanceDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The question image is found by id and stored in slot 3, the slot cast to ImageView
        // below.
        sViewsWithIds.put(R.id.question_image, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CheckBox mboundView1;
    @NonNull
    private final Button mboundView2;

    public QuestionGuidanceDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionGuidanceDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (13 == variableId) {
            setOnClickDontShowAgain((View.OnClickListener) variable);
        }
        else if (93 == variableId) {
            // The cast unboxes a Boolean, so passing null throws NullPointerException and any
            // other type throws ClassCastException.
            setDontShowAgain((boolean) variable);
        }
        else if (107 == variableId) {
            setOnClickButton((View.OnClickListener) variable);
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
    public void setOnClickDontShowAgain(@Nullable View.OnClickListener OnClickDontShowAgain) {
        this.mOnClickDontShowAgain = OnClickDontShowAgain;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setDontShowAgain(boolean DontShowAgain) {
        this.mDontShowAgain = DontShowAgain;
        synchronized(this) {
            // Bit 0x2 covers both a value set from code and one written back by the checkbox
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setOnClickButton(@Nullable View.OnClickListener OnClickButton) {
        this.mOnClickButton = OnClickButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnClickDontShowAgain = mOnClickDontShowAgain;
        boolean DontShowAgain = mDontShowAgain;
        android.view.View.OnClickListener OnClickButton = mOnClickButton;

        // Example: after the user ticks the box, the flags are 0x2. Only this block runs, because
        // 0x2 & 0xa is nonzero while 0x9, 0x8 and 0xc all give 0, and the checkbox is set to the
        // value it already shows.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, DontShowAgain);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // This click listener is separate from the checked-state write-back, so one tap on the
            // box can trigger both.
            this.mboundView1.setOnClickListener(OnClickDontShowAgain);
        }
        // Runs only on a full refresh, so the inverse listener is attached once per invalidation
        // rather than on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            // No checked-change listener is passed; the only listener here is the one that writes
            // the checked state back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.mboundView1androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setOnClickListener(OnClickButton);
        }
    }
    // Writes the checkbox state back to dontShowAgain
    private androidx.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's current state, which setDontShowAgain then stores as the new value.
            boolean checked = mboundView1.isChecked();
            boolean dontShowAgain = mDontShowAgain;
            if (QuestionGuidanceDialogBindingImpl.this != null) {
                QuestionGuidanceDialogBindingImpl.this.setDontShowAgain(checked);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickDontShowAgain
        flag 1 (0x2L): dontShowAgain
        flag 2 (0x4L): onClickButton
        flag 3 (0x8L): null
    flag mapping end*/
}
