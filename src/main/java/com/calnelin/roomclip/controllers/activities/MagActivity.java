/*
 * Shows a magazine web page in a WebView and sends tapped links through the app's own navigation
 * instead of loading them in place. The static open methods pack the URL, an id or keyword, and a
 * page name into a Bundle. onCreate reads that Bundle to load the page and build the tracker. When
 * the page is an article detail, onCreate also fetches the article title to build the share text.
 * The WebViewClient switches between the progress bar, the page and a tap-to-retry error message,
 * which share visibility state across the callbacks and the retry listener.
 */
package com.calnelin.roomclip.controllers.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.item.external.ItemOpenActions;
import com.calnelin.roomclip.app.item.external.ItemReferer;
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.app.system.external.RcBottomNavigationId;
import com.calnelin.roomclip.app.system.external.Share;
import com.calnelin.roomclip.app.system.external.URIHandler;
import com.calnelin.roomclip.app.system.external.UrlType;
import com.calnelin.roomclip.common.design.EdgeToEdgeViewSupportKt;
import com.calnelin.roomclip.common.design.ToolbarExtensionsKt;
import com.calnelin.roomclip.common.network.RxSupport;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.common.tracking.firebase.ActionLog;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.generated.api.MagPostId;
import com.calnelin.roomclip.models.dtos.params.MagArticleInfoHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.MagArticleInfoHttpResultDto;
import com.calnelin.roomclip.models.entities.MagArticleInfoEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.MagArticleInfoHttpAsyncTask;
import com.calnelin.roomclip.utils.Define;
import com.calnelin.roomclip.utils.EventUtils;

import java.net.URI;

import rx.Observable;

import kotlin.Unit;

public class MagActivity extends RcActivity
{
    private TextView errorMessage;
    private ProgressBar progress;
    private WebView webView;
    private PageActionTracker actionTracker;
    /**
     * Starts empty and is replaced only after a successful article info load, so a share tapped
     * before then uses an empty title.
     */
    private String shareTitle = "";

    /**
     * All three callbacks act on the progress, webView and errorMessage fields, so they rely on
     * onCreate having bound those views before loadUrl starts.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url)
        {
            progress.setVisibility(View.GONE);
            // Leaves the WebView hidden when onReceivedError has already shown the error message,
            // so a failed load still ends on the error view.
            if (errorMessage.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl)
        {
            // Only a failure of the URL the WebView is currently on switches to the error view;
            // failures of any other URL are ignored here.
            if (failingUrl.equals(webView.getUrl())) {
                errorMessage.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // A shown login dialog consumes the tap, and the link is not followed.
            if (EventUtils.showLoginRequestDialog(MagActivity.this)) {
                return true;
            }

            URI url1;

            try {
                url1 = URI.create(url);
            } catch (Exception e) {
                // Returning false lets the WebView load a URL that java.net.URI cannot parse.
                return false;
            }

            URIHandler.NextAction action = URIHandler.INSTANCE.handle(url1);
            HomeTabSelectAction tabAction = HomeTabSelectAction.Companion.select(url1);
            OpenAction nextAction = action.openAction();
            // Only a bottom-tab selection of the ITEM tab leaves for the home screen, per
            // shouldOpenHomeTab.
            if (shouldOpenHomeTab(tabAction)) {
                MainActivity.openAsSingleTopPage(tabAction)
                        .execute(MagActivity.this);
                return true;
            }
            if (action instanceof URIHandler.NextAction.Item) {
                URIHandler.NextAction.Item item = (URIHandler.NextAction.Item)action;
                // The magazine post id comes from the extras this activity was opened with, not
                // from the tapped URL. It is -1 when absent, as with openWithKeyword, and then the
                // generic action below runs instead.
                int id = getId(getIntent().getExtras());

                ItemOpenActions.ItemDetailOpenAction itemAction = item.getItemDetailOpenAction();
                if (id != -1 && itemAction != null) {
                    itemAction.execute(
                            MagActivity.this,
                            ItemReferer.Companion.magView(new MagPostId(id))
                    );
                    return true;
                }
            }

            // Every URL that reaches here is handed to the app's own open action; the true return
            // below keeps the WebView from loading it too.
            nextAction.execute(MagActivity.this);
            // UNKNOWN_TYPE means the navigation did not come from a tapped element, for example a
            // script or redirect. In that case this screen closes after opening the target.
            if (view.getHitTestResult().getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                finish();
            }
            return true;
        }
    };


    @Override
    public void onBackPressed()
    {
        // Back first walks the WebView's own history and leaves the activity only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mag_web);

        Bundle bundle = getIntent().getExtras();
        String defaultUrl = getDefaultUrl();
        // Defaults: url is getDefaultUrl(), id is -1, keyword is "", and page name is "Mag". Only
        // openMagDetail sets is_mag_detail to true.
        String url = bundle.getString("url", defaultUrl);
        int id = bundle.getInt("id", -1);
        String keyword = bundle.getString("keyword", "");
        String pageName = bundle.getString("page_name", "Mag");
        boolean isMagArticleDetailPage = bundle.getBoolean("is_mag_detail", false);
        // The tracker logs the id when one was given and the keyword otherwise (see
        // PageActionTracker).
        actionTracker = new PageActionTracker(
                pageName, id, keyword, getPageTypes().mainPage()
        );

        progress = (ProgressBar)findViewById(R.id.progress_bar);
        webView = (WebView)findViewById(R.id.mag_web_web);
        errorMessage = (TextView)findViewById(R.id.load_error_message);
        // Tapping the error retries: reload, hide the error, and show progress again.
        // onPageFinished then reveals the WebView if no new error came in.
        errorMessage.setOnClickListener(view -> {
            webView.reload();
            errorMessage.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        });
        webView.setWebViewClient(webViewClient);
        EdgeToEdgeViewSupportKt.safeDrawingLayoutMargin(webView, true, false, true, true, true);

        WebSettings webSettings = webView.getSettings();
        // Set before loadUrl so the first page load already has DOM storage.
        webSettings.setDomStorageEnabled(true);
        webView.loadUrl(url);

        Toolbar toolbar = findViewById(R.id.tool_bar);

        ToolbarExtensionsKt.showShareButton(toolbar, () -> {
            // The share tap is logged with no value.
            actionTracker.shareButton.sendLog((String) null);

            // Shares the URL the activity was opened with, captured in url, even after the user
            // has moved to other pages inside the WebView.
            Share.INSTANCE.openChooser(shareTitle, URI.create(url))
                    .execute(this);

            // The showShareButton callback must return Kotlin's Unit.
            return Unit.INSTANCE;
        });

        // Only the detail page fetches article info, whose single effect is setting shareTitle;
        // other pages share with an empty title.
        if (isMagArticleDetailPage) {
            getArchivePageData(id)
                    .subscribe(RxSupport.backgroundSubscriber());
        }
    }

    /**
     * Returns -1 for a null Bundle as well as for a missing key, so callers check a single
     * sentinel.
     */
    private int getId(Bundle bundle) {
        if (bundle != null) {
            return bundle.getInt("id", -1);
        }
        return -1;
    }

