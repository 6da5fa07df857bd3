/*
 * Fetches photo details with an HTTP GET, using BaseHttpAsyncTask and the logic object returned by
 * prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.PhotoDetailHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.PhotoDetailHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class PhotoDetailHttpAsyncTask extends
        BaseHttpAsyncTask<PhotoDetailHttpRequestDto, PhotoDetailHttpResultDto> {
    public PhotoDetailHttpAsyncTask(Context context) {
        super(context);
    }

    /**
     * Returns a newly created PhotoDetailHttpLogic on each call.
     */
    @Override
    protected BaseHttpLogic<PhotoDetailHttpRequestDto, PhotoDetailHttpResultDto> prepareHttpLogic() {
        return new PhotoDetailHttpLogic();
    }

    private class PhotoDetailHttpLogic extends
            BaseHttpLogic<PhotoDetailHttpRequestDto, PhotoDetailHttpResultDto> {
        /**
         * Reads the Context from the outer PhotoDetailHttpAsyncTask and fixes the method to GET.
         */
        public PhotoDetailHttpLogic() {
            super(PhotoDetailHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.GET);
        }

        /**
         * Hands back the url exactly as received.
         */
        @Override
        protected String createJsonString(String url,
                PhotoDetailHttpRequestDto dto) {
            return url;
        }
    }
}
