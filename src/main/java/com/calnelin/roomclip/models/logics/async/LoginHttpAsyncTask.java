/*
 * Performs the login call as a GET through BaseHttpAsyncTask, with setLogOutIfNotAutherized turned
 * off. prepareHttpLogic gives the base class an inner logic object. That object carries this
 * task's context and returns the base URL unchanged.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.LoginHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.LoginHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class LoginHttpAsyncTask extends BaseHttpAsyncTask<LoginHttpRequestDto, LoginHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public LoginHttpAsyncTask(Context context) {
        super(context);
        // Set after super(context) so it overrides the base value. Moving it before super is not
        // possible in Java.
        setLogOutIfNotAutherized(false);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<LoginHttpRequestDto, LoginHttpResultDto> prepareHttpLogic() {
        // A new logic object is made per call, tied to this task instance.
        return new LoginHttpLogic();
    }


    private class LoginHttpLogic extends BaseHttpLogic<LoginHttpRequestDto, LoginHttpResultDto> {
        public LoginHttpLogic() {
            // GET is fixed for login. The context is taken from the enclosing task when this
            // object is built.
            super(LoginHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String baseUrlString, LoginHttpRequestDto requestDto) {
            // Hands back the base URL as given. No request field is appended here.
            return baseUrlString;
        }
    }
}
