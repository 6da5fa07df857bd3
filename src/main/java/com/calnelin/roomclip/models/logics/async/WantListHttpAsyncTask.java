/*
 * Plugs a GET request into the base async HTTP task. prepareHttpLogic creates a new inner logic
 * object per call, bound to the enclosing task's context, and that object uses the url alone as
 * its request string.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.WantListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.WantListHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

/**
 * 買いたい 一覧取得
 */
public class WantListHttpAsyncTask
    extends BaseHttpAsyncTask<WantListHttpRequestDto, WantListHttpResultDto> {

    public WantListHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<WantListHttpRequestDto, WantListHttpResultDto> prepareHttpLogic() {
        return new WantListHttpLogic();
    }

    /**
     * Its constructor reads the enclosing task's context, so it must be created from a live task.
     */
    private class WantListHttpLogic
        extends BaseHttpLogic<WantListHttpRequestDto, WantListHttpResultDto> {

        public WantListHttpLogic() {
            super(WantListHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String url, WantListHttpRequestDto param) {
            return url;
        }
    }

}
