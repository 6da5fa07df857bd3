/*
 * Runs the logout when the dialog's OK button is pressed. It starts a logout request for the
 * stored user id, clears the HTTP session when that request finishes or fails, and at once resets
 * the preferences and returns to MainActivity.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calnelin.roomclip.app.user.internal.settings.SettingActivity;
import com.calnelin.roomclip.common.api.HttpUtils;
import com.calnelin.roomclip.controllers.activities.MainActivity;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.LogoutHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.LogoutHttpRequestDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.LogoutHttpAsyncTask;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.List;

public class LogoutDialogItemsOnClickListener implements DialogInterface.OnClickListener {

    private Context context;

    public LogoutDialogItemsOnClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        BaseHttpAsyncTask<LogoutHttpRequestDto, LogoutHttpResultDto> task = new LogoutHttpAsyncTask(
                context);
        LogoutHttpRequestDto param = new LogoutHttpRequestDto();
        // The stored user id goes through Integer.valueOf, so it must be numeric.
        param.setUserId(Integer.valueOf(UserDefault.getUserId(context)));
        // Disables the task's log-out-on-unauthorized option for this request.
        task.setLogOutIfNotAutherized(false);
        // Finish and connection error both clear the session, so local logout happens whatever the
        // server answers.
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<LogoutHttpResultDto>() {

            @Override
            public void onFinish(HttpResultContainer<LogoutHttpResultDto> container) {
                HttpUtils.clearSession(context);
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {

            @Override
            public void onError(List<Exception> errors) {
                HttpUtils.clearSession(context);
            }
        });
        // resetAccount runs right after the task is started, not from the finish listener, so
        // navigation does not wait for the server.
        task.executeAA(param);

        // preferenceのuserIdをリセット
        resetAccount();
    }

    /**
     * The context must be a SettingActivity, or the cast throws a ClassCastException.
     */
    private void resetAccount() {
        ((SettingActivity) context).preferenceReset();
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP brings back an existing MainActivity and removes the activities above it from
        // the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
