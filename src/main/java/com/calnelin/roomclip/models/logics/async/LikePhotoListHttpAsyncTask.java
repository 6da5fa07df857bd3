/*
 * Runs a GET whose result is parsed as a LikePhotoListHttpResultDto through BaseHttpAsyncTask.
 * prepareHttpLogic gives the base task a new inner logic object on each call. That logic is a
 * non-static inner class, so its constructor reads the enclosing task's getContext().
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.LikePhotoListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.LikePhotoListHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class LikePhotoListHttpAsyncTask extends
        BaseHttpAsyncTask<LikePhotoListHttpRequestDto, LikePhotoListHttpResultDto> {

    public LikePhotoListHttpAsyncTask(Context context) {

        super(context);
    }

    @Override protected BaseHttpLogic<LikePhotoListHttpRequestDto, LikePhotoListHttpResultDto>
    prepareHttpLogic() {

        return new LikePhotoListHttpLogic();
    }


    private class LikePhotoListHttpLogic extends BaseHttpLogic<LikePhotoListHttpRequestDto,
            LikePhotoListHttpResultDto> {

        public LikePhotoListHttpLogic() {

            super(LikePhotoListHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String url, LikePhotoListHttpRequestDto requestBody) {

            // The request DTO is not serialized; the URL comes back unchanged.
            return url;
        }


    }
}
