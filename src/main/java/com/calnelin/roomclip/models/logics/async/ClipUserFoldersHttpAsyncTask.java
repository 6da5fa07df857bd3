/*
 * GETs with ClipUserFoldersHttpRequestDto in and ClipUserFoldersHttpResultDto out, handing
 * BaseHttpAsyncTask a fresh ClipUserFoldersHttpLogic from prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.ClipUserFoldersHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ClipUserFoldersHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class ClipUserFoldersHttpAsyncTask extends BaseHttpAsyncTask<ClipUserFoldersHttpRequestDto, ClipUserFoldersHttpResultDto> {

    public ClipUserFoldersHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<ClipUserFoldersHttpRequestDto, ClipUserFoldersHttpResultDto> prepareHttpLogic() {
        return new ClipUserFoldersHttpLogic();
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to the task that
     * created it; that reference is how its constructor reaches getContext().
     */
    private class ClipUserFoldersHttpLogic extends BaseHttpLogic<ClipUserFoldersHttpRequestDto, ClipUserFoldersHttpResultDto> {

        public ClipUserFoldersHttpLogic() {
            super(ClipUserFoldersHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        /**
         * Gives back apiUrl unchanged; param is not read.
         */
        @Override
        protected String createJsonString(String apiUrl, ClipUserFoldersHttpRequestDto param) {
            return apiUrl;
        }
    }
}
