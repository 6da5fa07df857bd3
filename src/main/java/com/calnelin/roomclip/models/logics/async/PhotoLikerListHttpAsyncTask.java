/*
 * Retrieves the users who liked a photo, using a GET through BaseHttpAsyncTask. prepareHttpLogic
 * gives the base class an inner logic object. That object takes this task's context, fixes GET and
 * returns the base URL unchanged.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.PhotoLikerListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.PhotoLikerListHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class PhotoLikerListHttpAsyncTask extends BaseHttpAsyncTask<PhotoLikerListHttpRequestDto, PhotoLikerListHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public PhotoLikerListHttpAsyncTask(Context context) {
        // Only forwards the context. setLogOutIfNotAutherized keeps the base class default.
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<PhotoLikerListHttpRequestDto, PhotoLikerListHttpResultDto> prepareHttpLogic() {
        // A new inner logic object per call. It reaches its context through this task.
        return new PhotoLikerListHttpLogic();
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class PhotoLikerListHttpLogic extends BaseHttpLogic<PhotoLikerListHttpRequestDto, PhotoLikerListHttpResultDto> {
        /**
         * Package-private, not public, but the logic is still created only through
         * prepareHttpLogic here.
         */
        PhotoLikerListHttpLogic() {
            // The method is always GET. The context is read from PhotoLikerListHttpAsyncTask.this
            // at construction.
            super(PhotoLikerListHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String baseUrlString, PhotoLikerListHttpRequestDto requestDto) {
            // The base URL is returned as received, with nothing from requestDto added.
            return baseUrlString;
        }
    }
}
