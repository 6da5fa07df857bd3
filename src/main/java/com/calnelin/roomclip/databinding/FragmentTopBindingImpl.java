/*
 * Binds the top screen's two buttons to the sign-up and login listeners. Each setter stores its
 * listener, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under a lock, then pushes only the changed listeners onto the buttons. Construction maps
 * the inflated layout into a bindings array, keeps the root and both buttons, then marks
 * everything dirty so the first pass sets both listeners.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.calnelin.roomclip.R;

public class FragmentTopBindingImpl extends FragmentTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The terms text view is found by its id and lands in slot 3, while slots 0 to 2 hold the
        // root and the two buttons.
        sViewsWithIds.put(R.id.terms_of_service_message, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;

    /**
     * Bit 0x1 marks sign-up, 0x2 marks login and 0x4 marks a full rebind; the starting value of -1
     * sets every bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // These ids match the ones the setters send to notifyPropertyChanged. Any other id returns
        // false, and a value that is not a View.OnClickListener fails the cast.
        if (160 == variableId) {
            setOnClickSignUp((View.OnClickListener) variable);
        }
        else if (136 == variableId) {
            setOnClickLogin((View.OnClickListener) variable);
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

    public void setOnClickSignUp(@Nullable View.OnClickListener OnClickSignUp) {
        this.mOnClickSignUp = OnClickSignUp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setOnClickLogin(@Nullable View.OnClickListener OnClickLogin) {
        this.mOnClickLogin = OnClickLogin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a setter called during this pass sets a
            // fresh bit and is bound on the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onClickSignUp
        android.view.View.OnClickListener OnClickSignUp = mOnClickSignUp;
        // onClickLogin
        android.view.View.OnClickListener OnClickLogin = mOnClickLogin;
        // 0x5 is the sign-up bit plus the full-rebind bit. After only setOnClickLogin the flags
        // are 0x2, so this block is skipped and button 1 keeps its current listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(OnClickSignUp);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(OnClickLogin);
        }
    }
}
