/*
 * Wraps the Facebook SDK login flow as an RxJava Single of an AccessToken. The constructor
 * registers this object with the shared LoginManager through its own CallbackManager. For that
 * reason the host must forward onActivityResult here before onSuccess, onCancel or onError can
 * fire. Each subscription to the login Single stores its subscriber in the one subscription field
 * before the login UI starts. The SDK callback then takes it back out and completes it, so only
 * one login can be pending per instance. Static helpers check the current token against a
 * FacebookSupportPermission for callers such as FacebookSupportRequest.
 */
package com.calnelin.roomclip.common.external;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.calnelin.roomclip.utils.UserDefault;

import java.net.ConnectException;
import java.net.UnknownHostException;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

public class FacebookSupportAuth implements FacebookCallback<LoginResult> {

    /**
     * Receives the activity results passed in through onActivityResult and routes login outcomes
     * to this object's callbacks.
     */
    private final CallbackManager manager = CallbackManager.Factory.create();
    private final LoginManager loginManager = LoginManager.getInstance();
    /**
     * Subscriber of the login in flight, or null when none is pending. startSubscription sets it
     * and endSubscription clears it, and each throws IllegalStateException if the field is not in
     * the state it expects.
     */
    private SingleSubscriber<? super AccessToken> subscription;

    public FacebookSupportAuth() {
        loginManager.registerCallback(manager, this);
    }

    /**
     * Logging out drops the current token, so the retry in login starts from no token.
     */
    public static void clearAccessToken() {
        LoginManager.getInstance().logOut();
    }

    private static AccessToken currentToken() {
        return AccessToken.getCurrentAccessToken();
    }

    /**
     * Turns an authorization exception whose message is exactly one of two network error strings
     * into a ConnectException or an UnknownHostException carrying the class name and message;
     * anything else comes back as given.
     */
    private static Throwable analyzeFacebookException(FacebookException exception) {
        final String message = exception.getMessage();
        if (exception instanceof FacebookAuthorizationException) {
            if (message.equals("net::ERR_ADDRESS_UNREACHABLE")) {
                return new ConnectException(exception.getClass().getSimpleName() + ": " + exception.getMessage());
            } else if (message.equals("net::ERR_NAME_NOT_RESOLVED")) {
                return new UnknownHostException(exception.getClass().getSimpleName() + ": " + exception.getMessage());
            }
        }

        return exception;
    }

    public static boolean hasValidToken(FacebookSupportPermission permission) {
        final AccessToken token = currentToken();
        // True only when a token exists, has not expired and grants every permission in the given
        // set. READ has an empty set, so any live token passes.
        return (token != null) && !token.isExpired() && permission.hasPermission(token);
    }

    /**
     * Throws AuthorizationRequiredException for a missing, expired or under-permitted token;
     * request() in FacebookSupportRequest uses that type to choose a login.
     */
    static void validateToken(AccessToken token, FacebookSupportPermission permission) {
        if (token == null) {
            throw new AuthorizationRequiredException();
        }

        if (token.isExpired()) {
            throw new AuthorizationRequiredException();

        }

        if (!permission.hasPermission(token)) {
            throw new AuthorizationRequiredException();
        }
    }

    /**
     * The token check is deferred so it reads the token current at subscription time. Any error
     * from the check, not only AuthorizationRequiredException, switches to an Activity-based
     * login.
     */
    public Single<AccessToken> confirmPermissionOrLogin(final Activity activity, final FacebookSupportPermission permission) {
        return Single.defer(new Func0<Single<AccessToken>>() {
            @Override
            public Single<AccessToken> call() {
                final AccessToken current = AccessToken.getCurrentAccessToken();
                validateToken(current, permission);
                return Single.just(current);
            }
        }).onErrorResumeNext(login(activity, null, permission));
    }

