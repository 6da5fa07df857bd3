/*
 * Helpers that turn image load data into tracking values: a host name with digits masked, a short
 * error label, and an exception that describes the failure.
 */
package com.calnelin.roomclip.common.tracking;

import kotlin.text.Regex;

import com.calnelin.roomclip.common.failsafe.ConnectionErrorsKt;
import com.calnelin.roomclip.common.failsafe.RcNetworkException;
import com.calnelin.roomclip.common.image.ImageLoadError;

import kotlin.NoWhenBranchMatchedException;

public abstract class ImageTrackerCoreKt {
    private static final Regex DOMAIN_PART_PATTERN = new Regex("^(?:.*://)?([^/]+).*$");
    private static final Regex DIGIT_PATTERN = new Regex("\\d+");

    /**
     * The first regex keeps only the part between an optional scheme and the first slash, port
     * included; the second turns each run of digits into one '*', so host img12.host:8080 with
     * path /a.jpg becomes img*.host:*.
     */
    static final String getDomainName(String url) {
        String name = DOMAIN_PART_PATTERN.replace(url, "$1");
        name = DIGIT_PATTERN.replace(name, "*");
        return name;
    }

    /**
     * Offline maps to "offline", Http to its status code as text (404 gives "404"), Others to the
     * throwable's class name; any other subtype throws NoWhenBranchMatchedException.
     */
    static final String getError(ImageLoadError error) {
        String errorName;
        if (error instanceof ImageLoadError.Offline) {
            errorName = "offline";
        } else if (error instanceof ImageLoadError.Http) {
            errorName = String.valueOf(((ImageLoadError.Http) error).getStatusCode());
        } else if (error instanceof ImageLoadError.Others) {
            errorName = error.getThrowable().getClass().getName();
        } else
            throw new NoWhenBranchMatchedException();
        return errorName;
    }

    static final Exception getErrorDetail(ImageLoadError error, String url) {
        Throwable errorThrowable = error.getThrowable();
        // Connection errors come back unchanged, other exceptions are wrapped with the URL by
        // cdnError, and a throwable that is not an Exception is rethrown as is.
        if ((errorThrowable instanceof Exception) && ConnectionErrorsKt.isConnectionError(errorThrowable)) {
            return (Exception) errorThrowable;
        } else {
            if (!(errorThrowable instanceof Exception)) throw sneakyThrow(errorThrowable);
            return RcNetworkException.Companion.cdnError(errorThrowable, url);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) although the
        // method never returns.
        throw (T) throwable;
    }
}
