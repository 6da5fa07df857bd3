/*
 * Runs a GET request for the user's email address through the shared asynchronous HTTP task. The
 * base task gets its logic object from prepareHttpLogic. The inner logic passes the task's context
 * and GET to BaseHttpLogic and builds its JSON string from the given name alone.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.UserProfileEmailHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.UserProfileEmailHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

/**
 * ユーザーメールアドレスHttp通信非同期タスク
 */
public class UserProfileEmailHttpAsyncTask extends
		BaseHttpAsyncTask<UserProfileEmailHttpRequestDto, UserProfileEmailHttpResultDto> {

	public UserProfileEmailHttpAsyncTask(Context context) {
		super(context);
	}

	@Override
	protected BaseHttpLogic<UserProfileEmailHttpRequestDto, UserProfileEmailHttpResultDto> prepareHttpLogic() {
		return new UserProfileEmailHttpLogic();
	}

	private class UserProfileEmailHttpLogic extends
			BaseHttpLogic<UserProfileEmailHttpRequestDto, UserProfileEmailHttpResultDto> {

		public UserProfileEmailHttpLogic() {
			// Because this is an inner class, it reads the context from the enclosing task
			// instance.
			super(UserProfileEmailHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.GET);
		}

		@Override
		protected String createJsonString(String jsonName, UserProfileEmailHttpRequestDto param) {
			// The request DTO is not read here; the jsonName argument comes back unchanged as the
			// JSON string.
			return jsonName;
		}

	}
}
