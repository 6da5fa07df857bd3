/*
 * Issues a follow request as an HTTP POST; BaseHttpAsyncTask runs it with the logic object built
 * here.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.FollowAddHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.FollowAddHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class FollowAddHttpAsyncTask extends
        BaseHttpAsyncTask<FollowAddHttpRequestDto, FollowAddHttpResultDto> {
    public FollowAddHttpAsyncTask(Context context) {
        super(context);
    }


    /**
     * Creates a new FollowAddHttpLogic on each call.
     */
    @Override
    protected BaseHttpLogic<FollowAddHttpRequestDto, FollowAddHttpResultDto> prepareHttpLogic() {
        return new FollowAddHttpLogic();
    }

    private class FollowAddHttpLogic extends
            BaseHttpLogic<FollowAddHttpRequestDto, FollowAddHttpResultDto> {
        /**
         * Takes the outer task's Context and fixes the HTTP method to POST for this logic.
         */
        FollowAddHttpLogic() {
            super(FollowAddHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        /**
         * Returns the given url unchanged.
         */
        @Override
        protected String createJsonString(String url,
                FollowAddHttpRequestDto dto) {
            return url;
        }
    }
}
