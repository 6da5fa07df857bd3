/*
 * Exposes the views of a login screen as public fields: two edit texts, a login button, a
 * password-help text, a toolbar, and two clickable layouts. The binding declares no variables, so
 * callers work with these views directly, for example to read the edit texts or attach click
 * handlers.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText emailEdittext;
    @NonNull
    public final android.widget.RelativeLayout facebookButton;
    @NonNull
    public final android.widget.Button loginButton;
    @NonNull
    public final android.widget.EditText passwordEdittext;
    @NonNull
    public final android.widget.TextView passwordForgot;
    @NonNull
    public final com.calnelin.roomclip.views.RcSimpleToolbar rcToolbar;
    @NonNull
    public final android.widget.RelativeLayout twitterButton;
    /**
     * The parameters come in alphabetical order of the field names, not in the order of the views
     * on screen. The subclass maps its slots to match that order.
     */
    protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText emailEdittext
        , android.widget.RelativeLayout facebookButton
        , android.widget.Button loginButton
        , android.widget.EditText passwordEdittext
        , android.widget.TextView passwordForgot
        , com.calnelin.roomclip.views.RcSimpleToolbar rcToolbar
        , android.widget.RelativeLayout twitterButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEdittext = emailEdittext;
        this.facebookButton = facebookButton;
        this.loginButton = loginButton;
        this.passwordEdittext = passwordEdittext;
        this.passwordForgot = passwordForgot;
        this.rcToolbar = rcToolbar;
        this.twitterButton = twitterButton;
    }
}
