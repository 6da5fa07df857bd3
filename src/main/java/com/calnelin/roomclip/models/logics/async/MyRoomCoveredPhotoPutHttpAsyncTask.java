/*
 * Sends a PUT that updates the covered photo of a room, using the BaseHttpAsyncTask flow. The base
 * class obtains its logic from prepareHttpLogic. That logic is an inner class using this task's
 * context and fixed to PUT. It hands the base URL back untouched.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.MyRoomCoveredPhotoPutHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.MyRoomCoveredPhotoPutHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class MyRoomCoveredPhotoPutHttpAsyncTask extends BaseHttpAsyncTask<MyRoomCoveredPhotoPutHttpRequestDto, MyRoomCoveredPhotoPutHttpResultDto> {

    // +----------------------------------------------------------------------+
    // | Constructor(s)
    // +----------------------------------------------------------------------+
    public MyRoomCoveredPhotoPutHttpAsyncTask(Context context) {
        // Context only. setLogOutIfNotAutherized keeps its base class value because nothing here
        // changes it.
        super(context);
    }

    // +----------------------------------------------------------------------+
    // | Method(s) for BaseHttpAsyncTask
    // +----------------------------------------------------------------------+
    @Override
    protected BaseHttpLogic<MyRoomCoveredPhotoPutHttpRequestDto, MyRoomCoveredPhotoPutHttpResultDto> prepareHttpLogic() {
        // Creates a new inner logic object for each call. The object needs this task for its
        // context.
        return new MyRoomCoveredPhotoPutHttpLogic();
    }


    // =========================================================================
    // = Private classes
    // =========================================================================
    private class MyRoomCoveredPhotoPutHttpLogic extends BaseHttpLogic<MyRoomCoveredPhotoPutHttpRequestDto, MyRoomCoveredPhotoPutHttpResultDto> {
        public MyRoomCoveredPhotoPutHttpLogic() {
            // PUT is fixed for this request. The context comes through
            // MyRoomCoveredPhotoPutHttpAsyncTask.this at construction time.
            super(MyRoomCoveredPhotoPutHttpAsyncTask.this.getContext(), HttpMethod.PUT);
        }

        @Override
        protected String createJsonString(String baseUrlString, MyRoomCoveredPhotoPutHttpRequestDto requestDto) {
            // The base URL is returned exactly as received. Nothing from requestDto is appended
            // here.
            return baseUrlString;
        }
    }
}
