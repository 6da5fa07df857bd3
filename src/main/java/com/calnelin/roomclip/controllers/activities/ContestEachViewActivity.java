/*
 * Shows one event's web page, but only after fetching the event's tag from the server. The event
 * id and page URL arrive in the launch bundle built by open. onCreate sends a tag request limited
 * to one result; on success it installs a ContestEachViewClient carrying the progress bar, event
 * id and first tag, then loads the URL. An unsuccessful result, an empty tag list or a connection
 * error shows a single error dialog, and the page is not loaded.
 */
package com.calnelin.roomclip.controllers.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog;
import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.common.tracking.firebase.ScreenName;
import com.calnelin.roomclip.generated.EventId;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.ContestTagHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ContestTagHttpResultDto;
import com.calnelin.roomclip.models.entities.TagEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ContestTagHttpAsyncTask;
import com.calnelin.roomclip.utils.ContestEachViewClient;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class ContestEachViewActivity extends BaseActivity {

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private static final ScreenName SCREEN_NAME = new ScreenName("EventDetailView");

    private EventId eventId;
    private TagEntity tname;

    private static final int CONTESTS_API_LIMIT_NUM = 1;

    /**
     * The "cid" and "url" keys must match the keys read back in onCreate, getEventId and
     * getGaTrackName.
     */
    public static OpenAction open(String eventId, String url) {
        final Bundle args = new Bundle();
        args.putString("cid", eventId);
        args.putString("url", url);
        return OpenAction.Companion.of(ContestEachViewActivity.class, args);
    }

    /**
     * Returns an empty string both when extras is null and when "cid" is absent.
     */
    public static String getEventId(Bundle extras) {
        return extras == null ? "" : extras.getString("cid", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contest_each_view);

        RcRootFrameLayout rcRootFrameLayout = (RcRootFrameLayout) findViewById(R.id.consest_each_rc_root_frame);
        String eventWord = ((RcApplication)getApplicationContext()).getEventWord(NSLocale.lang());
        rcRootFrameLayout.setTitle(eventWord);

        mWebView = (WebView) findViewById(R.id.web);
        // A color of 0 is fully transparent ARGB, so the activity's background shows through
        // before and behind the page.
        mWebView.setBackgroundColor(0);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        eventId = new EventId(getIntent().getStringExtra("cid"));

        ContestTagHttpAsyncTask contestTagHttpAsyncTask = new ContestTagHttpAsyncTask(this);
        ContestTagHttpRequestDto requestDto = new ContestTagHttpRequestDto();
        requestDto.setContestId(eventId.convertToIntegerValue());
        // With a limit of 1, at most one tag is expected, and only the first list entry is used
        // below.
        requestDto.setLimit(CONTESTS_API_LIMIT_NUM);
        contestTagHttpAsyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ContestTagHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<ContestTagHttpResultDto> result) {
                ContestTagHttpResultDto resultDto = result.getResultDto();
                // The client is installed before loadUrl, so page-loading events go to it from the
                // very first request. tname is set only on this success path.
                if (resultDto.isSucceeded() && resultDto.getTagList().size() >= 1) {
                    TagEntity tagEntity = resultDto.getTagList().get(0);
                    tname = tagEntity;
                    mWebView.setWebViewClient(new ContestEachViewClient(ContestEachViewActivity.this, mProgressBar, String.valueOf(eventId.value), tname));
                    mWebView.loadUrl(getIntent().getStringExtra("url"));
                } else {
                    displayAlertDialog();
                }
            }
        });
        contestTagHttpAsyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> errors) {
                displayAlertDialog();
            }
        });
        contestTagHttpAsyncTask.executeAA(requestDto);

        GAUtils.recordScreenTransition(ContestEachViewActivity.this, GAUtils.PhotoReactionsPrefKey.ACTION, "Events");
    }

    private void displayAlertDialog(){
        SingleOptionAlertDialog alertDialog = new SingleOptionAlertDialog(ContestEachViewActivity.this,
                getString(R.string.consest_error_connection_title), getString(R.string.connection_error_message));
        alertDialog.showAlertDialog();
    }

    @Override
    protected String getGaTrackName() {
            // Combines a fixed label with the raw cid; for example, a cid of "12" gives
            // "ContestDetailView/12".
            return String.format("%s/%s", "ContestDetailView", getIntent().getStringExtra("cid"));
    }
}