    private boolean shouldOpenHomeTab(HomeTabSelectAction action) {
        if (action instanceof HomeTabSelectAction.SelectBottomTabAction) {
            return ((HomeTabSelectAction.SelectBottomTabAction)action).getId() ==
                    RcBottomNavigationId.ITEM;
        } else {
            return false;
        }
    }

    private String getDefaultUrl()
    {
        // Appends "/mag/" to Define.MAIN_DOMAIN.
        return String.format("%s/mag/", Define.MAIN_DOMAIN);
    }

    private Observable<MagArticleInfoHttpResultDto> getArchivePageData(int archiveId)
    {
        BaseHttpAsyncTask<MagArticleInfoHttpRequestDto, MagArticleInfoHttpResultDto> task =
                new MagArticleInfoHttpAsyncTask(this);
        // Turns off the task's log-out-on-unauthorized setting for this request.
        task.setLogOutIfNotAutherized(false);

        MagArticleInfoHttpRequestDto dto = new MagArticleInfoHttpRequestDto();
        dto.setArchiveId(archiveId);

        return task.asObservable(dto)
                .doOnNext(resultDto -> {
                    // On a failed result or a missing entity, shareTitle keeps its previous value.
                    if (resultDto != null && resultDto.isSucceeded()) {
                        MagArticleInfoEntity entity = resultDto.getMagArticleInfoEntity();
                        if (entity != null) {
                            // Formats the SHARE_MAG string resource with the post title.
                            shareTitle = getString(R.string.SHARE_MAG, entity.getPostTitle());
                        }
                    }
                });
    }


    /**
     * The URI forms only convert to a String and delegate.
     */
    public static OpenAction openWithKeyword(URI uri, String keyword, String pageName)
    {
        return openWithKeyword(uri.toString(), keyword, pageName);
    }

    public static OpenAction openWithId(URI uri, int id, String pageName)
    {
        return openWithId(uri.toString(), id, pageName);
    }

    /**
     * The forms UrlHandler calls: the URL as it came, and the screen name of its UrlType.
     */
    public static OpenAction openWithKeyword(String url, UrlType type, String keyword)
    {
        return openWithKeyword(url, keyword, type.screenName);
    }

    /**
     * Uses the UrlType's screenName as the tracked page name.
     */
    public static OpenAction openWithId(String url, UrlType type, int id)
    {
        return openWithId(url, id, type.screenName);
    }

    /**
     * No id is stored, so onCreate reads -1 and tracks the keyword; is_mag_detail stays false.
     */
    private static OpenAction openWithKeyword(String url, String keyword, String pageName)
    {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("keyword", keyword);
        bundle.putString("page_name", pageName);

        return OpenAction.Companion.of(MagActivity.class, bundle);
    }

    /**
     * No keyword is stored, so the tracker uses the id unless it is -1.
     */
    private static OpenAction openWithId(String url, int id, String pageName)
    {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("id", id);
        bundle.putString("page_name", pageName);

        return OpenAction.Companion.of(MagActivity.class, bundle);
    }

    public static OpenAction openMagDetail(URI uri, MagPostId id)
    {
        // The Bundle holds ids as int, so the MagPostId is converted first.
        int int_id = id.convertToIntegerValue();

        Bundle bundle = new Bundle();
        bundle.putString("url", uri.toString());
        bundle.putInt("id", int_id);
        bundle.putString("page_name", "MagDetail");
        bundle.putBoolean("is_mag_detail", true);

        return OpenAction.Companion.of(MagActivity.class, bundle);
    }

    /**
     * Tracks actions on this page, with the share button registered under the view name
     * "share_button".
     */
    private static class PageActionTracker extends AbstractActionTracker {
        final ViewTracker shareButton = view("share_button");

        PageActionTracker(String pageName, int id, String keyword, Delegate mainPage) {
            // For example, id 42 is logged as Number(42), while id -1 with keyword "sofa" is
            // logged as Text("sofa").
            super(pageName, id != -1 ? new ActionLog.Value.Number(id) : new ActionLog.Value.Text(keyword), mainPage);
        }
    }

}
