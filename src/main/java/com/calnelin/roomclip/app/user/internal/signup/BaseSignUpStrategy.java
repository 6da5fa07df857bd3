/*
 * Drives the sign-up button flow shared by the account-creation variants. onHeaderRightButtonClick
 * shows progress, then either promotes a provisional user or creates a new account, depending on
 * the stored provisional flag. Subclasses supply the request data, a post-success hook and the
 * next-screen navigation. This base runs the request chain, switches to the main thread, stores
 * the user id, the name and a cleared provisional flag through UserDefault, then calls the hook
 * and moveToNextScreen. The StrategyObserver gets progress and failure callbacks; progress end is
 * tied to unsubscribe, so it follows success and error alike.
 */
package com.calnelin.roomclip.app.user.internal.signup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calnelin.roomclip.app.user.external.PostAccessTimeApi;
import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener;
import com.calnelin.roomclip.common.failsafe.MaintenanceModeException;
import com.calnelin.roomclip.common.network.RxSupport;
import com.calnelin.roomclip.controllers.activities.RcApplication;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.infrastructure.android.DeviceUtils;
import com.calnelin.roomclip.models.dtos.params.SignUpHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.SignUpHttpResultDto;
import com.calnelin.roomclip.models.logics.async.SignUpHttpAsyncTask;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * Strategy to proceed sign up/promote user.
 * Each strategy hold common UI evens and UI flow, like show progress, API error message, next screen.
 */
public abstract class BaseSignUpStrategy {

    /**
     * Context for preferences, app version lookups and API calls; every success path writes user
     * data through it.
     */
    protected final Activity activity;
    /**
     * The notify helpers tolerate null here, but both success paths call getUserName on it
     * directly, so it must be set whenever a request can succeed.
     */
    protected final StrategyObserver observer;
    /**
     * Navigation target; the subclasses use it inside moveToNextScreen.
     */
    protected final SignUpAndLoginEventListener listener;

    public BaseSignUpStrategy(Activity activity, final StrategyObserver observer, SignUpAndLoginEventListener listener) {
        this.activity = activity;
        this.observer = observer;
        this.listener = listener;
    }

    /**
     * signUp stamps the app version on each emitted request and sends one sign-up call per item.
     */
    protected abstract Observable<SignUpHttpRequestDto> getSignupRequestParam();
    /**
     * The emitted id replaces the stored provisional user id on success.
     */
    protected abstract Single<UserId> getPromoteRequest();
    /**
     * Hook run on both paths after user data is stored and before moveToNextScreen, on the main
     * thread.
     */
    protected abstract void onRegisterHttpSuccess();

    public abstract String getDefaultUseName();
    /**
     * Called last on each success path, on the main thread.
     */
    public abstract void moveToNextScreen();

