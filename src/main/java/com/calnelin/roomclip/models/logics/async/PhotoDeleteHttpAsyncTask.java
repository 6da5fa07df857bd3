/*
 * Deletes a photo with an HTTP DELETE; BaseHttpAsyncTask carries out the request using the logic
 * created here.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.PhotoDeleteHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.PhotoDeleteHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class PhotoDeleteHttpAsyncTask extends
        BaseHttpAsyncTask<PhotoDeleteHttpRequestDto, PhotoDeleteHttpResultDto> {
    public PhotoDeleteHttpAsyncTask(Context context) {
        super(context);
    }

    /**
     * Builds a new PhotoDeleteHttpLogic each time it is called.
     */
    @Override
    protected BaseHttpLogic<PhotoDeleteHttpRequestDto, PhotoDeleteHttpResultDto> prepareHttpLogic() {
        return new PhotoDeleteHttpLogic();
    }

    private class PhotoDeleteHttpLogic extends
            BaseHttpLogic<PhotoDeleteHttpRequestDto, PhotoDeleteHttpResultDto> {
        /**
         * An inner class, so its constructor can pass the enclosing task's Context on to
         * BaseHttpLogic along with DELETE.
         */
        public PhotoDeleteHttpLogic() {
            super(PhotoDeleteHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.DELETE);
        }

        /**
         * The string returned is the given url, unchanged.
         */
        @Override
        protected String createJsonString(String url,
                PhotoDeleteHttpRequestDto dto) {
            return url;
        }
    }
}
