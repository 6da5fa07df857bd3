/*
 * Sends a PUT that updates the user's profile through the shared asynchronous HTTP task.
 * prepareHttpLogic supplies an inner logic object that passes the task's context and PUT to
 * BaseHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.UserProfilePutHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.UserProfilePutHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

/**
 * ユーザー情報更新Http通信非同期タスク
 */
public class UserProfilePutHttpAsyncTask extends BaseHttpAsyncTask<UserProfilePutHttpRequestDto, UserProfilePutHttpResultDto> {

	public UserProfilePutHttpAsyncTask(Context context) {
		super(context);
	}

	@Override
	protected BaseHttpLogic<UserProfilePutHttpRequestDto, UserProfilePutHttpResultDto> prepareHttpLogic() {
		return new UserProfilePutHttpLogic();
	}

	private class UserProfilePutHttpLogic extends
			BaseHttpLogic<UserProfilePutHttpRequestDto, UserProfilePutHttpResultDto> {
		public UserProfilePutHttpLogic() {
			// The enclosing task's context is reachable here because the logic class is a
			// non-static inner class.
			super(UserProfilePutHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.PUT);
		}

		@Override
		protected String createJsonString(String jsonName, UserProfilePutHttpRequestDto param) {
			// The request DTO is ignored; the JSON string is the jsonName argument itself.
			return jsonName;
		}
	}
}
