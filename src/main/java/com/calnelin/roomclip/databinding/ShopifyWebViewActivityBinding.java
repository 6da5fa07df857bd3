/*
 * Base type for the web view screen layout. It exposes the toolbar, the loading layout, the swipe
 * refresh layout and the web view as public views, and declares no bindable variables.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShopifyWebViewActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout;
    @NonNull
    public final com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout refreshLayout;
    @NonNull
    public final com.calnelin.roomclip.views.RcSimpleToolbar toolBar;
    @NonNull
    public final com.calnelin.roomclip.common.webview.RcWebView webView;
    protected ShopifyWebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout
        , com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout refreshLayout
        , com.calnelin.roomclip.views.RcSimpleToolbar toolBar
        , com.calnelin.roomclip.common.webview.RcWebView webView
    ) {
        // Each view is stored once here, so callers reach the views through these fields rather
        // than looking them up by id.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.refreshLayout = refreshLayout;
        this.toolBar = toolBar;
        this.webView = webView;
    }
}
