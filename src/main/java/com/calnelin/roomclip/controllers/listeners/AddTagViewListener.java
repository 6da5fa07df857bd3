/*
 * Sends one tag-lookup request for a given name and relays the outcome to an AddTagFinishListener.
 * obtainTag shows the caller's progress dialog, builds the request from the stored user id, the
 * name and a token derived from that id, and starts the async task. On finish the result DTO is
 * passed to AddTagNotify. On a connection error AddTagConnectionError is called instead, and it is
 * up to the receiver to dismiss the dialog.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.app.ProgressDialog;
import android.content.Context;

import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.ObtainTagInfoHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ObtainTagInfoHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ObtainTagInfoHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.List;

public class AddTagViewListener {

    /**
     * Implemented by the screen that owns the progress dialog; for each request one of these two
     * methods is expected to be called back.
     */
    public interface AddTagFinishListener {
        void AddTagNotify(ObtainTagInfoHttpResultDto resultDto);
        void AddTagConnectionError();
    }
    
    private AddTagFinishListener mAddTagFinishListener;
    
    public AddTagViewListener(AddTagFinishListener addTagFinishListener) {
        mAddTagFinishListener = addTagFinishListener;
    }
    
    /**
     * The dialog is shown before the request starts and is never dismissed here, so the finish
     * listener must dismiss it in both callbacks.
     */
    public void obtainTag(final Context context, String tname, ProgressDialog progressDialog) {
        
        progressDialog.show();

        final BaseHttpAsyncTask<ObtainTagInfoHttpRequestDto, ObtainTagInfoHttpResultDto> mASyncTask = new ObtainTagInfoHttpAsyncTask(context);

        mASyncTask.setToShowDialogUnderMaintainance(true);

        ObtainTagInfoHttpRequestDto requestDto = new ObtainTagInfoHttpRequestDto();
        Integer userId = UserDefault.getUserIdNum(context);
        requestDto.setUserId(userId);
        requestDto.setName(tname);
        // The token is built from the same user id placed in the request, so the two must stay in
        // step.
        requestDto.setToken(ApiTokenUtils.createTagAddToken(userId).encode(context));

        mASyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ObtainTagInfoHttpResultDto>() {

            @Override
            public void onFinish(HttpResultContainer<ObtainTagInfoHttpResultDto> result) {

                ObtainTagInfoHttpResultDto resultDto = result.getResultDto();
                
                // With a null listener the result is dropped, and the progress dialog shown above
                // stays open.
                if (mAddTagFinishListener != null) {
                    mAddTagFinishListener.AddTagNotify(resultDto);
                }
                
            }

        });
        
        mASyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptionList) {
                if (mAddTagFinishListener != null) {
                    mAddTagFinishListener.AddTagConnectionError();
                }
            }
        });
        
        mASyncTask.executeAA(requestDto);
        
    }
}
