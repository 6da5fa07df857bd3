/*
 * Login screen offering email and password, Facebook and Twitter sign-in, plus a forgot-password
 * link. Each button listener is wrapped by a LoginPageTracker handler, so the tap is logged before
 * the action runs. Every successful path ends in moveToHome or listener.moveToHomeView, and
 * listener is the host activity, which onAttach requires to implement SignUpAndLoginEventListener.
 * One ProgressDialog built in onCreateView is shared by the email and Twitter flows.
 * onActivityResult forwards results to facebookAuth so the Facebook sign-in can complete.
 */
package com.calnelin.roomclip.app.user.internal.login;

import com.calnelin.roomclip.generated.api.LoginUserByTwitter;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.Signup.FacebookLoginFinish;
import com.calnelin.roomclip.app.system.external.RcFragment;
import com.calnelin.roomclip.app.system.external.TwitterAuthActivity;
import com.calnelin.roomclip.app.user.external.PostAccessTimeApi;
import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener;
import com.calnelin.roomclip.app.user.external.SignUpAndLoginSnsActions;
import com.calnelin.roomclip.app.user.external.UserInfoValidator;
import com.calnelin.roomclip.app.user.external.UserLoginApi;
import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog;
import com.calnelin.roomclip.common.external.FacebookSupportAuth;
import com.calnelin.roomclip.common.network.RxSupport;
import com.calnelin.roomclip.common.tracking.firebase.PageTrackingUnitKt;
import com.calnelin.roomclip.controllers.activities.RcApplication;
import com.calnelin.roomclip.databinding.LoginFragmentBinding;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.generated.tracking.LoginPageTracker;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.LoginHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.LoginHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.LoginHttpAsyncTask;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.RcSimpleToolbar;

import java.util.List;

import rx.functions.Action1;

public class LoginFragment extends RcFragment {

    /**
     * binding, actionTracker, progressDialog and facebookAuth are assigned only in onCreateView.
     * The login methods and hideProgressDialog assume it has already run.
     */
    private LoginFragmentBinding binding;
    private LoginPageTracker actionTracker;
    private ProgressDialog progressDialog;

    private SignUpAndLoginEventListener listener;
    private FacebookSupportAuth facebookAuth;
    /**
     * Registered in a field initializer, so this happens when the fragment object is constructed,
     * before any lifecycle callback.
     */
    private TwitterAuthActivity.Auth twitterAuth = TwitterAuthActivity.Companion.registerAuth(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();
        // With no activity, nothing is set up and no view is returned, so the fields above stay
        // null.
        if(activity == null) {
            return null;
        }
        this.actionTracker = new LoginPageTracker(PageTrackingUnitKt.getMainPage(this));
        this.facebookAuth = new FacebookSupportAuth();

        this.binding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false);

        // Not cancelable, so the user cannot dismiss it while a login request is still running.
        this.progressDialog = new ProgressDialog(activity, R.style.Rc_Theme_Dialog_Progress);
        progressDialog.setMessage(getString(R.string.SENDING));
        progressDialog.setCancelable(false);

        binding.rcToolbar.setOnFinishListener(new RcSimpleToolbar.OnFinishListener() {
            @Override
            public void onFinish() {
                actionTracker.getBackButton().sendLog((String) null);
                listener.backToPreviousView();
            }
        });

