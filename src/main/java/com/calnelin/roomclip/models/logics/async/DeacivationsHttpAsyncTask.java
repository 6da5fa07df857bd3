/*
 * Runs a deactivation request as a POST through BaseHttpAsyncTask, with setLogOutIfNotAutherized
 * switched off for this task. The base class calls prepareHttpLogic to get the inner logic object.
 * That object fixes the HTTP method and hands the base URL back unchanged. How the request is run
 * and its result parsed is left to the two base classes.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.DeactivationsHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.DeactivationsHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class DeacivationsHttpAsyncTask extends BaseHttpAsyncTask<DeactivationsHttpRequestDto, DeactivationsHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public DeacivationsHttpAsyncTask(Context context) {
        super(context);
        // Runs after super(context), so false replaces whatever value BaseHttpAsyncTask starts
        // with. Tasks that never call this setter keep the base default.
        setLogOutIfNotAutherized(false);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<DeactivationsHttpRequestDto, DeactivationsHttpResultDto> prepareHttpLogic() {
        // Builds a new logic object on each call. As a non-static inner class, it can only be
        // created through a live task instance.
        return new DeacivationsHttpLogic();
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class DeacivationsHttpLogic extends BaseHttpLogic<DeactivationsHttpRequestDto, DeactivationsHttpResultDto> {
        public DeacivationsHttpLogic() {
            // Reads the context through the enclosing task at construction, so it gets whatever
            // getContext() returns at that moment. The method is fixed to POST for every
            // deactivation call.
            super(DeacivationsHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.POST);
        }

        @Override
        protected String createJsonString(String baseUrlString, DeactivationsHttpRequestDto requestDto) {
            // Returns baseUrlString exactly as passed in. Nothing from requestDto is added to it
            // here.
            return baseUrlString;
        }
    }
}
