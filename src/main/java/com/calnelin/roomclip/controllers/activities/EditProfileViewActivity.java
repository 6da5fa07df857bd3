/*
 * Lets the signed-in user view and change their profile name, email and password. onCreate builds
 * a hidden form and calls loadData, which fetches the current name and email and reveals the form
 * when the fetch finishes. The root layout's done action runs postProfileData, which checks the
 * input in a fixed order and then hands it to postProfileDataRequest for the server update. A
 * successful update stores the new name in two local stores and broadcasts the change, while the
 * non-cancelable progress dialog covers the update from start to end.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog;
import com.calnelin.roomclip.infrastructure.util.Zenkaku;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.UserProfileEmailHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.UserProfilePutHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.UserProfileEmailHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.UserProfilePutHttpResultDto;
import com.calnelin.roomclip.models.entities.UserProfileEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.UserProfileEmailHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.UserProfilePutHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.GASendEvent;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.List;

/** ユーザー情報表示  */

public class EditProfileViewActivity extends BaseActivity {

	// UI項目
	/** プロフィール情報項目エリア */
    private LinearLayout contentsLinearLayout;
	/**ユーザー情報名入力エリア*/
	private EditText nameEditText;
	/**メールアドレス入力エリア*/
	private EditText emailEditText;
	/**パスワード入力エリア*/
	private EditText passwordEditText;
	/**プログレスダイアログ*/
	private ProgressDialog mProgressDialog;
	/** 読み込み中くるくるアイコン */
	private ProgressBar mProgressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edit_profile);

		contentsLinearLayout = (LinearLayout) findViewById(R.id.contents_linearlayout);
		// Stays hidden until loadData's finish listener makes it visible, whether or not that
		// fetch succeeded; a connection error leaves it hidden.
		contentsLinearLayout.setVisibility(View.INVISIBLE);

		nameEditText = (EditText) this.findViewById(R.id.user_name_edittext);
		emailEditText = (EditText) this.findViewById(R.id.email_edittext);
		passwordEditText = (EditText) this.findViewById(R.id.password_edittext);

        // Asks for the soft keyboard to be shown whenever this window gains focus, so the user can
        // type straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(getString(R.string.myroom_updating_user));
		// Not cancelable, so the user cannot dismiss it while the update is in flight; both the
		// error handler and the finish listener of the update dismiss it.
		mProgressDialog.setCancelable(false);

		RcRootFrameLayout v = (RcRootFrameLayout)findViewById(R.id.edit_profile_root_fl);
		// The root layout's done action is the only save trigger in this screen.
		v.setOnDoneListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				postProfileData();
			}
		});

		View goToDeactivation = findViewById(R.id.goTodeactivationButton);
		goToDeactivation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				forwardToDeactivation();
			}
		});

		// myroom番号のセット
		TextView myRoomNumberTextView = (TextView) findViewById(R.id.room_number);
		// The room number comes from local preferences, not from the profile fetch, so it shows
		// even before loadData finishes.
		String temp = String.valueOf(new SharedPreferencesManager(this).getRoomNo());
		myRoomNumberTextView.setText(temp);

		mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
		this.loadData();
	}


	/**
	 * 保存ボタンの処理
	 */
	private void postProfileData() {


		// Sends a tracking event whose label is the method name taken from a frame of the current
		// thread's stack trace.
		GASendEvent.run(this, EditProfileViewActivity.class.getSimpleName(),
				"EditProfileViewSaveButtonOnClickListener", Thread.currentThread().getStackTrace()[2].getMethodName(), 0L, false);

		// キーボードを隠す
		keyboardHide();


		// ユーザー名
		String nameString =nameEditText.getText().toString();
		// メールアドレス
		String emailString =emailEditText.getText().toString();
		// パスワード
		String passwordString =passwordEditText.getText().toString();

		// Guards on the typed email and password values; blanks become empty strings that the
		// later checks accept.
		if (emailString == null) {
			emailString = "";
		}

		if (passwordString == null) {
			passwordString = "";
		}

		// 未入力をはじく
		if (nameString.length() == 0) {
			// Checks run in this order and each one stops at its own alert, so only the first
			// problem found is reported.
			showAlert("", getResources().getString(R.string.myroom_error_user_name_empty));
			return;
		}

		// 半角の必須チェック
		if (Zenkaku.includeZenkaku(nameString) || Zenkaku.includeZenkaku(emailString) || Zenkaku.includeZenkaku(passwordString)) {
			showAlert("", getResources().getString(R.string.myroom_edit_not_fullsize));
			return;
		}

		// メールアドレスの形式チェック（空欄は許可）
		if (emailString.length() > 0
				&& (emailString.indexOf("@") == -1 || !emailString.matches("^[^@]+@[^@]+$"))) {
			showAlert("", getResources().getString(R.string.myroom_validate_email_address));
			return;
		}

		// 名前の最大文字数チェック
		if (nameString.length() > 20) {
			// The length counts chars, so a 20-character name passes and a 21-character name is
			// rejected.
			showAlert("", getResources().getString(R.string.myroom_validate_max_user_name));
			return;
		}

		// 利用可能な文字の形式チェック
		if (nameString.matches("[0-9a-zA-Z._-]+")										// ユーザー名
				&& (emailString.matches("[0-9a-zA-Z@._-]+") || TextUtils.isEmpty(emailString))	// メールアドレス
				&& (passwordString.length() <= 0 || passwordString.matches("[0-9a-zA-Z._-]+"))) 	// パスワード
		{

			postProfileDataRequest(nameString, emailString, passwordString);

		} else {

			showAlert("", getResources().getString(R.string.validate_edit_profile));
		}
	}

	/**
	 * 更新リクエストを発行します。
	 * @param nameString 名前
	 * @param emailString メールアドレス
	 * @param passwordString パスワード
	 * */
	private void postProfileDataRequest(final String nameString, final String emailString, final String passwordString) {
		// Shown before the task is built, so every path after this point has to reach one of the
		// two callbacks that dismiss it.
		mProgressDialog.show();

		// Post情報を作成
		UserProfilePutHttpAsyncTask userProfilePutHttpAsyncTask = new UserProfilePutHttpAsyncTask(this);

		/** リクエスト情報クラス */
		UserProfilePutHttpRequestDto requestDto = new UserProfilePutHttpRequestDto();

		// The stored user id must be a decimal integer string for Integer.parseInt; the same
		// number feeds both the request and its token.
		int userId = Integer.parseInt(UserDefault.getUserId(this));

		// 引数情報をセット
		requestDto.setUserId(userId);
		requestDto.setName(nameString);
		requestDto.setEmail(emailString);
		requestDto.setPassword(passwordString);
		// The token is derived from this same user id, so the id sent and the id inside the token
		// always match.
		requestDto.setToken(ApiTokenUtils.createUserProfilePutToken(userId).encode(this));

		userProfilePutHttpAsyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
			@Override
			public void onError(List<Exception> error) {
				// On a connection failure nothing is saved locally; the user only sees the
				// connection error toast.
				mProgressDialog.dismiss();
				Toast.makeText(EditProfileViewActivity.this, R.string.connection_error_message, Toast.LENGTH_LONG).show();
			}
		});

		userProfilePutHttpAsyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<UserProfilePutHttpResultDto>() {
			@Override
			public void onFinish(HttpResultContainer<UserProfilePutHttpResultDto> result) {
				mProgressDialog.dismiss();
				UserProfilePutHttpResultDto dto = result.getResultDto();
				BaseHttpResultDto.ResponseError error = dto.getError();

				// Only the name is kept locally. The broadcast carries the new name so other
				// screens that listen for it can update without fetching again.
				if(dto.isSucceeded()){

					// ユーザー名をPreferenceに保持
					SharedPreferencesManager preferencesManager = new SharedPreferencesManager(EditProfileViewActivity.this);
					preferencesManager.setUserName(nameString);
					UserDefault.setUserName(nameString, EditProfileViewActivity.this);
					Toast.makeText(EditProfileViewActivity.this, getString(R.string.done), Toast.LENGTH_SHORT).show();
					// ブロードキャストメッセージを送信する
					BroadCastUtils.sendUserNameChangedBroadcast(nameString, EditProfileViewActivity.this);


				}else if("Data duplicate.".equals(error.getMessage())){
					// Only a server error whose message equals "Data duplicate." gives feedback,
					// shown as the email-taken toast; any other failure just closes the dialog.
					Toast.makeText(EditProfileViewActivity.this, getString(R.string.email_already_taken), Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Both callbacks are registered before executeAA, so a fast response cannot arrive without
		// a listener in place.
		userProfilePutHttpAsyncTask.executeAA(requestDto);
	}


	/**
	 * 退会画面に遷移します。
	 */
	private void forwardToDeactivation() {
		Intent intent = new Intent(this, DeactivationActivity.class);
		startActivity(intent);
	}

	/**
	 * プロフィール情報をロードします。
	 */
	public void loadData() {

		// Makes sure the spinner is hidden before the fetch starts.
		if (mProgressBar.getVisibility() == View.VISIBLE) {
			mProgressBar.setVisibility(View.INVISIBLE);
		}

		UserProfileEmailHttpAsyncTask userProfileEmailHttpAsyncTask = new UserProfileEmailHttpAsyncTask(this);

		/** リクエスト情報クラス */
		UserProfileEmailHttpRequestDto requestDto = new UserProfileEmailHttpRequestDto();
		requestDto.setUserId(Integer.parseInt(UserDefault.getUserId(this)));

		userProfileEmailHttpAsyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<UserProfileEmailHttpResultDto>() {
			@Override
			public void onFinish(HttpResultContainer<UserProfileEmailHttpResultDto> result) {

				// The form is revealed before the result is checked, so a failed fetch still shows
				// the fields, left empty.
				contentsLinearLayout.setVisibility(LinearLayout.VISIBLE);

				UserProfileEmailHttpResultDto dto = result.getResultDto();

				if (dto.isSucceeded()) {

					// ユーザー情報取得
					UserProfileEntity userProfileEntityWk = dto.getUserProfile();

					// ユーザー情報を相応のレイアウトにセットしていく
					nameEditText.setText(userProfileEntityWk.getUserName());
					// Only the name and email are filled in; the password field always starts
					// empty, and an empty password passes validation.
					emailEditText.setText(userProfileEntityWk.getEmail());
				}
			}

		});

		userProfileEmailHttpAsyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
			@Override
			public void onError(List<Exception> errors) {
				// On a connection failure the form stays hidden and the keyboard is dismissed,
				// leaving only the toast.
				if (mProgressBar.getVisibility() == View.VISIBLE) {
					mProgressBar.setVisibility(View.INVISIBLE);
				}

				keyboardHide();

				Toast.makeText(EditProfileViewActivity.this,R.string.connection_error_message,Toast.LENGTH_LONG).show();
			}
		});

		userProfileEmailHttpAsyncTask.executeAA(requestDto);
	}

	@Override
	protected String getGaTrackName() {
		// Screen name reported to tracking for this activity.
		return "AccountEditView";
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * キーボードを隠します。
	 */
	public void keyboardHide(){
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = getCurrentFocus();
		// With no focused view there is no window token to pass, so the keyboard is left as it is.
		if (view != null) {
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * アラートを表示します。
	 */
	public void showAlert(String title,String message){

		// Every validation alert is sent with an empty title, so only the message is shown.
		new SingleOptionAlertDialog( this, title, message ).showAlertDialog();
	}
}
