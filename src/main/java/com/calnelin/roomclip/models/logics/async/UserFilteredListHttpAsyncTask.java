/*
 * Loads a filtered user list with a GET through BaseHttpAsyncTask. The base class calls
 * prepareHttpLogic for an inner logic object. That object is built from this task's context, fixes
 * GET and returns the base URL untouched. Request execution and parsing happen in BaseHttpLogic
 * and BaseHttpAsyncTask.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.UserFilteredListHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.UserFilteredListHttpRequestDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class UserFilteredListHttpAsyncTask extends BaseHttpAsyncTask<UserFilteredListHttpRequestDto, UserFilteredListHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public UserFilteredListHttpAsyncTask(Context context) {
        // Context only. The base setLogOutIfNotAutherized default is kept.
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<UserFilteredListHttpRequestDto, UserFilteredListHttpResultDto> prepareHttpLogic() {
        // Returns a new logic object on every call, created through this task.
        return new UserFilteredListHttpLogic();
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class UserFilteredListHttpLogic extends BaseHttpLogic<UserFilteredListHttpRequestDto, UserFilteredListHttpResultDto> {
        /**
         * Package-private. Here it is constructed only by prepareHttpLogic.
         */
        UserFilteredListHttpLogic() {
            // The method is always GET. The context comes from the outer task at construction.
            super(UserFilteredListHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String baseUrlString, UserFilteredListHttpRequestDto requestDto) {
            // Returns baseUrlString as received. No field of requestDto is appended here.
            return baseUrlString;
        }
    }
}
