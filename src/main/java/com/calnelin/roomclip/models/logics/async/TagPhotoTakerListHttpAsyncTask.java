/*
 * Fetches a list of photo takers for a tag with an HTTP GET; BaseHttpAsyncTask performs the
 * request with the logic built in prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.TagPhotoTakerListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.TagPhotoTakerListHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class TagPhotoTakerListHttpAsyncTask extends
        BaseHttpAsyncTask<TagPhotoTakerListHttpRequestDto, TagPhotoTakerListHttpResultDto> {
    public TagPhotoTakerListHttpAsyncTask(Context context) {
        super(context);
    }

    /**
     * Creates a new TagPhotoTakerListHttpLogic per call, so no logic object is shared between
     * calls.
     */
    @Override
    protected BaseHttpLogic<TagPhotoTakerListHttpRequestDto, TagPhotoTakerListHttpResultDto> prepareHttpLogic() {
        return new TagPhotoTakerListHttpLogic();
    }

    private class TagPhotoTakerListHttpLogic extends
            BaseHttpLogic<TagPhotoTakerListHttpRequestDto, TagPhotoTakerListHttpResultDto> {
        /**
         * An inner class, so it takes its Context from the enclosing task and fixes the method to
         * GET.
         */
        public TagPhotoTakerListHttpLogic() {
            super(TagPhotoTakerListHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.GET);
        }

        /**
         * Returns the given url unchanged.
         */
        @Override
        protected String createJsonString(String url,
                TagPhotoTakerListHttpRequestDto dto) {
            return url;
        }
    }
}
