/*
 * Binds the sign-up layout's views to the listener and title variables using a bit mask of pending
 * changes. Each setter stores its value, ORs its bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears the mask and updates only the views
 * whose bits are set. invalidateAll sets the catch-all bit 0x20, which every branch also tests, so
 * the constructor's call makes the first pass apply all values. The skip handler drives three view
 * properties at once: the skip button's listener and visibility, and the login text's visibility.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("WeakerAccess")
public class SignUpTopFragmentBindingImpl extends SignUpTopFragmentBinding {

    /**
     * null means this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that carry no binding tag their slots in the bindings array, after the tagged
     * views in slots 0 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnelin.roomclip.R.id.email_input_layout, 6);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.email_edit_text, 7);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.password_input_layout, 8);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.password_edit_text, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 2 receives onClickEmail and slot 3 receives onClickFacebook in executeBindings; these
     * buttons are held privately because no public field exposes them.
     */
    private final android.widget.Button mboundView2;
    private final android.widget.Button mboundView3;

    public SignUpTopFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: slots 0 to 5 hold the tagged views and slots 6 to
        // 9 hold the ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SignUpTopFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of the view in its slot; for example, slot 7 holds
        // email_edit_text and is passed as the first view. Passing 0 as localFieldCount means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.calnelin.roomclip.views.RcSimpleToolbar) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        // After mapping, each tagged view has its tag cleared, and setRootTag then records this
        // binding on the root view.
        this.loginText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.rcToolbar.setTag(null);
        this.signUpSkipButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies every variable, including those still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough: every branch mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter that sets a dirty bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A known id goes to its setter through an unchecked cast, so a value of the wrong type
        // throws ClassCastException; an unknown id leaves everything unchanged and returns false.
        if (120 == variableId) {
            setOnClickEmail((View.OnClickListener) variable);
        }
        else if (122 == variableId) {
            setOnClickFacebook((View.OnClickListener) variable);
        }
        else if (com.calnelin.roomclip.BR.onClickTwitter == variableId) {
            setOnClickTwitter((View.OnClickListener) variable);
        }
        else if (161 == variableId) {
            setOnClickSkipSignUp((View.OnClickListener) variable);
        }
        else if (223 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickEmail(@Nullable View.OnClickListener OnClickEmail) {
        this.mOnClickEmail = OnClickEmail;
        synchronized(this) {
            // The bit is set under the lock so executeBindings' snapshot-and-clear on another
            // thread cannot wipe it. notifyPropertyChanged then reports the same id 120 that
            // setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setOnClickFacebook(@Nullable View.OnClickListener OnClickFacebook) {
        this.mOnClickFacebook = OnClickFacebook;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    /**
     * Only stores the listener for getOnClickTwitter; unlike the other setters, it sets no dirty
     * bit and requests no rebind.
     */
    @Override
    public void setOnClickTwitter(@Nullable View.OnClickListener OnClickTwitter) {
        this.mOnClickTwitter = OnClickTwitter;
    }
    @Override
    public void setOnClickSkipSignUp(@Nullable View.OnClickListener OnClickSkipSignUp) {
        this.mOnClickSkipSignUp = OnClickSkipSignUp;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, the empty switch matches nothing and the method reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter that runs after this point sets
        // fresh bits for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every view updated in this pass gets the same
        // value even if a setter runs meanwhile.
        android.view.View.OnClickListener onClickFacebook = mOnClickFacebook;
        android.view.View.OnClickListener onClickEmail = mOnClickEmail;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClickSkipSignUp = mOnClickSkipSignUp;

        boolean onClickSkipSignUpIsNull = false;
        int loginTextVisibility = 0;
        int signUpSkipButtonVisibility = 0;

        // 0x28 is the catch-all 0x20 plus the skip-handler bit 0x8, so the visibilities are
        // recomputed on the first pass or when that handler changes. For example,
        // setOnClickSkipSignUp(null) leaves the mask at 0x8, which makes loginText visible (0) and
        // the skip button GONE.
        if ((dirtyFlags & 0x28L) != 0) {

                    // read onClickSkipSignUp == null
                    onClickSkipSignUpIsNull = (onClickSkipSignUp) == (null);
                if((dirtyFlags & 0x28L) != 0) {
                    if(onClickSkipSignUpIsNull) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // the login text is shown only while there is no skip handler
                loginTextVisibility = ((onClickSkipSignUpIsNull) ? (0) : (android.view.View.GONE));
                // the skip button is shown only while there is a skip handler
                signUpSkipButtonVisibility = ((onClickSkipSignUpIsNull) ? (android.view.View.GONE) : (0));
        }

        if ((dirtyFlags & 0x28L) != 0) {

            this.loginText.setVisibility(loginTextVisibility);
            // The listener is passed through even when null, and View.setOnClickListener(null)
            // removes any earlier listener from the button.
            this.signUpSkipButton.setOnClickListener(onClickSkipSignUp);
            this.signUpSkipButton.setVisibility(signUpSkipButtonVisibility);
        }
        // 0x22 combines the catch-all with the email bit 0x2; likewise 0x21 pairs it with the bit
        // 0x1 and 0x24 with the title bit 0x4. For example, after only setTitle the mask is 0x4,
        // so only rcToolbar is updated.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView2.setOnClickListener(onClickEmail);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView3.setOnClickListener(onClickFacebook);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.rcToolbar.setTitle(title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickFacebook
        flag 1 (0x2L): onClickEmail
        flag 2 (0x4L): title
        flag 3 (0x8L): onClickSkipSignUp
        flag 5 (0x20L): null
        flag 6 (0x40L): onClickSkipSignUp != null
        flag 7 (0x80L): onClickSkipSignUp == null
        flag 8 (0x100L): onClickSkipSignUp != null
        flag 9 (0x200L): onClickSkipSignUp == null
    flag mapping end*/
}
