/*
 * Declares what the onboarding confirmation screen binds: two strings, a click listener and three
 * public views that the constructor stores once. Getters return the protected fields directly. The
 * setters are abstract, so a subclass must both store the value and schedule a rebind before any
 * view changes.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingConfirmationFragmentBinding extends ViewDataBinding {

    // variables
    protected String mLayout;
    protected String mStyle;
    protected View.OnClickListener mOnClickMoveToSearch;

    // views
    public final TextView layoutView;
    public final com.calnelin.roomclip.views.RcSimpleToolbar rcToolbar;
    public final TextView styleView;

    protected OnboardingConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView layoutView
        , com.calnelin.roomclip.views.RcSimpleToolbar rcToolbar
        , TextView styleView
        ) {
        // The local field count is passed through unchanged; the views are assigned afterward so
        // they can stay public and final.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutView = layoutView;
        this.rcToolbar = rcToolbar;
        this.styleView = styleView;
    }
    public abstract void setLayout(@Nullable String Layout);

    @Nullable
    public String getLayout() {
        return mLayout;
    }
    public abstract void setStyle(@Nullable String Style);

    @Nullable
    public String getStyle() {
        return mStyle;
    }
    public abstract void setOnClickMoveToSearch(@Nullable View.OnClickListener OnClickMoveToSearch);

    @Nullable
    public View.OnClickListener getOnClickMoveToSearch() {
        return mOnClickMoveToSearch;
    }
}
