/*
 * Gives typed, non-null access to the eight views of the account-deactivation layout: two text
 * fields with their layouts, two guidelines, a send button and the toolbar. The static inflate
 * methods build an instance from the layout resource, and a concrete subclass supplies the views.
 * The layout declares no binding variables, so callers only read these fields.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.RcSimpleToolbar;

public abstract class ActivityAccountDeactivationBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText emailEditText;

    @NonNull
    public final TextInputLayout emailTextInputLayout;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final TextInputEditText reasonEditText;

    @NonNull
    public final TextInputLayout reasonTextInputLayout;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final RcSimpleToolbar toolbar;

    /**
     * Each view arrives as an argument and is stored once in a final field. Callers must pass
     * views in this parameter order, which differs from the layout's slot order.
     */
    protected ActivityAccountDeactivationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText emailEditText
        , TextInputLayout emailTextInputLayout
        , Guideline guidelineEnd
        , Guideline guidelineStart
        , TextInputEditText reasonEditText
        , TextInputLayout reasonTextInputLayout
        , Button sendButton
        , RcSimpleToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEditText = emailEditText;
        this.emailTextInputLayout = emailTextInputLayout;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.reasonEditText = reasonEditText;
        this.reasonTextInputLayout = reasonTextInputLayout;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAccountDeactivationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component, so most callers never pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountDeactivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToParent is false, so the caller must attach the returned
        // root view itself.
        return ViewDataBinding.<ActivityAccountDeactivationBinding>inflateInternal(inflater, R.layout.activity_account_deactivation, null, false, component);
    }
}
