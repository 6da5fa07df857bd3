/*
 * Retrieves information for several tags with a GET through BaseHttpAsyncTask. prepareHttpLogic
 * supplies an inner logic object that takes its context from this task. That object fixes the
 * method to GET and returns the base URL as given. The rest of the request cycle is handled in the
 * base classes.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.MultiTagsInfoHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.MultiTagsInfoHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class MultiTagsInfoHttpAsyncTask extends BaseHttpAsyncTask<MultiTagsInfoHttpRequestDto, MultiTagsInfoHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public MultiTagsInfoHttpAsyncTask(Context context) {
        // Passes the context to the base class and changes no flags, so the base
        // setLogOutIfNotAutherized default applies.
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<MultiTagsInfoHttpRequestDto, MultiTagsInfoHttpResultDto> prepareHttpLogic() {
        // A new logic object per call, bound to this task instance.
        return new MultiTagsInfoHttpLogic();
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class MultiTagsInfoHttpLogic extends BaseHttpLogic<MultiTagsInfoHttpRequestDto, MultiTagsInfoHttpResultDto> {
        public MultiTagsInfoHttpLogic() {
            // The context is taken from the outer task when the logic is created. The method is
            // always GET here.
            super(MultiTagsInfoHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String baseUrlString, MultiTagsInfoHttpRequestDto requestDto) {
            // Returns the incoming base URL without modification. No value from requestDto is
            // added here.
            return baseUrlString;
        }
    }
}
