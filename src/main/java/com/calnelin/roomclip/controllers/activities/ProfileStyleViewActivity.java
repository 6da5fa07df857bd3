/*
 * Lets the user pick a household style from a fixed single-choice list and sends the choice to the
 * server with ProfileModifyingHttpAsyncTask when the done control is pressed. onCreate wires the
 * done control to editStyle and records the profile's current style in originallySelectedStyle.
 * editStyle reads the checked row and finishes without a request when nothing is checked or the
 * label equals that stored style; otherwise it sends the request. The ProfileUpdate is broadcast
 * and the screen closed only after the server reports success; on failure a toast is shown and the
 * screen stays open for another try.
 */
package com.calnelin.roomclip.controllers.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.user.external.ProfileUpdate;
import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ProfileModifyingHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.FixupProfile;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.Arrays;
import java.util.List;

public class ProfileStyleViewActivity extends ProfileAbstractViewActivity
{
	/**
	 * Style text taken from the profile in onCreate; it stays null when there is no profile, so
	 * the unchanged check in editStyle never matches.
	 */
	private String originallySelectedStyle;
	
	protected void editStyle()
	{
		final BaseHttpAsyncTask<ProfileModifyingHttpRequestDto, ProfileModifyingHttpResultDto> task = new ProfileModifyingHttpAsyncTask(this);
		ListView listview = (ListView)findViewById(R.id.listview);
		int checkedItemPosition = listview.getCheckedItemPosition();
		if (checkedItemPosition == ListView.INVALID_POSITION)
		{
			// 何も選択されていないので終了して何もしない
			this.finish();
			return;
		}
		Object selectedItem = listview.getAdapter().getItem(checkedItemPosition);
		if(selectedItem.toString().equals(this.originallySelectedStyle))
		{
			// 変更しなかったので終了して何もしない
			this.finish();
			return;
		}
		
		ProfileModifyingHttpRequestDto requestDto = new ProfileModifyingHttpRequestDto();

		final ProfileUpdate update = new ProfileUpdate();
		if (checkedItemPosition != 0) // If user selected not 'none'
		{
			String value = selectedItem.toString();
			// Under a ja locale the shown label is passed through FixupProfile.styleJaToEn before
			// sending, and the same value goes into both the request and the ProfileUpdate so the
			// two agree.
			if (NSLocale.lang().equals("ja"))
				value = FixupProfile.styleJaToEn(value);
			
			requestDto.setStyle(value);
			update.setStyle(value);
		}
		else
		{
			// Row 0 is the NOT_SELECTED label from getListStrings, so an empty string is sent to
			// clear the style rather than storing that label.
			requestDto.setStyle("");
			update.setStyle("");
		}
		requestDto.setUserId(UserDefault.getUserId(getApplicationContext()));
		
		 task.setOnFinishListener(
        		new BaseHttpAsyncTask.OnFinishListener<ProfileModifyingHttpResultDto>()
				{
					@Override
					public void onFinish(HttpResultContainer<ProfileModifyingHttpResultDto> result)
					{
						// update.broadCast and finish both run only on success, so a change the
						// server rejected is never passed on and the user can press done again.
						if (result.getResultDto().isSucceeded())
						{
							update.broadCast(getApplicationContext());
							ProfileStyleViewActivity.this.finish();						}
						else
						{
							EventUtils.showConnectionFailedToast(ProfileStyleViewActivity.this);
						}
						return;
					}
				});

		task.executeAA(requestDto);
	}

	/**
	 * Empty override, so this screen applies no extra selection to the list through this hook.
	 */
	@Override
	public void setListSelection(ListView listview) {}
	
	@Override
	public String getContentType()
	{
		return this.getString(R.string.STYLE);
	}
	
	@Override
    public List<String> getListStrings()
    {
		// Position 0 must stay NOT_SELECTED because editStyle treats position 0 as a request to
		// clear the style.
		return Arrays.asList(
				getString(R.string.NOT_SELECTED),
                getString(R.string.FAMILY),
                getString(R.string.SINGLE),
                getString(R.string.SHARING),
                getString(R.string.COUPLE),
                getString(R.string.OTHER));
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		RcRootFrameLayout rootFrame = (RcRootFrameLayout) findViewById(R.id.profile_edit_root_frame);
		rootFrame.setOnDoneListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ProfileStyleViewActivity.this.editStyle();
			}
        });
		if (this.getProfile() != null)
		{
			this.originallySelectedStyle = this.getProfile().getStyle();
		}
		else
		{
			rootFrame.setSelectMode(false);
		}
	}
}