    /**
     * Get user image or null from url.
     * NOTE: this method should be executed in background, or require update UI looper.
     * @param imageUrl image url
     * @return UserImage or null if cannot got it
     */
    protected static Bitmap getUserImage(final String imageUrl) {
        // One-slot array lets the worker thread hand its result back, since the anonymous Runnable
        // can only capture effectively final locals.
        final Bitmap[] image = new Bitmap[1];

        // A count of one: the worker counts down once whether decoding worked or failed, so the
        // waiting caller wakes either way.
        final CountDownLatch latch = new CountDownLatch(1);
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // decodeStream returns null for data it cannot decode, which also leaves the
                    // slot null.
                    image[0] = BitmapFactory.decodeStream(new URL(imageUrl).openStream());

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    // any other failure leaves the image null
                }
                // Sits after the try so it runs after every outcome the catches cover.
                latch.countDown();
            }
        });
        th.start();

        Bitmap resultImage = null;
        try {
            // Waits at most 7500 ms; when that passes first, await returns false and null is
            // returned.
            if (latch.await(7500, TimeUnit.MILLISECONDS)) {
                resultImage = image[0];
            }

        } catch (InterruptedException e) {
            // On interruption the result stays null.
            e.printStackTrace();
        }
        return resultImage;
    }

    /**
     * The notify helpers skip the callback when no observer was given.
     */
    private void notifyProgressStart() {
        if (observer != null) {
            observer.onProgressStart();
        }
    }

    private void notifyProgressEnd() {
        if (observer != null) {
            observer.onProgressEnd();
        }
    }

    private void notifyRegisterFailed(boolean isDetectedMaintenance) {
        if (observer != null) {
            observer.onRegisterFailed(isDetectedMaintenance);
        }
    }

    /**
     * Runs on the main thread only for a result that reported success; the id, the current typed
     * name and the cleared provisional flag are stored before the hook and navigation read them.
     */
    private void onSignUpSuccess(SignUpHttpResultDto resultDto) {
        int userId = resultDto.getUserEntity().getUserId();
        UserDefault.setUserId(String.valueOf(userId), activity);
        UserDefault.setUserName(observer.getUserName(), activity);
        UserDefault.setProvisionalUserFlag(false, activity);

        // Fire-and-forget: the access-time post goes to a background subscriber and does not delay
        // navigation.
        PostAccessTimeApi.INSTANCE.postAfterWelcomeSignUp(
                RcApplication.get(activity),
                new UserId(userId))
                .subscribe(RxSupport.backgroundSubscriber());
        onRegisterHttpSuccess();

        SharedPreferencesManager preferencesManager = new SharedPreferencesManager(activity);
        // Set only on the full sign-up path; promotion does not touch this flag.
        preferencesManager.setTimelineGuidanceFlag(true);

        moveToNextScreen();
    }

    /**
     * On success stores the returned id, broadcasts that the user's name and photo changed so
     * other screens refresh, then runs the hook and navigation.
     */
    private void promoteUserToDefinitiveRegistration() {
        // doOnUnsubscribe ends progress once the subscriber finishes with a terminal event, so it
        // covers both onNext and onError.
        getPromoteRequest()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        notifyProgressEnd();
                    }
                })
                .subscribe(new Subscriber<UserId>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A MaintenanceModeException from anywhere in the chain reports failure
                        // with the maintenance flag set; any other error reports it cleared.
                        if (e instanceof MaintenanceModeException) {
                            notifyRegisterFailed(true);
                        } else {
                            notifyRegisterFailed(false);
                        }
                    }

                    @Override
                    public void onNext(UserId userIdResult) {
                        UserDefault.setUserId(String.valueOf(userIdResult.convertToIntegerValue()), activity);
                        UserDefault.setUserName(observer.getUserName(), activity);
                        UserDefault.setProvisionalUserFlag(false, activity);

                        BroadCastUtils.sendUserNameChangedBroadcast(observer.getUserName(), activity);
                        // update image
                        BroadCastUtils.sendUserPhotoChangedBroadcast(activity, false, true);

                        onRegisterHttpSuccess();
                        moveToNextScreen();
                    }
                });
    }

    /**
     * Each request from the subclass goes through SignUpHttpAsyncTask; an unsuccessful result is
     * turned into an error, so only successful results reach onSignUpSuccess.
     */
    private void signUp() {
        getSignupRequestParam()
                .flatMap(new Func1<SignUpHttpRequestDto, Observable<SignUpHttpResultDto>>() {
                    @Override
                    public Observable<SignUpHttpResultDto> call(SignUpHttpRequestDto request) {
                        // The app version is added here, so subclasses need not set it.
                        request.setAppVersion(DeviceUtils.getAppVersionName(activity));
                        SignUpHttpAsyncTask task = new SignUpHttpAsyncTask(activity);
                        return task.asObservable(request);
                    }
                })
                .map(new Func1<SignUpHttpResultDto, SignUpHttpResultDto>() {
                    @Override
                    public SignUpHttpResultDto call(SignUpHttpResultDto result) {
                        // Throwing inside map routes a failed result into onError as a
                        // non-maintenance error, so the observer gets onRegisterFailed(false).
                        if (result.isSucceeded()) {
                            return result;
                        } else {
                            throw new IllegalStateException();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        notifyProgressEnd();
                    }
                })
                .subscribe(new Observer<SignUpHttpResultDto>() {
                    @Override
                    public void onNext(SignUpHttpResultDto resultDto) {
                        onSignUpSuccess(resultDto);
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof MaintenanceModeException) {
                            notifyRegisterFailed(true);
                        } else {
                            notifyRegisterFailed(false);
                        }
                    }
                });
    }

    /**
     * You should call this method from header button at view
     */
    public final void onHeaderRightButtonClick() {
        // Progress is shown before the branch, and each path ends it through its doOnUnsubscribe.
        notifyProgressStart();
        // The stored provisional flag picks the path: a provisional user is promoted in place,
        // anyone else gets a new account.
        if (UserDefault.isProvisionalUser(activity)) {
            promoteUserToDefinitiveRegistration();
        } else {
            signUp();
        }
    }

    /**
     * Implemented by the screen: it supplies the name read at success time and shows progress,
     * hides the keyboard and shows failure state.
     */
    public interface StrategyObserver {
        String getUserName();
        void onProgressStart();
        void onProgressEnd();
        void hideKeyboard();
        void onRegisterFailed(boolean isDetectedMaintenance);
    }
}
