/*
 * Requests a token key with a GET through the BaseHttpAsyncTask flow. prepareHttpLogic hands the
 * base class an inner logic object. That object takes this task's context, fixes GET and returns
 * the base URL as given. Sending and parsing are the base classes' job.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.TokenKeyGetHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.TokenKeyGetHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class TokenKeyGetHttpAsyncTask extends BaseHttpAsyncTask<TokenKeyGetHttpRequestDto, TokenKeyGetHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public TokenKeyGetHttpAsyncTask(Context context) {
        // Passes only the context. setLogOutIfNotAutherized is not called, so its base value
        // remains.
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<TokenKeyGetHttpRequestDto, TokenKeyGetHttpResultDto> prepareHttpLogic() {
        // A new inner logic object for each call, tied to this task instance.
        return new TokenKeyGetHttpLogic();
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class TokenKeyGetHttpLogic extends BaseHttpLogic<TokenKeyGetHttpRequestDto, TokenKeyGetHttpResultDto> {
        public TokenKeyGetHttpLogic() {
            // Fixed to GET. The context is read via TokenKeyGetHttpAsyncTask.this when the logic
            // is built.
            super(TokenKeyGetHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String baseUrlString, TokenKeyGetHttpRequestDto requestDto) {
            // Hands back the base URL unchanged. requestDto contributes nothing here.
            return baseUrlString;
        }
    }
}
