/*
 * Pairs ClipFolderDeleteHttpRequestDto with ClipFolderDeleteHttpResultDto under BaseHttpAsyncTask
 * and issues the call as a DELETE. prepareHttpLogic hands the base a newly built logic object each
 * time it is called.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.ClipFolderDeleteHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ClipFolderDeleteHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class ClipFolderDeleteHttpAsyncTask extends BaseHttpAsyncTask<ClipFolderDeleteHttpRequestDto, ClipFolderDeleteHttpResultDto> {

    public ClipFolderDeleteHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<ClipFolderDeleteHttpRequestDto, ClipFolderDeleteHttpResultDto> prepareHttpLogic() {
        return new ClipFolderDeleteHttpLogic();
    }

    private class ClipFolderDeleteHttpLogic extends BaseHttpLogic<ClipFolderDeleteHttpRequestDto, ClipFolderDeleteHttpResultDto> {

        public ClipFolderDeleteHttpLogic() {
            super(ClipFolderDeleteHttpAsyncTask.this.getContext(), HttpMethod.DELETE);
        }

        /**
         * Returns apiUrl as is; the param argument is never read, so no value in the DTO reaches
         * this string.
         */
        @Override
        protected String createJsonString(String apiUrl, ClipFolderDeleteHttpRequestDto param) {
            return apiUrl;
        }
    }
}
