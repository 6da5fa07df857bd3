/*
 * Sends a deep-link activity record as a POST through the shared BaseHttpAsyncTask flow. The base
 * class gets its request logic from prepareHttpLogic. That logic is an inner class bound to this
 * task's context, with its method fixed to POST. It passes the base URL through without change.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.DeepLinkActivityPostHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.DeepLinkActivityPostHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class DeepLinkActivityPostHttpAsyncTask extends BaseHttpAsyncTask<DeepLinkActivityPostHttpRequestDto, DeepLinkActivityPostHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public DeepLinkActivityPostHttpAsyncTask(Context context) {
        // Only forwards the context. Unlike the deactivation and login tasks, it leaves
        // setLogOutIfNotAutherized at the base class default.
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<DeepLinkActivityPostHttpRequestDto, DeepLinkActivityPostHttpResultDto> prepareHttpLogic() {
        // Each call returns a new inner logic instance. That instance depends on this enclosing
        // task for its context.
        return new DeepLinkActivityHttpLogic();
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class DeepLinkActivityHttpLogic extends BaseHttpLogic<DeepLinkActivityPostHttpRequestDto, DeepLinkActivityPostHttpResultDto> {
        public DeepLinkActivityHttpLogic() {
            // The context comes from the outer task via DeepLinkActivityPostHttpAsyncTask.this, so
            // this logic cannot exist apart from a task instance. POST is fixed here.
            super(DeepLinkActivityPostHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.POST);
        }

        @Override
        protected String createJsonString(String baseUrlString, DeepLinkActivityPostHttpRequestDto requestDto) {
            // The URL comes back untouched. requestDto adds nothing to it at this step.
            return baseUrlString;
        }
    }
}
