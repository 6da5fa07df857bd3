/*
 * Adds a photo to a clip folder or removes it from one, chosen by an int given at construction:
 * the task picks one of two inner logic classes sharing the same DTO types, one sending POST and
 * the other DELETE. BaseHttpAsyncTask runs whichever logic prepareHttpLogic returns.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.PhotoInOutClipFolderHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.PhotoInOutClipFolderHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class PhotoInOutClipFolderHttpAsyncTask extends
        BaseHttpAsyncTask<PhotoInOutClipFolderHttpRequestDto, PhotoInOutClipFolderHttpResultDto> {
    /**
     * Set only in the constructor and never changed in this class, so every prepareHttpLogic call
     * on one task picks the same logic. For example, 0 gives the POST logic, while 1 or -1 gives
     * the DELETE logic.
     */
    private int clipState;

    public PhotoInOutClipFolderHttpAsyncTask(Context context, int clipState) {
        super(context);
        this.clipState = clipState;
    }

    @Override
    protected BaseHttpLogic<PhotoInOutClipFolderHttpRequestDto, PhotoInOutClipFolderHttpResultDto> prepareHttpLogic() {
        // state 0 adds the photo to the clip folder, any other value removes it
        return (this.clipState == 0) ? new PhotoInClipFolderHttpLogic() : new PhotoOutClipFolderHttpLogic();
    }

    /**
     * Logic used when clipState is 0; it sends POST using the enclosing task's Context.
     */
    private class PhotoInClipFolderHttpLogic extends
            BaseHttpLogic<PhotoInOutClipFolderHttpRequestDto, PhotoInOutClipFolderHttpResultDto> {

        public PhotoInClipFolderHttpLogic() {
            super(PhotoInOutClipFolderHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.POST);
        }

        /**
         * Returns the url unchanged.
         */
        @Override
        protected String createJsonString(String url,
                PhotoInOutClipFolderHttpRequestDto dto) {
            return url;
        }
    }

    /**
     * Logic used for every nonzero clipState; it sends DELETE with the same request and result DTO
     * types as the POST branch.
     */
    private class PhotoOutClipFolderHttpLogic extends
            BaseHttpLogic<PhotoInOutClipFolderHttpRequestDto, PhotoInOutClipFolderHttpResultDto> {

        public PhotoOutClipFolderHttpLogic() {
            super(PhotoInOutClipFolderHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.DELETE);
        }

        /**
         * Likewise returns the url as given.
         */
        @Override
        protected String createJsonString(String url,
                PhotoInOutClipFolderHttpRequestDto dto) {
            return url;
        }
    }


}
