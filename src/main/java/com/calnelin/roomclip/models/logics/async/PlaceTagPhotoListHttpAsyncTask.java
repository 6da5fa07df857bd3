/*
 * Loads the photo list for a place tag with a GET through BaseHttpAsyncTask. The base class calls
 * prepareHttpLogic to obtain the logic. That logic is built from this task's context, fixed to
 * GET, and passes the base URL through unchanged. Everything else in the request cycle lives in
 * the base classes.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.PlaceTagPhotoListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.PlaceTagPhotoListHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class PlaceTagPhotoListHttpAsyncTask extends BaseHttpAsyncTask<PlaceTagPhotoListHttpRequestDto, PlaceTagPhotoListHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public PlaceTagPhotoListHttpAsyncTask(Context context) {
        // Passes the context on. The base value of setLogOutIfNotAutherized is left alone.
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<PlaceTagPhotoListHttpRequestDto, PlaceTagPhotoListHttpResultDto> prepareHttpLogic() {
        // Creates a new logic instance each time it is asked, tied to this task.
        return new PlaceTagPhotoListHttpLogic();
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class PlaceTagPhotoListHttpLogic extends BaseHttpLogic<PlaceTagPhotoListHttpRequestDto, PlaceTagPhotoListHttpResultDto> {
        public PlaceTagPhotoListHttpLogic() {
            // GET is fixed. The context is taken from the outer task when this logic is
            // constructed.
            super(PlaceTagPhotoListHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String baseUrlString, PlaceTagPhotoListHttpRequestDto requestDto) {
            // Hands back baseUrlString as is. requestDto adds nothing to it here.
            return baseUrlString;
        }
    }
}
