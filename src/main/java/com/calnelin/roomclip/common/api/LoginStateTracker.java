/*
 * Reports to ErrorReport when a user with a stored user id sends a request without the auto-login
 * cookie, or gets a not-logged-in result. There are two CheckCounters, one per kind of check, and
 * each remembers the URL of its last success. The first failure after a success is reported with
 * that URL, and later failures stay silent until the next success. Callers feed it through
 * onLoadCookie, using either OkHttp cookies or Apache headers, and through onResult.
 */
package com.calnelin.roomclip.common.api;

import android.content.Context;

import com.calnelin.roomclip.common.failsafe.ErrorReport;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.List;

import org.apache.http.Header;

public class LoginStateTracker {

    /**
     * Only the application context is kept, so no shorter-lived context is held by the tracker.
     */
    private final Context context;
    public LoginStateTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    private final CheckCounter emptyCookie = new CheckCounter("autologin クッキーがありません");
    private final CheckCounter isNotLoggedIn = new CheckCounter("autologin が失敗しました");

    private CheckError check(String urlText, CheckCounter counter, boolean hasCookie) {
        // Without a stored user id nothing is checked, and the counter is not touched, so its
        // previous URL stays as it was.
        if (UserDefault.getUserIdStr(context) == null) {
            return null;
        }

        return counter.record(urlText, hasCookie);
    }

    private static boolean hasAutoLoginCookie(List<okhttp3.Cookie> cookies) {
        for (okhttp3.Cookie cookie : cookies) {
            // OkHttp cookies are matched by their exact name.
            if (cookie.name().equals("rc_autologin")) { return true; }
        }
        return false;
    }

    private static boolean hasAutoLoginCookie(Header[] cookies) {
        for (Header header : cookies) {
            // Apache headers are matched by substring, so any header value that contains the name
            // anywhere counts as having the cookie.
            if (header.getValue().contains("rc_autologin")) { return true; }
        }
        return false;
    }

    void onLoadCookie(String urlText, List<okhttp3.Cookie> cookies) {
        boolean hasCookie = hasAutoLoginCookie(cookies);
        onLoadCookie(urlText, hasCookie);
    }

    public void onLoadCookie(String urlText, Header[] headers) {
        boolean hasCookie = hasAutoLoginCookie(headers);
        onLoadCookie(urlText, hasCookie);
    }
    private void onLoadCookie(String urlText, boolean hasCookie) {
        CheckError error = check(urlText, emptyCookie, hasCookie);
        if (error != null) {
            ErrorReport.INSTANCE.recordException(new CheckFailedException(urlText, error));
        }
    }

    public void onResult(String urlText, boolean isLoggedIn) {
        // Logout requests are skipped, so logging out does not count as a login failure.
        if (urlText.contains("/logout")) {
            return;
        }

        CheckError error = check(urlText, this.isNotLoggedIn, isLoggedIn);
        if (error != null) {
            ErrorReport.INSTANCE.recordException(new CheckFailedException(urlText, error));
        }
    }

    private static class CheckError {
        private final String message;
        private final String prevUrl;

        CheckError(String message, String prevUrl) {
            this.message = message;
            this.prevUrl = prevUrl;
        }

        static String getMessage(CheckError error) {
            return error.message;
        }

        static String getPrevUrl(CheckError error) {
            return error.prevUrl;
        }
    }

    private static class CheckCounter {
        private final String failMessage;
        /**
         * Starts as a fixed marker, so a failure before any success is still reported once and
         * names that marker as the previous step.
         */
        private String prevUrl = "(起動)";

        CheckCounter(String failMessage) {
            this.failMessage = failMessage;
        }

        /**
         * Trace: a success at A sets prevUrl to A. A failure at B returns an error naming A and
         * sets prevUrl to null. A failure at C returns null. A success at D sets prevUrl to D
         * again. The method is synchronized so this read-then-clear happens as one step for each
         * counter.
         */
        synchronized CheckError record(String urlText, boolean success) {
            if (success) {
                prevUrl = urlText;
                return null;
            } else {
                String prev = this.prevUrl;
                if (prev == null) {
                    // 2回目以降
                    return null;
                } else {
                    this.prevUrl = null;
                    return new CheckError(failMessage, prev);
                }
            }
        }
    }

    private static class CheckFailedException extends Exception {
        CheckFailedException(String urlText, CheckError error) {
            // The message is the fail message, then ": " and the URL, then ", 前回の処理=" and the URL
            // of the last success.
            super(CheckError.getMessage(error) + ": " + urlText + ", 前回の処理=" + CheckError.getPrevUrl(error));
        }
    }

}
