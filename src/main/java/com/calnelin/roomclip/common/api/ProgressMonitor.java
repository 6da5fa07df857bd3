/*
 * Wraps Rx Observables and Singles so that a monitor tracks whether a subscription through it is
 * active. A shared AtomicBoolean is set when a subscriber subscribes and cleared when it
 * unsubscribes. A deferred check at subscribe time hands out an empty stream instead of the source
 * while the flag is set. The transformer methods all route through doProgress, and the optional
 * callback is told true and false as the flag flips.
 */
package com.calnelin.roomclip.common.api;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;

public class ProgressMonitor {

    /**
     * Shared by every stream this monitor wraps. It is package-private, so same-package code can
     * read it directly as well as through isInProgress.
     */
    final AtomicBoolean inProgress = new AtomicBoolean(false);

    private <T> Observable<T> doProgress(final Observable<T> o, final Action1<Boolean> onStateChange) {
        final Observable<T> doLoad = o
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        inProgress.set(true);
                        // The callback may be null for the Observable transformer; the Single
                        // variants always pass a non-null one.
                        if (onStateChange != null) {
                            onStateChange.call(true);
                        }
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        inProgress.set(false);
                        if (onStateChange != null) {
                            onStateChange.call(false);
                        }
                    }
                });
        // Skip the source entirely while another subscription is still running
        return Observable.defer(new Func0<Observable<T>>() {
            @Override
            public Observable<T> call() {
                // Because of defer, the flag is read separately for each subscriber at the moment
                // it subscribes, not when the transformer is applied.
                return inProgress.get() ? Observable.empty() : doLoad;
            }
        });
    }

    public boolean isInProgress() {
        return inProgress.get();
    }

    public <T> Observable.Transformer<T, T> progress(final Action1<Boolean> onStateChange) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> o) {
                return doProgress(o, onStateChange);
            }
        };
    }

    /**
     * Same as progressSingle with a callback, but state changes are only visible through
     * isInProgress.
     */
    public <T> Single.Transformer<T, T> progressSingle() {
        return progressSingle(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
            }
        });
    }

    public <T> Single.Transformer<T, T> progressSingle(final Action1<Boolean> onStateChange) {
        return new Single.Transformer<T, T>() {
            @Override
            public Single<T> call(Single<T> tSingle) {
                // The Single goes through the Observable path and back. When the source is
                // skipped, toSingle receives an empty Observable, which in RxJava 1 signals an
                // error rather than a value.
                return doProgress(tSingle.toObservable(), onStateChange).toSingle();
            }
        };
    }
}
