/*
 * Asks the user to confirm deleting a photo and, on OK, sends a delete request for it through
 * PhotoDeleteHttpAsyncTask while a progress dialog is shown. delete only builds the confirmation
 * dialog, and its OK handler hands off to deletePhoto, which builds the request and starts the
 * task. A successful result sends a photo-deleted broadcast carrying the photo id and finishes the
 * activity. A failed result or a connection error shows a single-option error dialog instead. The
 * progress dialog is hidden in each of these three outcomes.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.annotation.Nullable;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.PhotoDeleteHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.PhotoDeleteHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.PhotoDeleteHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;

import java.util.List;

public class PhotoDeleteApi {

    /**
     * Nothing is sent until OK is tapped; Cancel and back-press dismissal (the dialog is
     * cancelable) leave the photo untouched.
     */
    public static void delete(final PhotoDetailPagerActivity activity, final int photoId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("");
        builder.setMessage(activity.getString(R.string.photo_list_delete_message));
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deletePhoto(activity, photoId);
            }
        });
        builder.setNegativeButton(R.string.CANCEL, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns without showing anything when activity is null, so no dialog or request is created.
     */
    private static void deletePhoto(@Nullable final PhotoDetailPagerActivity activity, final int photoId) {
        if (activity == null) {
            return;
        }
        final ProgressDialog deleteProgress = new ProgressDialog(activity);
        deleteProgress.setMessage(activity.getString(R.string.loading_lose_weight_angle));
        deleteProgress.show();

        final PhotoDeleteHttpAsyncTask deletePhotoTask = new PhotoDeleteHttpAsyncTask(activity);
        deletePhotoTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<PhotoDeleteHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<PhotoDeleteHttpResultDto> resultContainer) {
                // Success is judged only by the result DTO's isSucceeded flag; transport failures
                // arrive through the connection error handler instead.
                if (resultContainer.getResultDto().isSucceeded()) {
                    if (activity != null) {
                        BroadCastUtils.sendPhotoDeletedBroadcast(photoId, activity);
                        // The broadcast is sent before finish so that other screens receive the
                        // photo id while this activity is closing.
                        activity.finish();
                    }
                } else {
                    showErrorDialog(activity);
                }

                deleteProgress.hide();
            }
        });
        deletePhotoTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptions) {
                showErrorDialog(activity);
                deleteProgress.hide();
            }
        });
        PhotoDeleteHttpRequestDto requestDto = new PhotoDeleteHttpRequestDto();
        // The token is derived from the numeric user id and the photo id; parseInt throws
        // NumberFormatException if the stored user id is not an integer string.
        requestDto.setToken(
                ApiTokenUtils.createPhotoDeleteHash(Integer.parseInt(UserDefault.getUserId(activity)),
                        photoId).encode(activity));
        requestDto.setPhotoId(photoId);
        requestDto.setUserId(Integer.valueOf(UserDefault.getUserId(activity)));
        // Runs asynchronously; the listeners above must be set before this call to receive the
        // result.
        deletePhotoTask.executeAA(requestDto);
    }

    /**
     * Null-tolerant so it can be called from async callbacks without a guard.
     */
    private static void showErrorDialog(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        new SingleOptionAlertDialog(
                activity,
                activity.getString(R.string.common_message_error_title),
                activity.getString(R.string.common_message_error_description)
        ).showAlertDialog();
    }
}
