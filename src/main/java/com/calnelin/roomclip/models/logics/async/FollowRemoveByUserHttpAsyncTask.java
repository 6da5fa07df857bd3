/*
 * Sends an HTTP DELETE typed by the follow-removal request and result DTOs; BaseHttpAsyncTask
 * obtains the logic from prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.FollowRemoveByUserHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.FollowRemoveByUserHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class FollowRemoveByUserHttpAsyncTask extends
        BaseHttpAsyncTask<FollowRemoveByUserHttpRequestDto, FollowRemoveByUserHttpResultDto> {
    public FollowRemoveByUserHttpAsyncTask(Context context) {
        super(context);
    }

    /**
     * Returns a newly built FollowRemoveByUserHttpLogic each time it is called.
     */
    @Override
    protected BaseHttpLogic<FollowRemoveByUserHttpRequestDto, FollowRemoveByUserHttpResultDto> prepareHttpLogic() {
        return new FollowRemoveByUserHttpLogic();
    }

    /**
     * Non-static, so it must be created inside a task instance; its constructor uses that task's
     * Context and sets the method to DELETE.
     */
    private class FollowRemoveByUserHttpLogic extends
            BaseHttpLogic<FollowRemoveByUserHttpRequestDto, FollowRemoveByUserHttpResultDto> {
        FollowRemoveByUserHttpLogic() {
            super(FollowRemoveByUserHttpAsyncTask.this.getContext(), HttpMethod.DELETE);
        }

        /**
         * The url comes back exactly as it was passed in.
         */
        @Override
        protected String createJsonString(String url,
                FollowRemoveByUserHttpRequestDto dto) {
            return url;
        }
    }
}
