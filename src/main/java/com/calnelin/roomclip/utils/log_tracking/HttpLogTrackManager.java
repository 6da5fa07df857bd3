/*
 * Records HTTP exchanges in a local SQLite history and uploads that history as one JSON message
 * through an asynchronous dump request. addHttp only stores an entry. sendHttpHistory reads the
 * recent entries and stops if any of them touched the debug API domain. Otherwise it appends the
 * given entry, serializes the list and starts a task whose finish listener and connection error
 * handler both do nothing.
 */
package com.calnelin.roomclip.utils.log_tracking;

import android.content.Context;

import com.google.gson.Gson;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.DumpIntoS3HttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.DumpIntoS3HttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.DumpIntoS3HttpAsyncTask;
import com.calnelin.roomclip.models.logics.sqlite.HttpHistorySqliteLogic;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.Define;

import java.util.List;

public class HttpLogTrackManager {

    public static void addHttp(final Context context, final HttpLoggingDto httpLoggingDto) {
        HttpHistorySqliteLogic httpHistorySqliteLogic = new HttpHistorySqliteLogic(context);
        httpHistorySqliteLogic.insertHttpHistory(httpLoggingDto);
    }
    public static boolean sendHttpHistory(final Context context, final HttpLoggingDto httpLoggingDto, Integer userId) {
        final Gson gson = new Gson();

        final HttpHistorySqliteLogic httpHistorySqliteLogic = new HttpHistorySqliteLogic(context.getApplicationContext());
        final List<HttpLoggingDto> httpLoggingDtos = httpHistorySqliteLogic.getRecentHttpHistories();
        for (final HttpLoggingDto loggingDto : httpLoggingDtos) {
            final String request = loggingDto.getRequest();
            // One stored request that contains the debug domain cancels the whole upload and
            // returns false, before any task is created.
            if (request != null && request.contains(Define.Environment.DEBUG.getApiDomain())) {
                return false;
            }
        }
        // The current entry is appended only after the scan, so it is never checked against the
        // debug domain.
        httpLoggingDtos.add(httpLoggingDto);
        String httpLoggings = gson.toJson(httpLoggingDtos);

        DumpIntoS3HttpAsyncTask asyncTask = new DumpIntoS3HttpAsyncTask(context);
        asyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<DumpIntoS3HttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<DumpIntoS3HttpResultDto> resultContainer) {
            }
        });
        asyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.DoingNothingErrorHandler());
        // With no user, id 0 is sent and "already logout " is put in front of the JSON array, so
        // the message is no longer pure JSON.
        if (userId == null) {
            userId = 0;
            httpLoggings = String.format("already logout %s", httpLoggings);
        }
        DumpIntoS3HttpRequestDto httpRequestDto = new DumpIntoS3HttpRequestDto();
        httpRequestDto.setUserId(userId);
        httpRequestDto.setToken(ApiTokenUtils.createDumpToken(userId).encode(context));
        httpRequestDto.setMessage(httpLoggings);
        asyncTask.executeAA(httpRequestDto);
        // true means only that the request was started; the task's result is not reported back to
        // the caller.
        return true;
    }
}
