/*
 * Declares the binding for a screen with a terms-of-service text view and two click-listener
 * variables, one for sign-up and one for login. Subclasses implement the setters, which store the
 * listener and schedule a rebind. The getters here only return the stored fields.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTopBinding extends ViewDataBinding {

    @NonNull
    public final TextView termsOfServiceMessage;

    /**
     * Written by the subclass setters and read when the views are bound.
     */
    protected View.OnClickListener mOnClickLogin;
    protected View.OnClickListener mOnClickSignUp;

    protected FragmentTopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView termsOfServiceMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsOfServiceMessage = termsOfServiceMessage;
    }

    public abstract void setOnClickSignUp(@Nullable View.OnClickListener onClickSignUp);

    @Nullable
    public View.OnClickListener getOnClickSignUp() {
        return mOnClickSignUp;
    }
    public abstract void setOnClickLogin(@Nullable View.OnClickListener onClickLogin);

    @Nullable
    public View.OnClickListener getOnClickLogin() {
        return mOnClickLogin;
    }

}
