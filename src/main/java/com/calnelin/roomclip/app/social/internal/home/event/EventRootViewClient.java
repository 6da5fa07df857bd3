/*
 * Intercepts every link tapped in the home event WebView and routes it. Contest links open
 * ContestEachViewActivity with the contest id. These can be direct or wrapped in a tracking
 * redirect. The two support mailto links open a mail-app chooser. Each routed link first starts an
 * end-session request through endSession, and the handler always reports the URL as handled, so
 * the WebView itself never navigates. No routing happens while EventUtils.showLoginRequestDialog
 * returns true.
 */
package com.calnelin.roomclip.app.social.internal.home.event;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.activities.ContestEachViewActivity;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.EndSessionHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.EndSessionHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.EndSessionHttpAsyncTask;
import com.calnelin.roomclip.utils.ContestViewClient;
import com.calnelin.roomclip.utils.Define;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.GASendEvent;

import java.util.List;

public class EventRootViewClient extends ContestViewClient {

    private static final String TAG = "EventRootViewClient";

    public EventRootViewClient(Context context, ProgressBar progressBar) {
        super(context, progressBar);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        // The WebView never loads links itself; matching links are handled here
        if (!EventUtils.showLoginRequestDialog(context)) {
            // Direct form: the contest id follows this prefix, e.g. with a domain D,
            // "D/contest/123" gives id "123".
            String prefixContestLocal = String.format("%s/contest/", Define.MAIN_DOMAIN);
            // Tracking form: the contest URL sits after "d.php?ht=" inside another URL, so it is
            // matched with contains rather than startsWith.
            String prefixContestLocalWithTrackingUrl = String.format("d.php?ht=%s/contest/", Define.MAIN_DOMAIN);

            // The length check requires at least one character after the prefix, so the bare
            // prefix alone opens nothing.
            if (url.startsWith(prefixContestLocal) && url.length() > prefixContestLocal.length()) {
                endSession();

                // GA
                GASendEvent.run(context, "Home", "EventButtonTapped", "") ;

                // Open the contest view
                String cid = url.substring(prefixContestLocal.length());
                Intent iContest = new Intent(context, ContestEachViewActivity.class);
                iContest.putExtra("cid", cid);
                iContest.putExtra("url", url);
                context.startActivity(iContest);
            } else if (url.contains(prefixContestLocalWithTrackingUrl)) {
                endSession();

                // GA
                GASendEvent.run(context, "Home", "EventButtonTapped", "") ;

                // Open the contest view
                String cidAndDomain = url.substring(url.indexOf(prefixContestLocalWithTrackingUrl) + prefixContestLocalWithTrackingUrl.length());

                int domainIndex = cidAndDomain.indexOf("&d=");
                String cid = domainIndex >= 0 ? cidAndDomain.substring(0, domainIndex) : cidAndDomain;
                Intent iContest = new Intent(context, ContestEachViewActivity.class);
                iContest.putExtra("cid", cid);
                // The full tracking URL, not just the contest part, is passed on as "url".
                iContest.putExtra("url", url);
                context.startActivity(iContest);
            } else if (url.equals("mailto:support@mail-two.example") || url.equals("mailto:support@mail-one.example")) {
                endSession();
                // please send an e-Mail to the Support.
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SENDTO);
                i.setData(Uri.parse(url));
                // The subject comes from string resources and the body is empty; the address comes
                // from the mailto URL itself.
                i.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.EMAIL_SUBJECT_INQUIRY));
                i.putExtra(Intent.EXTRA_TEXT, "");
                context.startActivity(Intent.createChooser(i, context.getResources().getString(R.string.PROMPT_CHOOSE_MAIL_APP)));
            }
        }

        // Returning true for every URL, matched or not, keeps the WebView from loading any link on
        // its own.
        return true;
    }

    /**
     * Sends the end-session request asynchronously and returns at once, so navigation never waits
     * for it; with a null context nothing is sent.
     */
    private void endSession() {
        if (context == null) {
            return;
        }
        EndSessionHttpAsyncTask endSessionHttpAsyncTask = new EndSessionHttpAsyncTask(context);
        endSessionHttpAsyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<EndSessionHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<EndSessionHttpResultDto> result) {
                // The finish callback only reads the success flag and does not act on it.
                result.getResultDto().isSucceeded();
            }
        });
        // Connection errors are passed to an empty handler, so a failed request does not affect
        // the navigation that follows.
        endSessionHttpAsyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptions) {
            }
        });

        EndSessionHttpRequestDto endSessionHttpRequestDto = new EndSessionHttpRequestDto();
        endSessionHttpAsyncTask.executeAA(endSessionHttpRequestDto);
    }
}
