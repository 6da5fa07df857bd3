/*
 * Runs a POST through the shared async-task base: prepareHttpLogic builds a fresh logic object on
 * every call, bound to this task's context. That logic's createJsonString passes the API URL back
 * unchanged, so the request DTO adds nothing at that step.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.ClipFolderCreateHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ClipFolderCreateHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class ClipFolderCreateHttpAsyncTask extends BaseHttpAsyncTask<ClipFolderCreateHttpRequestDto, ClipFolderCreateHttpResultDto> {

    public ClipFolderCreateHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<ClipFolderCreateHttpRequestDto, ClipFolderCreateHttpResultDto> prepareHttpLogic() {
        return new ClipFolderCreateHttpLogic();
    }

    private class ClipFolderCreateHttpLogic extends BaseHttpLogic<ClipFolderCreateHttpRequestDto, ClipFolderCreateHttpResultDto> {

        public ClipFolderCreateHttpLogic() {
            // This is an inner (non-static) class, so it can read the enclosing task's context via
            // ClipFolderCreateHttpAsyncTask.this.
            super(ClipFolderCreateHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        @Override
        protected String createJsonString(String apiUrl, ClipFolderCreateHttpRequestDto param) {
            return apiUrl;
        }
    }
}
