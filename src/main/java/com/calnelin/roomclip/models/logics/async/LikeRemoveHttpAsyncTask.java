/*
 * Removes a like with an HTTP DELETE; BaseHttpAsyncTask performs it using the logic returned by
 * prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.LikeRemoveHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.LikeRemoveHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class LikeRemoveHttpAsyncTask extends
        BaseHttpAsyncTask<LikeRemoveHttpRequestDto, LikeRemoveHttpResultDto> {
    public LikeRemoveHttpAsyncTask(Context context) {
        super(context);
    }

    /**
     * Builds a fresh LikeRemoveHttpLogic on every call.
     */
    @Override
    protected BaseHttpLogic<LikeRemoveHttpRequestDto, LikeRemoveHttpResultDto> prepareHttpLogic() {
        return new LikeRemoveHttpLogic();
    }

    private class LikeRemoveHttpLogic extends
            BaseHttpLogic<LikeRemoveHttpRequestDto, LikeRemoveHttpResultDto> {
        /**
         * Reads the Context from the enclosing LikeRemoveHttpAsyncTask and fixes the method to
         * DELETE.
         */
        LikeRemoveHttpLogic() {
            super(LikeRemoveHttpAsyncTask.this.getContext(), HttpMethod.DELETE);
        }

        /**
         * Returns the url it is given, unchanged.
         */
        @Override
        protected String createJsonString(String url,
                LikeRemoveHttpRequestDto dto) {
            return url;
        }
    }
}
