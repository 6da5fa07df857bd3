/*
 * Sends a news read-time update for a user. It builds a request that holds the user id and runs it
 * through an HTTP async task. That task's finish handler and connection-error handler both do
 * nothing, so the caller never sees a result or an error.
 */
package com.calnelin.roomclip.app.social.internal.news;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.NewsReadtimeUpdateHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.NewsReadtimeUpdateHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.NewsReadtimeUpdateHttpAsyncTask;

import java.util.List;

public abstract class PostNewsReadtimeApi {
    public static void updateNewsScore(Context context, Integer userId) {
        // Without a user id there is nothing to send, so the method returns before any task is
        // created.
        if (userId == null) return;

        NewsReadtimeUpdateHttpAsyncTask asyncTask = new NewsReadtimeUpdateHttpAsyncTask(context);
        NewsReadtimeUpdateHttpRequestDto requestDto = new NewsReadtimeUpdateHttpRequestDto();
        requestDto.setUserId(userId);

        asyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<NewsReadtimeUpdateHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<NewsReadtimeUpdateHttpResultDto> resultContainer) {
            }
        });

        asyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptionList) {
            }
        });

        asyncTask.executeAA(requestDto);
    }
}
