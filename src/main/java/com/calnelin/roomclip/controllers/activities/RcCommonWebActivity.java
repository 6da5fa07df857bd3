/*
 * An in-app browser for the URL passed in the "url" extra, with a toolbar for back, forward,
 * reload, close and opening the page in an external browser. A WebViewClient shows progress while
 * pages load and records the current URL. It hands mailto links to a mail app, and for provisional
 * users it adds is_provisional=1 to help-page links. Back and forward buttons are enabled or
 * dimmed through setButtonClickable after each navigation.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.common.tracking.firebase.ScreenName;
import com.calnelin.roomclip.infrastructure.util.URLEnc;
import com.calnelin.roomclip.utils.Define;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.UserDefault;

public class RcCommonWebActivity extends BaseActionBarActivity {
    public static final ScreenName SCREEN_NAME = new ScreenName("RcCommonWebActivity");

    protected final static String TAG = RcCommonWebActivity.class.getName();

    private WebView webView;
    private ImageView backButton;
    private ImageView forwardButton;
    private View progress;
    private String currentUrl;

    /**
     * The "url" key must match the extra that onCreate reads.
     */
    public static OpenAction open(String url) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        return OpenAction.Companion.of(RcCommonWebActivity.class, arguments);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_common_web);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(null);
        toolbar.setLogo(null);
        // Removes the start inset but keeps the end inset, so the first toolbar child sits at the
        // edge.
        toolbar.setContentInsetsRelative(0, toolbar.getContentInsetEnd());

        progress = findViewById(R.id.common_web_progress);

        // Toolbar children are wired by position (0 back, 1 forward, 2 reload, 3 close, 4 open
        // externally), so reordering them in the layout changes which action each one runs.
        backButton = (ImageView) toolbar.getChildAt(0);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!webView.canGoBack()) {
                    return;
                }
                webView.goBack();
                // After going back, forward is always possible; back stays enabled only while more
                // history remains.
                setButtonClickable(forwardButton, true);
                setButtonClickable(backButton, webView.canGoBack());
            }
        });
        // Both arrows start disabled because there is no history before the first page loads.
        setButtonClickable(backButton, false);

        forwardButton = (ImageView) toolbar.getChildAt(1);
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!webView.canGoForward()) {
                    return;
                }
                webView.goForward();
                // Mirrors the back handler: back becomes possible, and forward depends on the
                // remaining history.
                setButtonClickable(forwardButton, webView.canGoForward());
                setButtonClickable(backButton, true);
            }
        });
        setButtonClickable(forwardButton, false);

        toolbar.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
        toolbar.getChildAt(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getChildAt(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ブラウザで表示
                EventUtils.openWebBrowserWithAlert(currentUrl, RcCommonWebActivity.this);
            }
        });

        webView = (WebView) findViewById(R.id.common_web_view);

        final WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
                currentUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Mail links go to a SENDTO intent; returning true keeps the WebView from trying
                // to load them.
                if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // For provisional users the URL is decoded and its query removed, and the
                // remaining base is matched against the help path on the main domain.
                if (UserDefault.isProvisionalUser(RcCommonWebActivity.this)) {
                    // URLデコード
                    url = URLEnc.decode(url);

                    // ベースとなるURLを取得（引数除く
                    String base = url.replaceFirst("\\?.*", "");

                    // ヘルプページの場合
                    String regHelp = String.format("%s%s", Define.MAIN_DOMAIN_REG, "/help/?.*");
                    if (base.matches(regHelp)) {
                        // For example, a help URL ending "/help/faq" becomes
                        // "/help/faq?is_provisional=1", while "/help/faq?a=b" becomes
                        // "/help/faq?a=b&is_provisional=1".
                        url = url.contains("?") ? url + "&is_provisional=1" : url + "?is_provisional=1";
                        // The rewritten URL is loaded here and true is returned, so the WebView
                        // drops the original request.
                        webView.loadUrl(url);

                        // A new navigation leaves nothing ahead and something behind, so forward
                        // is disabled and back enabled.
                        setButtonClickable(forwardButton, false);
                        setButtonClickable(backButton, true);
                        return true;
                    }
                }

                setButtonClickable(forwardButton, false);
                setButtonClickable(backButton, true);
                // Returning false lets the WebView load the URL itself.
                return false;
            }
        };
        webView.setWebViewClient(webViewClient);

        currentUrl = getIntent().getStringExtra("url");
        webView.loadUrl(currentUrl);
    }

    private void setButtonClickable(ImageView button, boolean clickable) {
        // Disabled buttons are drawn at 40% opacity and ignore taps.
        float alpha = clickable ? 1.0f : 0.4f;
        button.setClickable(clickable);
        button.setAlpha(alpha);
    }

    @Override
    public void onBackPressed() {
        // The system back key steps through page history first and leaves the screen only when
        // there is none.
        if (webView.canGoBack()) {
            webView.goBack();
            setButtonClickable(forwardButton, true);
            setButtonClickable(backButton, webView.canGoBack());
            return;
        }
        super.onBackPressed();
    }
}
