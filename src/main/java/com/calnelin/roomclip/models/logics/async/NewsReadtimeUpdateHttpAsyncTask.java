/*
 * Sends a PUT that updates a news read time through BaseHttpAsyncTask. The base class asks
 * prepareHttpLogic for the logic. That logic is an inner class built from this task's context with
 * PUT fixed. It returns the base URL as given. Sending and parsing happen in the base classes.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.NewsReadtimeUpdateHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.NewsReadtimeUpdateHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class NewsReadtimeUpdateHttpAsyncTask extends BaseHttpAsyncTask<NewsReadtimeUpdateHttpRequestDto, NewsReadtimeUpdateHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public NewsReadtimeUpdateHttpAsyncTask(Context context) {
        // Passes the context up and leaves setLogOutIfNotAutherized at its base value.
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<NewsReadtimeUpdateHttpRequestDto, NewsReadtimeUpdateHttpResultDto> prepareHttpLogic() {
        // Each call yields a new inner logic instance. Such an instance can only be created
        // through this task.
        return new NewsReadtimeUpdateHttpLogic();
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class NewsReadtimeUpdateHttpLogic extends BaseHttpLogic<NewsReadtimeUpdateHttpRequestDto, NewsReadtimeUpdateHttpResultDto> {
        public NewsReadtimeUpdateHttpLogic() {
            // PUT for every call. The context is read via NewsReadtimeUpdateHttpAsyncTask.this
            // when the logic is built.
            super(NewsReadtimeUpdateHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.PUT);
        }

        @Override
        protected String createJsonString(String baseUrlString, NewsReadtimeUpdateHttpRequestDto requestDto) {
            // The base URL returns unchanged. requestDto contributes nothing at this step.
            return baseUrlString;
        }
    }
}
