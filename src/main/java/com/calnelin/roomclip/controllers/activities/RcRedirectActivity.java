/*
 * Loads a URL, or the main domain when none is given, in a WebView and treats each navigation as a
 * possible redirect into the app. UrlHandler checks every link the page tries to open; if it
 * yields an OpenAction, that screen opens and this one closes without an animation. Other links
 * load normally, and the progress bar gives way to the page when loading finishes.
 */
package com.calnelin.roomclip.controllers.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.UrlHandler;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.common.tracking.firebase.ScreenName;
import com.calnelin.roomclip.utils.Define;

public class RcRedirectActivity extends BaseFragmentActivity {
    private static final ScreenName SCREEN_NAME = new ScreenName("RedirectView");
    private ProgressBar progress;

    public static OpenAction open(String url) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        return OpenAction.Companion.of(RcRedirectActivity.class, arguments);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs only for pages that were not intercepted, swapping the progress bar for the
            // loaded page.
            progress.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The screen name is passed as the source of the navigation when UrlHandler resolves
            // the link.
            OpenAction openAction = UrlHandler.handle(RcRedirectActivity.this, url, SCREEN_NAME.name).openAction;
            if (openAction != null) {
                openAction.execute(RcRedirectActivity.this);
                finish();
                // Zero animations keep the closing redirect screen from being seen.
                overridePendingTransition(0, 0);
                return true;
            }
            return false;
        }
    };

    private String getDefaultUrl() {
        return Define.MAIN_DOMAIN;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_redirect);

        // getDefaultUrl is used when the intent's extras have no "url" entry.
        String url = getIntent().getExtras().getString("url", getDefaultUrl());

        progress = (ProgressBar) findViewById(R.id.progress);
        WebView web = (WebView) findViewById(R.id.web);

        web.setWebViewClient(webViewClient);
        // DOM storage is turned on for the pages loaded in this view.
        web.getSettings().setDomStorageEnabled(true);
        web.loadUrl(url);
    }
}
