/*
 * Runs a favorite-tag list request as an HTTP GET through BaseHttpAsyncTask, which gets the
 * per-request logic object from prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.FavoriteTagListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.FavoriteTagListHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class FavoriteTagListHttpAsyncTask extends
        BaseHttpAsyncTask<FavoriteTagListHttpRequestDto, FavoriteTagListHttpResultDto> {

    public FavoriteTagListHttpAsyncTask(Context context) {
        super(context);
    }

    /**
     * Each call builds a new FavoriteTagListHttpLogic; the task declares no fields of its own.
     */
    @Override
    protected BaseHttpLogic<FavoriteTagListHttpRequestDto, FavoriteTagListHttpResultDto> prepareHttpLogic() {
        return new FavoriteTagListHttpLogic();
    }

    /**
     * An inner, non-static class, so its constructor can read the enclosing task's Context through
     * FavoriteTagListHttpAsyncTask.this.
     */
    private class FavoriteTagListHttpLogic extends
            BaseHttpLogic<FavoriteTagListHttpRequestDto, FavoriteTagListHttpResultDto> {
        public FavoriteTagListHttpLogic() {
            super(FavoriteTagListHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.GET);
        }

        /**
         * Returns the url it is given, unchanged.
         */
        @Override
        protected String createJsonString(String url,
                FavoriteTagListHttpRequestDto dto) {
            return url;
        }
    }
}
