/*
 * Collects RxJava 1 helpers for subscribing to network work. subscriber wraps a
 * ConnectionSubscriber in a ManagedSubscriber that registers it in a CompositeSubscription when it
 * starts, so clearing the composite stops it. backgroundSubscriber ignores values and logs only
 * unexpected errors. Both subscriber kinds send errors to an optional callback first and otherwise
 * sort them by type; cache and using are separate stream helpers.
 */
package com.calnelin.roomclip.common.network;

import android.app.Activity;
import android.os.Handler;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.failsafe.ConnectionErrorsKt;
import com.calnelin.roomclip.common.failsafe.MaintenanceModeException;
import com.calnelin.roomclip.common.failsafe.UnhandledErrors;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.utils.EventUtils;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * (現状) 非同期処理における RxJava 1.x の補助クラス。
 */
public abstract class RxSupport {

    /**
     * 単にログ出力するだけの Subscriber を返す。
     */
    public static Subscriber<Object> backgroundSubscriber() {
        return new BackgroundTaskSubscriber();
    }

    /**
     * The callback receives every error passed to onError, whatever its type.
     */
    public static Subscriber<Object> backgroundSubscriber(Action1<Throwable> onConnectionError) {
        return new BackgroundTaskSubscriber(onConnectionError);
    }

    /**
     * CompositeSubscription に登録され、エラー時にトーストを出す Subscriber を返す。
     */
    public static Subscriber<Object> subscriber(Activity activity, CompositeSubscription dispose, Action1<Throwable> onConnectionError) {
        return new ManagedSubscriber<>(new ConnectionSubscriber(activity, onConnectionError), dispose);
    }

    /**
     * Delegates to ConnectionErrorsKt.isConnectionError, the same test both subscribers use to
     * decide between a toast or silence and logging.
     */
    public static boolean isConnectionError(Throwable throwable) {
        return ConnectionErrorsKt.isConnectionError(throwable);
    }

    /**
     * Each Single this transformer is applied to gets its own loader. The first subscription
     * starts the source and caches its result for later subscribers, and an error clears the cache
     * so the next subscription retries. For example, if the first run fails and a resubscription
     * succeeds, every later subscriber gets that success without a new call.
     */
    public static <T> Single.Transformer<T, T> cache() {
        return new Single.Transformer<T, T>() {
            @Override
            public Single<T> call(Single<T> single) {
                return Single.defer(new CachedSingleLoader<>(single));
            }
        };
    }

    /**
     * 購読時に onSubscribe を、購読解除時に onUnsubscribe を呼ぶ。
     */
    public static <T> Observable<T> using(final Observable<T> another, final Action0 onSubscribe, final Action0 onUnsubscribe) {
        // another is the resource itself, so onSubscribe runs each time a subscriber arrives, and
        // onUnsubscribe runs when Observable.using disposes the resource for that subscriber.
        return Observable.using(new Func0<Observable<T>>() {
            @Override
            public Observable<T> call() {
                return another;
            }
        }, new Func1<Observable<T>, Observable<? extends T>>() {
            @Override
            public Observable<? extends T> call(Observable<T> resource) {
                onSubscribe.call();
                return resource;
            }
        }, new Action1<Object>() {
            @Override
            public void call(Object o) {
                onUnsubscribe.call();
            }
        });
    }

    private static class CachedSingleLoader<T> implements Func0<Single<T>> {
        private final Single<T> single;
        private Single<T> cache;

        CachedSingleLoader(Single<T> single) {
            this.single = single;
        }

        /**
         * Synchronized like call, so clearing after an error cannot interleave with building a new
         * cached Single.
         */
        synchronized void discardSingle() {
            this.cache = null;
        }

