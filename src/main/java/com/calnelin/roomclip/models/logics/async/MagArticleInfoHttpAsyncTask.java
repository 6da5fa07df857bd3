/*
 * Fetches magazine article information with a GET through the BaseHttpAsyncTask flow. The base
 * class calls prepareHttpLogic for a logic object. That object is built from this task's context,
 * fixes the method to GET and returns the base URL unchanged. Sending and parsing belong to
 * BaseHttpLogic and BaseHttpAsyncTask.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.MagArticleInfoHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.MagArticleInfoHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class MagArticleInfoHttpAsyncTask extends BaseHttpAsyncTask<MagArticleInfoHttpRequestDto, MagArticleInfoHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public MagArticleInfoHttpAsyncTask(Context context) {
        // Forwards the context only. The base default for setLogOutIfNotAutherized is left in
        // place.
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<MagArticleInfoHttpRequestDto, MagArticleInfoHttpResultDto> prepareHttpLogic() {
        // Returns a new inner logic instance each time the base class asks for one.
        return new MagArticleInfoHttpLogic();
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class MagArticleInfoHttpLogic extends BaseHttpLogic<MagArticleInfoHttpRequestDto, MagArticleInfoHttpResultDto> {
        public MagArticleInfoHttpLogic() {
            // GET for every call. The context is read from the enclosing task through
            // MagArticleInfoHttpAsyncTask.this at construction.
            super(MagArticleInfoHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String baseUrlString, MagArticleInfoHttpRequestDto requestDto) {
            // The base URL passes through unchanged. requestDto contributes nothing at this step.
            return baseUrlString;
        }
    }
}
