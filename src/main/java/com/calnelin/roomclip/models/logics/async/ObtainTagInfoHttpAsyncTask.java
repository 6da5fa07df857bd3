/*
 * Requests tag information with a POST through the BaseHttpAsyncTask flow. prepareHttpLogic
 * supplies an inner logic object bound to this task's context. That object fixes the method to
 * POST and returns the base URL as received. Request execution and result handling are left to the
 * base classes.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.ObtainTagInfoHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ObtainTagInfoHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class ObtainTagInfoHttpAsyncTask extends BaseHttpAsyncTask<ObtainTagInfoHttpRequestDto, ObtainTagInfoHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public ObtainTagInfoHttpAsyncTask(Context context) {
        // Context only. No flag is changed, so the base setLogOutIfNotAutherized default holds.
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<ObtainTagInfoHttpRequestDto, ObtainTagInfoHttpResultDto> prepareHttpLogic() {
        // Returns a new logic instance per call, created through this task instance.
        return new ObtainTagInfoHttpLogic();
    }

    // =========================================================================
    // = Private classes
    // =========================================================================
    private class ObtainTagInfoHttpLogic extends BaseHttpLogic<ObtainTagInfoHttpRequestDto, ObtainTagInfoHttpResultDto> {
        public ObtainTagInfoHttpLogic() {
            // Fixed to POST, unlike most fetch tasks here, which use GET. The context comes from
            // the enclosing task.
            super(ObtainTagInfoHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.POST);
        }

        @Override
        protected String createJsonString(String baseUrlString, ObtainTagInfoHttpRequestDto requestDto) {
            // Returns the string unchanged. Nothing from requestDto is appended here.
            return baseUrlString;
        }
    }
}
