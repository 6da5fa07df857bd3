/*
 * Fetches tag detail information with an HTTP GET, run by BaseHttpAsyncTask using the logic
 * supplied by prepareHttpLogic.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.TagDetailInfoHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.TagDetailInfoHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class TagDetailInfoHttpAsyncTask extends
        BaseHttpAsyncTask<TagDetailInfoHttpRequestDto, TagDetailInfoHttpResultDto> {
    public TagDetailInfoHttpAsyncTask(Context context) {
        super(context);
    }

    /**
     * Returns a new TagDetailInfoHttpLogic every time it is called.
     */
    @Override
    protected BaseHttpLogic<TagDetailInfoHttpRequestDto, TagDetailInfoHttpResultDto> prepareHttpLogic() {
        return new TagDetailInfoHttpLogic();
    }

    private class TagDetailInfoHttpLogic extends
            BaseHttpLogic<TagDetailInfoHttpRequestDto, TagDetailInfoHttpResultDto> {
        /**
         * Uses the outer task's Context and sets the method to GET.
         */
        public TagDetailInfoHttpLogic() {
            super(TagDetailInfoHttpAsyncTask.this.getContext(), BaseHttpLogic.HttpMethod.GET);
        }

        /**
         * The url is returned exactly as it was passed in.
         */
        @Override
        protected String createJsonString(String url,
                TagDetailInfoHttpRequestDto dto) {
            return url;
        }
    }
}
