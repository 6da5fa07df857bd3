/*
 * Issues a PUT through BaseHttpAsyncTask, typed on the name-edit request and result DTOs. The task
 * only chooses the logic: prepareHttpLogic builds a new inner logic with the task's context and
 * HttpMethod.PUT.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.ClipFolderNameEditHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ClipFolderNameEditHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class ClipFolderNameEditHttpAsyncTask extends BaseHttpAsyncTask<ClipFolderNameEditHttpRequestDto, ClipFolderNameEditHttpResultDto> {

    public ClipFolderNameEditHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<ClipFolderNameEditHttpRequestDto, ClipFolderNameEditHttpResultDto> prepareHttpLogic() {
        return new ClipFolderNameEditHttpLogic();
    }

    private class ClipFolderNameEditHttpLogic extends BaseHttpLogic<ClipFolderNameEditHttpRequestDto, ClipFolderNameEditHttpResultDto> {

        public ClipFolderNameEditHttpLogic() {
            super(ClipFolderNameEditHttpAsyncTask.this.getContext(), HttpMethod.PUT);
        }

        /**
         * Returns apiUrl untouched and never reads param, so two calls with different DTOs but the
         * same URL give the same string.
         */
        @Override
        protected String createJsonString(String apiUrl, ClipFolderNameEditHttpRequestDto param) {
            return apiUrl;
        }
    }
}
