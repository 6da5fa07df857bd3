/*
 * Plugs a POST request into the base async HTTP task. prepareHttpLogic builds an inner logic
 * object bound to this task's context, and that object returns only the url as its request string.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.WantsAddHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.WantsAddHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

/**
 * 買いたい登録
 */
public class WantsAddHttpAsyncTask
    extends BaseHttpAsyncTask<WantsAddHttpRequestDto, WantsAddHttpResultDto> {

    public WantsAddHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<WantsAddHttpRequestDto, WantsAddHttpResultDto> prepareHttpLogic() {
        return new WantsAddHttpLogic();
    }


    /**
     * Inner, non-static: the constructor pulls the context from the enclosing task instance.
     */
    private class WantsAddHttpLogic
        extends BaseHttpLogic<WantsAddHttpRequestDto, WantsAddHttpResultDto> {

        public WantsAddHttpLogic() {
            super(WantsAddHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        @Override
        protected String createJsonString(String url, WantsAddHttpRequestDto param) {
            return url;
        }
    }

}
