/*
 * Fetches the current ad list by GET and hands the body unchanged to the shared JSON mapping.
 * Logout-on-unauthorized is switched off, so an auth.login false reply only updates the login
 * tracker and still reaches onReceiveResult and the finish listener.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.CurrentAdListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.CurrentAdListHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class CurrentAdListHttpAsyncTask extends BaseHttpAsyncTask<CurrentAdListHttpRequestDto, CurrentAdListHttpResultDto> {
    public CurrentAdListHttpAsyncTask(Context context) {
        super(context);
        setLogOutIfNotAutherized(false);
    }

    @Override
    protected BaseHttpLogic<CurrentAdListHttpRequestDto, CurrentAdListHttpResultDto> prepareHttpLogic() {
        return new CurrentAdListHttpLogic();
    }

    private class CurrentAdListHttpLogic extends BaseHttpLogic<CurrentAdListHttpRequestDto, CurrentAdListHttpResultDto> {
        public CurrentAdListHttpLogic() {
            // Uses the enclosing task's context; GET places the DTO's query string in the URL.
            super(getContext(), HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String response, CurrentAdListHttpRequestDto httpRequestDto) {
            return response;
        }
    }
}
