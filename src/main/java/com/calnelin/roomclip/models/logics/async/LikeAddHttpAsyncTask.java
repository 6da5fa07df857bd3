/*
 * Sends a like as an HTTP POST through BaseHttpAsyncTask, which obtains the request logic here.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.LikeAddHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.LikeAddHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class LikeAddHttpAsyncTask extends
        BaseHttpAsyncTask<LikeAddHttpRequestDto, LikeAddHttpResultDto> {
    public LikeAddHttpAsyncTask(Context context) {
        super(context);
    }


    /**
     * Returns a newly made LikeAddHttpLogic each call.
     */
    @Override
    protected BaseHttpLogic<LikeAddHttpRequestDto, LikeAddHttpResultDto> prepareHttpLogic() {
        return new LikeAddHttpLogic();
    }

    private class LikeAddHttpLogic extends
            BaseHttpLogic<LikeAddHttpRequestDto, LikeAddHttpResultDto> {
        /**
         * Uses the outer task's Context and sets the method to POST.
         */
        LikeAddHttpLogic() {
            super(LikeAddHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        /**
         * The string produced is the url as passed in.
         */
        @Override
        protected String createJsonString(String url,
                LikeAddHttpRequestDto dto) {
            return url;
        }
    }
}
