/*
 * Runs the photo report POST as a background HTTP task. Each call to prepareHttpLogic creates a
 * new inner logic object, bound to this task's context and the POST method.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.PhotoReportPostHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.PhotoReportPostHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class PhotoReportPostHttpAsyncTask extends BaseHttpAsyncTask<PhotoReportPostHttpRequestDto, PhotoReportPostHttpResultDto>{
    public PhotoReportPostHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<PhotoReportPostHttpRequestDto, PhotoReportPostHttpResultDto> prepareHttpLogic() {
        return new ReportPostHttpLogic();
    }

    /**
     * This is a non-static inner class so its constructor can reach the enclosing task's context
     * through PhotoReportPostHttpAsyncTask.this.
     */
    private class ReportPostHttpLogic extends BaseHttpLogic<PhotoReportPostHttpRequestDto, PhotoReportPostHttpResultDto> {


        ReportPostHttpLogic() {
            super(PhotoReportPostHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        /**
         * Returns the domain argument unchanged and never reads requestDto, so the request's
         * fields are not turned into JSON here.
         */
        @Override
        protected String createJsonString(String domain, PhotoReportPostHttpRequestDto requestDto) {
            return domain;
        }
    }
}
