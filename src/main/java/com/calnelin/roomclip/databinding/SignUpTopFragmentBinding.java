/*
 * Declares the views and stored variables of a sign-up screen binding: seven final view references
 * assigned once in the constructor, plus protected fields for four click listeners and a title.
 * Each getter only returns its field, which is null until set. The matching setters are abstract,
 * so a subclass must both store each value in its field and apply it to the views.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("WeakerAccess")
public abstract class SignUpTopFragmentBinding extends ViewDataBinding {
    /**
     * Protected so the subclass setters can assign them and its binding pass can read them; all
     * start as null.
     */
    protected View.OnClickListener mOnClickEmail;
    protected View.OnClickListener mOnClickFacebook;
    protected View.OnClickListener mOnClickSkipSignUp;
    protected View.OnClickListener mOnClickTwitter;
    protected String mTitle;
    /**
     * Public view references are final and set only in the constructor, so they stay fixed for the
     * binding's lifetime.
     */
    public final com.google.android.material.textfield.TextInputEditText emailEditText;
    public final com.google.android.material.textfield.TextInputLayout emailInputLayout;
    public final android.widget.TextView loginText;
    public final com.google.android.material.textfield.TextInputEditText passwordEditText;
    public final com.google.android.material.textfield.TextInputLayout passwordInputLayout;
    public final com.calnelin.roomclip.views.RcSimpleToolbar rcToolbar;
    public final android.widget.Button signUpSkipButton;

    /**
     * The views must arrive in this fixed order, because several share a type: both edit texts are
     * TextInputEditText and both layouts are TextInputLayout, so swapped arguments would still
     * compile but land in the wrong fields.
     */
    protected SignUpTopFragmentBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        com.google.android.material.textfield.TextInputEditText emailEditText,
        com.google.android.material.textfield.TextInputLayout emailInputLayout,
        android.widget.TextView loginText,
        com.google.android.material.textfield.TextInputEditText passwordEditText,
        com.google.android.material.textfield.TextInputLayout passwordInputLayout,
        com.calnelin.roomclip.views.RcSimpleToolbar rcToolbar,
        android.widget.Button signUpSkipButton
    ) {
        // localFieldCount goes to the base class, which uses it to size its tracking of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.emailEditText = emailEditText;
        this.emailInputLayout = emailInputLayout;
        this.loginText = loginText;
        this.passwordEditText = passwordEditText;
        this.passwordInputLayout = passwordInputLayout;
        this.rcToolbar = rcToolbar;
        this.signUpSkipButton = signUpSkipButton;
    }


    /**
     * A subclass must store the listener in mOnClickEmail, because getOnClickEmail returns that
     * field and nothing else.
     */
    public abstract void setOnClickEmail(View.OnClickListener OnClickEmail);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickEmail() {
        return mOnClickEmail;
    }

    public abstract void setTitle(String Title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setOnClickFacebook(View.OnClickListener OnClickFacebook);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickFacebook() {
        return mOnClickFacebook;
    }

    public abstract void setOnClickTwitter(View.OnClickListener OnClickTwitter);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickTwitter() {
        return mOnClickTwitter;
    }

    public abstract void setOnClickSkipSignUp(View.OnClickListener OnClickSkipSignUp);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickSkipSignUp() {
        return mOnClickSkipSignUp;
    }
}
