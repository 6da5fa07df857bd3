/*
 * Posts a login-cookie logging request through BaseHttpAsyncTask and, unlike the other tasks in
 * these files, turns the log-out-if-not-authorized setting off when constructed.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.LoginCookieLoggingHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.LoginCookieLoggingHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class LoginCookieLoggingHttpAsyncTask extends
        BaseHttpAsyncTask<LoginCookieLoggingHttpRequestDto, LoginCookieLoggingHttpResultDto> {
    public LoginCookieLoggingHttpAsyncTask(Context context) {
        super(context);
        // Called after super(context), so the value is applied once the base task is constructed;
        // no other task in these files calls this setter.
        setLogOutIfNotAutherized(false);
    }

    /**
     * Each call creates a new LoginCookieLoggingHttpLogic.
     */
    @Override
    protected BaseHttpLogic<LoginCookieLoggingHttpRequestDto, LoginCookieLoggingHttpResultDto> prepareHttpLogic() {
        return new LoginCookieLoggingHttpLogic();
    }

    private class LoginCookieLoggingHttpLogic extends
            BaseHttpLogic<LoginCookieLoggingHttpRequestDto, LoginCookieLoggingHttpResultDto> {
        /**
         * Uses the enclosing task's Context and sets the method to POST.
         */
        public LoginCookieLoggingHttpLogic() {
            super(LoginCookieLoggingHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        /**
         * Returns the url unchanged.
         */
        @Override
        protected String createJsonString(String url,
                LoginCookieLoggingHttpRequestDto dto) {
            return url;
        }
    }
}