        @Override
        public synchronized Single<T> call() {
            if (cache == null) {
                // doOnError is placed before cache() so that a failure clears the field;
                // subscribers already attached still receive the error.
                cache = single.doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        discardSingle();
                    }
                }).cache();
            }
            return cache;
        }
    }

    private static class ManagedSubscriber<T> extends Subscriber<T> {
        private final Subscriber<T> subscriber;
        private final CompositeSubscription subscriptions;

        ManagedSubscriber(Subscriber<T> subscriber, CompositeSubscription subscriptions) {
            // super(subscriber) shares the inner subscriber's subscription list, so unsubscribing
            // either one unsubscribes both.
            super(subscriber);
            this.subscriber = subscriber;
            this.subscriptions = subscriptions;
        }

        @Override
        public void onCompleted() {
            subscriber.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            subscriber.onError(e);
        }

        @Override
        public void onNext(T t) {
            subscriber.onNext(t);
        }

        @Override
        public void onStart() {
            subscriber.onStart();
            // Adding the inner subscriber at subscription time lets the owner's
            // CompositeSubscription unsubscribe it later, for example when the composite is
            // cleared.
            subscriptions.add(subscriber);
        }
    }

    public static class ConnectionSubscriber extends Subscriber<Object> {
        private final Activity activity;
        private final Action1<Throwable> onError;

        public ConnectionSubscriber(Activity activity) {
            this(activity, null);
        }

        public ConnectionSubscriber(Activity activity, Action1<Throwable> onError) {
            this.activity = activity;
            this.onError = onError;
        }

        private void showToast() {
            // Posts to the activity's main looper, so onError may arrive on any thread and the
            // toast is still shown on the UI thread.
            Handler h = new Handler(activity.getMainLooper());
            h.post(new Runnable() {
                @Override
                public void run() {
                    EventUtils.showConnectionFailedToast(activity);
                }
            });
        }

        /**
         * Maintenance and authentication failures are checked before the generic connection test.
         * Connection errors only show a toast, while anything else shows a toast and is logged.
         */
        private void catchUnhandledError(Throwable throwable) {
            if (throwable instanceof MaintenanceModeException) {
                EventUtils.moveToMaintencaceScreen(activity);
            } else if (throwable instanceof ApiService.AuthenticationRequiredException) {
                // Passes the failed response's JSON, false and the activity to BaseHttpAsyncTask's
                // shared handling of authorization failures.
                BaseHttpAsyncTask.onUnexpectedAuthorizationFailure(((ApiService.AuthenticationRequiredException) throwable).getResponseJson(), false, activity);
            } else if (ConnectionErrorsKt.isConnectionError(throwable)) {
                showToast();
            } else {
                showToast();
                UnhandledErrors.INSTANCE.logUnexpectedError(throwable);
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // When a callback is present, the default handling is skipped entirely, and any
            // exception the callback throws is logged as unexpected.
            if (onError != null) {
                try {
                    onError.call(e);
                } catch (Throwable throwable) {
                    UnhandledErrors.INSTANCE.logUnexpectedError(throwable);
                }
            } else {
                catchUnhandledError(e);
            }
        }

        @Override
        public void onNext(Object o) {
        }
    }

    public static class BackgroundTaskSubscriber extends Subscriber<Object> {
        private final Action1<Throwable> onError;

        public BackgroundTaskSubscriber() {
            this(null);
        }

        BackgroundTaskSubscriber(Action1<Throwable> onError) {
            this.onError = onError;
        }

        /**
         * Maintenance and connection errors are dropped silently; everything else is logged.
         */
        private void catchUnhandledError(Throwable throwable) {
            if (throwable instanceof MaintenanceModeException) {
                // nop
            } else if (ConnectionErrorsKt.isConnectionError(throwable)) {
                // nop
            } else {
                UnhandledErrors.INSTANCE.logUnexpectedError(throwable);
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            // Unlike ConnectionSubscriber, an exception from the callback goes through the same
            // filter, so a connection error it rethrows is not logged.
            if (onError != null) {
                try {
                    onError.call(throwable);
                } catch (Throwable t) {
                    catchUnhandledError(t);
                }
            } else {
                catchUnhandledError(throwable);
            }
        }

        @Override
        public void onNext(Object o) {
        }
    }
}
