/*
 * Shows the sign-up step where the user may enter an email address, then either saves it to the
 * server profile or skips ahead. create stores the account type and user name in the fragment
 * arguments, and onCreateView reads them back and wires the done and skip buttons through the page
 * tracker. Done validates the text, shows the progress dialog and sends a profile update with the
 * stored user id, the passed user name and the email. On success, or on skip, moveNextScreen asks
 * the host listener for the next screen, chosen by account type.
 */
package com.calnelin.roomclip.app.user.internal.signup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcFragment;
import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener;
import com.calnelin.roomclip.app.user.external.UserInfoValidator;
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog;
import com.calnelin.roomclip.common.tracking.firebase.FragmentPageTrackingManagerKt;
import com.calnelin.roomclip.databinding.SignUpEmailInputFragmentBinding;
import com.calnelin.roomclip.generated.tracking.SignUpEmailInputPageTracker;
import com.calnelin.roomclip.infrastructure.android.ActivityExtensionsKt;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.UserProfilePutHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.UserProfilePutHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.UserProfilePutHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.UserDefault;

/**
 * サインアップ：メールアドレス入力画面
 */
public class SignUpEmailInputFragment extends RcFragment {
    /**
     * Set in onCreateView; the click handlers and hideKeyboard read the email field through it, so
     * they rely on the view having been created.
     */
    private SignUpEmailInputFragmentBinding binding;
    /** アカウントタイプ */
    private int accountType;
    /** ユーザ名 */
    private String userName;

    /** 表示処理を実行するローディングダイアログ */
    protected ProgressDialog progressDialog;
    /** イベントリスナ */
    private SignUpAndLoginEventListener listener;

    /**
     * インスタンス生成
     *
     * @param accountType アカウントタイプ
     * @param userName    ユーザ名
     * @return インスタンス
     */
    public static SignUpEmailInputFragment create(int accountType, String userName) {
        // Passing the values as arguments lets them come back when the framework recreates the
        // fragment; onCreateView reads them with the same keys.
        final Bundle args = new Bundle();
        args.putInt("account_type", accountType);
        args.putString("user_name", userName);
        SignUpEmailInputFragment fragment = new SignUpEmailInputFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Fails at attach time so that later calls on listener, from button clicks and the network
        // callback, can assume it is set.
        if (context instanceof SignUpAndLoginEventListener) {
            listener = (SignUpAndLoginEventListener) context;
        } else {
            throw new ClassCastException(SignUpAndLoginEventListener.class.getSimpleName() + " is not implemented");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();
        // Without an activity there is nothing to build the dialog or run the request on, so no
        // view is returned.
        if (activity == null) {
            return null;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.sign_up_email_input_fragment, container, false);

        Bundle args = getArguments();
        // When a key is missing, account type defaults to 0, which falls to the default branch of
        // moveNextScreen, and the user name defaults to an empty string.
        accountType = args.getInt("account_type", 0);
        userName = args.getString("user_name", "");
        SignUpEmailInputPageTracker t = new SignUpEmailInputPageTracker(
                SignUpAccountType.INSTANCE.getLogText(accountType),
                FragmentPageTrackingManagerKt.getFragmentPage(this));

        // The tracker wraps each click handler, so every tap is reported to the page tracker as
        // well as running the action.
        binding.doneBtn.setOnClickListener(t.getDoneButton().onClick(v -> {
            registerEmail(activity);
        }));

        binding.skipButton.setOnClickListener(t.getSkipButton().onClick(v -> {
            moveNextScreen();
        }));

        // Not cancelable, so it stays up while the profile update runs; the task callbacks in
        // putEmail hide it again.
        progressDialog = new ProgressDialog(activity, R.style.Rc_Theme_Dialog_Progress);
        progressDialog.setMessage(getString(R.string.SENDING));
        progressDialog.setCancelable(false);

        return binding.getRoot();
    }

    /**
     * キーボードを隠す。
     */
    private void hideKeyboard() {
        // getActivity() is null after detach, in which case there is no keyboard to hide.
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(binding.emailEdittext.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * プログレスダイアログを消す。
     */
    private void hideProgress() {
        // The isShowing checks here and in startProgress let either task callback call
        // hideProgress without checking the dialog's state first.
        if (progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }

    /**
     * 次画面へ移動する。
     */
    private void moveNextScreen() {
        hideKeyboard();
        // Account type picks the follow-up screen: 1 opens the Facebook friends list, 2 the
        // Twitter one (TwitterSignUpStrategy passes 2), and any other value goes straight to the
        // completion message.
        switch (accountType) {
            case 1: {
                listener.moveToFriendListView(SignUpSnsFriendsListFragment.createWithFacebook());
                break;
            }
            case 2: {
                listener.moveToFriendListView(SignUpSnsFriendsListFragment.createWithTwitter());
                break;
            }
            default: {
                listener.moveToCompleteMessage();
                break;
            }
        }
    }

    /**
     * メールアドレスをサーバへ登録する。
     *
     * @param activity アクティビティインスタンス
     */
    private void registerEmail(final FragmentActivity activity) {
        String email = binding.emailEdittext.getText().toString();
        // A non-null error means the address was rejected locally; its message is shown in a
        // dialog and no request is sent.
        UserInfoValidator.ValidationError error = UserInfoValidator.INSTANCE.validateEmail(email);
        if (error != null) {
            SingleOptionAlertDialog.show(activity, "", error.getMessage(activity));
            return;
        }
        putEmail(activity, email);
    }

    /**
     * メールアドレスをサーバへ送信する。
     *
     * @param activity アクティビティインスタンス
     * @param email    入力したメールアドレス
     */
    private void putEmail(@NonNull final FragmentActivity activity, @NonNull final String email) {
        startProgress();
        ActivityExtensionsKt.hideKeyboard(activity);

        BaseHttpAsyncTask linkTask = new UserProfilePutHttpAsyncTask(activity);
        UserProfilePutHttpRequestDto dto = new UserProfilePutHttpRequestDto();
        // The stored user id is parsed to an int because both the request body and the token are
        // built from that number.
        int userId = Integer.parseInt(UserDefault.getUserId(activity));
        dto.setUserId(userId);

        dto.setName(userName);
        dto.setEmail(email);
        dto.setToken(ApiTokenUtils.createUserProfilePutToken(userId).encode(activity));
        // A connection failure only hides progress and shows a toast; the user stays on this
        // screen and can press done again.
        linkTask.setConnectionErrorHandler(errorList -> {
            hideProgress();
            Toast.makeText(activity, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show();
        });
        linkTask.setOnFinishListener(container -> {
            hideProgress();
            UserProfilePutHttpResultDto result = (UserProfilePutHttpResultDto) container.getResultDto();
            BaseHttpResultDto.ResponseError error = result.getError();
            // Only success moves on. On failure, an exact match of the error message against "Data
            // duplicate." shows the address-taken dialog, and any other error shows the generic
            // connection-failed toast.
            if (result.isSucceeded()) {
                moveNextScreen();
            } else {
                // 重複データ
                if ("Data duplicate.".equals(error.getMessage())) {
                    SingleOptionAlertDialog.show(activity, "", activity.getString(R.string.EMAIL_ALREADY_TAKEN));
                } else {
                    Toast.makeText(activity, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show();
                }
            }
        });
        linkTask.executeAA(dto);
    }

    /**
     * ローディングダイアログを表示する。
     */
    private void startProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
