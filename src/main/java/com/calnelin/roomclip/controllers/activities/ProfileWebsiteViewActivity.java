/*
 * Edits the website field of the user's profile. onCreate fills the text box from the "content"
 * extra, forces the soft keyboard open, attaches ProfileWebsiteViewOnKeyListener and wires the
 * done control to editWebSite. editWebSite trims and validates the text, shows an alert and stops
 * on the three rejected formats, and adds an http scheme to a bare address. It then sends the
 * result with ProfileModifyingHttpAsyncTask. On success the ProfileUpdate is broadcast and the
 * screen closes; otherwise a connection-failed toast is shown and the typed text is kept for
 * another try.
 */
package com.calnelin.roomclip.controllers.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.app.user.external.ProfileUpdate;
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog;
import com.calnelin.roomclip.controllers.listeners.ProfileWebsiteViewOnKeyListener;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ProfileModifyingHttpResultDto;
import com.calnelin.roomclip.models.entities.UserProfileEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.StringUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.RcRootFrameLayout;

/**
 * For Website editing
 */

public class ProfileWebsiteViewActivity extends RcActivity
{
	/**
	 * Profile read from the "profile" extra in onCreate.
	 */
	UserProfileEntity profile;

	public void showErrorAlert(final int message)
	{
		(new SingleOptionAlertDialog(ProfileWebsiteViewActivity.this, "", getString(message))).showAlertDialog();
	}

	/**
	 * No-argument form that shows the ENTER_IN_ASCII_FORMAT message under an empty title.
	 */
	public void showErrorAlert()
	{
		this.showErrorAlert(R.string.ENTER_IN_ASCII_FORMAT);
	}

	public void editWebSite()
	{
		EditText et = (EditText) findViewById(R.id.edittext);
		String content = et.getText().toString().trim();

		StringUtils.UrlFormatValidation result = StringUtils.checkUrlFormatValidity(content);

		// Only the three listed results reject the input, each showing its own message id; every
		// other result falls to the default branch and the request goes ahead.
		switch (result)
		{
			default:
				// 正常
				break;
			case CONTAINS_2_BYTES:
			case CONTAINS_SPACE:
			case NOT_HTTP:
			{
				showErrorAlert(result.getMessageId());
				return;
			}

		}

		// Prepend a scheme to bare addresses such as "example.com"
		if (!content.startsWith("http://") && !content.startsWith("https://") && !content.equals(""))
		{
			content = String.format("http://%s", content);
		}

		ProfileModifyingHttpRequestDto requestDto = new ProfileModifyingHttpRequestDto();
		requestDto.setWebsite(content);
		requestDto.setUserId(UserDefault.getUserId(getApplicationContext()));

		BaseHttpAsyncTask<ProfileModifyingHttpRequestDto, ProfileModifyingHttpResultDto> requestTask = new ProfileModifyingHttpAsyncTask(this);

		// The same final string goes into both the request and the ProfileUpdate, so what is
		// broadcast matches what was sent to the server.
		final ProfileUpdate update = new ProfileUpdate();
		update.setWebsite(content);

		requestTask.setOnFinishListener(
				new BaseHttpAsyncTask.OnFinishListener<ProfileModifyingHttpResultDto>()
				{
					@Override
					public void onFinish(HttpResultContainer<ProfileModifyingHttpResultDto> result)
					{
						if (result.getResultDto().isSucceeded())
						{
							update.broadCast(getApplicationContext());

							finish();
						}
						else
						{
							EventUtils.showConnectionFailedToast(ProfileWebsiteViewActivity.this);
						}

					}
				});

		requestTask.executeAA(requestDto);
		return;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//キーボードが強制的にあらわれる
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		setContentView(R.layout.profile_websiteview_base);

		String content;
		// "\t\t" is the marker callers pass for an unset value; it is shown as an empty box
		// instead of two tab characters.
		if (getIntent().getStringExtra("content").equals("\t\t"))
		{
			content = "";
		}
		else
		{
			content = getIntent().getStringExtra("content");
		}

		profile = (UserProfileEntity) getIntent().getSerializableExtra("profile");
		EditText et = (EditText) findViewById(R.id.edittext);
		et.setText(content);

		final InputMethodManager IMManagerListener = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The key listener receives this activity, the input method manager and the same EditText
		// that editWebSite later reads.
		et.setOnKeyListener(new ProfileWebsiteViewOnKeyListener(this, IMManagerListener, et));

		RcRootFrameLayout rootFrame = (RcRootFrameLayout) findViewById(R.id.profile_website_root_frame);
		rootFrame.setOnDoneListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				editWebSite();
			}
		});
	}

}
