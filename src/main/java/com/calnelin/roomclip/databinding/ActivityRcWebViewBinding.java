/*
 * Declares the three bound views of the web view screen, a loading layout, the web view and a
 * toolbar, which a subclass finds and passes in. There is no binding variable.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.webview.RcWebView;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class ActivityRcWebViewBinding extends ViewDataBinding {
    
    public final LoadingLayout loadingLayout;
    
    public final RcWebView rcWebView;
    
    public final RcSimpleToolbar toolBar;
    
    /**
     * Only stores the views; the subclass binds nothing to them afterwards.
     */
    protected ActivityRcWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingLayout loadingLayout
        , RcWebView rcWebView
        , RcSimpleToolbar toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.rcWebView = rcWebView;
        this.toolBar = toolBar;
    }

}