        binding.loginButton.setOnClickListener(actionTracker.getEmailLoginButton().onClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginAuthorize(activity);
            }
        }));

        binding.facebookButton.setOnClickListener(actionTracker.getFacebookLoginButton().onClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFacebookAuthorize(activity);
            }
        }));
        binding.twitterButton.setOnClickListener(actionTracker.getTwitterLoginButton().onClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTwitterOAuth(activity);
            }
        }));

        // This touch listener works as a pressed state. Every action other than UP paints the link
        // main_a. UP restores text_black_primary, logs the tap and opens the page. Returning true
        // consumes every event, so the view's own click handling never runs.
        binding.passwordForgot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.passwordForgot.setTextColor(ContextCompat.getColor(activity, R.color.text_black_primary));

                    actionTracker.getPasswordLostButton().sendLog((String) null);
                    listener.openForgotPasswordWebPage();
                } else {
                    binding.passwordForgot.setTextColor(ContextCompat.getColor(activity, R.color.main_a));
                }
                return true;
            }
        });
        return binding.getRoot();
    }

    /**
     * Does nothing once the fragment is detached. The message is set again on each call before
     * showing.
     */
    private void showProcessDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        progressDialog.setMessage(context.getString(R.string.SENDING));
        progressDialog.show();
    }


    /**
     * Null-checked, unlike hideProgressDialog, which assumes onCreateView has created the dialog.
     */
    private void dismissProcessDialog() {
        if (this.progressDialog != null) {

            this.progressDialog.dismiss();
        }
    }

    public void hideProgressDialog() {
        progressDialog.hide();
    }

    /**
     * Every result is handed to facebookAuth whatever its request code, so the Facebook sign-in
     * started from startFacebookAuthorize can finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        facebookAuth.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The email is checked first and then the password. The first failure shows an alert with an
     * empty title and returns before the progress dialog or any request. For example, an empty
     * email with a bad password shows only the email error.
     */
    private void loginAuthorize(final FragmentActivity activity) {
        final String email = this.binding.emailEdittext.getText().toString();
        final String password = this.binding.passwordEdittext.getText().toString();

        UserInfoValidator.ValidationError error;
        error = UserInfoValidator.INSTANCE.validateEmail(email);
        if (error != null) {
            SingleOptionAlertDialog.show(activity, "", error.getMessage(activity));
            return;
        }
        error = UserInfoValidator.INSTANCE.validateLoginPassword(password);
        if (error != null) {
            SingleOptionAlertDialog.show(activity, "", error.getMessage(activity));
            return;
        }

        showProcessDialog();

        BaseHttpAsyncTask<LoginHttpRequestDto, LoginHttpResultDto> task = new LoginHttpAsyncTask(activity);
        // Together with the 503 check in onFinishLogin, this flag decides which dialog the user
        // sees when the server answers 503.
        task.setToShowDialogUnderMaintainance(true);
        // The request is typed "email". The password is read again from the field rather than from
        // the local password variable, which holds the same text at this point.
        final LoginHttpRequestDto requestDto = new LoginHttpRequestDto();
        requestDto.setEmail(email);
        requestDto.setHashedPassword(this.binding.passwordEdittext.getText().toString());
        requestDto.setType("email");

        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<LoginHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<LoginHttpResultDto> result) {
                onFinishLogin(activity, result);
            }
        });
        // On connection failure the dialog is dismissed here and a generic connection alert is
        // shown.
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptions) {
                dismissProcessDialog();
                SingleOptionAlertDialog.show(activity, "", activity.getString(R.string.CONNECTION_FAILED));
            }
        });
        task.executeAA(requestDto);
    }

    /**
     * The dialog is dismissed first, so it closes on both success and failure. On success,
     * preferences are reset before the stored user id is replaced in moveToHome. On failure, the
     * password field is cleared.
     */
    private void onFinishLogin(FragmentActivity activity, HttpResultContainer<LoginHttpResultDto> result) {
        dismissProcessDialog();
        LoginHttpResultDto loginResultDto = result.getResultDto();

        //ログイン失敗判断
        if (loginResultDto.isSucceeded()) {
            //ログイン処理
            EventUtils.preferenceReset(activity);
            moveToHome(activity, loginResultDto.getUserEntity().getUserId());
        } else {
            this.binding.passwordEdittext.setText("");

            //エラーメッセージ表示
            if (result.getStatusCode() != 503) {
                SingleOptionAlertDialog.show(activity, activity.getString(R.string.LOGIN_FAILURE), activity.getString(R.string.INPUT_NOT_CORRECT));
            }
        }
    }

    /**
     * FacebookLoginFinish chooses between going home and the name-input step. The returned
     * Subscription is not kept.
     */
    public void startFacebookAuthorize(final FragmentActivity activity) {
        SignUpAndLoginSnsActions.INSTANCE
                .loginByFacebookInfo(this, facebookAuth)
                .subscribe(new FacebookLoginFinish(activity, new FacebookLoginFinish.FacebookLoginFinishListener() {
                    @Override
                    public void moveToHomeView() {
                        listener.moveToHomeView();
                    }

                    @Override
                    public void moveToNameInputView(Fragment fragment) {
                        // The name-input step is allowed only for a provisional user. Otherwise
                        // the Facebook account is reported as not registered, and this screen
                        // stays open.
                        if (UserDefault.isProvisionalUser(activity)) {
                            listener.moveToNameInputView(fragment);
                        } else {
                            SingleOptionAlertDialog.show(activity, activity.getString(R.string.LOGIN_FAILURE), activity.getString(R.string.LOGIN_FAILURE_NOT_REGISTERED_WITH_SNS));
                        }
                    }
                }));
    }


    private void startTwitterOAuth(final FragmentActivity activity) {
        // A null client leaves the screen unchanged. A missing user name is passed on as "".
        twitterAuth.obtainClientSingle(activity, false)
                .doOnSuccess(client -> {
                    if (client != null) {
                        String name = client.getUserName();
                        handleTwitterId(activity, client.getUserId(), name == null ? "" : name);
                    }
                })
                .subscribe(subscriber((Action1<Throwable>) null));
    }

    /**
     * The Twitter id is sent as a decimal string. On success the dialog is hidden and the app user
     * id is converted to int for loginWithTwitter. On error, a 401 is reported as an account not
     * registered with SNS, and any other error, including ones that are not API errors, as a
     * connection failure.
     */
    private void handleTwitterId(final FragmentActivity activity, long twitterId, String twitterName) {
        showProcessDialog();
        UserLoginApi.INSTANCE.byTwitter(activity, String.valueOf(twitterId))
                .doOnSuccess(new Action1<LoginUserByTwitter.Response>() {
                    @Override
                    public void call(LoginUserByTwitter.Response response) {
                        hideProgressDialog();
                        loginWithTwitter(activity, response.body.userId.convertToIntegerValue());
                    }
                })
                .subscribe(subscriber(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable err) {
                        hideProgressDialog();
                        if (err instanceof ApiService.ApiException && ((ApiService.ApiException)err).getHttpStatus() == 401) {
                            SingleOptionAlertDialog.show(activity, activity.getString(R.string.LOGIN_FAILURE), activity.getString(R.string.LOGIN_FAILURE_NOT_REGISTERED_WITH_SNS));
                        } else {
                            SingleOptionAlertDialog.show(activity, "", activity.getString(R.string.CONNECTION_FAILED));
                        }
                    }
                }));
    }

    /**
     * Protected, so a subclass can change the Twitter path. It differs from the email path only in
     * switching the Twitter-post preference on before going home.
     */
    protected void loginWithTwitter(FragmentActivity activity, int userid) {
        EventUtils.preferenceReset(activity);
        new SharedPreferencesManager(activity.getApplicationContext()).setTwitterPostOn(true);
        moveToHome(activity, userid);
    }

    /**
     * The id is stored as a string first, so later code sees the new user. The access-time post is
     * fire-and-forget through a background subscriber and does not delay navigation.
     */
    private void moveToHome(FragmentActivity activity, int userId) {
        UserDefault.setUserId(String.valueOf(userId), activity);
        PostAccessTimeApi.INSTANCE.postAfterLogin(RcApplication.get(activity), new UserId(userId)).subscribe(RxSupport.backgroundSubscriber());
        listener.moveToHomeView();
    }


    /**
     * A host that does not implement the listener fails here with ClassCastException. That is why
     * the listener is used elsewhere without null checks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof SignUpAndLoginEventListener) {
            listener = (SignUpAndLoginEventListener)context;
        } else {
            throw new ClassCastException(SignUpAndLoginEventListener.class.getSimpleName() + " is not implemented");
        }
    }

}
