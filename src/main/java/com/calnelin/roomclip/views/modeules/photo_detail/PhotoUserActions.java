/*
 * Reports a photo on behalf of the stored user, then shows a short confirmation toast when the
 * task finishes. The request carries the user id from UserDefault, the photo id and a token
 * derived from both. Both listeners are attached before executeAA starts the task.
 */
package com.calnelin.roomclip.views.modeules.photo_detail;

import android.content.Context;
import android.widget.Toast;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.PhotoReportPostHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.PhotoReportPostHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.PhotoReportPostHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.List;

public class PhotoUserActions {
    public static void sendReport(final Context context, Integer photoId) {
        BaseHttpAsyncTask<PhotoReportPostHttpRequestDto,PhotoReportPostHttpResultDto> asyncTask =
                new PhotoReportPostHttpAsyncTask(context);
        asyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<PhotoReportPostHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<PhotoReportPostHttpResultDto> resultDto) {
                // The toast appears on every finish callback because resultDto is never inspected,
                // so it does not depend on what the server returned.
                Toast.makeText(context, R.string.REPORT_SENT, Toast.LENGTH_SHORT).show();
            }
        });
        // This handler is registered with an empty body, so connection failures end with no toast
        // or message.
        asyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptions) {
                // Connection errors are ignored.
            }
        });

        PhotoReportPostHttpRequestDto requestDto = new PhotoReportPostHttpRequestDto();
        Integer userId = UserDefault.getUserIdNum(context);
        requestDto.setUserId(userId);
        requestDto.setPhotoId(photoId);
        // The token is derived from the same photoId and userId placed in the request, then
        // encoded with the context.
        requestDto.setToken(ApiTokenUtils.createPhotoReportToken(photoId, userId).encode(context));
        asyncTask.executeAA(requestDto);
    }
}
