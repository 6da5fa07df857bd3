/*
 * Sends a Facebook id to the app's server for the locally stored user, fire-and-forget, with the
 * result and connection errors both ignored.
 */
package com.calnelin.roomclip.common.external;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.PutSnsIdHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.PutSnsIdHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.PutSnsIdHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.UserDefault;

public abstract class FuncUtils {
    public static void sendFacebookIdToRemote(Context context, long facebookId){
        BaseHttpAsyncTask<PutSnsIdHttpRequestDto, PutSnsIdHttpResultDto> httpTask =
                new PutSnsIdHttpAsyncTask(context);

        PutSnsIdHttpRequestDto putSnsIdHttpRequestDto = new PutSnsIdHttpRequestDto();
        putSnsIdHttpRequestDto.setFacebookId(facebookId);

        // The stored user id must be a decimal integer string. The caller checks only that it is
        // non-null and non-empty, and parseInt throws NumberFormatException for anything else.
        int userId = Integer.parseInt(UserDefault.getUserId(context));
        putSnsIdHttpRequestDto.setUserId(userId);

        // The request token is derived from the same numeric user id.
        putSnsIdHttpRequestDto.setToken(ApiTokenUtils.createPutSnsIdToken(userId).encode(context));

        httpTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<PutSnsIdHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<PutSnsIdHttpResultDto> resultContainer) {
                //NOOP
            }
        });
        // Connection failures go to an error handler that does nothing.
        httpTask.setConnectionErrorHandler(new BaseHttpAsyncTask.DoingNothingErrorHandler());

        // Update FacebookId
        httpTask.executeAA(putSnsIdHttpRequestDto);
    }
}
