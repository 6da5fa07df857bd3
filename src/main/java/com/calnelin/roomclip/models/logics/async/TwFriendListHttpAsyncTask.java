/*
 * Async task that posts a request through a private logic subclass and yields the friend-list
 * reply shape. The logic object is created when the task asks for it and borrows the task's
 * context.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.TwFriendListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.TwFriendListHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class TwFriendListHttpAsyncTask extends BaseHttpAsyncTask<TwFriendListHttpRequestDto, TwFriendListHttpResultDto> {

    public TwFriendListHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<TwFriendListHttpRequestDto, TwFriendListHttpResultDto> prepareHttpLogic() {
        // Returns a new logic object on every call, tied to this task instance.
        return new TwFriendListHttpLogic();
    }

    /**
     * Non-static so that its constructor can read the enclosing task's context.
     */
    private class TwFriendListHttpLogic extends BaseHttpLogic<TwFriendListHttpRequestDto, TwFriendListHttpResultDto> {

        TwFriendListHttpLogic() {
            super(TwFriendListHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        @Override
        protected String createJsonString(String defaultJsonString, TwFriendListHttpRequestDto paramDto) {
            // The JSON is returned as given, so the body sent is whatever the base logic produced.
            return defaultJsonString;
        }
    }
}
