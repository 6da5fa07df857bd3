/*
 * Sends an HTTP DELETE typed by the mute-removal request and result DTOs, with BaseHttpAsyncTask
 * taking the logic from prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.MuteRemoveByUserHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.MuteRemoveByUserHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class MuteRemoveByUserHttpAsyncTask extends
        BaseHttpAsyncTask<MuteRemoveByUserHttpRequestDto, MuteRemoveByUserHttpResultDto> {
    public MuteRemoveByUserHttpAsyncTask(Context context) {
        super(context);
    }

    /**
     * A fresh MuteRemoveByUserHttpLogic is created on every call.
     */
    @Override
    protected BaseHttpLogic<MuteRemoveByUserHttpRequestDto, MuteRemoveByUserHttpResultDto> prepareHttpLogic() {
        return new MuteRemoveByUserHttpLogic();
    }

    private class MuteRemoveByUserHttpLogic extends
            BaseHttpLogic<MuteRemoveByUserHttpRequestDto, MuteRemoveByUserHttpResultDto> {
        /**
         * Non-static, so it needs a task instance; the constructor reads that task's Context and
         * sets the method to DELETE.
         */
        MuteRemoveByUserHttpLogic() {
            super(MuteRemoveByUserHttpAsyncTask.this.getContext(), HttpMethod.DELETE);
        }

        /**
         * Returns the url argument, unchanged.
         */
        @Override
        protected String createJsonString(String url,
                MuteRemoveByUserHttpRequestDto dto) {
            return url;
        }
    }
}
