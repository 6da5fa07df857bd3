/*
 * An abstract WebViewClient base for contest pages. It hides the progress bar when a page finishes
 * and drives a pull-to-refresh completion callback, firing the callback on page finish, on
 * replacement or after a two-second timeout, whichever comes first. Subclasses supply only the url
 * routing.
 */
package com.calnelin.roomclip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class ContestViewClient extends WebViewClient{
    protected Context context;
    protected ProgressBar progressBar;
    /**
     * The pending refresh completion. clearRefreshIndicator calls it and then nulls it, so each
     * one fires at most once.
     */
    @Nullable private RcSwipeRefreshLayout.Completion refreshProgress;

    public ContestViewClient(Context context, ProgressBar progressBar){
        super();
        this.context = context;
        this.progressBar = progressBar;
    }

    @Override
    abstract public boolean shouldOverrideUrlLoading(WebView view, String url);

    @Override
    public void onPageFinished(final WebView view, String url) {
        // Runs on every page finish, so the bar shown by setRefreshLayoutCompletion is hidden
        // again here.
        progressBar.setVisibility(View.INVISIBLE);
        clearRefreshIndicator();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void setRefreshLayoutCompletion(RcSwipeRefreshLayout.Completion refreshLayoutCompletion){
        // Any earlier pending completion is fired before being replaced, so it is never lost
        // without a call.
        clearRefreshIndicator();
        refreshProgress = refreshLayoutCompletion;
        progressBar.setVisibility(View.VISIBLE);
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the UI thread. After 2000 ms the completion fires
        // even if the page has not finished. If it already fired, the null check makes this a
        // no-op.
        new Handler().postDelayed(new Runnable () {
            public void run () {
                clearRefreshIndicator();
            }
        }, 2000);
    }

    private void clearRefreshIndicator(){
        if(refreshProgress != null){
            refreshProgress.call();
            refreshProgress = null;
        }
    }
}
