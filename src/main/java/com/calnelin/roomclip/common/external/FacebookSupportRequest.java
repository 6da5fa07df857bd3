/*
 * Describes one Graph API call, made of method, path, parameters and required permission, and runs
 * it as an RxJava Single of the response. requestIfPermitted uses the current token only, and
 * loginAndRequest always logs in first. request falls back to a login through FacebookSupportAuth
 * when the token check or the server reports an authorization problem. doCreateRequest turns a
 * token into an asynchronous GraphRequest; its callback maps errors through validateResponse, and
 * it is cancelled on unsubscribe.
 */
package com.calnelin.roomclip.common.external;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

public class FacebookSupportRequest {

    /**
     * Only GET requests can be built; the fields string goes into the parameter bundle under the
     * key fields.
     */
    public static FacebookSupportRequest get(String edge, String fields, FacebookSupportPermission permission) {
        final Bundle bundle = new Bundle();
        bundle.putString("fields", fields);
        return get(edge, bundle, permission);
    }

    private static FacebookSupportRequest get(String edge, Bundle bundle, FacebookSupportPermission permission) {
        return new FacebookSupportRequest(HttpMethod.GET, edge, bundle, permission);
    }

    private final HttpMethod method;

    private final String path;

    private final Bundle params;

    private FacebookSupportPermission permission;

    private FacebookSupportRequest(HttpMethod method, String path, Bundle params, FacebookSupportPermission permission) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.permission = permission;
    }

    /**
     * Ignores the current token and always runs the login flow, then issues the request with the
     * token that login returns.
     */
    public Single<GraphResponse> loginAndRequest(final FacebookSupportAuth auth, final Activity activity, final Fragment fragment) {
        return auth.login(activity, fragment, permission)
                .flatMap(doCreateRequest());
    }

    /**
     * A failed local token check and a response mapped to AuthorizationRequiredException (codes
     * 190 and 200) both lead to one login and one retry of the request; other errors pass through.
     */
    public Single<GraphResponse> request(final FacebookSupportAuth auth, final Activity activity, final Fragment fragment) {
        return requestIfPermitted().toObservable()
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GraphResponse>>() {
                    @Override
                    public Observable<? extends GraphResponse> call(Throwable throwable) {
                        if (throwable instanceof FacebookSupportAuth.AuthorizationRequiredException) {
                            return loginAndRequest(auth, activity, fragment).toObservable();
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                }).toSingle();
    }

    public Single<GraphResponse> requestIfPermitted() {
        // Deferred so the token is read and checked at subscription time, not when the Single is
        // built.
        return Single.defer(new Callable<Single<AccessToken>>() {
            @Override
            public Single<AccessToken> call() throws Exception {
                final AccessToken current = AccessToken.getCurrentAccessToken();
                FacebookSupportAuth.validateToken(current, permission);
                return Single.just(current);
            }
        }).flatMap(doCreateRequest());
    }

    private Func1<AccessToken, Single<GraphResponse>> doCreateRequest() {
        return new Func1<AccessToken, Single<GraphResponse>>() {
            @Override
            public Single<GraphResponse> call(final AccessToken accessToken) {
                return Single.create(new Single.OnSubscribe<GraphResponse>() {
                    @Override
                    public void call(final SingleSubscriber<? super GraphResponse> subscriber) {
                        // The parameter slot is left null here, and params are set afterwards only
                        // when present.
                        final GraphRequest request = new GraphRequest(
                                accessToken,
                                path,
                                null,
                                method,
                                new GraphRequest.Callback() {
                                    @Override
                                    public void onCompleted(GraphResponse response) {
                                        // Drops the response if the caller unsubscribed before it
                                        // arrived.
                                        if (subscriber.isUnsubscribed()) {
                                            return;
                                        }

                                        RuntimeException exception = validateResponse(response);
                                        if (exception == null) {
                                            subscriber.onSuccess(response);
                                        } else {
                                            subscriber.onError(exception);
                                        }
                                    }
                                });

                        if (params != null) {
                            request.setParameters(params);
                        }

                        // Runs the request as the SDK's asynchronous task; the callback fires when
                        // it finishes.
                        final GraphRequestAsyncTask task = GraphRequest.executeBatchAsync(request);
                        subscriber.add(Subscriptions.create(new Action0() {
                            @Override
                            public void call() {
                                // Cancelling with false does not interrupt a running thread, so a
                                // request already sent may still finish, but the isUnsubscribed
                                // check drops its result.
                                task.cancel(false);
                            }
                        }));
                    }
                });
            }
        };
    }

    /**
     * Returns null for a response without error, otherwise the exception to deliver. For example,
     * code 190 becomes AuthorizationRequiredException, and any other code returns the SDK
     * exception when there is one. An error without an exception becomes a RuntimeException naming
     * the error.
     */
    private static RuntimeException validateResponse(GraphResponse response) {
        FacebookRequestError error = response.getError();
        if (error == null) {
            return null;
        }

        final FacebookException exception = error.getException();
        int errorCode = error.getErrorCode();
        switch (errorCode) {
            case 200: // Permissions Error
            case 190: // Expired access token
                return new FacebookSupportAuth.AuthorizationRequiredException();

            default:
                if (exception != null) {
                    return exception;
                }
                return new RuntimeException("unknown error: " + error);
        }
    }

}
