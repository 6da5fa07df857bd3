/*
 * Receives the result of a Facebook login as an RxJava single subscriber. When the result has no
 * user ID, it builds a sign-up name input fragment from the returned profile and access token and
 * passes it to the listener. Otherwise it resets preferences, saves the user ID in both
 * SharedPreferencesManager and UserDefault, and asks the listener to move to the home view. Every
 * error except a cancellation shows a connection-failed dialog. Such errors are also sent to crash
 * reporting, unless they come from maintenance mode or the Facebook SDK.
 */
package com.calnelin.roomclip.Signup;

import com.calnelin.roomclip.R;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.FacebookException;
import com.calnelin.roomclip.app.user.external.SignUpAndLoginOpenActions;
import com.calnelin.roomclip.app.user.internal.login.LoginByFacebookInfo;
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog;
import com.calnelin.roomclip.common.external.SocialAuthCancelException;
import com.calnelin.roomclip.common.network.MaintenanceModeException;
import com.calnelin.roomclip.common.tracking.CrashReporting;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.infrastructure.misc.Zenkaku;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.HashMap;

import rx.SingleSubscriber;

public class FacebookLoginFinish extends SingleSubscriber<LoginByFacebookInfo.Result> {
    private FragmentActivity mActivity;
    private FacebookLoginFinish.FacebookLoginFinishListener listener;

    public FacebookLoginFinish(FragmentActivity activity,
                               FacebookLoginFinishListener listener) {
        this.mActivity = activity;
        this.listener = listener;
    }

    /**
     * Keeps the name only if it has no full-width characters and consists of one or more ASCII
     * letters or digits. For example, "taro99" stays as it is, while "taro_99" and "" both become
     * "".
     */
    private String normalizeUserName(String userName) {
        if (Zenkaku.includeZenkaku(userName)) {
            return "";
        }
        // 半角英数のみの場合はユーザー名につかう
        return userName.matches("[0-9a-zA-Z]+") ? userName : "";
    }

    @Override
    public void onSuccess(LoginByFacebookInfo.Result result) {
        // A null user ID means there is no account yet. Without a listener the result is simply
        // dropped and nothing is stored.
        if (result.userId == null) {
            if (listener != null) {
                // アカウントがない場合はアカウントを作る
                HashMap<String, String> profile = new HashMap<>(result.profile);
                // Keys missing from the profile give null values, which are passed on to the
                // sign-up view unchanged.
                String fuid = profile.get("fuid");
                String funame = normalizeUserName(profile.get("funame"));
                String email = profile.get("email");
                Fragment fragment = SignUpAndLoginOpenActions.INSTANCE.createSignUpNameInputViewWithFacebook(
                  fuid,
                  funame,
                  email,
                  result.accessToken
                );
                listener.moveToNameInputView(fragment);
            }
            return;
        }

        // Runs only on the path where an account exists, and before the new user ID is saved.
        EventUtils.preferenceReset(mActivity);

        // SharedPreferncesManagerにユーザーIDを保存
        String userId = result.userId.getValue().toString();
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mActivity);
        sharedPreferencesManager.setUserId(userId);
        UserDefault.setUserId(userId, mActivity);

        // The listener is optional: with none attached, the ID is still saved but no navigation
        // happens.
        if (listener != null) {
            listener.moveToHomeView();
        }
    }

    @Override
    public    void onError(Throwable error) {
        if (error instanceof SocialAuthCancelException) {
            // キャンセルされた場合は何もしない
            return;
        }

        // The dialog is shown even for maintenance and SDK errors, which are left out only of
        // crash reporting.
        String message = mActivity.getResources().getString(R.string.CONNECTION_FAILED );
        SingleOptionAlertDialog.show(mActivity, "", message);

        // メンテナンスと Facebook SDK 起因のエラーは送らない
        if (!(error instanceof MaintenanceModeException) && !(error instanceof FacebookException)) {
            CrashReporting.INSTANCE.recordException(error);
        }
    }

    public interface FacebookLoginFinishListener {
        void moveToNameInputView(Fragment fragment);
        void moveToHomeView();
    }
}
