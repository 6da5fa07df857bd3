/*
 * Sends a DELETE through BaseHttpAsyncTask with the EndSession request and result DTOs.
 * prepareHttpLogic builds a new EndSessionHttpLogic on each call, and that logic's
 * createJsonString returns the URL unchanged.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.EndSessionHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.EndSessionHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class EndSessionHttpAsyncTask extends BaseHttpAsyncTask<EndSessionHttpRequestDto, EndSessionHttpResultDto> {

    public EndSessionHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<EndSessionHttpRequestDto, EndSessionHttpResultDto> prepareHttpLogic() {
        return new EndSessionHttpLogic();
    }

    private class EndSessionHttpLogic extends BaseHttpLogic<EndSessionHttpRequestDto, EndSessionHttpResultDto> {

        /**
         * This constructor is private, but the enclosing task can still call it because Java lets
         * an outer class reach its inner class's private members; the context comes from
         * EndSessionHttpAsyncTask.this.
         */
        private EndSessionHttpLogic() {
            super(EndSessionHttpAsyncTask.this.getContext(), HttpMethod.DELETE);
            // The request carries the session cookies (as every request does), so the server
            // knows which session to end.
        }

        @Override
        protected String createJsonString(String apiUrl, EndSessionHttpRequestDto param) {
            return apiUrl;
        }
    }
}
