/*
 * POSTs through BaseHttpAsyncTask with the DumpIntoS3 request and result DTOs. Its one difference
 * from the other tasks here is the setting changed in the constructor.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.DumpIntoS3HttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.DumpIntoS3HttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class DumpIntoS3HttpAsyncTask extends BaseHttpAsyncTask<DumpIntoS3HttpRequestDto, DumpIntoS3HttpResultDto> {

    public DumpIntoS3HttpAsyncTask(Context context) {
        super(context);
        // Unlike the other tasks here, this passes false to setLogOutIfNotAutherized, right after
        // super(context), so the setting is in place before the task can run.
        setLogOutIfNotAutherized(false);
    }

    @Override
    protected BaseHttpLogic<DumpIntoS3HttpRequestDto, DumpIntoS3HttpResultDto> prepareHttpLogic() {
        return new DumpIntoS3HttpLogic();
    }

    private class DumpIntoS3HttpLogic extends BaseHttpLogic<DumpIntoS3HttpRequestDto, DumpIntoS3HttpResultDto> {

        public DumpIntoS3HttpLogic() {
            super(DumpIntoS3HttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        @Override
        protected String createJsonString(String apiUrl, DumpIntoS3HttpRequestDto dumpIntoS3HttpRequestDto) {
            return apiUrl;
        }
    }
}
