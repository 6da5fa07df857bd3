/*
 * Abstract binding that exposes two views of its layout, a loading layout and a simple toolbar, as
 * final fields set once by the constructor after a subclass has found them in the view tree.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class MessageManagerBinding extends ViewDataBinding {
    public final LoadingLayout loadingLayout;
    public final RcSimpleToolbar toolbar;

    protected MessageManagerBinding(Object bindingComponent, View view, int localFieldCount, LoadingLayout loadingLayout, RcSimpleToolbar rcSimpleToolbar) {
        super(bindingComponent, view, localFieldCount);
        this.loadingLayout = loadingLayout;
        this.toolbar = rcSimpleToolbar;
    }
}
