/*
 * Runs a DELETE whose result is parsed as a UserThumbnailDeleteHttpResultDto through
 * BaseHttpAsyncTask. Each prepareHttpLogic call builds a new inner logic bound to this task. Its
 * constructor takes the task's getContext() and fixes the HTTP method to DELETE.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.UserThumbnailDeleteHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.UserThumbnailDeleteHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class UserThumbnailDeleteHttpAsyncTask
        extends BaseHttpAsyncTask<UserThumbnailDeleteHttpRequestDto, UserThumbnailDeleteHttpResultDto> {


    public UserThumbnailDeleteHttpAsyncTask(Context context) {

        super(context);
    }


    @Override
    protected BaseHttpLogic<UserThumbnailDeleteHttpRequestDto, UserThumbnailDeleteHttpResultDto> prepareHttpLogic() {

        return new UserThumbnailDeleteHttpLogic();
    }


    private class UserThumbnailDeleteHttpLogic
            extends BaseHttpLogic<UserThumbnailDeleteHttpRequestDto, UserThumbnailDeleteHttpResultDto> {

        /**
         * Package-private and non-static, so only code holding a task instance, in practice
         * prepareHttpLogic, can create it.
         */
        UserThumbnailDeleteHttpLogic() {

            super(UserThumbnailDeleteHttpAsyncTask.this.getContext(), HttpMethod.DELETE);
        }

        @Override
        protected String createJsonString(String url, UserThumbnailDeleteHttpRequestDto requestBody) {

            // The request DTO is ignored, and the incoming URL is returned unchanged.
            return url;
        }
    }

}
