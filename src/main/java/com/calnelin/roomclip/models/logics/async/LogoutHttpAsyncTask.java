/*
 * Issues the logout call as a GET through BaseHttpAsyncTask. The base class obtains the request
 * logic from prepareHttpLogic. That logic is an inner class reading this task's context, with GET
 * fixed. It returns the base URL without adding anything from the request DTO.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.LogoutHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.LogoutHttpRequestDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class LogoutHttpAsyncTask extends BaseHttpAsyncTask<LogoutHttpRequestDto, LogoutHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public LogoutHttpAsyncTask(Context context) {
        // Passes only the context up. setLogOutIfNotAutherized is not called, so the base class
        // default stays in force for this task.
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<LogoutHttpRequestDto, LogoutHttpResultDto> prepareHttpLogic() {
        // A fresh inner logic object per call. It needs the enclosing task for getContext().
        return new LogoutHttpLogic();
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class LogoutHttpLogic extends BaseHttpLogic<LogoutHttpRequestDto, LogoutHttpResultDto> {
        public LogoutHttpLogic() {
            // The method is fixed to GET. The context is read through LogoutHttpAsyncTask.this
            // when the logic is constructed.
            super(LogoutHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String baseUrlString, LogoutHttpRequestDto requestDto) {
            // The string comes back exactly as received. Nothing from requestDto is written into
            // it here.
            return baseUrlString;
        }
    }
}
