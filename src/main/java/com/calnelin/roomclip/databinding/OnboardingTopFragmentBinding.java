/*
 * Declares what the top onboarding screen binds: one click listener variable plus an edge-to-edge
 * container and a toolbar, held as public final views that the constructor stores once.
 * getOnClickNext returns the protected field. setOnClickNext is abstract, so storing the listener
 * and scheduling a rebind fall to a subclass.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingTopFragmentBinding extends ViewDataBinding {

    // variables
    protected View.OnClickListener mOnClickNext;

    // views
    public final android.widget.LinearLayout edgeToEdgeSupportTop;
    public final com.calnelin.roomclip.views.RcSimpleToolbar rcToolbar;

    protected OnboardingTopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout edgeToEdgeSupportTop
        , com.calnelin.roomclip.views.RcSimpleToolbar rcToolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edgeToEdgeSupportTop = edgeToEdgeSupportTop;
        this.rcToolbar = rcToolbar;
    }
    public abstract void setOnClickNext(@Nullable View.OnClickListener OnClickNext);

    @Nullable
    public View.OnClickListener getOnClickNext() {
        return mOnClickNext;
    }
}
