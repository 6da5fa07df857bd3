/*
 * Sends a POST typed on DisableCommentPostHttpRequestDto and DisableCommentPostHttpResultDto. The
 * task's only job is to hand BaseHttpAsyncTask a new logic object from prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.DisableCommentPostHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.DisableCommentPostHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

/**
 * コメントを無効にする
 */
public class DisableCommentPostHttpAsyncTask extends BaseHttpAsyncTask<DisableCommentPostHttpRequestDto, DisableCommentPostHttpResultDto> {

    public DisableCommentPostHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<DisableCommentPostHttpRequestDto, DisableCommentPostHttpResultDto> prepareHttpLogic() {
        return new DisableCommentPostHttpLogic();
    }

    private class DisableCommentPostHttpLogic extends BaseHttpLogic<DisableCommentPostHttpRequestDto, DisableCommentPostHttpResultDto> {
        /**
         * Gets its context from the enclosing task, which works because the class is not static.
         */
        DisableCommentPostHttpLogic() {
            super(DisableCommentPostHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        /**
         * The URL comes back as passed in; param goes unread, so two different DTOs give the same
         * string.
         */
        @Override
        protected String createJsonString(String apiUrl, DisableCommentPostHttpRequestDto param) {
            return apiUrl;
        }
    }
}
