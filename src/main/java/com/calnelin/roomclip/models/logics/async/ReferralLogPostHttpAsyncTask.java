/*
 * Posts a referral-log request through BaseHttpAsyncTask, which obtains the request logic from
 * prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.ReferralLogPostHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ReferralLogPostHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class ReferralLogPostHttpAsyncTask extends
        BaseHttpAsyncTask<ReferralLogPostHttpRequestDto, ReferralLogPostHttpResultDto> {

    public ReferralLogPostHttpAsyncTask(Context context) {
        super(context);
    }

    /**
     * Builds a fresh ReferralLogHttpLogic on each call.
     */
    @Override
    protected BaseHttpLogic<ReferralLogPostHttpRequestDto, ReferralLogPostHttpResultDto> prepareHttpLogic() {
        return new ReferralLogHttpLogic();
    }

    /**
     * Non-static, so its constructor can read the enclosing ReferralLogPostHttpAsyncTask's
     * Context; the method is fixed to POST.
     */
    private class ReferralLogHttpLogic extends
            BaseHttpLogic<ReferralLogPostHttpRequestDto, ReferralLogPostHttpResultDto> {
        public ReferralLogHttpLogic() {
            super(ReferralLogPostHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.POST);
        }

        /**
         * Returns the url argument unchanged.
         */
        @Override
        protected String createJsonString(String url,
                ReferralLogPostHttpRequestDto dto) {
            return url;
        }
    }
}
