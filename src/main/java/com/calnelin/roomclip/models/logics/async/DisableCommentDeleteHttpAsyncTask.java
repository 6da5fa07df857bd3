/*
 * This is the DELETE counterpart of DisableCommentPostHttpAsyncTask: it has the same shape, but
 * its logic is built with HttpMethod.DELETE and yields a DisableCommentDeleteResultDto.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.DisableCommentDeleteHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.DisableCommentDeleteResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class DisableCommentDeleteHttpAsyncTask extends BaseHttpAsyncTask<DisableCommentDeleteHttpRequestDto, DisableCommentDeleteResultDto> {

    public DisableCommentDeleteHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<DisableCommentDeleteHttpRequestDto, DisableCommentDeleteResultDto> prepareHttpLogic() {
        return new DisableCommentDeleteHttpLogic();
    }

    private class DisableCommentDeleteHttpLogic extends BaseHttpLogic<DisableCommentDeleteHttpRequestDto, DisableCommentDeleteResultDto> {
        /**
         * Package-private, unlike the public constructors in most of the other tasks. Because the
         * class is private, only this task can instantiate it, which it does through
         * prepareHttpLogic.
         */
        DisableCommentDeleteHttpLogic() {
            super(DisableCommentDeleteHttpAsyncTask.this.getContext(), HttpMethod.DELETE);
        }

        /**
         * Returns apiUrl unchanged without reading param.
         */
        @Override
        protected String createJsonString(String apiUrl, DisableCommentDeleteHttpRequestDto param) {
            return apiUrl;
        }
    }
}
