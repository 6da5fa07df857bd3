/*
 * Runs when the dialog's delete item is picked. It shows the inherited progress dialog and sends a
 * thumbnail delete request for the stored user ID with a token derived from that ID. It then
 * reports the outcome through UserPhotoUpdatedEvents on the app broadcaster. The progress dialog
 * is not dismissed in this class.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.calnelin.roomclip.app.user.external.UserPhotoUpdatedEvents;
import com.calnelin.roomclip.common.misc.BroadcastEventsKt;
import com.calnelin.roomclip.common.misc.Broadcaster;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.UserThumbnailDeleteHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.UserThumbnailDeleteHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.UserThumbnailDeleteHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.List;

import kotlin.Pair;

/**
 * Deletes the current user's profile thumbnail. Both outcomes post a (removed, succeeded) pair so listeners
 * can hide progress and refresh.
 */
public class ProfileImageDeleteDialogItemsOnClickListener extends AbstractDialogDeleteOnClickListener {

    public ProfileImageDeleteDialogItemsOnClickListener(Context context, String message, ProgressDialog progressDialog) {
        super(context, message, progressDialog);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        progressDialog.show();
        BaseHttpAsyncTask<UserThumbnailDeleteHttpRequestDto, UserThumbnailDeleteHttpResultDto> task;
        task = new UserThumbnailDeleteHttpAsyncTask(context);
        UserThumbnailDeleteHttpRequestDto requestDto = new UserThumbnailDeleteHttpRequestDto();
        // The request token is built from this same user ID and encoded with the context, so the
        // ID and token always come from one lookup.
        int userId = UserDefault.getUserIdNum(context);
        requestDto.setUserId(userId);
        requestDto.setToken(ApiTokenUtils.createUserThumbDeleteToken(userId).encode(context));
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<UserThumbnailDeleteHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<UserThumbnailDeleteHttpResultDto> resultContainer) {
                // The first pair value is always true and the second carries the server's success
                // flag, e.g. (true, false) when the server answered but reported failure.
                boolean succeeded = resultContainer.getResultDto().isSucceeded();
                Broadcaster broadcaster = BroadcastEventsKt.getBroadcaster(context);
                UserPhotoUpdatedEvents.INSTANCE.post(broadcaster, new Pair<>(true, succeeded));
            }
        });
        // A connection failure posts (true, false), the same pair a server-reported failure sends,
        // so listeners cannot tell the two apart.
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptions) {
                Broadcaster broadcaster = BroadcastEventsKt.getBroadcaster(context);
                UserPhotoUpdatedEvents.INSTANCE.post(broadcaster, new Pair<>(true, false));
            }
        });
        // Both handlers are attached before executeAA starts the task.
        task.executeAA(requestDto);
    }
}
