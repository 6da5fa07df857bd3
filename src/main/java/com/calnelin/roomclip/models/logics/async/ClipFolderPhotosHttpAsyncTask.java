/*
 * Runs a GET via BaseHttpAsyncTask with the clip-folder-photos param and result DTOs;
 * prepareHttpLogic passes getContext() into a new logic object on each call.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.ClipFolderPhotosHttpParamDto;
import com.calnelin.roomclip.models.dtos.results.ClipFolderPhotosHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

/**
 * 指定されたClipFolder内のPhoto一覧を取得する。
 */
public class ClipFolderPhotosHttpAsyncTask extends BaseHttpAsyncTask<ClipFolderPhotosHttpParamDto, ClipFolderPhotosHttpResultDto> {

    public ClipFolderPhotosHttpAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<ClipFolderPhotosHttpParamDto, ClipFolderPhotosHttpResultDto> prepareHttpLogic() {
        return new ClipFolderPhotosHttpLogic(getContext());
    }

    /**
     * This is declared static, unlike the other tasks' logic classes here. It holds no hidden
     * reference to the task, so the context has to be handed in through its constructor.
     */
    private static class ClipFolderPhotosHttpLogic extends BaseHttpLogic<ClipFolderPhotosHttpParamDto, ClipFolderPhotosHttpResultDto> {

        public ClipFolderPhotosHttpLogic(Context context) {
            super(context, HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String apiUrl, ClipFolderPhotosHttpParamDto paramDto) {
            return apiUrl;
        }
    }
}