    /**
     * Builds a Single that starts the SDK login when subscribed, using the fragment when one is
     * given and the activity otherwise, and completes from the SDK callbacks. If the first attempt
     * fails with FacebookAuthorizationException, the token is logged out and doLogin is subscribed
     * once more; a second failure passes through. On success the Facebook id is sent to the server
     * when a local user id is stored.
     */
    Single<AccessToken> login(final Activity activity, final Fragment fragment,
                               final FacebookSupportPermission permission) {
        final Context application = activity.getApplicationContext();

        final Single<AccessToken> doLogin = Single.create(new Single.OnSubscribe<AccessToken>() {
            @Override
            public void call(final SingleSubscriber<? super AccessToken> subscriber) {
                prepareLogin(activity, subscriber);
                // When the activity is destroyed, prepareLogin has already cleared the field and
                // failed the subscriber, so the login UI must not start.
                if (subscription != subscriber) {
                    return;
                }

                if (fragment == null) {
                    permission.login(loginManager, activity);
                } else {
                    permission.login(loginManager, fragment);
                }
            }
        });

        return doLogin
                .toObservable()
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends AccessToken>>() {
                    @Override
                    public Observable<? extends AccessToken> call(Throwable throwable) {
                        if (isInvalidatedToken(throwable)) {
                            // トークンが無効化されていれば破棄してログインをやり直す
                            clearAccessToken();
                            // Resubscribing works because onError has already cleared the
                            // subscription field through endSubscription.
                            return doLogin.toObservable();
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                }).toSingle()
                .doOnSuccess(new Action1<AccessToken>() {
                    @Override
                    public void call(AccessToken token) {
                        final String userId = UserDefault.getUserId(application);
                        // Only a logged-in local user gets the Facebook id uploaded; a null or
                        // empty stored id skips it.
                        if(userId != null && ! userId.isEmpty()) {
                            // The SDK user id string is parsed as a number; for example "12345"
                            // becomes 12345L.
                            final long facebookId = Long.parseLong(token.getUserId());
                            FuncUtils.sendFacebookIdToRemote(application, facebookId);
                        }
                    }
                });
    }

    /**
     * 親アクティビティで（onActivityResultに）呼ばれたものに対し
     * 実行中のsubscriptionがあれば反応します
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The CallbackManager calls onSuccess, onCancel or onError on this object when the result
        // belongs to the Facebook login.
        manager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel() {
        // Each callback first clears the pending subscriber so a new login can start, then skips
        // delivery if that subscriber has already unsubscribed.
        final SingleSubscriber<? super AccessToken> target = endSubscription();
        if (target.isUnsubscribed()) {
            return;
        }

        // A cancel surfaces as SocialAuthCancelException, which is not an authorization exception,
        // so login does not retry it.
        target.onError(new SocialAuthCancelException());
    }

    @Override
    public void onError(FacebookException exception) {
        final SingleSubscriber<? super AccessToken> target = endSubscription();
        if (target.isUnsubscribed()) {
            return;
        }

        // Rewritten network failures are no longer FacebookAuthorizationException, so login does
        // not retry them. Other authorization errors keep their type and do trigger the retry.
        Throwable throwable = analyzeFacebookException(exception);

        target.onError(throwable);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        final SingleSubscriber<? super AccessToken> target = endSubscription();
        if (target.isUnsubscribed()) {
            return;
        }

        target.onSuccess(loginResult.getAccessToken());
    }

    /**
     * If the activity is gone the subscriber gets a cancel and the caller does not start the
     * login.
     */
    private void prepareLogin(Activity activity,
                              SingleSubscriber<? super AccessToken> subscriber) {
        // The field is claimed before the activity check so that endSubscription below has a
        // subscriber to release.
        startSubscription(subscriber);

        // Activityが既に破棄されていればキャンセルとして扱う
        if (activity.isDestroyed()) {
            endSubscription();
            subscriber.onError(new SocialAuthCancelException());
        }
    }

    private void startSubscription(SingleSubscriber<? super AccessToken> subscription) {
        if (this.subscription != null) throw new IllegalStateException("subscription is not null");
        this.subscription = subscription;
    }

    private SingleSubscriber<? super AccessToken> endSubscription() {
        if (subscription == null) throw new IllegalStateException("subscription is null");

        final SingleSubscriber<? super AccessToken> target = subscription;
        subscription = null;
        return target;
    }

    /**
     * Every FacebookAuthorizationException counts as an invalidated token, whatever its message.
     */
    private boolean isInvalidatedToken(Throwable throwable) {
        if (throwable instanceof FacebookAuthorizationException) {
            return true;
        }
        return false;
    }

    /**
     * Thrown by validateToken and by FacebookSupportRequest.validateResponse; request() turns it
     * into a login followed by the same request.
     */
    static class AuthorizationRequiredException extends RuntimeException {
    }
}
