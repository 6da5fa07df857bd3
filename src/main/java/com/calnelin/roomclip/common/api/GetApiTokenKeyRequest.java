/*
 * Fetches the token key from the server through TokenKeyGetHttpAsyncTask and exposes the result as
 * a Single of TokenKeyEntity. An unsuccessful result becomes an error on the Single.
 */
package com.calnelin.roomclip.common.api;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.TokenKeyGetHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.TokenKeyGetHttpResultDto;
import com.calnelin.roomclip.models.entities.TokenKeyEntity;
import com.calnelin.roomclip.models.logics.async.TokenKeyGetHttpAsyncTask;

import rx.Single;
import rx.functions.Func1;

/**
 * 通信を行ってトークンキーを取得します。
 */
public abstract class GetApiTokenKeyRequest {

    public static Single<TokenKeyEntity> loadEntity(Context context) {
        final TokenKeyGetHttpAsyncTask asyncTask =
                new TokenKeyGetHttpAsyncTask(context);
        // Each call starts a new task with a fresh, empty request DTO.
        return asyncTask.asObservable(
                new TokenKeyGetHttpRequestDto()).map(new Func1<TokenKeyGetHttpResultDto, TokenKeyEntity>() {
            @Override
            public TokenKeyEntity call(final TokenKeyGetHttpResultDto resultDto) {
                if (resultDto.isSucceeded()) {
                    return resultDto.getTokenKeyEntity();
                } else {
                    // An exception thrown inside map is delivered as the stream's error, so
                    // subscribers receive it through onError.
                    throw new RuntimeException("トークンキーの取得に失敗しました。");
                }
            }
        }).toSingle();
    }
}
