/*
 * Async task that signs up through a POST and yields the sign-up reply shape. Unlike the
 * friend-list and PUT tasks, its constructor also changes a base-task setting before any request
 * can run.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.SignUpHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.SignUpHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class SignUpHttpAsyncTask extends BaseHttpAsyncTask<SignUpHttpRequestDto, SignUpHttpResultDto> {

    public SignUpHttpAsyncTask(Context context) {
        super(context);
        // Set in the constructor so the flag already holds whenever the task is later started.
        setLogOutIfNotAutherized(false);
    }

    @Override
    protected BaseHttpLogic<SignUpHttpRequestDto, SignUpHttpResultDto> prepareHttpLogic() {
        return new SignUpHttpLogic();
    }

    /**
     * Inner, not static, so it can take the enclosing task's context for the base logic.
     */
    private class SignUpHttpLogic extends BaseHttpLogic<SignUpHttpRequestDto, SignUpHttpResultDto> {

        public SignUpHttpLogic() {
            super(SignUpHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        @Override
        protected String createJsonString(String defaultJsonString, SignUpHttpRequestDto paramDto) {
            // Passes the default JSON through untouched, so the request body is the one the base
            // logic built.
            return defaultJsonString;
        }
    }
}
