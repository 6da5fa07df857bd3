/*
 * Plugs the tag text search into the shared HTTP async task. prepareHttpLogic gives the base task
 * a new TagTextSearchHttpLogic, which is built with the task's context and the GET method. The
 * request and response types are fixed as TagTextSearchHttpRequestDto in and
 * TagTextSearchHttpResultDto out.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;

import com.calnelin.roomclip.models.dtos.params.TagTextSearchHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.TagTextSearchHttpResultDto;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;

public class TagTextSearchHttpAsyncTask extends BaseHttpAsyncTask<TagTextSearchHttpRequestDto, TagTextSearchHttpResultDto> {

    public TagTextSearchHttpAsyncTask(final Context context) {
        super(context);
    }

    @Override
    protected BaseHttpLogic<TagTextSearchHttpRequestDto, TagTextSearchHttpResultDto> prepareHttpLogic() {
        return new TagTextSearchHttpLogic();
    }

    private class TagTextSearchHttpLogic extends BaseHttpLogic<TagTextSearchHttpRequestDto, TagTextSearchHttpResultDto>{

        public TagTextSearchHttpLogic() {
            super(TagTextSearchHttpAsyncTask.this.getContext(), HttpMethod.GET);
        }

        @Override
        protected String createJsonString(String json, TagTextSearchHttpRequestDto params) {
            return json;
        }
    }
}
