/*
 * Async task that sends a POST through a private logic subclass and yields the friend-list reply
 * shape. The task supplies its logic object on request, and that object borrows the task's
 * context.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.FbFriendListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.FbFriendListHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class FbFriendListHttpAsyncTask extends BaseHttpAsyncTask<FbFriendListHttpRequestDto, FbFriendListHttpResultDto> {

    public FbFriendListHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<FbFriendListHttpRequestDto, FbFriendListHttpResultDto> prepareHttpLogic() {
        // A fresh logic object is built on each call, so none of its state carries over between
        // requests.
        return new FbFriendListHttpLogic();
    }

    /**
     * Non-static so its constructor can reach the enclosing task's context.
     */
    private class FbFriendListHttpLogic extends BaseHttpLogic<FbFriendListHttpRequestDto, FbFriendListHttpResultDto> {

        FbFriendListHttpLogic() {
            super(FbFriendListHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        @Override
        protected String createJsonString(String defaultJsonString, FbFriendListHttpRequestDto paramDto) {
            // Returns the default string unchanged, so the body sent is whatever the base logic
            // built.
            return defaultJsonString;
        }
    }
}
