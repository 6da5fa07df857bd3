/*
 * Fetches the region list with a GET through BaseHttpAsyncTask. The base class obtains its logic
 * from prepareHttpLogic. That logic is an inner class using this task's context and fixed to GET.
 * It returns the base URL without changes.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.RegionListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.RegionListHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class RegionListHttpAsyncTask extends BaseHttpAsyncTask<RegionListHttpRequestDto, RegionListHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public RegionListHttpAsyncTask(Context context) {
        // Forwards the context. The base setLogOutIfNotAutherized default applies.
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<RegionListHttpRequestDto, RegionListHttpResultDto> prepareHttpLogic() {
        // Each call builds a new logic instance bound to this task.
        return new RegionListHttpLogic();
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class RegionListHttpLogic extends BaseHttpLogic<RegionListHttpRequestDto, RegionListHttpResultDto> {
        /**
         * Package-private constructor. In this class it is reached only through prepareHttpLogic.
         */
        RegionListHttpLogic() {
            // GET for every call. The context comes from the enclosing task at construction.
            super(RegionListHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String baseUrlString, RegionListHttpRequestDto requestDto) {
            // The base URL is returned unchanged. Nothing from requestDto is added.
            return baseUrlString;
        }
    }
}
