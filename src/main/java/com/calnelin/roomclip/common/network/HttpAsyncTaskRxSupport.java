/*
 * Turns a BaseHttpAsyncTask subclass into an RxJava 1 Observable that emits one result. Each
 * instance holds the task constructor, a Context, two flags and the request params. param,
 * showMaintainanceDialog and logoutIfNotAuthorized return new instances and leave this one
 * unchanged. Every subscription to asObservable builds a fresh task, wires its finish and
 * connection-error callbacks to the subscriber, ties unsubscription to cancelling the task, and
 * starts it.
 */
package com.calnelin.roomclip.common.network;

import android.app.Activity;
import android.content.Context;

import com.calnelin.roomclip.common.failsafe.MaintenanceModeException;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class HttpAsyncTaskRxSupport<Param extends BaseHttpRequestDto, Result extends BaseHttpResultDto> {
    private final Constructor<? extends BaseHttpAsyncTask> constructor;
    private final boolean showMaintainanceDialog;
    private final boolean logOutIfNotAutherized;
    private final Context context;
    private final Param[] params;

    /**
     * getConstructor finds only a public constructor that takes exactly a Context; any other class
     * fails at once with IllegalStateException.
     */
    private static Constructor<? extends BaseHttpAsyncTask> constructor(Class<? extends BaseHttpAsyncTask> klass) {
        try {
            return klass.getConstructor(Context.class);
        } catch (NoSuchMethodException ex) {
            throw new IllegalStateException("Context 引数のコンストラクタがありません: " + klass);
        }
    }

    /**
     * The defaults are no maintenance dialog and log out when not authorized.
     */
    @SafeVarargs
    public HttpAsyncTaskRxSupport(Class<? extends BaseHttpAsyncTask> klass, Context context, Param... params) {
        this(constructor(klass), context, false, true, params);
    }

    public HttpAsyncTaskRxSupport(
            Constructor<? extends BaseHttpAsyncTask> constructor,
            Context context,
            boolean showMaintainanceDialog,
            boolean logOutIfNotAutherized,
            Param[] params
    ) {
        this.constructor = constructor;
        this.context = context;
        this.showMaintainanceDialog = showMaintainanceDialog;
        this.logOutIfNotAutherized = logOutIfNotAutherized;
        this.params = params;
    }

    /**
     * Unchecked exceptions pass through unchanged. Checked reflection failures, such as an
     * exception thrown inside the task constructor, are wrapped in RuntimeException.
     */
    private BaseHttpAsyncTask<Param, Result> createTask() {
        try {
            @SuppressWarnings("unchecked")
            BaseHttpAsyncTask<Param, Result> task = constructor.newInstance(context);
            task.setToShowDialogUnderMaintainance(showMaintainanceDialog);
            task.setLogOutIfNotAutherized(logOutIfNotAutherized);
            return task;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static <Param extends BaseHttpRequestDto, Result extends BaseHttpResultDto> void execute(
            final Subscriber<? super Result> subscriber,
            final BaseHttpAsyncTask<Param, Result> task,
            Param[] params
    ) {
        // Both callbacks are set before executeAA starts the task, and each returns early once the
        // subscriber has unsubscribed.
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<Result>() {
            @Override
            public void onFinish(HttpResultContainer<Result> container) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // Only status 503 becomes an error. Any other status, including other error codes,
                // is emitted as the result DTO and then completes.
                if (container.getStatusCode() == 503) {
                    subscriber.onError(new MaintenanceModeException());
                } else {
                    subscriber.onNext(container.getResultDto());
                    subscriber.onCompleted();
                }
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler(){
            @Override
            public void onError(List<Exception> errors) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                subscriber.onError(MultipleConnectionException.from(errors));
            }
        });
        // Unsubscribing calls task.cancel(false), which ties the task to the subscription's
        // lifetime.
        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                task.cancel(false);
            }
        }));
        task.executeAA(params);
    }

    public Observable<Result> asObservable() {
        return Observable.create(new Observable.OnSubscribe<Result>() {
            @Override
            public void call(Subscriber<? super Result> subscriber) {
                // A subscriber that has already unsubscribed gets no task at all, so no request is
                // sent.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // Each subscription gets a new task, so subscribing twice sends the request twice.
                BaseHttpAsyncTask<Param, Result> task = createTask();
                execute(subscriber, task, params);
            }
        });
    }

    /**
     * Appends without touching this instance. For example, params of length 2 are copied into a
     * length-3 array with the new param at index 2. Arrays.copyOf keeps the array's runtime
     * component type.
     */
    public HttpAsyncTaskRxSupport<Param, Result> param(Param param) {
        @SuppressWarnings("unchecked")
        Param[] p = (Param[]) Arrays.copyOf(params, params.length + 1);
        p[params.length] = param;
        return new HttpAsyncTaskRxSupport<Param, Result>(
                constructor,
                context,
                showMaintainanceDialog,
                logOutIfNotAutherized,
                p
        );
    }

    /**
     * Returns a copy with the flag replaced; the new instance shares the same params array
     * reference.
     */
    public HttpAsyncTaskRxSupport<Param, Result> showMaintainanceDialog(boolean value) {
        return new HttpAsyncTaskRxSupport<Param, Result>(
                constructor,
                context,
                value,
                logOutIfNotAutherized,
                params
        );
    }

    public HttpAsyncTaskRxSupport<Param, Result> logoutIfNotAuthorized(boolean value) {
        return new HttpAsyncTaskRxSupport<Param, Result>(
                constructor,
                context,
                showMaintainanceDialog,
                value,
                params
        );
    }

    /**
     * Only an Activity context gets the destroy-bound transformer; any other context returns the
     * observable unchanged.
     */
    public static <Result> Observable<Result> whileActivityIsOpen(Observable<Result> o, Context context) {
        if (context instanceof Activity) {
            return o.compose(ActivityEventsRxSupport.lifecycle((Activity) context));
        } else {
            return o;
        }
    }

    private static class MultipleConnectionException extends Exception {
        public final List<Exception> exceptions;

        private MultipleConnectionException(List<Exception> exceptions) {
            super("Multiple connection exceptions are raised.");
            // Copied into an unmodifiable list, so later changes to the caller's list do not show
            // here.
            this.exceptions = Collections.unmodifiableList(new ArrayList(exceptions));
        }

        /**
         * A single error is passed on as itself. Zero or several errors are wrapped, so an empty
         * list still yields a MultipleConnectionException with no entries.
         */
        public static Exception from(List<Exception> exceptions) {
            if (exceptions.size() == 1) {
                return exceptions.get(0);
            } else {
                return new MultipleConnectionException(exceptions);
            }
        }
    }
}
