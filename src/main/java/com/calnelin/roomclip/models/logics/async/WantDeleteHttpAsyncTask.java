/*
 * Plugs a DELETE request into the base async HTTP task. Each prepareHttpLogic call builds a new
 * inner logic object that takes this task's context through the inner-class reference and passes
 * the url straight through as its request string.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.WantDeleteHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.WantDeleteHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class WantDeleteHttpAsyncTask extends BaseHttpAsyncTask<WantDeleteHttpRequestDto, WantDeleteHttpResultDto> {

    public WantDeleteHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<WantDeleteHttpRequestDto, WantDeleteHttpResultDto> prepareHttpLogic() {
        return new WantDeleteHttpLogic();
    }


    /**
     * Only constructible through an existing task, because the constructor reads the enclosing
     * instance's context.
     */
    private class WantDeleteHttpLogic extends BaseHttpLogic<WantDeleteHttpRequestDto, WantDeleteHttpResultDto> {

        public WantDeleteHttpLogic() {
            super(WantDeleteHttpAsyncTask.this.getContext(), HttpMethod.DELETE);
        }

        @Override
        protected String createJsonString(String url, WantDeleteHttpRequestDto param) {
            return url;
        }
    }

}
