/*
 * Checks the LoadingLayout transformers on RxJava 1 sources, under a plain Application.
 * initialLoad wraps a Single and observeInitialLoad wraps an Observable. The tests read the
 * layout's state by finding its ProgressBar and its error TextView among its children, and by the
 * visibility of the content view it holds. The first test fails once and then succeeds on a tap;
 * the second completes a load and then retries.
 */
package com.calnelin.roomclip.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.loading.LoadingLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;

/** The loading layout of the binding screens: spinner, tap-to-reload error, then the content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingLayoutTest {

    private final LoadingLayout layout = new LoadingLayout(RuntimeEnvironment.getApplication());
    /**
     * This child stands for the loaded content; its visibility shows whether the layout is
     * presenting data.
     */
    private final View content = new View(RuntimeEnvironment.getApplication());

    @Test
    public void aFailedLoadShowsTheErrorAndATapLoadsAgain() {
        layout.addView(content);
        List<String> results = new ArrayList<>();
        // A one-element array lets the lambda count subscriptions: the first one errors with
        // offline, and any later one emits data.
        int[] attempts = {0};
        Single.defer(() -> ++attempts[0] == 1 ? Single.<String>error(new Exception("offline")) : Single.just("data"))
                .compose(layout.<String>initialLoad())
                .subscribe(results::add);

        assertEquals(View.VISIBLE, errorView().getVisibility());
        assertEquals(View.GONE, progressView().getVisibility());
        assertEquals(View.GONE, content.getVisibility());

        // Tapping the error view subscribes again, so attempts reaches 2 and the result arrives
        // synchronously, with no looper or scheduler involved.
        errorView().performClick();
        assertEquals(2, attempts[0]);
        assertEquals(List.of("data"), results);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, errorView().getVisibility());
        assertEquals(View.GONE, progressView().getVisibility());
    }

    @Test
    public void retryAfterCompletionSubscribesToTheSourceAgain() {
        PublishSubject<String> source = PublishSubject.create();
        List<String> results = new ArrayList<>();
        // defer with take(1) makes each subscription take only the subject's next value and then
        // complete, so a later value can arrive only through a new subscription.
        Observable.defer(() -> source.take(1)).compose(layout.<String>observeInitialLoad()).subscribe(results::add);
        assertEquals(View.VISIBLE, progressView().getVisibility());

        source.onNext("first");
        assertEquals(View.GONE, progressView().getVisibility());

        // Retrying after completion shows the spinner again and subscribes anew; the second value
        // reaches results only through that new subscription.
        layout.retry();
        assertEquals(View.VISIBLE, progressView().getVisibility());
        source.onNext("second");
        assertEquals(List.of("first", "second"), results);
    }

    private ProgressBar progressView() {
        for (int i = 0; i < layout.getChildCount(); i++) {
            // The spinner is the first ProgressBar among the layout's direct children.
            if (layout.getChildAt(i) instanceof ProgressBar) return (ProgressBar) layout.getChildAt(i);
        }
        throw new AssertionError("no progress view");
    }

    private TextView errorView() {
        String text = RuntimeEnvironment.getApplication().getString(R.string.FAILED_HTTP_AND_TAP_TO_RELOAD);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // The error view is recognised by its text; contentEquals compares against the
            // CharSequence that getText returns.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return (TextView) child;
        }
        throw new AssertionError("no error view");
    }
}
