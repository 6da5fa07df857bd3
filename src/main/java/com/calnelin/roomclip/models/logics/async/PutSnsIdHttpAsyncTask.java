/*
 * Async task that sends a PUT through a private logic subclass and yields the single-user reply
 * shape. The logic object is made on request and takes its context from the enclosing task.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.PutSnsIdHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.PutSnsIdHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class PutSnsIdHttpAsyncTask extends BaseHttpAsyncTask<PutSnsIdHttpRequestDto, PutSnsIdHttpResultDto> {

    public PutSnsIdHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<PutSnsIdHttpRequestDto, PutSnsIdHttpResultDto> prepareHttpLogic() {
        // Each call builds a new logic object bound to this task.
        return new PutSnsIdHttpLogic();
    }

    /**
     * An inner class rather than a static one, so it can read the task's context.
     */
    private class PutSnsIdHttpLogic extends BaseHttpLogic<PutSnsIdHttpRequestDto, PutSnsIdHttpResultDto> {

        public PutSnsIdHttpLogic() {
            super(PutSnsIdHttpAsyncTask.this.getContext(), HttpMethod.PUT);
        }

        @Override
        protected String createJsonString(String defaultJsonString, PutSnsIdHttpRequestDto paramDto) {
            // No change is made to the JSON, so the body is the default one the base logic passes
            // in.
            return defaultJsonString;
        }
    }
}
