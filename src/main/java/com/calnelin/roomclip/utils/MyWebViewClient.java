/*
 * Keeps link navigation inside the WebView, hands mailto: links to the system as an ACTION_SENDTO
 * intent through the given activity, and shows the progress bar from page start until page finish.
 */
package com.calnelin.roomclip.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

@Deprecated
public final class MyWebViewClient extends WebViewClient {

    private Activity activity;
    private WebView webView;
    private ProgressBar progressBar;

    public MyWebViewClient(Activity activity, WebView webView, ProgressBar progressBar) {
        this.activity = activity;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    /**
     * Both branches return true, so the WebView never handles the URL on its own. Ordinary links
     * are explicitly loaded into the same view, and mail links leave it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // mailto:のリンクがWebViewで開かれようとするので対応.
        if (url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        } else {
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's layout space, so the page does not shift when
     * loading ends.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }
}
