/*
 * Declares the binding for the sign-up introduction dialog, which exposes no views but holds two
 * bindable click listeners, one for sign up and one for cancel. The setters are abstract, and the
 * getters read the protected fields that the implementation writes. The inflate methods build the
 * dialog view from its layout resource.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SignUpIntroductionDialogFragmentBinding extends ViewDataBinding {
    /**
     * Stays null until setOnClickSignUp is called. The implementation attaches it to the dialog's
     * Button.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickSignUp;
    /**
     * Stays null until setOnClickCancel is called. The implementation attaches it to the dialog's
     * ImageButton.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickCancel;
    protected SignUpIntroductionDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setOnClickCancel(android.view.View.OnClickListener OnClickCancel);

    @Nullable
    public android.view.View.OnClickListener getOnClickCancel() {
        return mOnClickCancel;
    }
    public abstract void setOnClickSignUp(android.view.View.OnClickListener OnClickSignUp);

    @Nullable
    public android.view.View.OnClickListener getOnClickSignUp() {
        return mOnClickSignUp;
    }
    @NonNull
    public static SignUpIntroductionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so callers need only the inflater, the parent and
        // the attach flag.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SignUpIntroductionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The attachToRoot flag is passed through unchanged, so with a non-null root and true the
        // view is added to that parent.
        return (SignUpIntroductionDialogFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.calnelin.roomclip.R.layout.sign_up_introduction_dialog_fragment, root, attachToRoot, bindingComponent);
    }
}
