/*
 * Sends the access-time request DTO by POST and hands the body unchanged to the shared JSON
 * mapping. Logout-on-unauthorized is switched off, so an auth.login false reply is reported to the
 * login tracker without logging the user out.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.AccessTimePostHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.AccessTimePostHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class AccessTimePostHttpAsyncTask extends BaseHttpAsyncTask<AccessTimePostHttpRequestDto, AccessTimePostHttpResultDto> {
    public AccessTimePostHttpAsyncTask(Context context) {
        super(context);
        setLogOutIfNotAutherized(false);
    }

    @Override
    protected BaseHttpLogic<AccessTimePostHttpRequestDto, AccessTimePostHttpResultDto> prepareHttpLogic() {
        return new AccessTimePostHttpLogic();
    }

    private class AccessTimePostHttpLogic extends BaseHttpLogic<AccessTimePostHttpRequestDto, AccessTimePostHttpResultDto> {
        public AccessTimePostHttpLogic() {
            // getContext comes from the enclosing task, since this is an inner class.
            super(getContext(), HttpMethod.POST);
        }

        @Override
        protected String createJsonString(String response, AccessTimePostHttpRequestDto httpRequestDto) {
            return response;
        }
    }
}
