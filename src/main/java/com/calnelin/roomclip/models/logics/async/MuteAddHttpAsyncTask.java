/*
 * Sends a mute request as an HTTP POST; BaseHttpAsyncTask runs it with the logic built in
 * prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.MuteAddHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.MuteAddHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class MuteAddHttpAsyncTask extends
        BaseHttpAsyncTask<MuteAddHttpRequestDto, MuteAddHttpResultDto> {
    public MuteAddHttpAsyncTask(Context context) {
        super(context);
    }


    /**
     * Returns a new MuteAddHttpLogic per call.
     */
    @Override
    protected BaseHttpLogic<MuteAddHttpRequestDto, MuteAddHttpResultDto> prepareHttpLogic() {
        return new MuteAddHttpLogic();
    }

    private class MuteAddHttpLogic extends
            BaseHttpLogic<MuteAddHttpRequestDto, MuteAddHttpResultDto> {
        /**
         * Takes the Context from the outer MuteAddHttpAsyncTask and fixes the method to POST.
         */
        MuteAddHttpLogic() {
            super(MuteAddHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        /**
         * The url passed in is returned as is.
         */
        @Override
        protected String createJsonString(String url,
                MuteAddHttpRequestDto dto) {
            return url;
        }
    }
}
