/*
 * Runs a POST whose result is parsed as a UserThumbnailPostHttpResultDto through
 * BaseHttpAsyncTask. prepareHttpLogic creates a new inner logic on every call. That logic takes
 * the enclosing task's getContext() and fixes the method to POST.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.UserThumbnailPostHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.UserThumbnailPostHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class UserThumbnailPostHttpAsyncTask
        extends BaseHttpAsyncTask<UserThumbnailPostHttpRequestDto, UserThumbnailPostHttpResultDto> {


    public UserThumbnailPostHttpAsyncTask(Context context) {

        super(context);
    }


    @Override
    protected BaseHttpLogic<UserThumbnailPostHttpRequestDto, UserThumbnailPostHttpResultDto> prepareHttpLogic() {

        return new UserThumbnailPostHttpLogic();
    }


    private class UserThumbnailPostHttpLogic
            extends BaseHttpLogic<UserThumbnailPostHttpRequestDto, UserThumbnailPostHttpResultDto> {

        UserThumbnailPostHttpLogic() {

            super(UserThumbnailPostHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        @Override
        protected String createJsonString(String url, UserThumbnailPostHttpRequestDto requestBody) {

            // Even for this POST, the request DTO is not turned into JSON here; the method just
            // returns the URL it was given.
            return url;
        }
    }

}
