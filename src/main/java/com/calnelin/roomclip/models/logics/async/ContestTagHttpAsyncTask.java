/*
 * Sends a GET typed on the contest-tag request and result DTOs; BaseHttpAsyncTask gets the logic
 * from prepareHttpLogic, which builds a new ContestTagHttpLogic each time.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.ContestTagHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ContestTagHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class ContestTagHttpAsyncTask extends BaseHttpAsyncTask<ContestTagHttpRequestDto, ContestTagHttpResultDto> {

    public ContestTagHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<ContestTagHttpRequestDto, ContestTagHttpResultDto> prepareHttpLogic() {
        return new ContestTagHttpLogic();
    }

    private class ContestTagHttpLogic extends BaseHttpLogic<ContestTagHttpRequestDto, ContestTagHttpResultDto> {

        /**
         * Reads the context from the enclosing task when this logic is built, not when the task
         * itself is constructed.
         */
        public ContestTagHttpLogic() {
            super(ContestTagHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        /**
         * Ignores contestTagHttpRequestDto and returns apiUrl as given.
         */
        @Override
        protected String createJsonString(String apiUrl, ContestTagHttpRequestDto contestTagHttpRequestDto) {
            return apiUrl;
        }
    }
}
