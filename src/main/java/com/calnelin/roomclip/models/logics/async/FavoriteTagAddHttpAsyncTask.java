/*
 * Issues a POST via BaseHttpAsyncTask typed on FavoriteTagAddHttpRequestDto and
 * FavoriteTagAddHttpResultDto, creating its inner logic fresh in prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.FavoriteTagAddHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.FavoriteTagAddHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

/**
 * お気に入りタグの追加
 */
public class FavoriteTagAddHttpAsyncTask extends BaseHttpAsyncTask<FavoriteTagAddHttpRequestDto, FavoriteTagAddHttpResultDto> {

    public FavoriteTagAddHttpAsyncTask(Context context) {
        super(context);
    }
    @Override
    protected BaseHttpLogic<FavoriteTagAddHttpRequestDto, FavoriteTagAddHttpResultDto> prepareHttpLogic() {
        return new FavoriteTagAddHttpLogic();
    }

    private class FavoriteTagAddHttpLogic extends BaseHttpLogic<FavoriteTagAddHttpRequestDto, FavoriteTagAddHttpResultDto> {
        /**
         * Runs when prepareHttpLogic is called and fetches the context from the enclosing task at
         * that moment, not when the task was constructed.
         */
        public FavoriteTagAddHttpLogic() {
            super(FavoriteTagAddHttpAsyncTask.this.getContext(), HttpMethod.POST);
        }

        /**
         * Returns apiUrl unchanged; the DTO is not read.
         */
        @Override
        protected String createJsonString(String apiUrl, FavoriteTagAddHttpRequestDto favoriteTagAddHttpRequestDto) {
            return apiUrl;
        }
    }
}
