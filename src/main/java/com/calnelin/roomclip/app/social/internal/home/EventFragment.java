/*
 * Shows the contest page of the main domain in a WebView inside a swipe-to-refresh layout. An
 * EventRootViewClient receives the progress bar and, on each pull to refresh, the completion
 * callback, so it can report loading state back to the views. Pulling down reloads the page.
 */
package com.calnelin.roomclip.app.social.internal.home;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.internal.home.event.EventRootViewClient;
import com.calnelin.roomclip.controllers.activities.BaseFragment;
import com.calnelin.roomclip.utils.Define;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public class EventFragment extends BaseFragment {

    /**
     * Takes no arguments; the fragment needs no bundle state.
     */
    public static EventFragment create() {
        return new EventFragment();
    }

    @Override
    protected void trackPageView() {
        // ページビューを計測しないよう空で上書きする。
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and not attached, since the fragment framework attaches the
        // returned view.
        View eventFragmentView = inflater.inflate(R.layout.event_fragment, null, false);
        final FragmentActivity activity = getActivity();
        final WebView webView = (WebView) eventFragmentView.findViewById(R.id.event_fragment_web_view);
        // The white background covers the WebView while the page has not yet painted.
        webView.setBackgroundColor(ContextCompat.getColor(activity, R.color.common_white));

        ProgressBar progressBar = (ProgressBar) eventFragmentView.findViewById(R.id.event_fragment_progress_bar);
        final EventRootViewClient eventRootViewClient = new EventRootViewClient(activity, progressBar);
        webView.setWebViewClient(eventRootViewClient);
        // The URL is Define.MAIN_DOMAIN followed by "/contest/".
        webView.loadUrl(String.format("%s/contest/", Define.MAIN_DOMAIN));

        RcSwipeRefreshLayout refreshLayout = (RcSwipeRefreshLayout) eventFragmentView.findViewById(R.id.event_fragment_refresh_layout);
        // Each refresh reloads the current page and hands the layout's completion to the client;
        // returning kotlin.Unit.INSTANCE satisfies the Kotlin function type that setOnRefresh
        // expects.
        refreshLayout.setOnRefresh(completion -> {
            webView.reload();
            eventRootViewClient.setRefreshLayoutCompletion(completion);
            return kotlin.Unit.INSTANCE;
        });
        return eventFragmentView;
    }
}
