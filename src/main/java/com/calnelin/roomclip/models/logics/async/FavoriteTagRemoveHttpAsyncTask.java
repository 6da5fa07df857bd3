/*
 * Sends a favorite-tag removal as an HTTP DELETE, with BaseHttpAsyncTask getting the request logic
 * from prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.FavoriteTagRemoveHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.FavoriteTagRemoveHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class FavoriteTagRemoveHttpAsyncTask extends
        BaseHttpAsyncTask<FavoriteTagRemoveHttpRequestDto, FavoriteTagRemoveHttpResultDto> {
    public FavoriteTagRemoveHttpAsyncTask(Context context) {
        super(context);
    }

    /**
     * Hands back a fresh FavoriteTagRemoveHttpLogic on every call, so no logic instance is shared
     * between calls.
     */
    @Override
    protected BaseHttpLogic<FavoriteTagRemoveHttpRequestDto, FavoriteTagRemoveHttpResultDto> prepareHttpLogic() {
        return new FavoriteTagRemoveHttpLogic();
    }

    /**
     * As an inner class, it takes its Context from the enclosing task when it is built, so it can
     * only be created through a task instance.
     */
    private class FavoriteTagRemoveHttpLogic extends
            BaseHttpLogic<FavoriteTagRemoveHttpRequestDto, FavoriteTagRemoveHttpResultDto> {
        public FavoriteTagRemoveHttpLogic() {
            super(FavoriteTagRemoveHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.DELETE);
        }

        /**
         * The string returned is exactly the url passed in, with nothing added.
         */
        @Override
        protected String createJsonString(String url,
                FavoriteTagRemoveHttpRequestDto dto) {
            return url;
        }
    }
}
